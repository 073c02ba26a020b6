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
}
