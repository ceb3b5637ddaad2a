package com.mideza.presentation.ui.announce

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mideza.presentation.databinding.AnnounceItemBinding
import com.mideza.presentation.model.AnnouncementItem

/**
 * A [Fragment] that shows a single [AnnouncementItem].
 */
class AnnounceDetailFragment : Fragment() {
    private lateinit var mBinding: AnnounceItemBinding
    private var announce: AnnouncementItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // announce stays null when the fragment was created without arguments, and the binding
            // then receives null.
            announce = it.getParcelable(ARG_ANNOUNCE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        mBinding = AnnounceItemBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // mBinding is lateinit; onCreateView has always inflated it before this callback runs, so
        // setting the item here is safe from uninitialized access.
        mBinding.setItem(announce)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of this fragment using the provided
         * parameters.
         *
         * @param announce The announcement to show.
         * @return A new instance of fragment AnnounceDetailFragment.
         */
        fun newInstance(announce: AnnouncementItem): AnnounceDetailFragment {
            // The announcement goes in the arguments Bundle so the framework can restore it when
            // it recreates the fragment through the no-arg constructor.
            val fragment = AnnounceDetailFragment()
            val args = Bundle()
            args.putParcelable(ARG_ANNOUNCE, announce)
            fragment.arguments = args
            return fragment
        }

        private const val ARG_ANNOUNCE = "param1"
    }
}
