package com.mideza.a.repository

import com.mideza.a.api.BusApi
import com.mideza.b.model.BusGps
import com.mideza.b.repository.BusGpsRepository
import com.mideza.mapper.BusGpsMapper
import io.reactivex.Observable

/**
 * No scheduler is chosen here, unlike the other repositories, so threading is left to the
 * subscriber.
 */
class BusGpsRepositoryImpl (
        private val popbusService: BusApi,
        private val busGpsMapper: BusGpsMapper
) : BusGpsRepository {

    /**
     * Fetches the locations of all buses and maps them to domain models.
     */
    override fun fetchBusGps(): Observable<List<BusGps>> = popbusService.fetchGps()
            .map(busGpsMapper::mapBusGpsList)

}
