/*
 * Declares the source of bus stations, emitted as Observable lists.
 */
package com.mideza.domain.repository

import com.mideza.domain.model.BusStation
import io.reactivex.Observable

interface BusStationRepository {

    fun fetchStations(): Observable<List<BusStation>>

}
