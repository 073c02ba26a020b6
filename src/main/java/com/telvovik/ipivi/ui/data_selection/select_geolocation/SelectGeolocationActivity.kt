/*
 * Lets the user pick a location, either by typing a search query or by tapping the map, and
 * returns the pick to the caller as an activity result. onCreate reads any preset location from
 * the intent and requests the map asynchronously; all further setup waits for onMapReady, which
 * chooses between intro mode and preset-location mode, stores the map, limits the camera to the
 * country bounds and centres on the initial location. Search text and in-bounds map taps go to the
 * presenter, which answers through showLocations, onLocationSelected and the error callbacks.
 * selectedLocation, mapMarker and googleMap are the state these paths share.
 */
package com.telvovik.ipivi.ui.data_selection.select_geolocation

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvovik.ipivi.AdvertisementPlatformApp
import com.telvovik.ipivi.base.BaseAppActivity
import com.telvovik.ipivi.data.model.GeoLocationModel
import com.telvovik.ipivi.di.geolocation.GeolocationModule
import com.telvovik.ipivi.ui.base.showDialog
import com.telvovik.ipivi.util.CountryInfo
import com.telvovik.ipivi.util2.hide
import com.telvovik.ipivi.util2.hideKeyboard
import com.telvovik.ipivi.util2.invisible
import com.telvovik.ipivi.util2.vectorToBitmap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.swapix.pl.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_select_geolocation.*

class SelectGeolocationActivity : BaseAppActivity(), GeolocationView, OnMapReadyCallback {
    // Receives search queries and map taps; as a lateinit, any use before injection throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var presenter: GeolocationPresenter

    // Created on first access; tapping a result applies it the same way a presenter-chosen
    // location is applied.
    private val geoLocationsSearchAdapter by lazy {
        GeoLocationsSearchAdapter { geoLocationModel ->
            applyLocation(geoLocationModel)
        }
    }

    private fun applyLocation(geoLocationModel: GeoLocationModel) {
        showSelectedLocation(geoLocationModel)
        moveMapToLocation(geoLocationModel)
    }

    // Computed once at construction and used both to restrict the camera target and to reject map
    // taps outside it.
    private val defaultBounds = CountryInfo.getCountryBounds()
    // Keeps a single marker reference so that showMarker can remove the previous marker before
    // adding a new one.
    private var mapMarker: Marker? = null
    // Assigned only in onMapReady; moveCamera reads it without a check, so camera moves must
    // happen after that callback.
    private lateinit var googleMap: GoogleMap
    // Null means nothing is chosen yet; set from the intent, from search results and from
    // presenter callbacks, and cleared by getRateAppDialog2.
    private var selectedLocation: GeoLocationModel? = null

    private fun showMarker(latLng: LatLng) {
        // check to prevent multiply markers on the map
        mapMarker?.remove()

        // the map is only available once onMapReady has delivered it
        if (::googleMap.isInitialized) {
            val newRequestMarker: MarkerOptions = MarkerOptions()
                .position(latLng)
                .icon(vectorToBitmap(R.drawable.ic_geo_location_icon))

            mapMarker = googleMap.addMarker(newRequestMarker)
        }
    }

    // Builds a presenter from the application component extended with a new GeolocationModule; the
    // result is not stored in the presenter field.
    fun getProgressDialog(): GeolocationPresenter {
        return AdvertisementPlatformApp.appComponent
                .plus(GeolocationModule())
                .getPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_geolocation)

        readIntentExtras()
        initMap()
    }

    override fun showLocations(listLocations: List<GeoLocationModel>) {
        geoLocationsSearchAdapter.updateLocations(listLocations)
        geoLocationsLinearLayout.invisible()
    }

    private fun readIntentExtras() {
        // The safe cast leaves the value null when the extra is missing or not a GeoLocationModel,
        // so the screen starts in intro mode.
        selectedLocation = intent.getParcelableExtra<Parcelable>(EXTRA_GEO_DATA) as? GeoLocationModel
    }

    private fun disableMapControls(googleMap: GoogleMap?) {
        // If the map is null, no controls are changed.
        googleMap?.uiSettings?.run {
            isZoomControlsEnabled = false
            isCompassEnabled = false
            isMyLocationButtonEnabled = false
            isMapToolbarEnabled = false
        }
    }

    private fun applyActivityLabel() {
        // Picks the initial screen mode: intro mode when no preset location arrived, otherwise a
        // view of that location without the confirm button.
        if (selectedLocation == null) {
            setupIntroMode()
        } else {
            showSelectedLocationState()
        }
    }

    private fun setupIntroMode() {
        introSearchBar.invisible()

        introSearchBackArrowMapImageButton.setOnClickListener {
            onBackPressed()
        }
        // Search listeners are attached only after the title is tapped.
        titleGeolocationActivity.setOnClickListener {
            setupSearchListeners()
        }

        // Does nothing while no location is selected, so the result is only sent once a pick
        // exists.
        selectGeoLocationButton.setOnClickListener {
            selectedLocation?.run {
                returnResult(this)
            }
        }

        setupRecyclerView()
    }

    private fun showSelectedLocationState() {
        introSearchBar.invisible()

        introSearchBackArrowMapImageButton.setOnClickListener {
            onBackPressed()
        }

        bottomPlaceInfoLinearLayout.invisible()
        selectGeoLocationButton.hide()

        // When the preset location has no address, the title and the bottom text keep their layout
        // defaults.
        selectedLocation?.address?.let { address ->
            titleGeolocationActivity.text = address
            titleGeolocationActivity.setTextColor(ContextCompat.getColor(this,R.color.select_geo_location_specify_query_text))
            bottomPlaceTextView.text = address
        }
    }

    private fun getRateAppDialog2() {
        titleGeolocationActivity.text = getString(R.string.select_geolocation_search_title)
        titleGeolocationActivity.setTextColor(ContextCompat.getColor(this,R.color.select_geo_location_specify_loc_text))

        clearSearchImageButton.hide()
        // Clearing the selection and disabling the button together stop the confirm button from
        // returning a stale location.
        selectedLocation = null
        selectGeoLocationButton.isEnabled = false
        selectGeoLocationButton.hide()
    }

    // The caller reads the result under the same EXTRA_GEO_DATA key that carried the input.
    private fun returnResult(selectedGeoData: GeoLocationModel) {
        val intent = Intent()

        intent.putExtra(EXTRA_GEO_DATA, selectedGeoData)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun setupSearchListeners() {
        introSearchBar.hide()
        geoLocationsSearchBar.invisible()
        selectGeoLocationButton.invisible()

        geoLocSearchBackArrowMapImageButton.setOnClickListener {
            onBackPressed()
        }

        geoLocationsSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val textValue = s.toString()

                // Queries go out only when they are longer than 3 characters; for example, "Lon"
                // clears the list, while "Lond" and every later keystroke each trigger a search.
                if (textValue.isNotEmpty() && textValue.length > 3) {
                    presenter.searchLocations(textValue)
                } else {
                    geoLocationsLinearLayout.hide()
                    geoLocationsSearchAdapter.clearLocations()
                }
            }
        })
    }

    private fun setupRecyclerView() {
        // Only full-change notifications reach onChanged; range notifications call other observer
        // methods that are not overridden here.
        geoLocationsSearchAdapter.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                updateSearchResultsVisibility(geoLocationsSearchAdapter.itemCount <= 0)
            }
        })
        searchGeoLocationsRecyclerView.adapter = geoLocationsSearchAdapter
        geoLocationsSearchAdapter.setOnItemClickListener { geoLocationModel ->
            showSelectedLocation(geoLocationModel)
            moveMapToLocation(geoLocationModel)
        }
    }

    // Clears the search text, which fires the TextWatcher with an empty string, so its else branch
    // also empties the adapter.
    private fun showSelectedLocation(geoLocationModel: GeoLocationModel) {
        hideKeyboard()
        introSearchBar.invisible()
        clearSearchImageButton.invisible()

        geoLocationsSearchEditText.setText("")
        geoLocationsSearchBar.hide()
        geoEmptyStateForFind.hide()
        geoLocationsLinearLayout.hide()

        selectedLocation = geoLocationModel

        titleGeolocationActivity.text = ""
        titleGeolocationActivity.text = geoLocationModel.address
        titleGeolocationActivity.setTextColor(ContextCompat.getColor(this,R.color.select_geo_location_specify_query_text))

        // Enables confirmation and wires the clear button to reset the selection.
        selectGeoLocationButton.isEnabled = true
        clearSearchImageButton.setOnClickListener {
            getRateAppDialog2()
        }
    }

    private fun moveToInitialLocation() {
        // Falls back to the country default location when nothing was preset or chosen.
        val mapGeoLocation = selectedLocation ?: CountryInfo.getGeoLocation()
        moveMapToLocation(mapGeoLocation)
    }

    private fun moveMapToLocation(mapGeoLocation: GeoLocationModel?) {
        mapGeoLocation?.run {
            // A location whose latitude or longitude is exactly 0.0 is skipped; for example, (0.0,
            // 21.0) adds no marker and leaves the camera where it is.
            if (latitude != 0.0 && longitude != 0.0) {
                val coordinates = LatLng(latitude, longitude)
                showMarker(coordinates)
                moveCamera(coordinates)
            }
        }
    }

    private fun setupMapClickListener() {
        // Taps inside the country bounds go to the presenter; taps outside it only show the
        // invalid-address toast.
        googleMap.setOnMapClickListener { latLng ->
            if (defaultBounds.contains(latLng))
                presenter.onMapClicked(latLng)
            else
                Toast.makeText(applicationContext, getString(R.string.select_geolocation_invalid_address), Toast.LENGTH_LONG).show()
        }
    }

    private fun initMap() {
        (supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).getMapAsync(this)
    }

    private fun moveCamera(coordinates: LatLng) {
        val cameraPositionBuilder = CameraPosition.Builder()
        cameraPositionBuilder.target(coordinates)
        // Every programmatic move uses the same fixed zoom of 18, whatever zoom the user had set.
        cameraPositionBuilder.zoom(18f)

        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPositionBuilder.build())

        googleMap.moveCamera(cameraUpdate)
    }

    private fun updateSearchResultsVisibility(isVisible: Boolean) {
        if (isVisible) {
            // The empty-results state updates only when there is query text, because its title
            // quotes that query.
            if (geoLocationsSearchEditText.text.toString().isNotEmpty()) {
                geoEmptyBlock.setTitle(getString(R.string.filter_select_location_empty_find_title, geoLocationsSearchEditText.text.toString()))
                geoEmptyStateForFind.invisible()
                searchGeoLocationsRecyclerView.hide()
            }
        } else {
            geoEmptyStateForFind.hide()
            searchGeoLocationsRecyclerView.invisible()
        }
    }

    // The isValid flag is ignored; every error is shown as a dialog with the message.
    override fun showError(isValid: Boolean, message: String) {
        showDialog(message)
    }

    // The map moves before showSelectedLocation, which then stores the location and updates the
    // title.
    override fun onLocationSelected(geoLocation: GeoLocationModel) {
        moveMapToLocation(geoLocation)
        selectGeoLocationButton.invisible()
        showSelectedLocation(geoLocation)
    }

    override fun showInvalidAddressError() {
        Toast.makeText(applicationContext, getString(R.string.select_geolocation_invalid_address), Toast.LENGTH_LONG).show()
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // Mode setup needs no map, so it runs before the map reference is stored.
        applyActivityLabel()

        disableMapControls(googleMap)

        googleMap?.run {
            this@SelectGeolocationActivity.googleMap = this

            // Camera bounds and clear() are applied before moveToInitialLocation, which needs the
            // stored map for its marker and camera move.
            setLatLngBoundsForCameraTarget(defaultBounds)
            clear()

            moveToInitialLocation()
        }

        // Map taps can select a location only in intro mode; a preset location cannot be changed
        // by tapping the map.
        if (selectedLocation == null) {
            setupMapClickListener()
        }
    }

    companion object {
        const val EXTRA_GEO_DATA = "extra_geo_data"
    }
}
