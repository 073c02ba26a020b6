/*
 * Abstract presenter for the ad screen that takes banner loading and a shared CompositeDisposable
 * from BannerPresenter<ShowAdView> and leaves every screen action to a subclass. Its few concrete
 * members route into the superclass. getDisposables exposes the inherited container, and both
 * resetState and clearDisposables empty it, so requests a subclass adds there are cancelled by
 * either call. loadBanner forwards to loadBannerByPosition, and loadAdFullInfoById$default works
 * out showProgress from a bit mask before calling the abstract loader.
 */
package com.telvovik.ipivi.ui.show_ad;

import android.content.Intent;
import android.view.View;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.ProfileAdModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.ui.adapter.banner.BannerPresenter;
import com.telvovik.ipivi.ui.show_ad.model.UserStatus;
import com.telvovik.ipivi.usecase.StartBannerRepository;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter of the ad screen (ShowAdActivity); AdDetailPresenter implements it. Banners load
 * through BannerPresenter, with the ad's category.
 */
public abstract class ShowAdPresenter extends BannerPresenter<ShowAdView> {

    /**
     * Both dependencies go straight to BannerPresenter; this class keeps no fields of its own.
     */
    public ShowAdPresenter(StartBannerRepository bannerUseCase, AnalyticsService analyticsService) {
        super(bannerUseCase, analyticsService);
    }

    /**
     * Default-argument form of loadAdFullInfoById: bit 1 of mask sets showProgress to true.
     */
    public static void loadAdFullInfoById$default(ShowAdPresenter presenter, long adId, boolean showProgress, int mask, Object marker) {
        // Any non-null marker throws before the mask is read, so only a null marker reaches the
        // dispatch below.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadAdFullInfoById");
        }
        // Mask bit value 2 forces true, and otherwise the caller's flag stands. Mask 2 with false
        // gives true, mask 0 or 1 with false gives false, and true stays true for any mask.
        presenter.loadAdFullInfoById(adId, (mask & 2) != 0 || showProgress);
    }

    /**
     * This is final, so every subclass reaches the one container that resetState and
     * clearDisposables empty.
     */
    protected final CompositeDisposable getDisposables() {
        return getCompositeDisposable();
    }

    protected final void loadBanner(int position, BannerType bannerType, Long categoryId) {
        // All three arguments pass unchanged; categoryId is a boxed Long, so null can reach
        // loadBannerByPosition.
        loadBannerByPosition(position, bannerType, categoryId);
    }

    /**
     * Drops the requests still running, for example before the ad is loaded again.
     */
    public void resetState() {
        // CompositeDisposable.clear disposes each held request but keeps the container usable, so
        // requests added after a reset still run.
        getDisposables().clear();
    }

    @Override
    public void clearDisposables() {
        // Same effect as resetState, since both empty the container returned by getDisposables.
        getDisposables().clear();
    }

    public abstract long getAdUserId();

    public abstract void onCarVerticalButtonClick();

    public abstract void onCarVerticalLogoClick();

    public abstract void onOpenChatClick();

    public abstract void onFacebookSalerClick();

    public abstract void loadCarVerticalLinks(int id);

    public abstract void showBanner(int position, BannerType bannerType);

    public abstract void loadAdStatus(long adId);

    public abstract void trackScreenOpened(long adId, Intent intent);

    public abstract void loadAdFullInfoById(long adId, boolean showProgress);

    public abstract void showMenu(View view);

    public abstract void toggleFavorite(AdModel adModel);

    public abstract void callSaler(CategoryModel categoryModel);

    public abstract void showPage(PageModel pageModel);

    public abstract void showContactInfo(ProfileAdModel profileAdModel);

    public abstract void updateAdState(UserStatus userStatus);

    public abstract void loadNextPage(long adId);

    public abstract void loadCategory(AdModel adModel);

    public abstract void handleUserInfo(ProfileAdModel profileAdModel);

    public abstract void applyParserVacancy(long adId);

    public abstract void checkUserBlocked();

    public abstract void onResume();

    public abstract void sendAdId();

    public abstract void checkAvailability();

    public abstract void openAdActions();

    public abstract void toggleFavoriteAd();

    public abstract void loadPageModel();

    public abstract void onPaymentClick();

    public abstract void onContactClick();

    public abstract void updateAdViewState();

    public abstract void loadSubscription();

    public abstract void blockUser();

    public abstract void confirmAdAction();

    public abstract void loadSubSkuIdType();
}
