/*
 * Converts dp values to pixels using the system display density.
 */
package com.mideza.presentation.di.context

import android.content.res.Resources

object DimensionConverter {

    /**
     * Rounds to the nearest pixel, e.g. 10dp at density 2.75 gives 28.
     */
    fun dpToPx(dp: Int): Int = Math.round(dp * density)

    val density: Float
        get() = Resources.getSystem().displayMetrics.density

}
