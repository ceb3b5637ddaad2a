package com.mideza.b.repository

import com.mideza.b.model.BusStation
import io.reactivex.Observable

interface BusStationRepository {

    /**
     * Zipped with polylines by emission index in CombinedBusUseCase; unmatched emissions are
     * dropped.
     */
    fun fetchStations(): Observable<List<BusStation>>

}
