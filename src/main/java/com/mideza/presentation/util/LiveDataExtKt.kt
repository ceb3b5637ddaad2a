/*
 * Lets callers observe LiveData with a Kotlin lambda that also receives nulls, by wrapping it in
 * ObserverAdapter.
 */
package com.mideza.presentation.util

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.LifecycleOwner

fun <T> LiveData<T>.observe(owner: LifecycleOwner, observer: (T?) -> Unit) =
        observe(owner, ObserverAdapter(observer))
