@file:JvmName("a_2")

package io.reactivex.g

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Adds this disposable to [compositeDisposable] and returns it.
 */
infix fun Disposable.a(compositeDisposable: CompositeDisposable): Disposable {
    // Returns the same disposable, so registration can be chained right after subscribing.
    compositeDisposable.add(this)
    return this
}
