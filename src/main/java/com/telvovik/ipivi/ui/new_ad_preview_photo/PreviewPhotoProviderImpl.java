/*
 * Supplies the MVP library with view state: each getViewState call builds and returns a new
 * PreviewPhotoViewState instance.
 */
package com.telvovik.ipivi.ui.new_ad_preview_photo;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PreviewPhotoProviderImpl extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PreviewPhotoViewState();
    }
}
