package com.mideza.a.repository

import com.mideza.a.api.BusApi
import com.mideza.b.model.Announcement
import com.mideza.b.repository.AnnounceRepository
import com.mideza.mapper.AnnouncementMapper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class AnnouncementRepositoryImpl (
        private val popbusService: BusApi,
        private val announcementMapper: AnnouncementMapper
) : AnnounceRepository {

    /**
     * Each call builds a new chain, so nothing is kept between calls. subscribeOn puts the request
     * on the io scheduler.
     */
    override fun fetchAnnounces(): Observable<List<Announcement>> = popbusService.fetchAnnouncements()
            .subscribeOn(Schedulers.io())
            .map(announcementMapper::mapAnnouncements)
}
