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

val Activity.introSearchBar: View get() = findViewById(R.id.introSearchBar)
val Activity.introSearchBackArrowMapImageButton: ImageButton get() = findViewById(R.id.introSearchBackArrowMapImageButton)
val Activity.titleGeolocationActivity: TextView get() = findViewById(R.id.titleGeolocationActivity)
val Activity.clearSearchImageButton: ImageButton get() = findViewById(R.id.clearSearchImageButton)
val Activity.geoLocationsSearchBar: View get() = findViewById(R.id.geoLocationsSearchBar)
val Activity.geoLocSearchBackArrowMapImageButton: ImageButton get() = findViewById(R.id.geoLocSearchBackArrowMapImageButton)
val Activity.geoLocationsSearchEditText: EditText get() = findViewById(R.id.geoLocationsSearchEditText)
val Activity.geoLocationsLinearLayout: View get() = findViewById(R.id.geoLocationsLinearLayout)
val Activity.searchGeoLocationsRecyclerView: RecyclerView get() = findViewById(R.id.searchGeoLocationsRecyclerView)
val Activity.geoEmptyStateForFind: View get() = findViewById(R.id.geoEmptyStateForFind)
val Activity.geoEmptyBlock: ErrorView get() = findViewById(R.id.geoEmptyBlock)
val Activity.bottomPlaceInfoLinearLayout: View get() = findViewById(R.id.bottomPlaceInfoLinearLayout)
val Activity.bottomPlaceTextView: TextView get() = findViewById(R.id.bottomPlaceTextView)
val Activity.selectGeoLocationButton: Button get() = findViewById(R.id.selectGeoLocationButton)
