/*
 * Supplies the Intent for the Play Services open-source licenses screen, which the about page's
 * licenses menu item launches.
 */
package com.mideza.presentation.ui.switchmaps

import android.content.Context
import android.content.Intent
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.mideza.presentation.ui.base.ActivityLauncher

class LicensesNavigator: ActivityLauncher {
    override fun createIntent(context: Context): Intent {
        return Intent(context, OssLicensesMenuActivity::class.java)
    }
}
