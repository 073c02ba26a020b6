package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.ui.show_ad.model.DeleteReason;

import h.a.m_2;

public interface AdShowUseCase {

    /**
     * cause must not be null, since its id is read before the call.
     */
    public m_2<Boolean> showAd(long adId, DeleteReason cause,
                               String comment);
}
