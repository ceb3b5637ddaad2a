/*
 * Lets the user pick a bus station by typing a filter over a list passed in by intent, and returns
 * the chosen item as the activity result. Stations are copied from the intent arguments once in
 * onCreate and shown through the sorted adapter. Each query change replaces the adapter contents
 * with the matching subset. The adapter's edit callbacks drive the progress bar and the list
 * dimming through one shared animator, so a new edit cancels any fade still running.
 */
package com.mideza.presentation.ui.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar
import com.github.wrdlbrnft.sortedlistadapter.SortedListAdapter
import com.mideza.cupopbus.R
import com.mideza.presentation.model.BusStationItem
import com.mideza.presentation.model.DisplayableItem
import com.mideza.presentation.ui.base.BaseActivity

class SearchActivity : BaseActivity(), SearchView.OnQueryTextListener, SortedListAdapter.Callback {
    /**
     * Parsed on first access, which happens in setupAdapter during onCreate.
     */
    private val mSearchActivityArgs: SearchActivityArgs by lazy {
        SearchActivityArgs.fromIntent(intent)
    }

    /**
     * Full unfiltered list. Every filter pass starts from it, so it must not be replaced by
     * filtered results.
     */
    private val busStations = ArrayList<DisplayableItem>()

    private var searchView: SearchView? = null
    private var editAnimator: Animator? = null
    private lateinit var mSearchAdapter: SearchAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        setupAdapter()
    }

    private fun setupAdapter() {
        // A null station list leaves busStations empty, so the screen shows no rows.
        mSearchActivityArgs.busStations?.let {
            busStations.addAll(it)
        }

        // Only station items end the search; the chosen item goes back with RESULT_OK under the
        // "searchable_extra" key.
        mSearchAdapter = SearchAdapter(this) {
            if (it is BusStationItem) {
                setResult(RESULT_OK, Intent().apply { putExtra("searchable_extra", it) })
                finish()
            }
        }

        // Registering the callback routes adapter edits to onEditStarted and onEditFinished below.
        mSearchAdapter.addCallback(this)

        getSupportActionBar()?.run {
            setTitle(getString(R.string.search))
            setDisplayHomeAsUpEnabled(true)
        }

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mSearchAdapter

        // The first edit fills the list with every station.
        mSearchAdapter.edit()
            .replaceAll(busStations)
            .commit()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.activity_search_menu, menu)
        // Setting isIconified to false opens the search field already expanded. If the action view
        // is not a SearchView, searchView stays null and no filtering ever happens.
        searchView = (menu?.findItem(R.id.action_search)?.actionView as? SearchView)
            ?.apply {
                setOnQueryTextListener(this@SearchActivity)
                isIconified = false
            }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem?): Boolean {
        if (menuItem?.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onQueryTextSubmit(query: String?) = false

    override fun onQueryTextChange(newText: String): Boolean {
        val filteredStations = filterStations(busStations, newText)

        mSearchAdapter.edit()
            .replaceAll(filteredStations)
            .commit()

        return false
    }

    /**
     * Trims and lowercases the query, then keeps items whose lowercased displayName contains it.
     * For example, " cen" keeps "Central Station". An empty query keeps all stations.
     */
    private fun filterStations(stations: List<DisplayableItem>, query: String): List<DisplayableItem> =
        query.trim().toLowerCase().run {
            stations.filter {
                it.displayName.toLowerCase().contains(this)
            }
        }

    // Fades the progress bar in and dims the list
    override fun onEditStarted() {
        val editProgressBar = findViewById<ProgressBar>(R.id.edit_progress_bar)
        // Alpha resets to 0 only when the bar is hidden, so a bar that is already visible fades in
        // from its current alpha without jumping.
        if (editProgressBar.visibility != View.VISIBLE) {
            editProgressBar.visibility = View.VISIBLE
            editProgressBar.alpha = 0f
        }

        // Cancelling a running fade-out keeps its end listener from hiding the bar.
        editAnimator?.cancel()

        ObjectAnimator.ofFloat(editProgressBar, View.ALPHA, 1f)
            .apply {
                interpolator = AccelerateDecelerateInterpolator()
            }.run {
                editAnimator = this
                editAnimator?.start()
            }

        findViewById<RecyclerView>(R.id.recycler_view).animate().alpha(0.5f)
    }

    // Scrolls to the top, restores the list and fades the progress bar out
    override fun onEditFinished() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.scrollToPosition(0)
        recyclerView.animate().alpha(1f)

        editAnimator?.cancel()

        val editProgressBar = findViewById<ProgressBar>(R.id.edit_progress_bar)
        ObjectAnimator.ofFloat(editProgressBar, View.ALPHA, 0f)
            .apply {
                interpolator = AccelerateDecelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    // An animator calls onAnimationEnd after onAnimationCancel. This flag stops a
                    // cancelled fade-out from hiding a bar that a new edit is fading back in.
                    private var cancelled: Boolean = false
                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        cancelled = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        if (!cancelled) {
                            editProgressBar.visibility = View.GONE
                        }
                    }
                })
            }.run {
                editAnimator = this
                editAnimator?.start()
            }

    }

    companion object
}
