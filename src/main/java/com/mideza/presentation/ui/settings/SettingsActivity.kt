/*
 * Shows the app's preference screen from R.xml.preferences and keeps the language preference's
 * summary in step with its stored value. The companion's summaryUpdater sets a preference's
 * summary from a new value. Its attach installs the updater and runs it once with the value
 * already saved in the default SharedPreferences. Separately, languageListener watches
 * SharedPreferences while the screen is resumed. A change to the language key applies the new
 * locale and restarts the app at MapsActivity in a fresh task.
 */
package com.mideza.presentation.ui.settings

import android.content.Intent
import android.content.SharedPreferences
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.preference.ListPreference
import android.preference.Preference
import android.preference.PreferenceManager
import android.preference.RingtonePreference
import android.text.TextUtils
import android.view.MenuItem
import com.mideza.cupopbus.R
import com.mideza.presentation.ui.base.BaseActivity
import com.mideza.presentation.ui.maps.MapsActivity
import com.mideza.presentation.di.context.LocaleHelper

class SettingsActivity : BaseActivity() {

    /**
     * Registered only between onResume and onPause, so it reacts only to changes made while this
     * screen is in front; keys other than the language key fall through the when and are ignored.
     */
    private val languageListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
            when (key) {
                "pref_language_key" -> {
                    // The stored language value is passed to LocaleHelper, with "en" used when the
                    // key holds no string.
                    LocaleHelper.applyLocale(
                        this@SettingsActivity, preferences.getString(key, "en")!!
                    )
                    val intent = Intent(this@SettingsActivity, MapsActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK removes the existing activities, this one
                    // included, so the app restarts at MapsActivity instead of going back to
                    // screens built under the old locale.
                    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.preferences)
        // Fills in the language summary as the screen opens and keeps it updated on later changes.
        PreferenceBinder.attach(findPreference("pref_language_key"))
        setupActionBar()
    }

    private fun setupActionBar() {
        getSupportActionBar()?.let {
            it.setTitle(getString(R.string.settings))
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onResume() {
        super.onResume()
        preferenceScreen.sharedPreferences.registerOnSharedPreferenceChangeListener(languageListener)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the register call in onResume so the listener is not left attached after the
        // screen leaves the foreground.
        preferenceScreen.sharedPreferences.unregisterOnSharedPreferenceChangeListener(languageListener)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        item?.let {
            val id = it.itemId
            // The action bar's up arrow closes this screen, returning to the activity below it in
            // the back stack.
            if (id == android.R.id.home) {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object PreferenceBinder {

        /**
         * A preference value change listener that updates the preference's summary
         * to reflect its new value.
         */

        private val summaryUpdater = Preference.OnPreferenceChangeListener { preference, value ->
            val stringValue = value.toString()

            // Example: a value missing from the list's entry values gives index -1, takeIf turns
            // it into null, and the summary is cleared.
            if (preference is ListPreference) {
                // For list preferences, look up the correct display value in
                // the preference's 'entries' list.
                preference.setSummary(
                    preference.findIndexOfValue(stringValue)
                            .takeIf { it >= 0 }
                            ?.let { preference.entries[it] }
                )
            } else if (preference is RingtonePreference) {
                // For ringtone preferences, look up the correct display value
                // using RingtoneManager.
                if (TextUtils.isEmpty(stringValue)) {
                    // Empty values correspond to 'silent' (no ringtone).
                    preference.setSummary(R.string.pref_ringtone_silent)
                } else {
                    val ringtone = RingtoneManager.getRingtone(
                        preference.context,
                        Uri.parse(stringValue)
                    )

                    if (ringtone == null) {
                        // Clear the summary if there was a lookup error.
                        preference.setSummary(null)
                    } else {
                        // Set the summary to reflect the new ringtone display
                        // name.
                        val name = ringtone.getTitle(preference.context)
                        preference.setSummary(name)
                    }
                }
            } else {
                // For all other preferences, set the summary to the value's
                // simple string representation.
                preference.summary = stringValue
            }
            // Returning true lets the preference go on to store the new value.
            true
        }

        private fun attach(preference: Preference) {
            // The current value is read as a string with "" as the default; for a list preference
            // with no saved value, no entry matches and the summary stays empty.
            preference.onPreferenceChangeListener = summaryUpdater
            // Trigger the listener immediately with the preference's
            // current value.
            summaryUpdater.onPreferenceChange(
                preference, PreferenceManager
                    .getDefaultSharedPreferences(preference.context)
                    .getString(preference.key, "")
            )
        }
    }
}
