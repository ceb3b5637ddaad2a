/*
 * Styling helpers that set drawables, icons, colors and text on views from model values. Each
 * function takes the target view plus a value and changes only that view. The shape helpers load a
 * drawable resource and apply a fill color only when it is a GradientDrawable. The icon, status
 * and text helpers leave the view untouched when given null. JvmName exposes the functions to Java
 * as static methods of a class named BindingAdapters.
 */
@file:JvmName("BindingAdapters")

package com.mideza.presentation.ui.switchmaps

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.support.v4.content.ContextCompat
import android.support.v7.content.res.AppCompatResources
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.mideza.cupopbus.R
import com.mideza.presentation.di.context.LocaleHelper
import com.mideza.presentation.model.ConnectionStatus
import com.mideza.presentation.model.CrowdLevel
import com.mideza.presentation.model.ThEnStringItem

/**
 * Helper function to create a tinted shape drawable.
 */
fun Context.createTintedShape(resId: Int, color: Int): GradientDrawable? {
    // Returns null, and applies no color, when the resource does not load as a GradientDrawable.
    val drawable = AppCompatResources.getDrawable(this, resId)
    if (drawable is GradientDrawable) {
        drawable.setColor(color)
    }
    return drawable as? GradientDrawable
}

/**
 * isCircle takes priority over size. Only "medium" and "small" pick their own ring. For example,
 * isCircle=false with size "large" falls to the default shape_ring_bus.
 */
fun setRingBackground(frameLayout: FrameLayout, color: Int, size: String, isCircle: Boolean) {
    val context = frameLayout.context
    val localShapeDrawable = if (isCircle) {
        context.createTintedShape(R.drawable.shape_circle_bus, color)
    } else {
        when (size) {
            "medium" -> context.createTintedShape(R.drawable.shape_ring_bus_medium, color)
            "small" -> context.createTintedShape(R.drawable.shape_ring_bus_small, color)
            else -> context.createTintedShape(R.drawable.shape_ring_bus, color)
        }
    }
    frameLayout.background = localShapeDrawable
}

/**
 * The when is exhaustive over CrowdLevel, so adding a level forces a new icon mapping here. A null
 * level keeps whatever image was set before.
 */
fun setCapacityIcon(imageView: ImageView, level: CrowdLevel?) {
    if (level != null) {
        val resource = when (level) {
            CrowdLevel.COMFORT -> R.drawable.ic_low_capacity
            CrowdLevel.CROWDED -> R.drawable.ic_medium_capacity
            CrowdLevel.PACKED -> R.drawable.ic_high_capacity
        }
        imageView.setImageResource(resource)
    }
}

/**
 * true selects the colored traffic icon and false the black one.
 */
fun setTrafficIcon(imageView: ImageView, level: Boolean) {
    imageView.setImageResource(if (level) R.drawable.ic_traffic_color else R.drawable.ic_traffic_black)
}

/**
 * Each status sets both the text and a fixed platform color. A null status leaves both unchanged.
 */
fun setStatusLabel(textView: TextView, status: ConnectionStatus?) {
    if (status != null) {
        when (status) {
            ConnectionStatus.FETCHING -> {
                textView.setText(R.string.fetching_status)
                textView.setTextColor(Color.BLUE)
            }
            ConnectionStatus.ONLINE -> {
                textView.setText(R.string.online_status)
                textView.setTextColor(Color.GREEN)
            }
            ConnectionStatus.OFFLINE -> {
                textView.setText(R.string.offline_status)
                textView.setTextColor(Color.RED)
            }
        }
    }
}

/**
 * Inverse draws white text on a filled circle tinted with color. Otherwise the text takes color
 * and sits on the ring shape tinted with the same color. A non-GradientDrawable leaves the
 * background null.
 */
fun setBadgeStyle(textView: TextView, color: Int, isInverse: Boolean) {
    if (isInverse) {
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
        val localShapeDrawable = AppCompatResources.getDrawable(textView.context, R.drawable.shape_circle_bus1)
        val drawable = localShapeDrawable as? GradientDrawable
        drawable?.setColor(color)
        textView.background = drawable
    } else {
        textView.setTextColor(color)
        val localShapeDrawable =
            AppCompatResources.getDrawable(textView.context, R.drawable.shape_ring_bus1)
        val drawable = localShapeDrawable as? GradientDrawable
        drawable?.setColor(color)
        textView.background = drawable
    }
}

/**
 * Thai is shown when the saved language is "th". For any other language, English is shown unless
 * it is blank after trimming. For example, lang "en" with en = "  " falls back to th.
 */
fun setLocalizedText(textView: TextView, item: ThEnStringItem?) {
    if (item != null) {
        val lang = LocaleHelper.getSavedLanguage(textView.context)
        val text = if (lang == "th") item.th else if (item.en.trim().isNotEmpty()) item.en else item.th
        textView.text = text
    }
}
