/*
 * Declares the two inputs of the location screen, a map tap and a typed query. searchLocations
 * only forwards the query to onSearchQuery.
 */
package com.telvovik.ipivi.ui.data_selection.select_geolocation;

import com.telvovik.ipivi.base.BasePresenter;
import com.google.android.gms.maps.model.LatLng;

public abstract class GeolocationPresenter extends BasePresenter<GeolocationView> {
    public abstract void onMapClicked(LatLng geoLocation);

    public abstract void onSearchQuery(String query);

    /**
     * The screen's name for a typed search.
     */
    public final void searchLocations(String query) {
        onSearchQuery(query);
    }
}
