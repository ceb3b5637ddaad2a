/*
 * Turns Gson announcement models into domain Announcements: title and detail go through the
 * injected ThEnStringMapper, and id, type and both dates are passed on as they are.
 */
package com.mideza.mapper

import com.mideza.domain.model.Announcement
import com.mideza.data.AnnouncementData

class AnnouncementMapper(private val thEnStringMapper: ThEnStringMapper) {

    fun mapAnnouncement(data: AnnouncementData): Announcement {
        return Announcement(
                id = data.id,
                type = data.type,
                title = thEnStringMapper.mapThEnString(data.title),
                detail = thEnStringMapper.mapThEnString(data.detail),
                startDate = data.startDate,
                endDate = data.endDate
        )
    }

    fun mapAnnouncements(dataList: List<AnnouncementData>): List<Announcement> {
        // Keeps the input order and size; an empty list gives an empty list.
        return dataList.map { mapAnnouncement(it) }
    }

}
