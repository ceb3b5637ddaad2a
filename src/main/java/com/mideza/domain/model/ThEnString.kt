/*
 * Holds one text in two forms, en and th, both non-null.
 */
package com.mideza.domain.model

data class ThEnString(
        val en: String,
        val th: String
)
