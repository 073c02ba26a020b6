package com.telvovik.ipivi.ui.data_selection.location;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.LocationModel;

/**
 * Abstract contract for the location screen's presenter: search locations by name, load them by
 * city id, select one location, and load the complete location list.
 */
public abstract class LocationPresenter extends BasePresenter<LocationView> {

    public abstract void searchLocations(String cityName);
    public abstract void loadLocation(Long cityId);
    public abstract void selectLocation(LocationModel object);
    public abstract void loadCompleteLocations();
}
