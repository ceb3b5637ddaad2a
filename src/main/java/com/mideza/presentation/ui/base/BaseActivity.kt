/*
 * Gives a PreferenceActivity AppCompat features such as the support action bar and toolbar. It
 * routes content views, menu inflation, title changes and lifecycle calls to an AppCompatDelegate.
 * It also passes the base context through the saved locale. The delegate has to receive each
 * lifecycle call in step with the activity, so every override here forwards to it.
 */
package com.mideza.presentation.ui.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.preference.PreferenceActivity
import android.support.v7.app.ActionBar
import android.support.v7.app.AppCompatDelegate
import android.support.v7.widget.Toolbar
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import com.mideza.presentation.di.context.LocaleHelper

/**
 * This abstract class extends [PreferenceActivity], delegates to an [AppCompatDelegate] and
 * passes the base [Context] through [LocaleHelper] in the function [attachBaseContext].
 */
abstract class BaseActivity: PreferenceActivity() {
    /**
     * Created on first access, which is in onCreate; the null argument means no AppCompatCallback
     * is supplied.
     */
    private val mDelegate: AppCompatDelegate by lazy {
        AppCompatDelegate.create(this, null)
    }

    /**
     * Passes the new [Context] through [LocaleHelper] before attaching it.
     *
     * @param [newBase] The new [Context] to be created for the current [Activity].
     *
     * */
    override fun attachBaseContext(newBase: Context?) = super.attachBaseContext(newBase?.let { LocaleHelper.applySavedLocale(it) })

    override fun onCreate(savedInstanceState: Bundle?) {
        // installViewFactory has to run before super.onCreate, because the factory only affects
        // views inflated after it is installed.
        mDelegate.installViewFactory()
        mDelegate.onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        mDelegate.onPostCreate(savedInstanceState)
    }

    override fun getMenuInflater(): MenuInflater {
        return mDelegate.menuInflater
    }

    /**
     * Content goes through the delegate so AppCompat can place it inside its own decor that holds
     * the support action bar; the framework setContentView would skip that.
     */
    override fun setContentView(layoutResID: Int) {
        mDelegate.setContentView(layoutResID)
    }

    override fun setContentView(view: View) {
        mDelegate.setContentView(view)
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        mDelegate.setContentView(view, params)
    }

    override fun addContentView(view: View, params: ViewGroup.LayoutParams) {
        mDelegate.addContentView(view, params)
    }

    protected override fun onPostResume() {
        super.onPostResume()
        mDelegate.onPostResume()
    }

    /**
     * Keeps the support action bar's title in step with the activity title.
     */
    override fun onTitleChanged(title: CharSequence, color: Int) {
        super.onTitleChanged(title, color)
        mDelegate.setTitle(title)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mDelegate.onConfigurationChanged(newConfig)
    }

    override fun onStop() {
        super.onStop()
        mDelegate.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mDelegate.onDestroy()
    }

    /**
     * The result can be null, so callers must check it before use.
     */
    fun getSupportActionBar(): ActionBar? {
        return mDelegate.supportActionBar
    }

    fun setSupportActionBar(toolbar: Toolbar?) = mDelegate.setSupportActionBar(toolbar)

    /**
     * Forwarded so that the menu is rebuilt for the support action bar.
     */
    override fun invalidateOptionsMenu() {
        mDelegate.invalidateOptionsMenu()
    }
}
