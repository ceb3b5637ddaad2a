/*
 * Shows the feedback layout through data binding after super.onCreate; the returned
 * SingleConstraintBinding is not kept, so the screen holds no view references.
 */
package com.mideza.presentation.ui.feedback

import android.databinding.DataBindingUtil
import android.os.Bundle
import com.mideza.cupopbus.R
import com.mideza.presentation.databinding.SingleConstraintBinding
import com.mideza.presentation.ui.base.BaseAppCompatActivity

/**
 * The feedback screen.
 */
class FeedbackActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<SingleConstraintBinding>(this, R.layout.activity_feedback)
    }
}
