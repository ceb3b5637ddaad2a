package com.mideza.cache

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.observables.ConnectableObservable
import java.util.concurrent.TimeUnit

/**
 * Shares a replayed upstream and reconnects it once the given duration has passed
 * or after the last connection ended with an error.
 */
internal class ExpiringObservable<T>(
        upstream: Observable<T>,
        private val duration: Long,
        private val unit: TimeUnit
) : Observable<T>() {

    private val source: ConnectableObservable<T> = upstream.replay()
    /**
     * Zero makes the first subscriber connect for any realistic duration.
     */
    private var lastRefresh: Long = 0L
    private var stale = false

    override fun subscribeActual(observer: Observer<in T>) {
        refreshIfStale()
        // An error marks the cache stale, so the next subscriber reconnects instead of receiving
        // only the cached failure.
        source.doOnError { stale = true }.subscribe(observer)
    }

    private fun refreshIfStale() {
        // With 5 MINUTES, 300000 ms must pass since the last connect.
        if (stale || System.currentTimeMillis() - lastRefresh >= unit.toMillis(duration)) {
            stale = false
            lastRefresh = System.currentTimeMillis()
            source.connect()
        }
    }

}
