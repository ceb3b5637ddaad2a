/*
 * Wraps a Kotlin lambda as an RxJava Function, passing each value through unchanged.
 */
package com.mideza.presentation.ui.maps

import io.reactivex.functions.Function

class FunctionMapper<T, R>(private val callback: (T) -> R) : Function<T, R> {
    override fun apply(value: T & Any): R {
        return callback.invoke(value)
    }
}
