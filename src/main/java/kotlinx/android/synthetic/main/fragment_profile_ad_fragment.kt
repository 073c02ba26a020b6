// Stand-in for the kotlin-android-extensions synthetic views of layout fragment_profile_ad_fragment: each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_profile_ad_fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telvovik.ipivi.ui.view.ErrorView
import com.swapix.pl.R

/**
 * As with the other fragment getters, requireView fails outside the span in which the fragment's
 * view exists, and each read searches that view again. swipeToRefreshView, errorBlock and
 * progressBlock use the same R.id values as in fragment_favorites_ads.
 */
val Fragment.swipeToRefreshView: SwipeRefreshLayout get() = requireView().requireViewById(R.id.swipeToRefreshView)
val Fragment.adList: RecyclerView get() = requireView().requireViewById(R.id.adList)
val Fragment.errorBlock: ErrorView get() = requireView().requireViewById(R.id.errorBlock)
val Fragment.progressBlock: View get() = requireView().requireViewById(R.id.progressBlock)
