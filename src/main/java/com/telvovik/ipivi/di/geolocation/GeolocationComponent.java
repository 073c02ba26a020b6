/*
 * Exposes the geolocation presenter as the graph's entry point.
 */
package com.telvovik.ipivi.di.geolocation;

import com.telvovik.ipivi.ui.data_selection.select_geolocation.GeolocationPresenter;

public interface GeolocationComponent {

    GeolocationPresenter getPresenter();

}
