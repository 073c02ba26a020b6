package com.telvovik.ipivi.ui.show_ad;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.AdStatus;
import com.telvovik.ipivi.data.model.CarVerticalPartnersLinksModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.ProfileAdModel;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;
import com.telvovik.ipivi.ui.show_ad.model.CompositeShowAdModel;
import com.telvovik.ipivi.ui.show_ad.model.ShowAdMenuItem;
import com.telvovik.ipivi.ui.show_ad.model.SimilarAds;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import android.view.View;

import java.util.List;

// Records each view call as a command and forwards it to every attached view.
public class ShowAdViewState extends MvpViewState<ShowAdView> implements ShowAdView {

    @Override
    public void hideProgress() {
        // A new command is built on every call, even when the arguments repeat. Its a(view) calls
        // the same method as the loop below.
        ShowErrorAdNoLongerExistsCommand command = new ShowErrorAdNoLongerExistsCommand();
        // The command goes to a.b before U() is checked. So this step runs even when U() ends the
        // call early and no view receives it. Every forwarding method in this class keeps the same
        // order.
        mViewCommands.beforeApply(command);
        // When U() is true the method returns here. No view in b is called, and a.a is not reached
        // for this command.
        if (hasNotView()) {
            return;
        }
        // With no views in b the loop does nothing and a.a still runs. If one view throws, the
        // remaining views are skipped and a.a is not reached.
        for (ShowAdView view : mViews) {
            view.hideProgress();
        }
        // a.a receives the same instance that went to a.b, and only after every view in b has
        // handled the call.
        mViewCommands.afterApply(command);
    }

    /**
     * visible is stored in ShowLoadingMoreSimilarAdsCommand as loading.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        ShowLoadingMoreSimilarAdsCommand command =
                new ShowLoadingMoreSimilarAdsCommand(visible);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.setProgressVisible(visible);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage() {
        GoToMyProfileCommand command =
                new GoToMyProfileCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showErrorMessage();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showDeleteDialog() {
        ShowDeleteDialogCommand command =
                new ShowDeleteDialogCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showDeleteDialog();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand command =
                new ShowAccessDeniedErrorCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showAccessDeniedError();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Its a(view) calls hideProgress, whatever the class name and tag string say. Throughout this
     * class, pair a command with its view method by the body of a(view), not by class name or tag.
     */
    public class ShowErrorAdNoLongerExistsCommand extends ViewCommand<ShowAdView> {
        ShowErrorAdNoLongerExistsCommand() {
            super("showErrorAdNoLongerExists", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ShowAdView view) {
            view.hideProgress();
        }
    }

    /**
     * loading holds the visible flag of setProgressVisible, so replay sets the same visibility as
     * the live call.
     */
    public class ShowLoadingMoreSimilarAdsCommand extends ViewCommand<ShowAdView> {
        public final boolean loading;

        ShowLoadingMoreSimilarAdsCommand(boolean loading) {
            super("showLoadingMoreSimilarAds", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(ShowAdView view) {
            view.setProgressVisible(loading);
        }
    }

    /**
     * Replays showErrorMessage, not a navigation call. It has no fields, so every instance replays
     * the same call.
     */
    public class GoToMyProfileCommand extends ViewCommand<ShowAdView> {
        GoToMyProfileCommand() {
            super("goToMyProfile", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ShowAdView view) {
            view.showErrorMessage();
        }
    }

    /**
     * Has no fields and replays showDeleteDialog.
     */
    public class ShowDeleteDialogCommand extends ViewCommand<ShowAdView> {
        ShowDeleteDialogCommand() {
            super("showDeleteDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ShowAdView view) {
            view.showDeleteDialog();
        }
    }

    /**
     * Has no fields, so every instance replays showAccessDeniedError the same way.
     */
    public class ShowAccessDeniedErrorCommand extends ViewCommand<ShowAdView> {
        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ShowAdView view) {
            view.showAccessDeniedError();
        }
    }

    @Override
    public void onLoadError(int serviceId) {
        ErrorLoadBannerCommand command =
                new ErrorLoadBannerCommand(serviceId);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.onLoadError(serviceId);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * index is passed through as given. SuccessLoadBannerCommand stores it in a field named
     * serviceId.
     */
    @Override
    public void onBannerLoaded(int index, BaseBannerModel baseBannerModel) {
        SuccessLoadBannerCommand command =
                new SuccessLoadBannerCommand(index, baseBannerModel);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.onBannerLoaded(index, baseBannerModel);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * serviceId is stored without a range check. Any int that onLoadError receives is replayed.
     */
    public class ErrorLoadBannerCommand extends ViewCommand<ShowAdView> {
        public final int serviceId;

        ErrorLoadBannerCommand(int serviceId) {
            super("errorLoadBanner", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.serviceId = serviceId;
        }

        @Override
        public void apply(ShowAdView view) {
            view.onLoadError(serviceId);
        }
    }

    /**
     * serviceId holds the index argument of onBannerLoaded, not a service id. a(view) passes it
     * back first and the banner second, matching the view method's parameter order.
     */
    public class SuccessLoadBannerCommand extends ViewCommand<ShowAdView> {
        public final int serviceId;
        public final BaseBannerModel baseBannerModel;

        SuccessLoadBannerCommand(int serviceId, BaseBannerModel baseBannerModel) {
            super("successLoadBanner", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.serviceId = serviceId;
            this.baseBannerModel = baseBannerModel;
        }

        @Override
        public void apply(ShowAdView view) {
            view.onBannerLoaded(serviceId, baseBannerModel);
        }
    }

    @Override
    public void setFavorite(long id, boolean favorite) {
        GoToSellFasterActivityCommand command =
                new GoToSellFasterActivityCommand(id, favorite);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.setFavorite(id, favorite);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The same View and list instances reach every view in b and the command. Nothing here checks
     * for an empty list.
     */
    @Override
    public void showPopupMenu(View v, List<ShowAdMenuItem> menuItems) {
        ShowActionWithMyAppMenuCommand command =
                new ShowActionWithMyAppMenuCommand(v, menuItems);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showPopupMenu(v, menuItems);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showAdStatus(AdStatus adStatus) {
        UpdateStatusAdCommand command =
                new UpdateStatusAdCommand(adStatus);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showAdStatus(adStatus);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showPartnerLinks(CarVerticalPartnersLinksModel partnersLinks) {
        ShowCarVerticalPartnersLinksCommand command =
                new ShowCarVerticalPartnersLinksCommand(partnersLinks);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showPartnerLinks(partnersLinks);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showCategory(CategoryModel category) {
        ShowReportUserDialogCommand command =
                new ShowReportUserDialogCommand(category);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showCategory(category);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showProfile(ProfileAdModel profileAdModel) {
        GoToUserInfoScreenCommand command =
                new GoToUserInfoScreenCommand(profileAdModel);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showProfile(profileAdModel);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showProfileAd(ProfileAdModel profile, boolean isPhoneClick, boolean isSmsClick) {
        ShowContactDialogCommand command =
                new ShowContactDialogCommand(profile, isPhoneClick, isSmsClick);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showProfileAd(profile, isPhoneClick, isSmsClick);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showContactOptions(CompositeShowAdModel contentScreen) {
        SetContentScreenCommand command =
                new SetContentScreenCommand(contentScreen);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showContactOptions(contentScreen);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showActionDialog(SimilarAds ads) {
        AddSimilarAdsCommand command =
                new AddSimilarAdsCommand(ads);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showActionDialog(ads);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Replays showActionDialog with the stored SimilarAds.
     */
    public class AddSimilarAdsCommand extends ViewCommand<ShowAdView> {
        public final SimilarAds ads;

        AddSimilarAdsCommand(SimilarAds ads) {
            super("addSimilarAds", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.ads = ads;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showActionDialog(ads);
        }
    }

    public class SetContentScreenCommand extends ViewCommand<ShowAdView> {
        public final CompositeShowAdModel contentScreen;

        SetContentScreenCommand(CompositeShowAdModel contentScreen) {
            // This and ShowReportUserDialogCommand pass e.b.a.o.d.b_2.class. Every other command
            // here passes e.b.a.o.d.a_2.class.
            super("setContentScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.contentScreen = contentScreen;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showContactOptions(contentScreen);
        }
    }


    /**
     * Both flags are stored as given. Nothing here stops isPhoneClick and isSmsClick from both
     * being true or both false.
     */
    public class ShowContactDialogCommand extends ViewCommand<ShowAdView> {
        public final ProfileAdModel profile;
        public final boolean isPhoneClick;
        public final boolean isSmsClick;

        ShowContactDialogCommand(ProfileAdModel profile, boolean isPhoneClick, boolean isSmsClick) {
            super("showContactDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.profile = profile;
            this.isPhoneClick = isPhoneClick;
            this.isSmsClick = isSmsClick;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showProfileAd(profile, isPhoneClick, isSmsClick);
        }
    }

    /**
     * Replays showProfile with the stored profile. Null is not checked.
     */
    public class GoToUserInfoScreenCommand extends ViewCommand<ShowAdView> {
        public final ProfileAdModel profile;

        GoToUserInfoScreenCommand(ProfileAdModel profile) {
            super("goToUserInfoScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showProfile(profile);
        }
    }

    /**
     * Replays showAdStatus with the stored status. Null is not checked.
     */
    public class UpdateStatusAdCommand extends ViewCommand<ShowAdView> {
        public final AdStatus adStatus;

        UpdateStatusAdCommand(AdStatus adStatus) {
            super("updateStatusAd", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.adStatus = adStatus;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showAdStatus(adStatus);
        }
    }

    @Override
    public void showProfileDetails(ProfileAdModel profile) {
        UpdateProfileAdCommand command =
                new UpdateProfileAdCommand(profile);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showProfileDetails(profile);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * phone and isPhoneClick are stored in ShowTypeSubscriptionCommand as type and visible.
     */
    @Override
    public void showPhone(String phone, boolean isPhoneClick) {
        ShowTypeSubscriptionCommand command =
                new ShowTypeSubscriptionCommand(phone, isPhoneClick);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showPhone(phone, isPhoneClick);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Replays showProfileDetails with the stored profile.
     */
    public class UpdateProfileAdCommand extends ViewCommand<ShowAdView> {
        public final ProfileAdModel profile;

        UpdateProfileAdCommand(ProfileAdModel profile) {
            super("updateProfileAd", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showProfileDetails(profile);
        }
    }

    /**
     * The View and the list are kept by reference for as long as this command is held. Later
     * changes to the list are seen when a(view) runs.
     */
    public class ShowActionWithMyAppMenuCommand extends ViewCommand<ShowAdView> {
        public final View v;
        public final List<ShowAdMenuItem> menuItems;

        ShowActionWithMyAppMenuCommand(View v, List<ShowAdMenuItem> menuItems) {
            super("showActionWithMyAppMenu", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.v = v;
            this.menuItems = menuItems;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showPopupMenu(v, menuItems);
        }
    }

    /**
     * Replays setFavorite(id, favorite). The id is a long and is not checked here.
     */
    public class GoToSellFasterActivityCommand extends ViewCommand<ShowAdView> {
        public final long id;
        public final boolean favorite;

        GoToSellFasterActivityCommand(long id, boolean favorite) {
            super("goToSellFasterActivity", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.id = id;
            this.favorite = favorite;
        }

        @Override
        public void apply(ShowAdView view) {
            view.setFavorite(id, favorite);
        }
    }

    /**
     * Replays showPartnerLinks with the stored model.
     */
    public class ShowCarVerticalPartnersLinksCommand extends ViewCommand<ShowAdView> {
        public final CarVerticalPartnersLinksModel partnersLinks;

        ShowCarVerticalPartnersLinksCommand(CarVerticalPartnersLinksModel partnersLinks) {
            super("showCarVerticalPartnersLinks", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.partnersLinks = partnersLinks;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showPartnerLinks(partnersLinks);
        }
    }

    public class ShowReportUserDialogCommand extends ViewCommand<ShowAdView> {
        public final CategoryModel category;

        ShowReportUserDialogCommand(CategoryModel category) {
            // Like SetContentScreenCommand, this passes e.b.a.o.d.b_2.class instead of a_2. Its
            // a(view) calls showCategory.
            super("showReportUserDialog", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.category = category;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showCategory(category);
        }
    }

    /**
     * Replays goToLoginScreen(finish). GoToLoginScreenByIdCommand passes the same tag string for a
     * different view method.
     */
    public class GoToLoginScreenCommand extends ViewCommand<ShowAdView> {
        public final boolean finish;

        GoToLoginScreenCommand(boolean finish) {
            super("goToLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.finish = finish;
        }

        @Override
        public void apply(ShowAdView view) {
            view.goToLoginScreen(finish);
        }
    }

    @Override
    public void goToLoginScreen(boolean finish) {
        GoToLoginScreenCommand command =
                new GoToLoginScreenCommand(finish);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.goToLoginScreen(finish);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showAdById(long id) {
        GoToDialogCommand command =
                new GoToDialogCommand(id);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showAdById(id);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Replays showAdById(id).
     */
    public class GoToDialogCommand extends ViewCommand<ShowAdView> {
        public final long id;

        GoToDialogCommand(long id) {
            super("goToDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showAdById(id);
        }
    }

    /**
     * Id holds the url given to showTitle, and a(view) passes it back to showTitle.
     */
    public class ShareLinkItemCommand extends ViewCommand<ShowAdView> {
        public final String Id;

        ShareLinkItemCommand(String Id) {
            super("shareLinkItem", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.Id = Id;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showTitle(Id);
        }
    }

    @Override
    public void showTitle(String url) {
        ShareLinkItemCommand command =
                new ShareLinkItemCommand(url);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showTitle(url);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showPageDetails(PageModel page) {
        GoToPageSettingsActivityCommand command =
                new GoToPageSettingsActivityCommand(page);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showPageDetails(page);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Replays showPageDetails. ShowPageModelCommand replays showPage instead, though both hold a
     * PageModel.
     */
    public class GoToPageSettingsActivityCommand extends ViewCommand<ShowAdView> {
        public final PageModel page;

        GoToPageSettingsActivityCommand(PageModel page) {
            super("goToPageSettingsActivity", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.page = page;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showPageDetails(page);
        }
    }

    @Override
    public void showCount(int id) {
        GoToLoginScreenByIdCommand command =
                new GoToLoginScreenByIdCommand(id);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showCount(id);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * This shares the tag "goToLoginScreen" with GoToLoginScreenCommand but replays showCount(id).
     * The two classes differ only by their fields and a(view) body.
     */
    public class GoToLoginScreenByIdCommand extends ViewCommand<ShowAdView> {
        public final int id;

        GoToLoginScreenByIdCommand(int id) {
            super("goToLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showCount(id);
        }
    }


    /**
     * The same list instance goes to every view and to the command. An empty list is forwarded as
     * is.
     */
    @Override
    public void showAds(List<? extends AdModel> adModels) {
        UpdateFavoriteSimilarAdsCommand command =
                new UpdateFavoriteSimilarAdsCommand(adModels);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showAds(adModels);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The list is kept by reference, not copied. The wildcard type lets a list of any AdModel
     * subtype pass through as given.
     */
    public class UpdateFavoriteSimilarAdsCommand extends ViewCommand<ShowAdView> {
        public final List<? extends AdModel> adModels;

        UpdateFavoriteSimilarAdsCommand(List<? extends AdModel> adModels) {
            super("updateFavoriteSimilarAds", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.adModels = adModels;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showAds(adModels);
        }
    }

    /**
     * The refreshing flag is stored as visible in ShowLoadingAddToFavoriteCurrentAdCommand.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        ShowLoadingAddToFavoriteCurrentAdCommand command =
                new ShowLoadingAddToFavoriteCurrentAdCommand(refreshing);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.setRefreshing(refreshing);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * visible holds the refreshing flag of setRefreshing.
     */
    public class ShowLoadingAddToFavoriteCurrentAdCommand extends ViewCommand<ShowAdView> {
        public final boolean visible;

        ShowLoadingAddToFavoriteCurrentAdCommand(boolean visible) {
            super("showLoadingAddToFavoriteCurrentAd", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ShowAdView view) {
            view.setRefreshing(visible);
        }
    }

    /**
     * The enabled flag is kept in ShowTransparentLoadingCommand under the name visible.
     */
    @Override
    public void setButtonEnabled(boolean enabled) {
        ShowTransparentLoadingCommand command =
                new ShowTransparentLoadingCommand(enabled);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.setButtonEnabled(enabled);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * type holds the phone string and visible holds the isPhoneClick flag of showPhone. Both are
     * passed back in that order.
     */
    public class ShowTypeSubscriptionCommand extends ViewCommand<ShowAdView> {
        public final String type;
        public final boolean visible;

        ShowTypeSubscriptionCommand(String type, boolean visible) {
            super("showTypeSubscription", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.type = type;
            this.visible = visible;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showPhone(type, visible);
        }
    }

    @Override
    public void showProfileState(boolean expanded, ProfileAdModel profile) {
        ShowQuickContactFragmentCommand command =
                new ShowQuickContactFragmentCommand(expanded, profile);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showProfileState(expanded, profile);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Fields follow showProfileState's order: expanded first, then the profile.
     */
    public class ShowQuickContactFragmentCommand extends ViewCommand<ShowAdView> {
        public final boolean expanded;
        public final ProfileAdModel profile;

        ShowQuickContactFragmentCommand(boolean expanded, ProfileAdModel profile) {
            super("showQuickContactFragment", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.expanded = expanded;
            this.profile = profile;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showProfileState(expanded, profile);
        }
    }

    @Override
    public void finishScreen() {
        SuccessDeleteAdCommand command =
                new SuccessDeleteAdCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.finishScreen();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Replays finishScreen and has no fields.
     */
    public class SuccessDeleteAdCommand extends ViewCommand<ShowAdView> {
        SuccessDeleteAdCommand() {
            super("successDeleteAd", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ShowAdView view) {
            view.finishScreen();
        }
    }

    /**
     * visible holds the enabled flag of setButtonEnabled. A true value means enabled, not shown.
     */
    public class ShowTransparentLoadingCommand extends ViewCommand<ShowAdView> {
        public final boolean visible;

        ShowTransparentLoadingCommand(boolean visible) {
            super("showTransparentLoading", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ShowAdView view) {
            view.setButtonEnabled(visible);
        }
    }

    @Override
    public void setMenuVisible(boolean visible) {
        UpdateFavoriteCurrentAdCommand command =
                new UpdateFavoriteCurrentAdCommand(visible);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.setMenuVisible(visible);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * visible holds the argument of setMenuVisible. Replay calls setMenuVisible, not a favorite
     * update.
     */
    public class UpdateFavoriteCurrentAdCommand extends ViewCommand<ShowAdView> {
        public final boolean visible;

        UpdateFavoriteCurrentAdCommand(boolean visible) {
            super("updateFavoriteCurrentAd", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ShowAdView view) {
            view.setMenuVisible(visible);
        }
    }

    /**
     * Currentad holds the ad given to showAd. Null is neither checked nor replaced.
     */
    public class UpdateFavoriteSimilarCommand extends ViewCommand<ShowAdView> {
        public final AdModel Currentad;

        UpdateFavoriteSimilarCommand(AdModel currentad) {
            super("updateFavoriteSimilar", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.Currentad = currentad;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showAd(Currentad);
        }
    }

    @Override
    public void showAd(AdModel currentad) {
        UpdateFavoriteSimilarCommand command =
                new UpdateFavoriteSimilarCommand(currentad);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showAd(currentad);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Takes retryable first and message second, matching showError. ShowErrorServerResponseCommand
     * uses the opposite order.
     */
    public class ShowErrorCommand extends ViewCommand<ShowAdView> {
        public final boolean retryable;
        public final String message;

        ShowErrorCommand(boolean retryable, String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.retryable = retryable;
            this.message = message;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showError(retryable, message);
        }
    }

    public class ShowErrorNoInternetConnectionCommand extends ViewCommand<ShowAdView> {
        public final boolean retryable;

        ShowErrorNoInternetConnectionCommand(boolean retryable) {
            super("showErrorNoInternetConnection", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.retryable = retryable;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showErrorNoInternetConnection(retryable);
        }
    }

    public class ShowErrorNoConnectionServerCommand extends ViewCommand<ShowAdView> {
        public final boolean retryable;

        ShowErrorNoConnectionServerCommand(boolean retryable) {
            super("showErrorNoConnectionServer", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.retryable = retryable;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showErrorNoConnectionServer(retryable);
        }
    }

    /**
     * Fields and constructor take message first and retryable second, matching
     * showErrorServerResponse. ShowErrorCommand uses the reverse order.
     */
    public class ShowErrorServerResponseCommand extends ViewCommand<ShowAdView> {
        public final String message;
        public final boolean retryable;

        ShowErrorServerResponseCommand(String message, boolean retryable) {
            super("showErrorServerResponse", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
            this.retryable = retryable;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showErrorServerResponse(message, retryable);
        }
    }

    /**
     * retryable receives whatever flag showInvalidResponseError was given, which that method names
     * logOut.
     */
    public class ShowInvalidResponseErrorCommand extends ViewCommand<ShowAdView> {
        public final boolean retryable;

        ShowInvalidResponseErrorCommand(boolean retryable) {
            super("showInvalidResponseError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.retryable = retryable;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showInvalidResponseError(retryable);
        }
    }

    @Override
    public void showErrorNoConnectionServer(boolean retryable) {
        ShowErrorNoConnectionServerCommand command =
                new ShowErrorNoConnectionServerCommand(retryable);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showErrorNoConnectionServer(retryable);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Parameter order is message then retryable. Unlike showError, it must stay that way to match
     * its command.
     */
    @Override
    public void showErrorServerResponse(String message, boolean retryable) {
        ShowErrorServerResponseCommand command =
                new ShowErrorServerResponseCommand(message, retryable);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showErrorServerResponse(message, retryable);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorUserIsBlocked(String message) {
        ShowErrorUserIsBlockedCommand command =
                new ShowErrorUserIsBlockedCommand(message);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showErrorUserIsBlocked(message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorUserIsBlockedCommand extends ViewCommand<ShowAdView> {
        public final String message;

        ShowErrorUserIsBlockedCommand(String message) {
            super("showErrorUserIsBlocked", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showErrorUserIsBlocked(message);
        }
    }

    /**
     * sha256 is forwarded as given. ShowErrorSslCommand keeps it in a field named message.
     */
    @Override
    public void showErrorSsl(boolean retryable, String sha256) {
        ShowErrorSslCommand command =
                new ShowErrorSslCommand(retryable, sha256);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showErrorSsl(retryable, sha256);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorInvalidImage(boolean retryable, String message) {
        ShowErrorInvalidImageCommand command =
                new ShowErrorInvalidImageCommand(retryable, message);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showErrorInvalidImage(retryable, message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorInvalidImageCommand extends ViewCommand<ShowAdView> {
        public final boolean retryable;
        public final String message;

        ShowErrorInvalidImageCommand(boolean retryable, String message) {
            super("showErrorInvalidImage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.retryable = retryable;
            this.message = message;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showErrorInvalidImage(retryable, message);
        }
    }

    /**
     * message holds the sha256 argument of showErrorSsl and is passed back unchanged as the second
     * argument.
     */
    public class ShowErrorSslCommand extends ViewCommand<ShowAdView> {
        public final boolean retryable;
        public final String message;

        ShowErrorSslCommand(boolean retryable, String message) {
            super("showErrorSsl", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.retryable = retryable;
            this.message = message;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showErrorSsl(retryable, message);
        }
    }

    @Override
    public void showErrorRequestTooLarge(boolean retryable) {
        ShowErrorRequestTooLargeCommand command =
                new ShowErrorRequestTooLargeCommand(retryable);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showErrorRequestTooLarge(retryable);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorRequestTooLargeCommand extends ViewCommand<ShowAdView> {
        public final boolean retryable;

        ShowErrorRequestTooLargeCommand(boolean retryable) {
            super("showErrorRequestTooLarge", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.retryable = retryable;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showErrorRequestTooLarge(retryable);
        }
    }

    @Override
    public void showErrorUndefined(boolean retryable) {
        ShowErrorUndefinedCommand command =
                new ShowErrorUndefinedCommand(retryable);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showErrorUndefined(retryable);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void removeAd(long id) {
        GoToEditScreenCommand command =
                new GoToEditScreenCommand(id);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.removeAd(id);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showAdLoaded(long id) {
        GoToActiveServiceScreenCommand command =
                new GoToActiveServiceScreenCommand(id);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showAdLoaded(id);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Replays showAdLoaded(id), whatever the class name says.
     */
    public class GoToActiveServiceScreenCommand extends ViewCommand<ShowAdView> {
        public final long id;

        GoToActiveServiceScreenCommand(long id) {
            super("goToActiveServiceScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showAdLoaded(id);
        }
    }

    /**
     * Replays removeAd(id). The id is stored without a check.
     */
    public class GoToEditScreenCommand extends ViewCommand<ShowAdView> {
        public final long id;

        GoToEditScreenCommand(long id) {
            super("goToEditScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(ShowAdView view) {
            view.removeAd(id);
        }
    }

    public class ShowErrorUndefinedCommand extends ViewCommand<ShowAdView> {
        public final boolean retryable;

        ShowErrorUndefinedCommand(boolean retryable) {
            super("showErrorUndefined", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.retryable = retryable;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showErrorUndefined(retryable);
        }
    }

    @Override
    public void showErrorNoInternetConnection(boolean retryable) {
        ShowErrorNoInternetConnectionCommand command =
                new ShowErrorNoInternetConnectionCommand(retryable);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showErrorNoInternetConnection(retryable);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(boolean retryable, String message) {
        ShowErrorCommand command =
                new ShowErrorCommand(retryable, message);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showError(retryable, message);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * logOut is stored in the command's retryable field, and a(view) passes it back unchanged.
     */
    @Override
    public void showInvalidResponseError(boolean logOut) {
        ShowInvalidResponseErrorCommand command =
                new ShowInvalidResponseErrorCommand(logOut);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showInvalidResponseError(logOut);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showPage(PageModel pageModel) {
        ShowPageModelCommand command =
                new ShowPageModelCommand(pageModel);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showPage(pageModel);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * show is stored unchanged and replayed to showProgressDialog.
     */
    @Override
    public void showProgressDialog(boolean show) {
        ShowProgressDialogCommand command =
                new ShowProgressDialogCommand(show);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showProgressDialog(show);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowProgressDialogCommand extends ViewCommand<ShowAdView> {
        public final boolean show;

        ShowProgressDialogCommand(boolean show) {
            super("showProgressDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showProgressDialog(show);
        }
    }

    /**
     * Replays showPage. ShowPageModelCommand and GoToPageSettingsActivityCommand replay different
     * methods.
     */
    public class ShowPageModelCommand extends ViewCommand<ShowAdView> {
        public final PageModel pageModel;

        ShowPageModelCommand(PageModel pageModel) {
            super("showPageModel", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.pageModel = pageModel;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showPage(pageModel);
        }
    }

    // The view's methods that the generated part above has no command for; each is queued and
    // replayed the same way.

    @Override
    public void showCompositeAd(CompositeShowAdModel compositeAd) {
        ShowCompositeAdCommand command = new ShowCompositeAdCommand(compositeAd);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showCompositeAd(compositeAd);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowCompositeAdCommand extends ViewCommand<ShowAdView> {
        public final CompositeShowAdModel compositeAd;

        ShowCompositeAdCommand(CompositeShowAdModel compositeAd) {
            super("showCompositeAd", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.compositeAd = compositeAd;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showCompositeAd(compositeAd);
        }
    }

    @Override
    public void showEmptyState() {
        ShowEmptyStateCommand command = new ShowEmptyStateCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showEmptyState();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowEmptyStateCommand extends ViewCommand<ShowAdView> {
        ShowEmptyStateCommand() {
            super("showEmptyState", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ShowAdView view) {
            view.showEmptyState();
        }
    }

    @Override
    public void refreshAdScreen() {
        RefreshAdScreenCommand command = new RefreshAdScreenCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.refreshAdScreen();
        }
        mViewCommands.afterApply(command);
    }

    public class RefreshAdScreenCommand extends ViewCommand<ShowAdView> {
        RefreshAdScreenCommand() {
            super("refreshAdScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ShowAdView view) {
            view.refreshAdScreen();
        }
    }

    @Override
    public void closeAdScreen() {
        CloseAdScreenCommand command = new CloseAdScreenCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.closeAdScreen();
        }
        mViewCommands.afterApply(command);
    }

    public class CloseAdScreenCommand extends ViewCommand<ShowAdView> {
        CloseAdScreenCommand() {
            super("closeAdScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ShowAdView view) {
            view.closeAdScreen();
        }
    }

    @Override
    public void showMenuVisible(boolean show) {
        ShowMenuVisibleCommand command = new ShowMenuVisibleCommand(show);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showMenuVisible(show);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowMenuVisibleCommand extends ViewCommand<ShowAdView> {
        public final boolean show;

        ShowMenuVisibleCommand(boolean show) {
            super("showMenuVisible", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showMenuVisible(show);
        }
    }

    @Override
    public void setActionsVisible(boolean visible) {
        SetActionsVisibleCommand command = new SetActionsVisibleCommand(visible);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.setActionsVisible(visible);
        }
        mViewCommands.afterApply(command);
    }

    public class SetActionsVisibleCommand extends ViewCommand<ShowAdView> {
        public final boolean visible;

        SetActionsVisibleCommand(boolean visible) {
            super("setActionsVisible", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ShowAdView view) {
            view.setActionsVisible(visible);
        }
    }

    @Override
    public void setFavoriteMarked(boolean marked) {
        SetFavoriteMarkedCommand command = new SetFavoriteMarkedCommand(marked);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.setFavoriteMarked(marked);
        }
        mViewCommands.afterApply(command);
    }

    public class SetFavoriteMarkedCommand extends ViewCommand<ShowAdView> {
        public final boolean marked;

        SetFavoriteMarkedCommand(boolean marked) {
            super("setFavoriteMarked", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.marked = marked;
        }

        @Override
        public void apply(ShowAdView view) {
            view.setFavoriteMarked(marked);
        }
    }

    @Override
    public void setContactsEnabled(boolean enabled) {
        SetContactsEnabledCommand command = new SetContactsEnabledCommand(enabled);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.setContactsEnabled(enabled);
        }
        mViewCommands.afterApply(command);
    }

    public class SetContactsEnabledCommand extends ViewCommand<ShowAdView> {
        public final boolean enabled;

        SetContactsEnabledCommand(boolean enabled) {
            super("setContactsEnabled", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ShowAdView view) {
            view.setContactsEnabled(enabled);
        }
    }

    @Override
    public void updateAdState(long adId, boolean state) {
        UpdateAdStateCommand command = new UpdateAdStateCommand(adId, state);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.updateAdState(adId, state);
        }
        mViewCommands.afterApply(command);
    }

    public class UpdateAdStateCommand extends ViewCommand<ShowAdView> {
        public final long adId;
        public final boolean state;

        UpdateAdStateCommand(long adId, boolean state) {
            super("updateAdState", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.adId = adId;
            this.state = state;
        }

        @Override
        public void apply(ShowAdView view) {
            view.updateAdState(adId, state);
        }
    }

    @Override
    public void openAd(long adId) {
        OpenAdCommand command = new OpenAdCommand(adId);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.openAd(adId);
        }
        mViewCommands.afterApply(command);
    }

    public class OpenAdCommand extends ViewCommand<ShowAdView> {
        public final long adId;

        OpenAdCommand(long adId) {
            super("openAd", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.adId = adId;
        }

        @Override
        public void apply(ShowAdView view) {
            view.openAd(adId);
        }
    }

    @Override
    public void showSimilarAds(SimilarAds similarAds) {
        ShowSimilarAdsCommand command = new ShowSimilarAdsCommand(similarAds);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showSimilarAds(similarAds);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowSimilarAdsCommand extends ViewCommand<ShowAdView> {
        public final SimilarAds similarAds;

        ShowSimilarAdsCommand(SimilarAds similarAds) {
            super("showSimilarAds", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.similarAds = similarAds;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showSimilarAds(similarAds);
        }
    }

    @Override
    public void showLoading(boolean show) {
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showLoading(show);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<ShowAdView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showLoading(show);
        }
    }

    @Override
    public void showListProgress(boolean show) {
        ShowListProgressCommand command = new ShowListProgressCommand(show);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showListProgress(show);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowListProgressCommand extends ViewCommand<ShowAdView> {
        public final boolean show;

        ShowListProgressCommand(boolean show) {
            super("showListProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showListProgress(show);
        }
    }

    @Override
    public void showFavoriteProgress(boolean show) {
        ShowFavoriteProgressCommand command = new ShowFavoriteProgressCommand(show);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showFavoriteProgress(show);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowFavoriteProgressCommand extends ViewCommand<ShowAdView> {
        public final boolean show;

        ShowFavoriteProgressCommand(boolean show) {
            super("showFavoriteProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showFavoriteProgress(show);
        }
    }

    @Override
    public void showAdNotFound() {
        ShowAdNotFoundCommand command = new ShowAdNotFoundCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showAdNotFound();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowAdNotFoundCommand extends ViewCommand<ShowAdView> {
        ShowAdNotFoundCommand() {
            super("showAdNotFound", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ShowAdView view) {
            view.showAdNotFound();
        }
    }

    @Override
    public void updateFavorite(AdModel adModel) {
        UpdateFavoriteCommand command = new UpdateFavoriteCommand(adModel);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.updateFavorite(adModel);
        }
        mViewCommands.afterApply(command);
    }

    public class UpdateFavoriteCommand extends ViewCommand<ShowAdView> {
        public final AdModel adModel;

        UpdateFavoriteCommand(AdModel adModel) {
            super("updateFavorite", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.adModel = adModel;
        }

        @Override
        public void apply(ShowAdView view) {
            view.updateFavorite(adModel);
        }
    }

    @Override
    public void openOwnProfile() {
        OpenOwnProfileCommand command = new OpenOwnProfileCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.openOwnProfile();
        }
        mViewCommands.afterApply(command);
    }

    public class OpenOwnProfileCommand extends ViewCommand<ShowAdView> {
        OpenOwnProfileCommand() {
            super("openOwnProfile", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ShowAdView view) {
            view.openOwnProfile();
        }
    }

    @Override
    public void openUserProfile(ProfileAdModel profileAdModel) {
        OpenUserProfileCommand command = new OpenUserProfileCommand(profileAdModel);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.openUserProfile(profileAdModel);
        }
        mViewCommands.afterApply(command);
    }

    public class OpenUserProfileCommand extends ViewCommand<ShowAdView> {
        public final ProfileAdModel profileAdModel;

        OpenUserProfileCommand(ProfileAdModel profileAdModel) {
            super("openUserProfile", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.profileAdModel = profileAdModel;
        }

        @Override
        public void apply(ShowAdView view) {
            view.openUserProfile(profileAdModel);
        }
    }

    @Override
    public void updateContactInfo(ProfileAdModel profileAdModel) {
        UpdateContactInfoCommand command = new UpdateContactInfoCommand(profileAdModel);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.updateContactInfo(profileAdModel);
        }
        mViewCommands.afterApply(command);
    }

    public class UpdateContactInfoCommand extends ViewCommand<ShowAdView> {
        public final ProfileAdModel profileAdModel;

        UpdateContactInfoCommand(ProfileAdModel profileAdModel) {
            super("updateContactInfo", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.profileAdModel = profileAdModel;
        }

        @Override
        public void apply(ShowAdView view) {
            view.updateContactInfo(profileAdModel);
        }
    }

    @Override
    public void openReportScreen(long adId) {
        OpenReportScreenCommand command = new OpenReportScreenCommand(adId);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.openReportScreen(adId);
        }
        mViewCommands.afterApply(command);
    }

    public class OpenReportScreenCommand extends ViewCommand<ShowAdView> {
        public final long adId;

        OpenReportScreenCommand(long adId) {
            super("openReportScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.adId = adId;
        }

        @Override
        public void apply(ShowAdView view) {
            view.openReportScreen(adId);
        }
    }

    @Override
    public void onAvailabilityChecked() {
        OnAvailabilityCheckedCommand command = new OnAvailabilityCheckedCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.onAvailabilityChecked();
        }
        mViewCommands.afterApply(command);
    }

    public class OnAvailabilityCheckedCommand extends ViewCommand<ShowAdView> {
        OnAvailabilityCheckedCommand() {
            super("onAvailabilityChecked", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ShowAdView view) {
            view.onAvailabilityChecked();
        }
    }

    @Override
    public void openAdActions(long adId) {
        OpenAdActionsCommand command = new OpenAdActionsCommand(adId);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.openAdActions(adId);
        }
        mViewCommands.afterApply(command);
    }

    public class OpenAdActionsCommand extends ViewCommand<ShowAdView> {
        public final long adId;

        OpenAdActionsCommand(long adId) {
            super("openAdActions", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.adId = adId;
        }

        @Override
        public void apply(ShowAdView view) {
            view.openAdActions(adId);
        }
    }

    @Override
    public void contactSeller(CategoryModel categoryModel) {
        ContactSellerCommand command = new ContactSellerCommand(categoryModel);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.contactSeller(categoryModel);
        }
        mViewCommands.afterApply(command);
    }

    public class ContactSellerCommand extends ViewCommand<ShowAdView> {
        public final CategoryModel categoryModel;

        ContactSellerCommand(CategoryModel categoryModel) {
            super("contactSeller", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.categoryModel = categoryModel;
        }

        @Override
        public void apply(ShowAdView view) {
            view.contactSeller(categoryModel);
        }
    }

    @Override
    public void openLogin(int requestCode) {
        OpenLoginCommand command = new OpenLoginCommand(requestCode);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.openLogin(requestCode);
        }
        mViewCommands.afterApply(command);
    }

    public class OpenLoginCommand extends ViewCommand<ShowAdView> {
        public final int requestCode;

        OpenLoginCommand(int requestCode) {
            super("openLogin", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.requestCode = requestCode;
        }

        @Override
        public void apply(ShowAdView view) {
            view.openLogin(requestCode);
        }
    }

    @Override
    public void shareLink(String link) {
        ShareLinkCommand command = new ShareLinkCommand(link);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.shareLink(link);
        }
        mViewCommands.afterApply(command);
    }

    public class ShareLinkCommand extends ViewCommand<ShowAdView> {
        public final String link;

        ShareLinkCommand(String link) {
            super("shareLink", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(ShowAdView view) {
            view.shareLink(link);
        }
    }

    @Override
    public void onUserBlocked(long adId) {
        OnUserBlockedCommand command = new OnUserBlockedCommand(adId);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.onUserBlocked(adId);
        }
        mViewCommands.afterApply(command);
    }

    public class OnUserBlockedCommand extends ViewCommand<ShowAdView> {
        public final long adId;

        OnUserBlockedCommand(long adId) {
            super("onUserBlocked", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.adId = adId;
        }

        @Override
        public void apply(ShowAdView view) {
            view.onUserBlocked(adId);
        }
    }

    @Override
    public void onAdActionConfirmed() {
        OnAdActionConfirmedCommand command = new OnAdActionConfirmedCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.onAdActionConfirmed();
        }
        mViewCommands.afterApply(command);
    }

    public class OnAdActionConfirmedCommand extends ViewCommand<ShowAdView> {
        OnAdActionConfirmedCommand() {
            super("onAdActionConfirmed", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ShowAdView view) {
            view.onAdActionConfirmed();
        }
    }

    @Override
    public void showSubscription(String subSkuIdType, boolean hasNumericUserId) {
        ShowSubscriptionCommand command = new ShowSubscriptionCommand(subSkuIdType, hasNumericUserId);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShowAdView view : mViews) {
            view.showSubscription(subSkuIdType, hasNumericUserId);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowSubscriptionCommand extends ViewCommand<ShowAdView> {
        public final String subSkuIdType;
        public final boolean hasNumericUserId;

        ShowSubscriptionCommand(String subSkuIdType, boolean hasNumericUserId) {
            super("showSubscription", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.subSkuIdType = subSkuIdType;
            this.hasNumericUserId = hasNumericUserId;
        }

        @Override
        public void apply(ShowAdView view) {
            view.showSubscription(subSkuIdType, hasNumericUserId);
        }
    }
}
