/*
 * Carries an announcement flag to MapsActivity through the intent extra "is_announcement_key".
 * createIntent writes the flag and fromIntent reads it back, defaulting to false when the extra is
 * absent.
 */
package com.mideza.presentation.ui.maps

import android.content.Context
import android.content.Intent
import com.mideza.presentation.ui.base.ActivityLauncher

data class MapsActivityArgs(
        val isAnnouncement: Boolean = false
) : ActivityLauncher {

    companion object {
        fun fromIntent(intent: Intent) = MapsActivityArgs(
                intent.getBooleanExtra("is_announcement_key", false)
        )
    }

    override fun createIntent(context: Context) =
            Intent(context, MapsActivity::class.java)
                    .putExtra("is_announcement_key", isAnnouncement)
}
