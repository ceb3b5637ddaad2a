package com.mideza.data.repository

import com.mideza.data.api.BusApi
import com.mideza.domain.model.BusGps
import com.mideza.domain.repository.BusGpsRepository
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
