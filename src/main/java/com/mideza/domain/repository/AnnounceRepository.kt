/*
 * Declares the source of announcements, delivered as an Observable list.
 */
package com.mideza.domain.repository

import com.mideza.domain.model.Announcement
import io.reactivex.Observable

interface AnnounceRepository {

    fun fetchAnnounces(): Observable<List<Announcement>>

}
