/*
 * Adapts a lambda to View.OnClickListener, failing if the clicked view is null.
 */
package com.mideza.presentation.ui.maps

import android.view.View

class FunctionClickListener(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        callback.invoke(view!!)
    }
}
