/*
 * Supplies bus stations by calling BusApi.fetchStations, subscribed on the io scheduler, and
 * converting the result with BusStationMapper.
 */
package com.mideza.data.repository

import com.mideza.data.api.BusApi
import com.mideza.domain.model.BusStation
import com.mideza.domain.repository.BusStationRepository
import com.mideza.mapper.BusStationMapper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class BusStationRepositoryImpl (
        private val popbusService: BusApi,
        private val busStationMapper: BusStationMapper
) : BusStationRepository {
    /**
     * A new request chain is built on each call; nothing is kept between calls here.
     */
    override fun fetchStations(): Observable<List<BusStation>> = popbusService.fetchStations()
            .subscribeOn(Schedulers.io())
            .map(busStationMapper::mapBusStationList)
}
