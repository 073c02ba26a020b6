/*
 * Supplies advertising banners through BannerRepository and forwards a few related calls.
 * loadBanner requests banners for a single type and reduces the resulting map to one banner with
 * FirstBannerSelector. loadStartBanners returns the whole map for several types. getSource reports
 * the user id, or the anonymous value, from the auth repository.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.repository.BannerRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;
import com.telvovik.ipivi.data.model.advertising.SwapixBannerModel;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;

public final class BannerInteractor implements StartBannerRepository {
    private final BannerRepository bannerRepository;
    private final AuthRepository sessionKeeperService;

    public BannerInteractor(BannerRepository bannerRepository, AuthRepository sessionKeeperService) {
        this.bannerRepository = bannerRepository;
        this.sessionKeeperService = sessionKeeperService;
    }


    @Override
    public Single<BaseBannerModel> loadBanner(BannerType bannerType, Long adId) {
        Single banner = this.bannerRepository
                .getBanners(new BannerType[]{bannerType}, adId)
                .map(new FirstBannerSelector(bannerType));
        return banner;
    }


    @Override
    public Single<Boolean> isSwapixBannerAvailable(SwapixBannerModel banner) {
        // Only reports a click for the banner's id; the Boolean it emits comes unchanged from the
        // repository.
        return this.bannerRepository.reportBannerClick(banner.getId());
    }

    @Override
    public Single<Map<BannerType, List<BaseBannerModel>>> loadStartBanners(BannerType[] bannerTypes, Long adId) {
        // Passes a copy of the array, so later changes to the caller's array do not reach the
        // request.
        return this.bannerRepository.getBanners(Arrays.copyOf(bannerTypes, bannerTypes.length), adId);
    }

    @Override
    public String getSource() {
        return sessionKeeperService.getUserIdOrAnonymous();
    }
}
