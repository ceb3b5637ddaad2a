/*
 * Rounds to six decimals with halves rounded up, so 13.7563309 becomes 13.756331.
 */
package com.mideza.presentation.util

import java.math.BigDecimal

fun Double.round(): Double =
        BigDecimal(this).setScale(
                6,
                BigDecimal.ROUND_HALF_UP
        ).toDouble()
