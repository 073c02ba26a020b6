package com.telvovik.ipivi.ui.show_ad;

import android.view.View;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.AdStatus;
import com.telvovik.ipivi.data.model.CarVerticalPartnersLinksModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.ProfileAdModel;
import com.telvovik.ipivi.ui.adapter.banner.BannerView;
import com.telvovik.ipivi.ui.show_ad.model.CompositeShowAdModel;
import com.telvovik.ipivi.ui.show_ad.model.ShowAdMenuItem;
import com.telvovik.ipivi.ui.show_ad.model.SimilarAds;

import java.util.List;

/**
 * Screen contract for a single ad. Extending BannerView means any implementation must also handle
 * the banner calls.
 */
public interface ShowAdView extends BannerView {
    void showAd(AdModel adModel);

    void showAdById(long adId);

    void showAdLoaded(long adId);

    void showAdStatus(AdStatus status);

    void showAds(List<? extends AdModel> ads);

    void showCategory(CategoryModel categoryModel);

    void showCompositeAd(CompositeShowAdModel compositeAd);

    void showCount(int count);

    void showEmptyState();

    void showErrorMessage();

    void refreshAdScreen();

    void closeAdScreen();

    void showMenuVisible(boolean show);

    void setActionsVisible(boolean visible);

    void setFavoriteMarked(boolean marked);

    void setContactsEnabled(boolean enabled);

    /**
     * Updates the state flag of the ad with the given id.
     */
    void updateAdState(long adId, boolean state);

    void openAd(long adId);

    void showPage(PageModel pageModel);

    void showPageDetails(PageModel pageModel);

    void showPartnerLinks(CarVerticalPartnersLinksModel partnersLinks);

    /**
     * linkToAd is passed through with the phone number.
     */
    void showPhone(String phone, boolean linkToAd);

    /**
     * The menu is shown against the given anchor view, with the items listed.
     */
    void showPopupMenu(View anchor, List<ShowAdMenuItem> menuItems);

    void showProfile(ProfileAdModel profileAdModel);

    /**
     * Both flags are passed alongside the profile: whether messaging is allowed and whether an
     * open-chat action is offered.
     */
    void showProfileAd(ProfileAdModel profileAdModel, boolean canSendMessage, boolean showOpenChat);

    void showProfileDetails(ProfileAdModel profileAdModel);

    void showProfileState(boolean state, ProfileAdModel profileAdModel);

    void showSimilarAds(SimilarAds similarAds);

    void showTitle(String title);

    /** The spinner over the whole screen while the ad or its status loads. */
    void showLoading(boolean show);

    /** The blocking progress dialog of an action on the ad (state change, share, block...). */
    void showProgressDialog(boolean show);

    /** The progress at the end of the similar ads while the next page loads. */
    void showListProgress(boolean show);

    void showFavoriteProgress(boolean show);

    /** The ad no longer exists. */
    void showAdNotFound();

    /** A similar ad changed its favorite mark. */
    void updateFavorite(AdModel adModel);

    void openOwnProfile();

    void openUserProfile(ProfileAdModel profileAdModel);

    /** The seller's contact block changed (chat possible, seller blocked). */
    void updateContactInfo(ProfileAdModel profileAdModel);

    void openReportScreen(long adId);

    void onAvailabilityChecked();

    void openAdActions(long adId);

    /** The user is signed in and may contact the seller of an ad of this category. */
    void contactSeller(CategoryModel categoryModel);

    void openLogin(int requestCode);

    /** Sell faster for the ad: isPaid tells whether the ad already had a paid service. */
    void setFavorite(long adId, boolean isPaid);

    void shareLink(String link);

    void onUserBlocked(long adId);

    void onAdActionConfirmed();

    void showSubscription(String subSkuIdType, boolean hasNumericUserId);

    /** The names the presenter calls for the methods above. */
    default void showCarVerticalLinks(CarVerticalPartnersLinksModel partnersLinks) {
        showPartnerLinks(partnersLinks);
    }

    default void showErrorMessage(boolean showDialog) {
        showErrorMessage();
    }

    default void showAd(CompositeShowAdModel compositeAd) {
        showCompositeAd(compositeAd);
    }

    default void openPage(PageModel pageModel) {
        showPage(pageModel);
    }

    default void showPageDialog(PageModel pageModel) {
        showPageDetails(pageModel);
    }

    default void updateContactOptions(boolean state, ProfileAdModel profileAdModel) {
        showProfileState(state, profileAdModel);
    }

    default void setMenuVisible(boolean favorite) {
        setFavoriteMarked(favorite);
    }

    /**
     * The names the generated view state gives these calls; each command's name tells what it
     * shows (hideProgress is ShowErrorAdNoLongerExists, setButtonEnabled ShowTransparentLoading...).
     */
    default void hideProgress() {
        showAdNotFound();
    }

    default void setProgressVisible(boolean visible) {
        showListProgress(visible);
    }

    default void showContactOptions(CompositeShowAdModel contentScreen) {
        showCompositeAd(contentScreen);
    }

    default void showActionDialog(SimilarAds ads) {
        showSimilarAds(ads);
    }

    default void setRefreshing(boolean refreshing) {
        showFavoriteProgress(refreshing);
    }

    default void setButtonEnabled(boolean enabled) {
        showLoading(enabled);
    }

    default void finishScreen() {
        closeAdScreen();
    }

    /** Asks for the reason before the user's own ad is deleted. */
    void showDeleteDialog();

    /** Opens the editing of the user's own ad (the view state's GoToEditScreen command). */
    void removeAd(long adId);
}
