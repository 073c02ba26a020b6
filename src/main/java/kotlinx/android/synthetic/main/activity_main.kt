// The views of layout activity_main that MainActivity reaches by id, as the Kotlin Android
// Extensions plugin (which does not run in this build) would give them.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.swapix.pl.R
import com.telvovik.ipivi.ui.view.ErrorView
import com.telvovik.ipivi.ui.view.SwapixSearchView

/**
 * Unlike the sibling packages, these getters call findViewById, which returns null rather than
 * throwing when the id is missing. The non-null return type makes a missing view fail at the read
 * instead of handing null on. Every read searches again.
 */
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.searchView: SwapixSearchView get() = findViewById(R.id.searchView)
val Activity.drawer_layout: DrawerLayout get() = findViewById(R.id.drawer_layout)
val Activity.swipeRefreshLayout: SwipeRefreshLayout get() = findViewById(R.id.swipeRefreshLayout)
val Activity.rvContainer: RecyclerView get() = findViewById(R.id.rvContainer)
val Activity.errorBlock: ErrorView get() = findViewById(R.id.errorBlock)
val Activity.progressLoadingContent: View get() = findViewById(R.id.progressLoadingContent)
val Activity.fab: FloatingActionButton get() = findViewById(R.id.fab)
/**
 * nav_languages is typed as plain View, so only View members are reachable without a cast.
 */
val Activity.nav_languages: View get() = findViewById(R.id.nav_languages)
