/*
 * Shows the launch screen for a short delay, then checks connectivity once. When connected it
 * opens the maps screen and closes itself; otherwise it shows a dialog whose only button closes
 * this screen.
 */
package com.mideza.presentation.ui.splash

import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.mideza.cupopbus.R
import com.mideza.presentation.ui.maps.MapsActivityArgs
import com.mideza.presentation.di.context.ConnectivityMonitor
import dagger.android.AndroidInjection
import javax.inject.Inject

class SplashActivity : AppCompatActivity() {

    @Inject lateinit var networkUtil: ConnectivityMonitor

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so networkUtil is set before the delayed check
        // reads it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The check runs 200 ms later on the main thread, so both the dialog and the activity
        // start happen on the UI thread.
        Handler(mainLooper).postDelayed(
            {
                if (networkUtil.isConnected()) {
                    MapsActivityArgs().startActivity(this@SplashActivity)
                    finish()
                } else MaterialDialog.Builder(this@SplashActivity).title(R.string.no_internet)
                    .content(R.string.check_internet)
                    .positiveText(R.string.dismiss)
                    .onPositive(MaterialDialog.SingleButtonCallback {
                        _, _ ->
                        finish()
                    })
                    .show()
            }, 200
        )
    }
}
