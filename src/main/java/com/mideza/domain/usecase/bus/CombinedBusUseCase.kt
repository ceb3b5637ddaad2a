/*
 * Fetches stations and polylines and pairs them by position into one value. zipWith waits for one
 * list from each source before emitting, so the nth station list meets the nth polyline list.
 */
package com.mideza.domain.usecase.bus

import com.mideza.domain.model.BusPolyline
import com.mideza.domain.model.BusStation
import com.mideza.domain.repository.BusPolylineRepository
import com.mideza.domain.repository.BusStationRepository
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class CombinedBusUseCase(
        private val busStationRepository: BusStationRepository,
        private val busPolylineRepository: BusPolylineRepository
) {

    /**
     * Only station emissions are moved to the computation scheduler; polylines arrive on whatever
     * scheduler their repository uses, and zipping stops once either source runs out.
     */
    fun getCombinedBuses(): Observable<CombinedBusStationsPolylines> = busStationRepository.fetchStations()
            .observeOn(Schedulers.computation())
            .zipWith(busPolylineRepository.fetchPolylines(), BusZipper())


    /**
     * Builds the pair from the two lists as given.
     */
    private class BusZipper : BiFunction<List<BusStation>, List<BusPolyline>, CombinedBusStationsPolylines> {
        override fun apply(t1: List<BusStation>, t2: List<BusPolyline>): CombinedBusStationsPolylines {
            return CombinedBusStationsPolylines(
                    busStations = t1, busPolylines = t2
            )
        }

    }

}
