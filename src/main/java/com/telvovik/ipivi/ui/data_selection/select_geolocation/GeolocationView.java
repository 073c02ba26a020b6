/*
 * Screen contract for choosing a location: the chosen location, search results, or an
 * invalid-address notice, on top of BaseView's error calls.
 */
package com.telvovik.ipivi.ui.data_selection.select_geolocation;

import com.telvovik.ipivi.data.model.GeoLocationModel;
import com.telvovik.ipivi.base.BaseView;

import java.util.List;

public interface GeolocationView extends BaseView {
    void onLocationSelected(GeoLocationModel geoLocationModel);
    void showLocations(List<GeoLocationModel> geoLocationModels);
    void showInvalidAddressError();
}
