/*
 * Recolours a bitmap drawable into one tinted copy per requested colour, and scales a drawable's
 * bitmap to a target width while keeping its aspect ratio.
 */
package com.mideza.presentation.di.context

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable

object BitmapHelper {

    /**
     * Wraps one colour in an array and returns the single drawable that tintAll builds for it.
     */
    fun tint(d: BitmapDrawable, color: Int): BitmapDrawable {
        return tintAll(d, intArrayOf(color))[0]
    }

    // The red channel of each pixel works as a mask: full red keeps white, no red takes the target colour
    fun tintAll(
        d: BitmapDrawable,
        allTargetCol: IntArray
    ): List<BitmapDrawable> {
        // Works on a mutable ARGB_8888 copy, so the source drawable's bitmap is left as it is; an
        // empty colour array returns an empty list.
        val bitmap = d.bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val w: Int = bitmap.width
        val h: Int = bitmap.height
        val pixels = IntArray(w * h)
        val newPixels = IntArray(pixels.size)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val list = arrayListOf<BitmapDrawable>()
        for (targetCol in allTargetCol) {
            for (x in 0 until w)
                for (y in 0 until h) {
                    val index = y * w + x
                    val pixCol = pixels[index]
                    val r_mask = Color.red(pixCol)
                    val r_inv_mask = 255 - r_mask
                    val a = Color.alpha(pixCol)
                    // Each channel is target*(255-r)/255 + r and alpha is kept, so the source's
                    // green and blue are ignored; e.g. target red 200 with mask r=51 gives
                    // (200*204+51*255)/255 = 211.
                    newPixels[index] = Color.argb(
                        a,
                        (Color.red(targetCol) * r_inv_mask + (r_mask * 255)) / 255,
                        (Color.green(targetCol) * r_inv_mask + (r_mask * 255)) / 255,
                        (Color.blue(targetCol) * r_inv_mask + (r_mask * 255)) /255

                    )
                }
            bitmap.setPixels(newPixels, 0, w, 0, 0, w, h)
            // A fresh copy is taken per colour because the working bitmap is overwritten on the
            // next pass and recycled at the end.
            list.add(
                BitmapDrawable(null, bitmap.copy(bitmap.config, true))
            )
        }
        bitmap.recycle()
        return list
    }

    fun scaleToWidth(image: BitmapDrawable, toWidth: Int): Bitmap {
        val width: Double = image.intrinsicWidth.toDouble()
        val height: Double = image.intrinsicHeight.toDouble()

        // The width works out to toWidth itself and the height keeps the ratio, e.g. 200x100
        // scaled to 50 gives 50x25, with no filtering.
        return Bitmap.createScaledBitmap(
            image.bitmap,
            ((toWidth * width) / width).toInt(),
            ((toWidth * height) / width).toInt(),
            false
        )
    }

}
