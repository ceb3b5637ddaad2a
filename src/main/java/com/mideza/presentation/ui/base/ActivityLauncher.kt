/*
 * Implementers supply only createIntent; the default methods build that intent and start the
 * activity plainly, with given flags, or for a result.
 */
package com.mideza.presentation.ui.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

interface ActivityLauncher {
    fun createIntent(context: Context): Intent
    fun startActivity(context: Context) = context.startActivity(createIntent(context))
    fun startActivity(context: Context, flags: Int) {
        val intent = createIntent(context)
        // Assigning flags replaces any flags createIntent set instead of adding to them.
        intent.flags = flags
        context.startActivity(intent)
    }

    fun launchForResult(activity: Activity, requestCode: Int, options: Bundle? = null) {
        activity.startActivityForResult(createIntent(activity), requestCode, options)
    }
}
