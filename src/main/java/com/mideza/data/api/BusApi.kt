/*
 * Retrofit endpoints for the bus data; each GET path is resolved against the client's base URL,
 * and the JSON body is parsed into a list emitted by an Observable.
 */
package com.mideza.data.api

import com.mideza.data.AnnouncementData
import com.mideza.data.BusGpsData
import com.mideza.data.BusPolylineData
import com.mideza.data.BusStationData
import io.reactivex.Observable
import retrofit2.http.GET

interface BusApi {

    @GET("stations")
    fun fetchStations(): Observable<List<BusStationData>>

    @GET("lines")
    fun fetchLines(): Observable<List<BusPolylineData>>

    @GET("gps")
    fun fetchGps(): Observable<List<BusGpsData>>

    /**
     * The platform=android query is part of the fixed path, so every call sends it.
     */
    @GET("announcements?platform=android")
    fun fetchAnnouncements(): Observable<List<AnnouncementData>>
}
