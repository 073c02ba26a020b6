// The views of layout activity_ads_list that AdsListActivity reaches by id, as the Kotlin Android
// Extensions plugin (which does not run in this build) would give them.
package kotlinx.android.synthetic.main.activity_ads_list

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.swapix.pl.R
import com.telvovik.ipivi.ui.view.ErrorView
import com.telvovik.ipivi.ui.view.SwapixSearchView

/**
 * Each getter runs findViewById on every access, with no caching. The !! throws a
 * NullPointerException if the activity's current layout lacks the id, for example before
 * setContentView.
 */
val Activity.drawer_layout: DrawerLayout get() = findViewById(R.id.drawer_layout)!!
val Activity.appBarLayout: AppBarLayout get() = findViewById(R.id.appBarLayout)!!
val Activity.collapsingToolbar: CollapsingToolbarLayout get() = findViewById(R.id.collapsingToolbar)!!
/**
 * photoCategory is a SimpleDraweeView, so the util2 loadProgressiveImage and loadSvgImage
 * extensions apply to it.
 */
val Activity.photoCategory: SimpleDraweeView get() = findViewById(R.id.photoCategory)!!
val Activity.nameCategory: TextView get() = findViewById(R.id.nameCategory)!!
val Activity.subCategoriesLayout: View get() = findViewById(R.id.subCategoriesLayout)!!
val Activity.showAllCategoriesButton: ImageButton get() = findViewById(R.id.showAllCategoriesButton)!!
val Activity.subCategoriesRecyclerView: RecyclerView get() = findViewById(R.id.subCategoriesRecyclerView)!!
/**
 * findViewById's generic type comes from the declared property type, so a view of another class
 * under this id fails with a ClassCastException when read.
 */
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)!!
val Activity.searchView: SwapixSearchView get() = findViewById(R.id.searchView)!!
val Activity.swipeRefreshLayout: SwipeRefreshLayout get() = findViewById(R.id.swipeRefreshLayout)!!
/**
 * findViewById returns the first view with the id found in the hierarchy, so ids shared with an
 * included layout resolve to that first match.
 */
val Activity.adsRecyclerView: RecyclerView get() = findViewById(R.id.adsRecyclerView)!!
val Activity.shadow: View get() = findViewById(R.id.shadow)!!
val Activity.errorBlock: ErrorView get() = findViewById(R.id.errorBlock)!!
val Activity.progressLoadingContent: View get() = findViewById(R.id.progressLoadingContent)!!
val Activity.fab: FloatingActionButton get() = findViewById(R.id.fab)!!
val Activity.fabWide: MaterialButton get() = findViewById(R.id.fabWide)!!
/**
 * Snake-case names such as nav_block match the layout ids exactly, as the camel-case ones do.
 */
val Activity.nav_block: RelativeLayout get() = findViewById(R.id.nav_block)!!
val Activity.nav_languages: View get() = findViewById(R.id.nav_languages)!!
val Activity.nav_view: RecyclerView get() = findViewById(R.id.nav_view)!!
