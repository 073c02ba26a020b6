package com.telvovik.ipivi.ui.data_selection.location;

import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.data.model.CompleteLocationModel;
import com.telvovik.ipivi.data.model.LocationModel;

import java.util.List;

/**
 * Contract between the location presenter and the screen: toggle progress, show search or city
 * results, show the complete location list, and receive the results fetched for a chosen location,
 * on top of BaseView's error and navigation calls.
 */
public interface LocationView extends BaseView {

    void showProgress(boolean show);
    void setLocations(List<LocationModel> locationModelList);
    void setCompleteLocations(List<CompleteLocationModel> locationModelList);
    void checkLocationResult(List<LocationModel> locationModelList, LocationModel selectedLocation);
}
