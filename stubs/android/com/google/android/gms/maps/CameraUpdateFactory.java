// Stand-in for Google Maps' CameraUpdateFactory (play-services-maps; see SupportMapFragment in this
// folder). The real one needs the map renderer loaded first.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
