/*
 * Stores a chosen language code in default shared preferences under "language_key" and builds a
 * Context whose configuration uses that locale. applyLocale saves and then applies, while
 * applySavedLocale reads the stored code back, falling back to "en" when none was saved.
 */
package com.mideza.presentation.di.context

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.preference.PreferenceManager
import java.util.Locale

object LocaleHelper {

    fun applySavedLocale(context: Context): Context {
        return createLocaleContext(
            context,
            getSavedLanguage(context)
        )
    }

    fun applyLocale(context: Context, language: String): Context {
        saveLanguage(context, language)
        return createLocaleContext(context, language)
    }

    fun getSavedLanguage(context: Context): String {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("language_key", "en")!!
    }

    @SuppressLint("ApplySharedPref")
    private fun saveLanguage(context: Context, language: String) {
        // commit writes synchronously, so the language is stored before applyLocale builds the new
        // context.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("language_key", language).commit()
    }

    private fun createLocaleContext(context: Context, language: String): Context {
        val locale = Locale(language)
        // This also changes the JVM default locale, so locale-dependent formatting elsewhere
        // follows the chosen language.
        Locale.setDefault(locale)
        val res = context.resources
        val config = Configuration(res.configuration)
        // From API 17 a new configured context is returned; below that the shared resources are
        // updated in place and the same context comes back.
        if (Build.VERSION.SDK_INT >= 17) {
            config.setLocale(locale)
            return context.createConfigurationContext(config)
        } else {
            config.locale = locale
            res.updateConfiguration(config, res.displayMetrics)
            return context
        }
    }

}
