/*
 * Turns a drawable resource, such as a vector, into a Google Maps marker icon by drawing it onto a
 * bitmap of its intrinsic size. If the resource yields no drawable, the default marker is used
 * instead.
 */
package com.telvovik.ipivi.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import kotlin.jvm.internal.Intrinsics;

public final class MarkerIconsKt {

    public static final BitmapDescriptor vectorToBitmap(Context context, int drawableRes) {
        Intrinsics.checkParameterIsNotNull(context, "$this$vectorToBitmap");
        BitmapDescriptor descriptor;
        String expression;
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), drawableRes, null);
        if (drawable != null) {
            // ARGB_8888 keeps the alpha channel, so transparent parts of the icon stay transparent
            // on the map.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds that cover the whole canvas make the drawable fill the bitmap; a drawable
            // with empty bounds draws nothing.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
            expression = "BitmapDescriptorFactory.fromBitmap(bitmap)";
        } else {
            descriptor = BitmapDescriptorFactory.defaultMarker();
            expression = "BitmapDescriptorFactory.defaultMarker()";
        }
        Intrinsics.areEqual(descriptor, expression);
        return descriptor;
    }
}
