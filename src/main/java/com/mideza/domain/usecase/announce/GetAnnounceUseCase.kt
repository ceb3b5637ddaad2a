/*
 * Passes announcement requests straight to the repository, adding no scheduling, caching or
 * transformation of its own.
 */
package com.mideza.domain.usecase.announce

import com.mideza.domain.model.Announcement
import com.mideza.domain.repository.AnnounceRepository
import io.reactivex.Observable

class GetAnnounceUseCase(
        private val announceRepository: AnnounceRepository
) {

    fun getAnnounces(): Observable<List<Announcement>> = announceRepository.fetchAnnounces()

}
