/*
 * Presenters collect their Rx subscriptions in one CompositeDisposable through addDisposable and
 * cancel them all in disposeSubscriptions.
 */
package com.mideza.presentation.ui.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface BasePresenter {
    val compositeDisposable: CompositeDisposable

    fun Disposable.addDisposable() {
        compositeDisposable.add(this)
    }

    fun disposeSubscriptions() {
        // clear disposes every subscription but leaves the container open for new ones.
        compositeDisposable.clear()
    }
}
