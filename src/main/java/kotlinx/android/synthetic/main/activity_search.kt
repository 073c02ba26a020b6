// Stand-in for the kotlin-android-extensions synthetic views of layout activity_search: each property finds its view by id.
package kotlinx.android.synthetic.main.activity_search

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvovik.ipivi.ui.view.ErrorView
import com.telvovik.ipivi.ui.view.SwapixSearchView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.swapix.pl.R

/**
 * Each read runs requireViewById anew on the activity's current content. A missing id throws
 * IllegalArgumentException, and a view whose class differs from the declared type throws
 * ClassCastException, so these types must match the layout the activity sets.
 */
val Activity.content: RecyclerView get() = requireViewById(R.id.content)
val Activity.drawer_layout: DrawerLayout get() = requireViewById(R.id.drawer_layout)
val Activity.nav_block: View get() = requireViewById(R.id.nav_block)
val Activity.toolbar: Toolbar get() = requireViewById(R.id.toolbar)
val Activity.searchView: SwapixSearchView get() = requireViewById(R.id.searchView)
val Activity.duplicateMessageTextView: TextView get() = requireViewById(R.id.duplicateMessageTextView)
val Activity.tv_empty_search_description: TextView get() = requireViewById(R.id.tv_empty_search_description)
/**
 * content_no_search and content_empty_search are distinct ids typed as plain View, so callers
 * reach only View members without a cast.
 */
val Activity.content_no_search: View get() = requireViewById(R.id.content_no_search)
val Activity.content_empty_search: View get() = requireViewById(R.id.content_empty_search)
val Activity.errorBlock: ErrorView get() = requireViewById(R.id.errorBlock)
val Activity.scrollBlock: View get() = requireViewById(R.id.scrollBlock)
val Activity.progressLoadingContent: View get() = requireViewById(R.id.progressLoadingContent)
val Activity.fab: FloatingActionButton get() = requireViewById(R.id.fab)
val Activity.fabWide: View get() = requireViewById(R.id.fabWide)
val Activity.nav_languages: View get() = requireViewById(R.id.nav_languages)
/**
 * Read as a RecyclerView, while nav_block, a separate id, is plain View.
 */
val Activity.nav_view: RecyclerView get() = requireViewById(R.id.nav_view)
