/*
 * Two Robolectric tests of the splash screen. With a network, the splash finishes and opens
 * MapsActivity, whose injected presenter, high-accuracy location request and fragment injector are
 * checked. With no active network, it starts nothing and shows a "No internet" MaterialDialog
 * whose positive button finishes it.
 */
package com.mideza.presentation.ui.splash

import android.content.Context
import android.net.ConnectivityManager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.location.LocationRequest
import com.mideza.presentation.App
import com.mideza.presentation.AppRun
import com.mideza.presentation.ui.maps.MapsPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun onlineSplashOpensTheInjectedMapAndFinishes() {
        AppRun.useServer()
        // The checks below run in the app's own Application class.
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val splash = AppRun.startSplash()
        AppRun.idle(200)
        assertTrue(splash.get().isFinishing)
        val maps = AppRun.next(splash.get(), com.mideza.presentation.ui.maps.MapsActivity::class.java).get()
        assertTrue(maps.presenter is MapsPresenter)
        assertEquals(LocationRequest.PRIORITY_HIGH_ACCURACY, maps.mLocationRequestHighAccuracy.priority)
        assertTrue(maps.supportFragmentInjector.maybeInject(com.mideza.presentation.ui.announce.AnnounceActivity()))
    }

    @Test
    fun offlineSplashShowsTheNoInternetDialogWhoseButtonFinishes() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network is how this test makes the splash see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = AppRun.startSplash()
        AppRun.idle(200)
        // Null means the splash started no activity.
        assertEquals(null, shadowOf(splash.get()).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("No internet", dialog.titleView.text.toString())
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        assertTrue(splash.get().isFinishing)
    }
}
