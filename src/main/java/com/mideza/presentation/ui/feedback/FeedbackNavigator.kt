/*
 * Builds the explicit Intent for FeedbackActivity; the caller supplies the Context and starts it.
 */
package com.mideza.presentation.ui.feedback

import android.content.Context
import android.content.Intent
import com.mideza.presentation.ui.base.ActivityLauncher

class FeedbackNavigator : ActivityLauncher {

    override fun createIntent(context: Context) = Intent(context, FeedbackActivity::class.java)
}
