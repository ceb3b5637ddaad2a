/*
 * Fragment with no arguments or state that only inflates a fixed placeholder layout.
 */
package com.mideza.presentation.ui.announce

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mideza.cupopbus.R

/**
 * Shown in place of announcements when there are none.
 */
class AnnouncePlaceholderFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_announce_placeholder, container, false)
    }

    companion object {
        internal fun newInstance() = AnnouncePlaceholderFragment()
    }
}
