// Stand-in for Google Maps' Marker (play-services-maps; see SupportMapFragment in the folder above):
// a marker of the plain map, at its position until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final LatLng position;
    private final List<Marker> markers;

    public Marker(LatLng position, List<Marker> markers) {
        this.position = position;
        this.markers = markers;
    }

    public final LatLng getPosition() {
        return position;
    }

    public final void remove() {
        markers.remove(this);
    }
}
