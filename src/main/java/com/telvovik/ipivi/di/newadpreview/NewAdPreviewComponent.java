/*
 * Declares one accessor through which callers get a NewAdPreviewPresenter.
 */
package com.telvovik.ipivi.di.newadpreview;

import com.telvovik.ipivi.ui.new_ad_preview_photo.NewAdPreviewPresenter;

public interface NewAdPreviewComponent {
    NewAdPreviewPresenter getNewAdPreviewPresenter();
}
