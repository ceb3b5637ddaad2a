/*
 * Converts domain announcements into presentation items. Both bilingual text fields go through the
 * shared ThEnStringItemMapper, and id, type and dates are copied unchanged.
 */
package com.mideza.presentation.di.repository

import com.mideza.domain.model.Announcement
import com.mideza.presentation.model.AnnouncementItem

class AnnouncementItemMapper(
        private val thEnStringItemMapper: ThEnStringItemMapper
) {

    fun map(data: Announcement) = AnnouncementItem(
            data.id,
            data.type,
            thEnStringItemMapper.map(data.title),
            thEnStringItemMapper.map(data.detail),
            data.startDate,
            data.endDate
    )

    /**
     * Keeps input order, and an empty list gives an empty list.
     */
    fun mapList(dataList: List<Announcement>) = dataList.map { map(it) }

}
