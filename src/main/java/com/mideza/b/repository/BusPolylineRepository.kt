package com.mideza.b.repository

import com.mideza.b.model.BusPolyline
import io.reactivex.Observable

interface BusPolylineRepository {

    /**
     * CombinedBusUseCase pairs each emitted list with one station list by index; unmatched
     * emissions are dropped.
     */
    fun fetchPolylines(): Observable<List<BusPolyline>>

}
