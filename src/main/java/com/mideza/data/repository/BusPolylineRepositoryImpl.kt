/*
 * Provides bus line polylines from BusApi, mapped to domain models, through a single stream built
 * once per repository and composed with an ExpiringTransformer given a 30-second duration.
 */
package com.mideza.data.repository

import com.mideza.data.api.BusApi
import com.mideza.domain.model.BusPolyline
import com.mideza.domain.repository.BusPolylineRepository
import com.mideza.cache.ExpiringTransformer
import com.mideza.mapper.BusPolylineMapper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class BusPolylineRepositoryImpl (
        private val popbusService: BusApi,
        private val busPolylineMapper: BusPolylineMapper
) : BusPolylineRepository {
    /**
     * Returns the lazily created polyline stream, composed with an
     * [ExpiringTransformer] of 30 seconds.
     */
    override fun fetchPolylines(): Observable<List<BusPolyline>> = getBusPolylineObservable

    /**
     * Built on first access through lazy, so every fetchPolylines call returns this same
     * Observable instance rather than a new request chain.
     */
    private val getBusPolylineObservable: Observable<List<BusPolyline>> by lazy {

        popbusService.fetchLines()
                .subscribeOn(Schedulers.io())
                .map(busPolylineMapper::mapBusPolylineList)
                .compose(ExpiringTransformer(30, TimeUnit.SECONDS))

    }
}
