// Hand-written stand-in for the view accessors that the kotlin-android-extensions plugin generated
package kotlinx.android.synthetic.main.activity_about_us

import android.app.Activity
import android.support.v7.widget.Toolbar
import android.widget.TextView
import com.mideza.cupopbus.R

/**
 * Each read runs findViewById again; nothing is cached between reads.
 */
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
/**
 * The same lookup on every read, for the version TextView.
 */
val Activity.version_tv: TextView get() = findViewById(R.id.version_tv)
