package com.mideza.b.usecase.announce

import com.mideza.b.model.Announcement
import com.mideza.b.repository.AnnounceRepository
import io.reactivex.Observable

class GetAnnounceUseCase(
        private val announceRepository: AnnounceRepository
) {

    /**
     * Passes the repository stream through unchanged, with no scheduler applied.
     */
    fun getAnnounces(): Observable<List<Announcement>> = announceRepository.fetchAnnounces()

}
