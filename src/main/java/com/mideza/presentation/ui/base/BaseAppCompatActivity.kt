package com.mideza.presentation.ui.base

import android.content.Context
import android.support.v7.app.AppCompatActivity
import com.mideza.presentation.di.context.LocaleHelper

/**
 * This abstract class extends [AppCompatActivity] and passes the base [Context] through
 * [LocaleHelper] in the function [attachBaseContext].
 */
abstract class BaseAppCompatActivity: AppCompatActivity() {
    /**
     * Passes the new [Context] through [LocaleHelper] before attaching it.
     *
     * @param [base] The new [Context] to be created for the current [Activity].
     *
     * */
    override fun attachBaseContext(base: Context?) = super.attachBaseContext(base?.let { LocaleHelper.applySavedLocale(it) })
}
