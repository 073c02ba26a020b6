/*
 * Abstract presenter for the ad list screen. It adds the list operations on top of the inherited
 * banner presenter and exposes the inherited CompositeDisposable to subclasses.
 * AdsListPresenterImpl adds each of its subscriptions there, and clearDisposables cancels whatever
 * is pending.
 */
package com.telvovik.ipivi.ui.ads.list;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.ui.adapter.banner.BannerPresenter;
import com.telvovik.ipivi.usecase.StartBannerRepository;
import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.data.model.advertising.BannerType;

import io.reactivex.disposables.CompositeDisposable;

public abstract class AdsListPresenter extends BannerPresenter<AdListView> {
    public abstract void loadCategoryData(boolean showProgress);

    public abstract void loadAdsPage(int page);

    public abstract void setCategoryId(long categoryId);

    public abstract void toggleFavorite(AdModel adModel);

    public abstract void restoreCachedAds();

    public abstract void openSearch();

    public abstract void openFilter();

    public AdsListPresenter(
            StartBannerRepository bannerUseCase,
            AnalyticsService analyticsService
    ) {
        super(bannerUseCase, analyticsService);
    }

    /**
     * Loads the banner for the given list position, for the ads of categoryId.
     */
    public final void loadBanner(int position, BannerType bannerType, Long categoryId) {
        // Forwards to the inherited position-based banner loader. categoryId is a boxed Long, so
        // it may be null.
        loadBannerByPosition(position, bannerType, categoryId);
    }

    protected final CompositeDisposable getDisposables() {
        // Gives subclasses the inherited container under a shorter name, so every subscription
        // lands in the one container that clearDisposables empties.
        return getCompositeDisposable();
    }

    @Override
    public void clearDisposables() {
        // clear() disposes the current subscriptions but, unlike dispose(), still accepts later
        // adds, so the presenter can start new loads after clearing.
        getDisposables().clear();
    }
}
