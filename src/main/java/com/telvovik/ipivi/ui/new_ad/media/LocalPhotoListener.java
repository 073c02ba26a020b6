/*
 * These are the callbacks that the photo adapter and the refresh callback fire when a photo is
 * added, removed, refreshed or tapped.
 */
package com.telvovik.ipivi.ui.new_ad.media;

import com.telvovik.ipivi.data.model.LocalPhotoModel;

public interface LocalPhotoListener {
    void onAddPhotoClicked();
    void onPhotoRemoved(LocalPhotoModel photoItem);
    void onPhotoRefreshed(LocalPhotoModel photoItem);
    void onPhotoClicked(LocalPhotoModel photoItem);
}
