/*
 * Shows the bus schedule as a zoomable image under a toolbar with up navigation. The progress bar
 * is shown once its first layout pass completes, through a listener that removes itself. The image
 * is loaded 100 ms after creation finishes, from a callback posted to a handler.
 */
package com.mideza.presentation.ui.schedule

import android.os.Bundle
import android.os.Handler
import android.support.v4.widget.ContentLoadingProgressBar
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewTreeObserver
import com.github.chrisbanes.photoview.PhotoView
import com.mideza.cupopbus.R
import com.mideza.presentation.ui.base.BaseActivity

class ScheduleActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule)

        setupViews()
    }

    private fun setupViews() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        getSupportActionBar()?.run {
            setTitle(getString(R.string.schedule))
            setDisplayHomeAsUpEnabled(true)
        }

        val cplProgressBar = findViewById<ContentLoadingProgressBar>(R.id.schedule_progress_bar)
        cplProgressBar.viewTreeObserver.addOnGlobalLayoutListener(ScheduleLayoutListener(cplProgressBar, this))
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The schedule image is set shortly after creation
        Handler()
            .postDelayed({
                // Runs on the main thread after 100 ms. The view is looked up at that moment, so
                // the layout set in onCreate must contain schedule_iv.
                findViewById<PhotoView>(R.id.schedule_iv)
                    .setImageResource(R.drawable.img_bus_schedule)
            }, 100)
    }

    // Up navigation closes the screen
    override fun onNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * The view tree observer holds this listener until its first global layout, then it detaches
     * itself, so show() runs only once.
     */
    class ScheduleLayoutListener(private val view: View, private val activity: ScheduleActivity) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this) // remove listener immediately
            activity.findViewById<ContentLoadingProgressBar>(R.id.schedule_progress_bar).show()
        }
    }
}
