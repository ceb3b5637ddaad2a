/*
 * Builds the intent that opens the schedule screen; the intent carries no extras.
 */
package com.mideza.presentation.ui.schedule

import android.content.Context
import android.content.Intent
import com.mideza.presentation.ui.base.ActivityLauncher

class ScheduleNavigator : ActivityLauncher {

    override fun createIntent(context: Context): Intent = Intent(context, ScheduleActivity::class.java)
}
