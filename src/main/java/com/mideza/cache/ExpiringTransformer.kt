/*
 * Lets a caller cache an Observable via compose(): each apply wraps the upstream in an
 * ExpiringObservable that replays it and reconnects once duration in unit has passed.
 */
package com.mideza.cache

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import java.util.concurrent.TimeUnit

class ExpiringTransformer<T>(private val duration: Long,
                             private val unit: TimeUnit) : ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> =
            ExpiringObservable(upstream, duration, unit)

}
