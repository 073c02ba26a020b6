/*
 * Lists the photo sources offered when adding a picture. Each constant pairs a drawable id for the
 * row icon with a string id for its label, and PlaceAdapter reads both when it binds a row.
 */
package com.telvovik.ipivi.ui.new_ad.photoSource;

import com.swapix.pl.R;

public enum PlaceSource {
    TAKE_FROM_CAMERA(R.drawable.ic_add_photo_gray_24dp, R.string.new_ad_add_photo),
    TAKE_FROM_GALLERY(R.drawable.ic_gallery_gray_24dp, R.string.new_ad_select_from_gallery);

    private final int iconRes;
    private final int labelRes;

    PlaceSource(int iconRes, int labelRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }
}
