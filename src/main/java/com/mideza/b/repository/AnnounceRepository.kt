package com.mideza.b.repository

import com.mideza.b.model.Announcement
import io.reactivex.Observable

/**
 * Each emission carries a whole list of announcements rather than single items.
 */
interface AnnounceRepository {

    fun fetchAnnounces(): Observable<List<Announcement>>

}
