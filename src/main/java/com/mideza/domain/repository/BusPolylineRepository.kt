/*
 * Declares the source of bus route polylines, emitted as Observable lists.
 */
package com.mideza.domain.repository

import com.mideza.domain.model.BusPolyline
import io.reactivex.Observable

interface BusPolylineRepository {

    fun fetchPolylines(): Observable<List<BusPolyline>>

}
