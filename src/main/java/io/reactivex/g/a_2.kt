@file:JvmName("a_2")

package io.reactivex.g

import io.reactivex.b.b_2

/**
 * Adds this disposable to [compositeDisposable] and returns it.
 */
infix fun b_2.a(compositeDisposable: io.reactivex.b.a_2): b_2 {
    // Returns the same disposable, so registration can be chained right after subscribing.
    compositeDisposable.a(this)
    return this
}
