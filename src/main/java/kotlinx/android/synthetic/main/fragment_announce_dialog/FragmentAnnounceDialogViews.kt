// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
package kotlinx.android.synthetic.main.fragment_announce_dialog

import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v4.widget.ContentLoadingProgressBar
import com.mideza.cupopbus.R
import me.relex.circleindicator.CircleIndicator

/**
 * view!! throws when the fragment has no view, so these accessors work only between view creation
 * and destruction, and each access repeats the lookup.
 */
val Fragment.announce_viewpager: ViewPager get() = view!!.findViewById(R.id.announce_viewpager)
val Fragment.pager_indicator: CircleIndicator get() = view!!.findViewById(R.id.pager_indicator)
val Fragment.progress_bar: ContentLoadingProgressBar get() = view!!.findViewById(R.id.progress_bar)
