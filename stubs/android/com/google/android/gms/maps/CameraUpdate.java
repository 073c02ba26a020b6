// Stand-in for Google Maps' CameraUpdate (play-services-maps; see SupportMapFragment in this
// folder): the camera position that the plain map moves to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
