/*
 * Forwards every onChanged value, null included, to the wrapped lambda.
 */
package com.mideza.presentation.util

import android.arch.lifecycle.Observer

internal class ObserverAdapter<T>(private val observer: (T?) -> Unit) : Observer<T?> {

    override fun onChanged(t: T?) = observer(t)

}
