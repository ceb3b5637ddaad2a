/*
 * Builds the explicit Intent that opens AboutUsActivity when an ActivityLauncher starts it.
 */
package com.mideza.presentation.ui.aboutus

import android.content.Context
import android.content.Intent
import com.mideza.presentation.ui.base.ActivityLauncher

class AboutUsNavigator: ActivityLauncher {
    override fun createIntent(context: Context): Intent {
        return Intent(context, AboutUsActivity::class.java)
    }
}
