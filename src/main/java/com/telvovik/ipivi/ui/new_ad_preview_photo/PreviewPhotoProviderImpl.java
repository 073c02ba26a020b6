package com.telvovik.ipivi.ui.new_ad_preview_photo;

import app.di.i_2;
import app.di.m_2;
import e.b.a.o.a_2;

public class PreviewPhotoProviderImpl extends m_2 {
    @Override
    public a_2<? extends i_2> a() {
        // Returns a new PreviewPhotoViewState on each call, so calls share no state.
        return new PreviewPhotoViewState();
    }
}
