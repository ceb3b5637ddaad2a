/*
 * Wraps a Kotlin lambda as an RxJava Consumer so subscribe can accept it.
 */
package com.mideza.presentation.ui.maps

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(private val callback: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        callback.invoke(value)
    }
}
