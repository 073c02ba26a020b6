// Stand-in for the kotlin-android-extensions synthetic views of layout activity_select_geolocation: each property finds its view by id.
package kotlinx.android.synthetic.main.activity_select_geolocation

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvovik.ipivi.ui.view.ErrorView
import com.swapix.pl.R

/**
 * Each getter searches the activity's current content again on every read. A missing id throws
 * IllegalArgumentException, and a view whose class differs from the declared type throws
 * ClassCastException.
 */
val Activity.introSearchBar: View get() = requireViewById(R.id.introSearchBar)
/**
 * This id and geoLocSearchBackArrowMapImageButton are separate, so each getter returns its own
 * ImageButton.
 */
val Activity.introSearchBackArrowMapImageButton: ImageButton get() = requireViewById(R.id.introSearchBackArrowMapImageButton)
val Activity.titleGeolocationActivity: TextView get() = requireViewById(R.id.titleGeolocationActivity)
val Activity.clearSearchImageButton: ImageButton get() = requireViewById(R.id.clearSearchImageButton)
val Activity.geoLocationsSearchBar: View get() = requireViewById(R.id.geoLocationsSearchBar)
val Activity.geoLocSearchBackArrowMapImageButton: ImageButton get() = requireViewById(R.id.geoLocSearchBackArrowMapImageButton)
/**
 * Screens.pickPlace reaches titleGeolocationActivity, this field, searchGeoLocationsRecyclerView
 * and selectGeoLocationButton by the same R.id values, so renaming one of those ids breaks both.
 */
val Activity.geoLocationsSearchEditText: EditText get() = requireViewById(R.id.geoLocationsSearchEditText)
val Activity.geoLocationsLinearLayout: View get() = requireViewById(R.id.geoLocationsLinearLayout)
val Activity.searchGeoLocationsRecyclerView: RecyclerView get() = requireViewById(R.id.searchGeoLocationsRecyclerView)
val Activity.geoEmptyStateForFind: View get() = requireViewById(R.id.geoEmptyStateForFind)
/**
 * The same ErrorView type that other packages reach as errorBlock, here under a different id.
 */
val Activity.geoEmptyBlock: ErrorView get() = requireViewById(R.id.geoEmptyBlock)
val Activity.bottomPlaceInfoLinearLayout: View get() = requireViewById(R.id.bottomPlaceInfoLinearLayout)
val Activity.bottomPlaceTextView: TextView get() = requireViewById(R.id.bottomPlaceTextView)
val Activity.selectGeoLocationButton: Button get() = requireViewById(R.id.selectGeoLocationButton)
