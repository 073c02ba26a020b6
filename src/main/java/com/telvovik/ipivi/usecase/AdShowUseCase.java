/*
 * Contract for acting on a shown ad by id, with a delete reason and a free-text comment.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.ui.show_ad.model.DeleteReason;

import io.reactivex.Single;

public interface AdShowUseCase {

    public Single<Boolean> showAd(long adId, DeleteReason cause,
                               String comment);
}
