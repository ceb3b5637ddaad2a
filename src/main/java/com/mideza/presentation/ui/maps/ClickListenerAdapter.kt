package com.mideza.presentation.ui.maps

import android.view.View

/**
 * Wraps a function as a View.OnClickListener.
 * */
internal class ClickListenerAdapter (
    private val listener: (View) -> Unit
) : View.OnClickListener {
    /**
     * Every click goes to the wrapped function with the clicked view.
     */
    override fun onClick(v: View) = listener.invoke(v)
}
