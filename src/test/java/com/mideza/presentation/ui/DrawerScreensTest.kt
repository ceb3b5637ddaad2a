/*
 * Starts a fresh map screen per test through AppRun, taps one drawer entry and checks the screen
 * that opens. It covers the schedule's title, image, delayed progress bar and up arrow, and the
 * language choice that stores th and restarts the map in a new cleared task showing Thai text. It
 * also covers the about screen with its licences action, and the feedback text.
 */
package com.mideza.presentation.ui

import android.app.Activity
import android.content.Intent
import android.preference.ListPreference
import android.preference.PreferenceManager
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.mideza.cupopbus.R
import com.mideza.presentation.AppRun
import com.mideza.presentation.ui.aboutus.AboutUsActivity
import com.mideza.presentation.ui.feedback.FeedbackActivity
import com.mideza.presentation.ui.maps.MapsActivity
import com.mideza.presentation.ui.schedule.ScheduleActivity
import com.mideza.presentation.ui.settings.SettingsActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Jobs 11-14: each screen opened from the map's drawer as a user opens it. */
@RunWith(RobolectricTestRunner::class)
class DrawerScreensTest {

    @Before
    fun server() = AppRun.useServer()

    /**
     * next() asserts that the started intent targets type before building that activity.
     */
    private fun <T : Activity> fromDrawer(item: Int, type: Class<T>): T {
        val maps = AppRun.startMaps().get()
        AppRun.tapDrawerItem(maps, item)
        return AppRun.next(maps, type).get()
    }

    /** A user's tap on the toolbar's up arrow. */
    private fun tapUp(activity: Activity) = activity.findViewById<Toolbar>(R.id.toolbar).let { bar ->
        (0 until bar.childCount).map(bar::getChildAt).filterIsInstance<ImageButton>().single().performClick()
    }

    @Test
    fun scheduleShowsTimetableAndClosesOnUp() {
        val schedule = fromDrawer(R.id.nav_schedule, ScheduleActivity::class.java)
        assertEquals(schedule.getString(R.string.schedule), schedule.findViewById<Toolbar>(R.id.toolbar).title)
        AppRun.idle(100)
        val image = schedule.findViewById<ImageView>(R.id.schedule_iv).drawable
        // createdFromResId gives the resource the drawable was loaded from.
        assertEquals(R.drawable.img_bus_schedule, shadowOf(image).createdFromResId)
        AppRun.idle(500) // the progress bar's own show delay
        assertEquals(View.VISIBLE, schedule.findViewById<View>(R.id.schedule_progress_bar).visibility)
        tapUp(schedule)
        assertTrue(schedule.isFinishing)
    }

    @Test
    fun languageChangeRestartsMapInThai() {
        val settings = fromDrawer(R.id.nav_setting, SettingsActivity::class.java)
        val language = settings.findPreference("pref_language_key") as ListPreference
        assertEquals("English", language.summary)
        // Clicking row 0 of the screen's list opens the language choice dialog.
        settings.preferenceScreen.onItemClick(settings.listView, null, 0, 0)
        AppRun.idle()
        // Item 1 is the Thai choice, as the summary and stored value below show.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        AppRun.idle()
        assertEquals("ไทย", language.summary)
        // The chosen value is stored under language_key, not under the preference's own
        // pref_language_key.
        assertEquals("th", PreferenceManager.getDefaultSharedPreferences(settings).getString("language_key", null))
        val flags = shadowOf(settings).peekNextStartedActivity().flags
        // NEW_TASK with CLEAR_TASK makes the restarted map replace the whole task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, flags)
        // The peek above left the intent queued, so next() can still take it.
        val maps = AppRun.next(settings, MapsActivity::class.java).get()
        assertEquals("รถบัสมหาวิทยาลัย", maps.findViewById<Toolbar>(R.id.toolbar).title)
        val map = AppRun.map(maps)
        // Waits in real time until the station marker tagged s01 has been placed.
        AppRun.waitFor { map.markers.any { it.tag == "s01" } }
        map.clickMarker(map.markers.first { it.tag == "s01" })
        AppRun.idle(100)
        // After the marker click, the station panel must show the Thai name of s01.
        assertEquals("ประตูหลัก", maps.findViewById<TextView>(R.id.station_name_tv).text.toString())
    }

    @Test
    fun aboutShowsVersionAndOpensLicences() {
        val about = fromDrawer(R.id.nav_about_us, AboutUsActivity::class.java)
        val bar = about.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("About us", bar.title)
        assertEquals("Version 4.0.13", about.findViewById<TextView>(R.id.version_tv).text.toString())
        AppRun.idle()
        bar.menu.performIdentifierAction(R.id.action_licenses, 0)
        // The licences action starts OssLicensesMenuActivity.
        assertEquals(OssLicensesMenuActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
        tapUp(about)
        assertTrue(about.isFinishing)
    }

    @Test
    fun feedbackOpensAfterDrawerCloses() {
        val feedback = fromDrawer(R.id.nav_feedback, FeedbackActivity::class.java)
        // The first child of android.R.id.content is the layout root, and its first child holds
        // the feedback text.
        val root = feedback.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals("Tell us what you think of the app.", (root.getChildAt(0) as TextView).text.toString())
    }
}
