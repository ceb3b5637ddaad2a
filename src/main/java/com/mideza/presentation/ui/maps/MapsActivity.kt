/*
 * Hosts the bus map screen and connects a map, a navigation drawer, three bottom sheets and a
 * floating action button to MapsViewModel and MapsContract.Presenter. onCreate gets the view
 * models, binds the layout, builds the drawer, bottom sheets and lists, and binds the presenter.
 * Map-dependent observers are registered only in onMapReady, once mMap exists. A BusMapController
 * built from each bus-lines emission draws routes, buses and stations. Location lookup moves
 * through permission, GPS and settings checks; request codes 1001 (permission), 1002 (settings
 * resolution) and 1003 (search) tie requests to their results.
 */
package com.mideza.presentation.ui.maps

import android.Manifest
import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.databinding.DataBindingUtil
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.support.annotation.StringRes
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.FloatingActionButton
import android.support.design.widget.NavigationView
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.crashlytics.android.Crashlytics
import com.divider.recycler.item.decoration.DrawableDividerDecoration
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.mideza.cupopbus.R
import com.mideza.presentation.databinding.DrawerMapsBinding
import com.mideza.presentation.model.BusGpsItem
import com.mideza.presentation.model.BusPolylineItem
import com.mideza.presentation.model.BusStationItem
import com.mideza.presentation.model.DisplayableItem
import com.mideza.presentation.ui.aboutus.AboutUsNavigator
import com.mideza.presentation.ui.announce.AnnounceActivity
import com.mideza.presentation.ui.announce.AnnounceViewModel
import com.mideza.presentation.ui.base.BaseActivity2
import com.mideza.presentation.ui.feedback.FeedbackNavigator
import com.mideza.presentation.ui.schedule.ScheduleNavigator
import com.mideza.presentation.ui.search.SearchActivityArgs
import com.mideza.presentation.ui.settings.SettingsNavigator
import com.mideza.presentation.util.observe
import com.mideza.presentation.view.CenteredTitleToolbar
import io.fabric.sdk.android.Fabric
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import retrofit2.HttpException

/**
 * Acts as its own listener for drawer items, camera idle, map clicks and map readiness, so each of
 * those callbacks below is wired to this instance.
 */
class MapsActivity : BaseActivity2(), NavigationView.OnNavigationItemSelectedListener, GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMapClickListener, OnMapReadyCallback {

    /**
     * Receives the saved state in onSaveInstanceState, the view model in bind, and marker,
     * bus-line and retry calls from the UI.
     */
    @Inject lateinit var presenter: MapsContract.Presenter

    @Inject lateinit var mFusedLocationClient: FusedLocationProviderClient

    /**
     * Used both for the settings check in requestLocationSettings and for the one-shot updates
     * requested after a settings success or resolution.
     */
    @Inject  lateinit var mLocationRequestHighAccuracy: LocationRequest

    @Inject  lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so it reads only the intent that launched the activity; onNewIntent parses its own
     * intent instead.
     */
    private val mMapsActivityArgs by lazy { MapsActivityArgs.fromIntent(this.intent) }

    lateinit var mViewModel: MapsViewModel
    private lateinit var viewDataBinding: DrawerMapsBinding
    private lateinit var mMap: GoogleMap
    /**
     * Null until the first non-null busLines emission, so every use goes through a safe call or a
     * null check.
     */
    private var busMapController: BusMapController? = null
    private lateinit var announceViewModel: AnnounceViewModel
    private lateinit var mBottomSheetHelper: BottomSheetController
    /**
     * Kept only for its tag; each announcement is shown from a fresh
     * AnnounceActivity.newInstance().
     */
    private lateinit var announceDialogFragment: AnnounceActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Fabric.with(this, Crashlytics())

        // Both view models come from the same injected factory and are scoped to this activity.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(MapsViewModel::class.java)
        announceViewModel = ViewModelProviders.of(this, mViewModelFactory).get(AnnounceViewModel::class.java)
        viewDataBinding = DataBindingUtil.setContentView<DrawerMapsBinding>(this, R.layout.activity_maps).apply {
            setLifecycleOwner(this@MapsActivity)
            // The layout binds to mViewModel, so the view model must exist before setContentView
            // here.
            setViewModel(mViewModel)
        }

        // Must run before onPostCreate, because it sets mBottomSheetHelper and
        // announceDialogFragment, which onPostCreate reads as lateinit fields.
        setupToolbarAndDrawer()
        observeViewModel()
        // Runs after observeViewModel, so expand and error events are already observed when the
        // presenter receives the view model.
        initPresenter(savedInstanceState)
    }

    // region Lifecycle

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Hides the FAB at once, without animation, whenever a bottom sheet is already visible at
        // this point.
        updateFabVisibility()
        // The null check keeps the announcement from reappearing when the activity is recreated
        // with saved state.
        if (savedInstanceState == null && this.mMapsActivityArgs.isAnnouncement) {
            AnnounceActivity.newInstance().show(supportFragmentManager, announceDialogFragment.tag)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter gets the same bundle that presenter.bind later receives in onCreate.
        presenter.saveState(outState)
    }

    override fun onNewIntent(intent: Intent?) {
        if (intent != null) {
            // Each new intent that carries the announcement flag shows another announcement
            // dialog.
            if (MapsActivityArgs.fromIntent(intent).isAnnouncement) {
                AnnounceActivity.newInstance().show(supportFragmentManager, announceDialogFragment.tag)
            }
        }
    }

    // endregion

    // region Map Setup

    override fun onMapReady(googleMap: GoogleMap) {
        // Restores the last idle camera target and zoom saved by onCameraIdle; without them it
        // uses defaultCenter at zoom 15.5.
        val center = mViewModel.selectedLocation ?: defaultCenter
        val zoom = mViewModel.currentZoom ?: 15.5f
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, zoom))

        // mMap must be set before observeMapState, because the busLines observer and
        // toggleMapTrafficUI use it immediately, and reading an unset lateinit would throw.
        mMap = googleMap
        setupMap()
        observeMapState()
    }

    private fun initPresenter(savedInstanceState: Bundle?) {
        presenter.bind(savedInstanceState, mViewModel)
    }

    private fun setupToolbarAndDrawer() {
        // Replaces the injected client with one created for this activity's context.
        this.mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        this.announceDialogFragment = AnnounceActivity.newInstance()

        // Set app bar
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(R.string.app_name)

        // Set navigation drawer
        val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
        // Looks up the same toolbar view again, typed as CenteredTitleToolbar, for the drawer
        // toggle.
        val header: CenteredTitleToolbar = findViewById(R.id.toolbar)
        setupDrawerToggle(drawer, header)
        val navigationView: NavigationView = findViewById(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this)

        // The map arrives asynchronously through onMapReady, so map observers are not registered
        // until later.
        setupMapFragment()
        initBottomSheets()
        // Installs the BusLineStatusAdapter that the selectedStop observer later finds by type.
        initBusStatusList()
    }

    private fun observeViewModel() {
        // View model observations
        this.mViewModel.expandEvent.observe(this, ::showBusLineBottomSheet)
        this.mViewModel.errorEvent.observe(this, ::showFetchBusGpsError)
        this.mViewModel.loadErrorEvent.observe(this, ::showFetchDataError)
    }

    private fun observeMapState() {
        // Observe map state updates
        mViewModel.trafficEnabled.observe(this, ::toggleMapTrafficUI)
        // Bus and stop events open their bottom sheet and focus the camera on the matching marker.
        mViewModel.busEvent.observe(this, ::showBusDetailBottomSheet)
        mViewModel.stopEvent.observe(this, ::showBusStationBottomSheet)
        mViewModel.selectedBus.observe(this) {
            if (it != null) {
                // Rebinds the detail sheet only for non-null buses; a null keeps the previous
                // binding.
                viewDataBinding.setBusGps(it)
            }
        }
        mViewModel.selectedStop.observe(this) {
            if (it != null) {
                viewDataBinding.setStation(it)
                // The adapter is found by view id and type-checked, so the statuses update only if
                // the adapter is still a BusLineStatusAdapter.
                val statusAdapter = findViewById<RecyclerView>(R.id.bus_status_recycler_view).adapter
                if (statusAdapter is BusLineStatusAdapter) {
                    statusAdapter.setStatuses(it.busLineStatusList)
                }
            }
        }
        // The event's value is ignored; any emission starts the permission, GPS and location
        // sequence.
        mViewModel.locationEvent.observe(this) {
            getDeviceLocation()
        }
        mViewModel.busLineClickEvent.observe(this, ::toggleBusMarkerByLine)

        // Bus lines load
        mViewModel.busLines.observe(this) { lines ->
            if (lines != null) {
                // A new controller is built on each bus-lines emission; it takes the current
                // trafficEnabled value so the routes start in the matching traffic state.
                busMapController = BusMapController(baseContext, mMap, lines, mViewModel.trafficEnabled.value ?: false)
                // Recreates the horizontal bus-line list with the new lines on every emission.
                setupBusLineList(lines)
                busMapController?.addRoutes(lines)
            }
        }
        // Map events arriving before the first bus-lines emission are dropped, because no
        // controller exists to apply them.
        mViewModel.mapEvent.observe(this) {
            it?.run {
                if (this@MapsActivity.busMapController != null) {
                    if (this is BusMapController.MapEvent.BusUpdateEvent) {
                        this@MapsActivity.busMapController?.updateBus(this.busGps)
                    } else if (this is BusMapController.MapEvent.RouteUpdateEvent) {
                        // Route updates pass their start and end points; any other event type is
                        // ignored.
                        this@MapsActivity.busMapController?.updateRoute(startGps, endGps)
                    }
                }
            }
        }

        // Stations load
        mViewModel.stops.observe(this) {
            // Stations are dropped if they arrive before the controller exists.
            busMapController?.updateStations(it)
        }

        // Busline ticker
        this.lifecycle.addObserver(object : LifecycleObserver {

            // Bound to the activity lifecycle, so fetching follows start and stop; clearing
            // busGpsMap first discards data from before the stop.
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun startFetching() {
                mViewModel.busGpsMap.clear()
                if (busMapController != null) {
                    // If no controller exists yet at start, no fetch is started here.
                    presenter.fetchBusGps()
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun stopFetching() {
                presenter.stopFetching()
            }
        })
    }

    private fun setupMap() {
        // An empty listener, so camera move starts trigger nothing.
        mMap.setOnCameraMoveStartedListener { }
        mMap.setOnCameraIdleListener(this)
        // The presenter's Boolean result decides whether the map's default marker handling also
        // runs.
        mMap.setOnMarkerClickListener(presenter::onMarkerSelected)
        mMap.setOnMapClickListener(this)
        // With zoom 15.5 used as the default, the user can zoom out only half a level before
        // hitting the 15.0 floor.
        mMap.setMinZoomPreference(15.0f)
        mMap.setLatLngBoundsForCameraTarget(defaultBounds)

        val uiSettings = mMap.uiSettings
        uiSettings.isMapToolbarEnabled = false
        uiSettings.isZoomControlsEnabled = true
        uiSettings.isCompassEnabled = false
        uiSettings.isMyLocationButtonEnabled = false
        // Turns on the my-location layer only if permission is already held; the location button
        // itself stays hidden.
        updateMapLocationUI()
    }

    private fun setupDrawerToggle(drawer: DrawerLayout, header: Toolbar) {
        val toggle = ActionBarDrawerToggle(
                this, drawer, header, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawer.addDrawerListener(toggle)
        // Syncs the hamburger icon with the drawer's current open or closed state.
        toggle.syncState()
    }

    private fun setupMapFragment() {
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
    }

    private fun initBottomSheets() {
        // The three sheets share one callback, so closing any of them can bring the FAB back.
        this.mBottomSheetHelper = BottomSheetController(
                arrayOf<View>(findViewById(R.id.bus_line_bs),
                        findViewById(R.id.bus_detail_bs),
                        findViewById(R.id.bus_station_bs)), bottomSheetCallback)
    }

    @SuppressLint("RestrictedApi")
    private fun updateFabVisibility() {
        // Only hides; when no sheet is visible the FAB is left as the layout defines it.
        if (this.mBottomSheetHelper.isAnyVisible()) {
            val fab: FloatingActionButton = findViewById(R.id.fab)
            fab.scaleX = 0f
            fab.scaleY = 0f
            fab.visibility = View.GONE
        }
    }

    /**
     * Created with the activity, so it exists before initBottomSheets passes it on in onCreate.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Fires on every state change of any sheet and shows the FAB only when none is
            // visible.
            if (mBottomSheetHelper.isAnyVisible().not()) {
                showFab()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    private fun setupBusLineList(lines: List<BusPolylineItem>?) {
        findViewById<RecyclerView>(R.id.bus_line_recycler).run {
            layoutManager = LinearLayoutManager(this@MapsActivity, LinearLayoutManager.HORIZONTAL, false)
            // The !! throws if lines is null; the only caller here passes a non-null list.
            adapter = BusLineAdapter(lines!!, presenter::toggleBusLine)
            isNestedScrollingEnabled = false
            // Because each bus-lines emission calls this again, the count check keeps the divider
            // from being added more than once.
            if (itemDecorationCount == 0) addItemDecoration(DrawableDividerDecoration(
                    ContextCompat.getDrawable(this@MapsActivity, R.drawable.bus_line_divider)))
        }
    }

    private fun initBusStatusList() {
        findViewById<RecyclerView>(R.id.bus_status_recycler_view).run {
            layoutManager = LinearLayoutManager(this@MapsActivity, LinearLayoutManager.HORIZONTAL, false)
            // Starts empty; statuses arrive through the selectedStop observer.
            adapter = BusLineStatusAdapter(BusLineStatusAdapter.Size.MEDIUM)
            isNestedScrollingEnabled = false
        }
    }

    // endregion

    // region Events

    @AfterPermissionGranted(1001)
    @SuppressLint("MissingPermission")
    private fun updateMapLocationUI() {
        // EasyPermissions calls this again once request 1001 is granted, enabling the blue dot
        // without another trigger.
        if (hasLocationPermission()) {
            mMap.isMyLocationEnabled = true
        }
    }

    //region Options

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.activity_maps_menu, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        if (item?.itemId == R.id.action_search) {
            // Search is opened, but the item still falls through to the superclass handler.
            openSearch()
        }
        return super.onOptionsItemSelected(item)
    }

    // endregion

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {

            // Schedule, settings and about open at once, while announcement and feedback wait for
            // the drawer to close.
            R.id.nav_schedule -> ScheduleNavigator().startActivity(this)
            R.id.nav_announcement -> openAnnouncement()
            R.id.nav_setting -> SettingsNavigator().startActivity(this)
            R.id.nav_feedback -> openFeedback()
            R.id.nav_about_us -> AboutUsNavigator().startActivity(this)
        }

        // Always true, so each drawer item is shown as selected.
        return true
    }

    override fun onBackPressed() {
        val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
        when {
            // Back closes the drawer first, then the most recent bottom sheet, and only then
            // leaves the activity.
            drawer.isDrawerOpen(GravityCompat.START) -> drawer.closeDrawer(GravityCompat.START)
            this.mBottomSheetHelper.isAnyVisible() -> this.mBottomSheetHelper.hideLastVisible()
            else -> super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets EasyPermissions rerun the methods annotated with
        // @AfterPermissionGranted(1001) after a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    @SuppressLint("MissingPermission")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Check for the integer request code originally supplied to startResolutionForResult().
        when (requestCode) {

            // Location settings resolution
            1002 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    showSnackbarResource(R.string.location_enabled)
                    // After the user enables location, a one-shot update is requested;
                    // locationCallback then retries getDeviceLocation.
                    mFusedLocationClient.requestLocationUpdates(mLocationRequestHighAccuracy, locationCallback, null)
                }
                Activity.RESULT_CANCELED -> showSnackbarResource(R.string.location_disabled)
            }

            // Search result
            1003 -> {
                // A cancelled search leaves the map unchanged.
                if (resultCode != Activity.RESULT_OK) return

                val stopItem: DisplayableItem? = data?.getParcelableExtra("searchable_extra")
                // Only station results are shown; other DisplayableItem types and missing extras
                // are ignored.
                if (stopItem is BusStationItem) {
                    this.presenter.showStation(stopItem)
                }
            }
        }
    }

    // endregion

    private fun saveBusLineState(lineId: Int, visible: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit().putBoolean("busline-$lineId", visible).apply()
    }

    private fun showFetchBusGpsError(t: Throwable?) {
        t?.run {
            // Retry restarts only the bus GPS fetch.
            showErrorSnackbar(this) { presenter.fetchBusGps() }
        }
    }

    private fun showFetchDataError(t: Throwable?) {
        t?.run {
            showErrorSnackbar(this) {
                // Retry after a data load error clears the cached line statuses before fetching
                // the bus lines again.
                this@MapsActivity.mViewModel.busGpsMap.clear()
                // Retry reloads the bus lines, which in turn rebuilds the controller through the
                // busLines observer.
                this@MapsActivity.presenter.fetchBusLines()
            }
        }
    }

    private fun showErrorSnackbar(t: Throwable, retry: (View) -> Unit) {
        // Snackbars are anchored on the FAB and stay until dismissed, offering the given retry
        // action.
        val fab = findViewById<FloatingActionButton>(R.id.fab)
        when (t) {
            is UnknownHostException ->
                Snackbar.make(fab, R.string.could_not_connect_internet, Snackbar.LENGTH_INDEFINITE).setAction(R.string.retry, retry).show()
            is HttpException ->
                Snackbar.make(fab, R.string.could_not_fetch_data, Snackbar.LENGTH_INDEFINITE).setAction(R.string.retry, retry).show()
            is SocketTimeoutException ->
                Snackbar.make(fab, R.string.connection_timeout, Snackbar.LENGTH_INDEFINITE).setAction(R.string.retry, retry).show()
            else -> showUnknownError()
        }
    }

    private fun toggleMapTrafficUI(enable: Boolean?) {
        if (enable != null) {
            // Traffic and routes are opposites: enabling traffic (true) hides the routes, and
            // false shows them again.
            this.mMap.isTrafficEnabled = enable
            this.busMapController?.setRouteVisibility(enable.not())
        }
    }
    // region Map State Events

    private fun showBusLineBottomSheet(show: Boolean?) {
        // Always shows the bus-line sheet, whatever the show value is.
        this.mBottomSheetHelper.showSheet(findViewById(R.id.bus_line_bs))
        hideFab()
    }

    private fun showBusDetailBottomSheet(busGps: BusGpsItem?) {
        if (busGps != null) {
            this.mBottomSheetHelper.showSheet(findViewById(R.id.bus_detail_bs))
            hideFab()
            // Focus uses the bus id as the marker id.
            this.focusOnMarker(busGps.id)
        }
    }

    private fun showBusStationBottomSheet(station: BusStationItem?) {
        if (station != null) {
            this.mBottomSheetHelper.showSheet(findViewById(R.id.bus_station_bs))
            hideFab()
            this.focusOnMarker(station.id)
        }
    }

    private fun toggleBusMarkerByLine(busLine: BusPolylineItem?) {
        if (busLine != null) {
            // Applies and stores the line's current visibility, so the map marker and the saved
            // preference match.
            this.busMapController?.setBusActive(busLine.id, busLine.visible.get())
            saveBusLineState(busLine.id, busLine.visible.get())
        }
    }

    private fun showSnackbar(message: String?) {
        // A null message shows nothing.
        if (message != null) {
            val fab = findViewById<FloatingActionButton>(R.id.fab)
            Snackbar.make(fab, message, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun showSnackbarResource(@StringRes res: Int) {
        showSnackbar(getString(res))
    }

    private fun focusOnMarker(markerId: String?) {
        // Does nothing when the id is null or the controller does not exist yet.
        markerId?.let { this.busMapController?.focusOn(it) }
    }

    // endregion

    // region Context helpers

    private fun openAnnouncement() {
        // The listener removes itself on the first close, so each menu tap shows exactly one
        // dialog.
        val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
        // Show the announcement once the drawer has closed
        drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                drawer.removeDrawerListener(this)
                AnnounceActivity.newInstance().show(supportFragmentManager, announceDialogFragment.tag)
            }
        })
        // Closing the drawer is what fires onDrawerClosed and shows the dialog.
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
    }

    private fun openFeedback() {
        val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
        // Open feedback once the drawer has closed
        drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                drawer.removeDrawerListener(this)
                // Removing the listener first keeps later drawer closes from opening feedback
                // again.
                FeedbackNavigator().startActivity(this@MapsActivity)
            }
        })
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
    }

    private fun showUnknownError() {
        // Only a dismiss button is offered, with no retry.
        MaterialDialog.Builder(this)
                .title(R.string.unknown_error)
                .content(R.string.unknown_error_try_again)
                .positiveText(R.string.dismiss)
                .show()
    }

    private fun openSearch() {
        // The current stops, possibly null, go to search; the 1003 code routes the result back to
        // onActivityResult.
        SearchActivityArgs(this.mViewModel.stops.value).launchForResult(
                this, 1003)
    }

    // endregion

    // region Floating Action Button

    private fun hideFab() {
        val fab = findViewById<FloatingActionButton>(R.id.fab)
        // Shrinks over 300 ms and only then sets GONE, so the FAB fades away instead of vanishing.
        fab.animate().scaleX(0f).scaleY(0f).setDuration(300).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) = Unit
            @SuppressLint("RestrictedApi")
            override fun onAnimationEnd(animation: Animator?) {
                fab.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator?) = Unit
            override fun onAnimationRepeat(animation: Animator?) = Unit
        }).start()
    }

    @SuppressLint("RestrictedApi")
    private fun showFab() {
        val fab = findViewById<FloatingActionButton>(R.id.fab)
        // Made visible before scaling up so the grow animation can be seen.
        fab.visibility = View.VISIBLE
        // Replaces the hide listener so the FAB stays visible when the animation ends
        fab.animate().scaleX(1f).scaleY(1f).setDuration(300).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) = Unit
            override fun onAnimationEnd(animation: Animator?) = Unit
            override fun onAnimationCancel(animation: Animator?) = Unit
            override fun onAnimationRepeat(animation: Animator?) = Unit
        }).start()
    }

    // endregion

    // region Location

    @AfterPermissionGranted(1001)
    @SuppressLint("MissingPermission")
    private fun getDeviceLocation() {

        // Order matters: permission is checked before GPS, and each failing step asks the user and
        // stops here.
        when {
            // Check for the permission
            hasLocationPermission().not() -> requestLocationPermission()
            // Check if GPS is enabled
            isGpsEnabled().not() -> requestLocationSettings()
            // Location permission granted, attempt to get location
            else -> {
                // A null last location falls back to the settings check, which requests fresh
                // updates whose callback calls this method again.
                mFusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                    when {
                        location != null -> {
                            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                                    LatLng(location.latitude, location.longitude), 15.5f))
                        }
                        else -> requestLocationSettings()
                    }
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationPermission() {
        // GPS permission does not exist, ask user if it's okay to ask
        EasyPermissions.requestPermissions(PermissionRequest.Builder(this,
                1001,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .setRationale(getString(R.string.location_permission_rationale))
                .build())
    }

    private fun requestLocationSettings() {
        // Request the user to enable GPS to find their location
        val builder = LocationSettingsRequest.Builder().apply {
            // Checks the device settings against the same high-accuracy request used later for
            // updates.
            addLocationRequest(this@MapsActivity.mLocationRequestHighAccuracy)
        }
        val task = LocationServices.getSettingsClient(this)
                .checkLocationSettings(builder.build())

        // Settings are satisfied: updates are requested so a fix exists, and locationCallback
        // retries getDeviceLocation once it arrives.
        task.addOnSuccessListener {
            // Location settings are satisfied, wait for a location before calling again
            mFusedLocationClient.requestLocationUpdates(mLocationRequestHighAccuracy, locationCallback, null)
        }

        // Failures that cannot be resolved with a dialog are ignored.
        task.addOnFailureListener { e ->
            when (e) {
                is ResolvableApiException -> {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        e.startResolutionForResult(this@MapsActivity, 1002)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }
                }
            }
        }
    }

    /**
     * Fine location is the only permission checked and requested.
     */
    private fun hasLocationPermission() = EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)

    private fun isGpsEnabled(): Boolean {
        // Checks the GPS provider only; network-only location counts as disabled.
        return (this.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    // endregion

    override fun onCameraIdle() {
        // Save selected location and current zoom, restore on recreation
        mMap.cameraPosition.also {
            // Stored in the view model so onMapReady can restore the camera after recreation.
            mViewModel.selectedLocation = it.target
            mViewModel.currentZoom = it.zoom
        }

        val zoom = mMap.cameraPosition.zoom
        // Stations show only above zoom 16: at the default 15.5 they are hidden, and at 16.5 they
        // appear; exactly 16 still hides them.
        this.busMapController?.setStationsVisible(zoom > 16)

    }

    override fun onMapClick(latLng: LatLng?) {
        // Any tap on the map closes the most recent bottom sheet.
        this.mBottomSheetHelper.hideLastVisible()
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            if (locationResult == null) return
            // Retries the lookup now that an update has arrived, then unregisters, so each request
            // yields one retry.
            getDeviceLocation()
            mFusedLocationClient.removeLocationUpdates(this)
        }
    }

}
