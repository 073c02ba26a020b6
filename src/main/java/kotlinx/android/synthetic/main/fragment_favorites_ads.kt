// Stand-in for the kotlin-android-extensions synthetic views of layout fragment_favorites_ads: each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_favorites_ads

import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telvovik.ipivi.ui.view.ErrorView
import com.swapix.pl.R

/**
 * requireView throws IllegalStateException until the fragment's view is created and after it is
 * destroyed, so these getters only work between onCreateView and onDestroyView. Inside that view,
 * requireViewById throws IllegalArgumentException for a missing id.
 */
val Fragment.favoritesAdsRecyclerView: RecyclerView get() = requireView().requireViewById(R.id.favoritesAdsRecyclerView)
val Fragment.swipeToRefreshView: SwipeRefreshLayout get() = requireView().requireViewById(R.id.swipeToRefreshView)
val Fragment.emptyLayout: View get() = requireView().requireViewById(R.id.emptyLayout)
val Fragment.chooseAdButton: Button get() = requireView().requireViewById(R.id.chooseAdButton)
val Fragment.errorBlock: ErrorView get() = requireView().requireViewById(R.id.errorBlock)
val Fragment.progressBlock: View get() = requireView().requireViewById(R.id.progressBlock)
