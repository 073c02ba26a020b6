/*
 * Callback through which a location list hands back the row the user tapped.
 */
package com.telvovik.ipivi.ui.data_selection.location;

import com.telvovik.ipivi.data.model.LocationModel;

/**
 * Provides the clicked location
 */
public interface LocationClickListener {
    void onLocationClicked(LocationModel selectedLocation);
}
