/*
 * Shows announcements as pages in a bottom-sheet dialog backed by a ViewModel shared with the host
 * activity. onCreate injects the factory and observes the ViewModel's announces stream.
 * onActivityCreated attaches an empty pager adapter and the page indicator. Each Resource the
 * stream emits goes through handleAnnouncesOutcome. That method toggles the progress bar, shows a
 * toast on failure, and appends successful lists into the existing adapter.
 */
package com.mideza.presentation.ui.announce

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import com.mideza.cupopbus.R
import com.mideza.presentation.model.AnnouncementItem
import com.mideza.presentation.resource.Resource
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_announce_dialog.*

class AnnounceActivity : BottomSheetDialogFragment() {

    // The fragment is created with no arguments, so all its data comes from the shared ViewModel.
    companion object {
        fun newInstance(): AnnounceActivity = AnnounceActivity()
    }

    // Filled by AndroidSupportInjection.inject in onCreate, so it must not be read before that
    // call.
    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    // Stays null if the fragment has no activity when onCreate runs.
    private var announceViewModel: AnnounceViewModel? = null

    // Injection must come before the factory is used. The ViewModel comes from the activity, so
    // when that is null nothing is observed.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // The ViewModel is scoped to the activity, not the fragment, so reopening the dialog
        // reuses the same instance and its already-loaded announces.
        announceViewModel = activity?.run {
            ViewModelProviders.of(this, mViewModelFactory)[AnnounceViewModel::class.java]
        }
        // Observing this early is fine because LiveData delivers only once the fragment is at
        // least STARTED, which is after onActivityCreated has set up the pager and the views
        // exist.
        announceViewModel?.announces?.observe(this, Observer { outcome ->
            handleAnnouncesOutcome(outcome)
        })
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? = inflater.inflate(R.layout.fragment_announce_dialog, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter starts empty and updateAdapter fills it later, so the pager never needs
        // replacing when data arrives.
        announce_viewpager.adapter =
            AnnouncePagerAdapter(childFragmentManager, ArrayList())
        pager_indicator.setViewPager(announce_viewpager)
    }

    // A null outcome matches no branch and changes nothing.
    private fun handleAnnouncesOutcome(outcome: Resource<List<AnnouncementItem>>?) {
        when {
            outcome is Resource.Success -> {
                progress_bar.hide()
                updateAdapter(outcome.data)
            }
            outcome is Resource.Failure -> {
                progress_bar.hide()
                Toast.makeText(context,
                        R.string.error_toast,
                        Toast.LENGTH_SHORT).show()
            }
            outcome is Resource.Progress -> {
                if (outcome.loading) {
                    val pb = progress_bar
                    // wait for the first layout pass before showing the progress bar
                    pb.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            pb.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            progress_bar.show()
                        }
                    })
                } else {
                    progress_bar.hide()
                }
            }
        }
    }

    // A null list is ignored; otherwise items are appended, so two Success emissions of 3 items
    // each would leave 6 pages.
    private fun updateAdapter(list: List<AnnouncementItem>?) {
        list?.also {
            val viewpager = announce_viewpager
            (viewpager.adapter as? AnnouncePagerAdapter)?.apply {
                addAnnounces(list)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
