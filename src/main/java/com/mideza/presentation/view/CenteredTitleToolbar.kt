/*
 * Keeps the title in its own TextView child placed at Gravity.CENTER; setTitle and getTitle read
 * and write only that view.
 */
package com.mideza.presentation.view

import android.content.Context
import android.support.v7.widget.Toolbar
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

/**
 * A Toolbar whose title sits in the centre.
 */
class CenteredTitleToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {

    /**
     * Created and added as a child during construction, styled with AppCompat's toolbar title
     * appearance and sized to its text.
     */
    private val titleView = TextView(context).apply {
        setTextAppearance(context, android.support.v7.appcompat.R.style.TextAppearance_Widget_AppCompat_Toolbar_Title)
        addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    override fun getTitle(): CharSequence? = titleView.text
}
