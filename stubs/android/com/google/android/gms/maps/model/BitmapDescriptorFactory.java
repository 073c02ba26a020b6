// Stand-in for Google Maps' BitmapDescriptorFactory (play-services-maps; see SupportMapFragment in
// the folder above). The real one needs the map renderer loaded first; this one wraps the image in
// the real BitmapDescriptor (the default marker has none of its own).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(ObjectWrapper.wrap(image));
    }

    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(ObjectWrapper.wrap(null));
    }
}
