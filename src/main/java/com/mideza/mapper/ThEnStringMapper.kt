package com.mideza.mapper

import com.mideza.b.model.LocalizedString
import com.mideza.data.ThEnStringData

class ThEnStringMapper {

    fun mapThEnString(thEnStringData: ThEnStringData): LocalizedString {
        // Each language is copied as is, with no fallback between them.
        return LocalizedString(
                english = thEnStringData.en,
                thai = thEnStringData.th
        )
    }

}
