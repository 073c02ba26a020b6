/*
 * Declares the ad-details contract. Every operation except getCurrentUserId returns an RxJava
 * Single, so its work runs only when a caller subscribes. Interface fields are implicitly static
 * and final, so initializing the interface evaluates initialized. That calls beginInit, which
 * forces the nested holder's INSTANCE to be created.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.AdFullInfoModel;
import com.telvovik.ipivi.data.model.CarVerticalPartnersLinksModel;
import com.telvovik.ipivi.ui.show_ad.model.CompositeShowAdModel;
import com.telvovik.ipivi.ui.show_ad.model.SimilarAds;
import com.telvovik.ipivi.ui.show_ad.model.UserStatus;
import io.reactivex.Single;

public interface AdDetailsUseCase {

    Single<CompositeShowAdModel> loadAdDetails(long adId);

    Single<CompositeShowAdModel> updateState(long adId, UserStatus userStatus);

    Single<CarVerticalPartnersLinksModel> getCarVerticalLinks(int adId);

    Single<Boolean> isUserAuthorized();

    Single<Boolean> checkAdAvailability();

    /**
     * Always true; its only effect is the beginInit call that runs when the interface is
     * initialized.
     */
    boolean initialized = beginInit();

    Single<AdFullInfoModel> loadAdStatus(long adId);

    Single<Boolean> performAdAction(long adId);

    Single<SimilarAds> loadSimilarAdsPage(long categoryId, int excludeId);

    Single<String> getBillingSkuType();

    String getCurrentUserId();

    Single<String> getShareLink(long adId);

    final class AdDetailsUseCaseHolder {
        static final AdDetailsUseCaseHolder INSTANCE = new AdDetailsUseCaseHolder();

        private AdDetailsUseCaseHolder() {
        }
    }

    // Touches the holder so it is initialized together with the interface
    static boolean beginInit() {
        AdDetailsUseCaseHolder holder = AdDetailsUseCase.AdDetailsUseCaseHolder.INSTANCE;
        return true;
    }
}
