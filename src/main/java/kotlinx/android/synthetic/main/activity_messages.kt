// The views of layout activity_messages that DialogsActivity reaches by id, as the Kotlin Android
// Extensions plugin (which does not run in this build) would give them.
package kotlinx.android.synthetic.main.activity_messages

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.swapix.pl.R
import com.telvovik.ipivi.ui.view.SwapixSearchView

/**
 * Every getter searches the activity's current content for its id on each read. A missing view
 * throws IllegalArgumentException from requireViewById, and a view of another class throws
 * ClassCastException when cast to the declared type.
 */
val Activity.toolbar: Toolbar get() = requireViewById(R.id.toolbar)
val Activity.arrowBackImageView: ImageView get() = requireViewById(R.id.arrowBackImageView)
val Activity.titleActivity: TextView get() = requireViewById(R.id.titleActivity)
/**
 * Its inner searchBar is reached through the View extension in the view_swapix_search package,
 * which searches only inside this view.
 */
val Activity.showSearchBar: SwapixSearchView get() = requireViewById(R.id.showSearchBar)
val Activity.searchImageView: ImageView get() = requireViewById(R.id.searchImageView)
val Activity.tab_layout: TabLayout get() = requireViewById(R.id.tab_layout)
val Activity.messages_view_pager: ViewPager get() = requireViewById(R.id.messages_view_pager)
val Activity.searchContainer: FrameLayout get() = requireViewById(R.id.searchContainer)
val Activity.progressLoadingContent: ProgressBar get() = requireViewById(R.id.progressLoadingContent)
