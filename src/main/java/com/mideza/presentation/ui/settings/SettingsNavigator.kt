/*
 * Builds the explicit intent that ActivityLauncher callers use to open SettingsActivity.
 */
package com.mideza.presentation.ui.settings

import android.content.Context
import android.content.Intent
import com.mideza.presentation.ui.base.ActivityLauncher

class SettingsNavigator : ActivityLauncher {

    override fun createIntent(context: Context) = Intent(context, SettingsActivity::class.java)
}
