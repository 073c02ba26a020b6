// Stand-in for Google Maps' UiSettings (play-services-maps; see SupportMapFragment in this folder):
// the map's controls, which the plain map does not draw.
package com.google.android.gms.maps;

/**
 * Setters here only record the flag, while in Google Maps they also show or hide that control on
 * the map.
 */
public final class UiSettings {
    private boolean zoomControlsEnabled;
    private boolean compassEnabled = true;
    private boolean myLocationButtonEnabled = true;
    private boolean mapToolbarEnabled = true;

    UiSettings() {
    }

    public final boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public final void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public final boolean isCompassEnabled() {
        return compassEnabled;
    }

    public final void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public final boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public final void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public final boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }

    public final void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}
