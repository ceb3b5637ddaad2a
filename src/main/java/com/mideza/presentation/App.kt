/*
 * Sets up the process at launch: it wraps the base context with the saved locale, builds the
 * Dagger graph, injects itself, then starts OneSignal push handling. The injected dispatching
 * injector is handed to Android's injection support so activities receive their dependencies; it
 * is set only once onCreate has run injection.
 */
package com.mideza.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.support.multidex.MultiDexApplication
import com.mideza.presentation.di.DaggerAppComponent
import com.mideza.presentation.ui.maps.MapsActivityArgs
import com.mideza.presentation.di.context.LocaleHelper
import com.onesignal.OneSignal
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import javax.inject.Inject

class App : MultiDexApplication(), HasActivityInjector {

    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    override fun attachBaseContext(base: Context?) {
        // A null base is passed through unchanged.
        super.attachBaseContext(base?.let { LocaleHelper.applySavedLocale(it) })
        timber.log.Timber.d("attachBaseContext")
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        LocaleHelper.applySavedLocale(this)
        timber.log.Timber.d("onConfigurationChanged: ${newConfig?.locale?.language}")

    }

    override fun onCreate() {
        super.onCreate()

        DaggerAppComponent.builder()
                .setApplication(this)
                .build()
                .inject(this)

        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(OneSignal.NotificationOpenedHandler {
                    // Opening any notification starts the maps screen with its flag true. NEW_TASK
                    // is needed because the start comes from the application context, and
                    // REORDER_TO_FRONT brings an existing instance forward instead of stacking a
                    // new one.
                    MapsActivityArgs(true).startActivity(this, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                })
                .init()
    }

    /**
     * Calling this before onCreate has injected throws, because the lateinit field is still unset.
     */
    override fun activityInjector(): AndroidInjector<Activity> = activityInjector

    companion object

}
