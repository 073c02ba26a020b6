/*
 * Implements the ad-show use case by passing the ad id, the reason's id and the comment to the ad
 * repository's delete call.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.ui.show_ad.model.DeleteReason;

import io.reactivex.Single;

public final class AdShowInteractor implements AdShowUseCase {

    private final AdRepository adRepository;

    public AdShowInteractor(AdRepository adRepository) {
        this.adRepository = adRepository;
    }

    @Override
    public Single<Boolean> showAd(long adId, DeleteReason cause, String comment) {
        // The cause must not be null, because its id is read before the repository is called.
        return adRepository.deleteAd(adId, cause.getId(), comment);
    }
}
