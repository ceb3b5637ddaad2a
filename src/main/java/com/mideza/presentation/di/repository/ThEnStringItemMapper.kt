/*
 * Copies a domain bilingual string into its presentation item, passing the English text first and
 * the Thai text second.
 */
package com.mideza.presentation.di.repository

import com.mideza.domain.model.ThEnString
import com.mideza.presentation.model.ThEnStringItem

class ThEnStringItemMapper() {

    fun map(data: ThEnString) = ThEnStringItem(
            data.en, data.th
    )

}
