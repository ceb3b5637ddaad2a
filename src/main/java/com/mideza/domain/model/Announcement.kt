/*
 * Announcement record with en/th title and detail; endDate may be null.
 */
package com.mideza.domain.model

import java.util.Date

data class Announcement(
        val id: String,
        val type: String,
        val title: ThEnString,
        val detail: ThEnString,
        val startDate: Date,
        val endDate: Date?
)
