/*
 * Receives a list of photos to show.
 */
package com.telvovik.ipivi.ui.show_ad.adapter;

import com.telvovik.ipivi.data.model.PhotoModel;

import java.util.List;

public interface PhotoGalleryView {
    void showPhotos(List<PhotoModel> list);
}
