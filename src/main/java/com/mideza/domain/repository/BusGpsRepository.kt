/*
 * Declares the source of bus GPS readings, emitted as Observable lists.
 */
package com.mideza.domain.repository

import com.mideza.domain.model.BusGps
import io.reactivex.Observable

interface BusGpsRepository {

    fun fetchBusGps(): Observable<List<BusGps>>

}
