/*
 * Supplies announcements by calling BusApi.fetchAnnouncements and converting each emitted result
 * with AnnouncementMapper into domain models.
 */
package com.mideza.data.repository

import com.mideza.data.api.BusApi
import com.mideza.domain.model.Announcement
import com.mideza.domain.repository.AnnounceRepository
import com.mideza.mapper.AnnouncementMapper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class AnnouncementRepositoryImpl (
        private val popbusService: BusApi,
        private val announcementMapper: AnnouncementMapper
) : AnnounceRepository {

    /**
     * The API call is subscribed on Schedulers.io(), so callers need not move it off their own
     * thread; each call builds a new chain.
     */
    override fun fetchAnnounces(): Observable<List<Announcement>> = popbusService.fetchAnnouncements()
            .subscribeOn(Schedulers.io())
            .map(announcementMapper::mapAnnouncements)
}
