/*
 * Implements ShowAdView so that each view call becomes a command object and then reaches the
 * ShowAdView instances held in b. Each overriding method builds the matching nested command from
 * its arguments and hands it to a.b. It then returns at once if U() is true; otherwise it calls
 * the same method with the same arguments on each view in b, and only after that hands the command
 * to a.a. Each nested command extends b_2 with a tag string and a Moxy strategy class, stores its
 * arguments in final fields, and its a(view) calls one ShowAdView method with them, which is how a
 * stored call is applied to a view later. Only the a(view) body decides which view method a
 * command calls; class names and tags are no guide, as GoToMyProfileCommand calling
 * showErrorMessage shows.
 */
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
import e.b.a.o.a_2;
import e.b.a.o.b_2;

import android.view.View;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

// Records each view call as a command and forwards it to every attached view.
public class ShowAdViewState extends a_2<ShowAdView> implements ShowAdView {

    /**
     * Wraps the call in a ShowErrorAdNoLongerExistsCommand rather than a command named after
     * hideProgress; that command's a(view) calls hideProgress, so the direct call and any later
     * application both hide progress.
     */
    @Override
    public void hideProgress() {
        ShowErrorAdNoLongerExistsCommand command = new ShowErrorAdNoLongerExistsCommand();
        // Handed to a.b before the U() check, so a.b receives the command even on calls that never
        // reach a view.
        a.b(command);
        // When U() returns true the method stops here: no view in b is called and a.a never
        // receives this command.
        if (U()) {
            return;
        }
        // Calls the same method on each ShowAdView in b, in b's iteration order. With b empty the
        // loop does nothing and a.a still follows. If a view throws, the loop ends and a.a is
        // skipped.
        for (ShowAdView view : b) {
            view.hideProgress();
        }
        // Reached only after every view in b has returned normally; the same a.b, U(), loop, a.a
        // order is kept in every method below.
        a.a(command);
    }

    /**
     * Builds a ShowLoadingMoreSimilarAdsCommand holding visible; a true call and a false call give
     * two commands of the same class that differ only in their loading field.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        ShowLoadingMoreSimilarAdsCommand command =
                new ShowLoadingMoreSimilarAdsCommand(visible);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.setProgressVisible(visible);
        }
        a.a(command);
    }

    /**
     * The command built here is GoToMyProfileCommand with tag "goToMyProfile", yet its a(view)
     * calls showErrorMessage, so applying it later shows the error message again.
     */
    @Override
    public void showErrorMessage() {
        GoToMyProfileCommand command =
                new GoToMyProfileCommand();
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showErrorMessage();
        }
        a.a(command);
    }

    /**
     * Takes no arguments, so every ShowDeleteDialogCommand carries the same content, but a new
     * instance is still built on each call.
     */
    @Override
    public void showDeleteDialog() {
        ShowDeleteDialogCommand command =
                new ShowDeleteDialogCommand();
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showDeleteDialog();
        }
        a.a(command);
    }

    /**
     * Uses ShowAccessDeniedErrorCommand with Moxy's OneExecutionStateStrategy, which drops a
     * command once it has been applied, so a stored access-denied error is shown at most once and
     * not on every later attach.
     */
    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand command =
                new ShowAccessDeniedErrorCommand();
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showAccessDeniedError();
        }
        a.a(command);
    }

    /**
     * Fieldless command built only by hideProgress; its a(view) calls hideProgress despite the tag
     * "showErrorAdNoLongerExists", so trace a view call by the a(view) body, not by the tag.
     */
    public class ShowErrorAdNoLongerExistsCommand extends b_2<ShowAdView> {
        ShowErrorAdNoLongerExistsCommand() {
            super("showErrorAdNoLongerExists", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(ShowAdView view) {
            view.hideProgress();
        }
    }

    /**
     * Carries the flag from setProgressVisible in loading and passes it back unchanged, e.g.
     * setProgressVisible(false) is later applied as setProgressVisible(false).
     */
    public class ShowLoadingMoreSimilarAdsCommand extends b_2<ShowAdView> {
        public final boolean loading;

        ShowLoadingMoreSimilarAdsCommand(boolean loading) {
            super("showLoadingMoreSimilarAds", OneExecutionStateStrategy.class);
            this.loading = loading;
        }

        @Override
        public void a(ShowAdView view) {
            view.setProgressVisible(loading);
        }
    }

    /**
     * Fieldless command built only by showErrorMessage; a(view) calls showErrorMessage and no
     * profile method.
     */
    public class GoToMyProfileCommand extends b_2<ShowAdView> {
        GoToMyProfileCommand() {
            super("goToMyProfile", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(ShowAdView view) {
            view.showErrorMessage();
        }
    }

    /**
     * Fieldless command built by showDeleteDialog; a(view) calls showDeleteDialog on the target
     * view.
     */
    public class ShowDeleteDialogCommand extends b_2<ShowAdView> {
        ShowDeleteDialogCommand() {
            super("showDeleteDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(ShowAdView view) {
            view.showDeleteDialog();
        }
    }

    /**
     * Fieldless command built by showAccessDeniedError; a(view) calls showAccessDeniedError on the
     * target view.
     */
    public class ShowAccessDeniedErrorCommand extends b_2<ShowAdView> {
        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(ShowAdView view) {
            view.showAccessDeniedError();
        }
    }

    /**
     * Wraps serviceId in ErrorLoadBannerCommand without checking it, so zero or a negative id
     * reaches every view and the stored command as given.
     */
    @Override
    public void onLoadError(int serviceId) {
        ErrorLoadBannerCommand command =
                new ErrorLoadBannerCommand(serviceId);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.onLoadError(serviceId);
        }
        a.a(command);
    }

    /**
     * The index argument is stored in SuccessLoadBannerCommand's serviceId field and comes back as
     * the index of onBannerLoaded. baseBannerModel is kept by reference, and a null model is
     * stored and passed on without a check.
     */
    @Override
    public void onBannerLoaded(int index, BaseBannerModel baseBannerModel) {
        SuccessLoadBannerCommand command =
                new SuccessLoadBannerCommand(index, baseBannerModel);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.onBannerLoaded(index, baseBannerModel);
        }
        a.a(command);
    }

    /**
     * Holds the serviceId from onLoadError; a(view) calls onLoadError with that same int.
     */
    public class ErrorLoadBannerCommand extends b_2<ShowAdView> {
        public final int serviceId;

        ErrorLoadBannerCommand(int serviceId) {
            super("errorLoadBanner", OneExecutionStateStrategy.class);
            this.serviceId = serviceId;
        }

        @Override
        public void a(ShowAdView view) {
            view.onLoadError(serviceId);
        }
    }

    /**
     * Here serviceId holds the banner index from onBannerLoaded, e.g. onBannerLoaded(2, m) stores
     * serviceId 2 and is applied later as onBannerLoaded(2, m).
     */
    public class SuccessLoadBannerCommand extends b_2<ShowAdView> {
        public final int serviceId;
        public final BaseBannerModel baseBannerModel;

        SuccessLoadBannerCommand(int serviceId, BaseBannerModel baseBannerModel) {
            super("successLoadBanner", OneExecutionStateStrategy.class);
            this.serviceId = serviceId;
            this.baseBannerModel = baseBannerModel;
        }

        @Override
        public void a(ShowAdView view) {
            view.onBannerLoaded(serviceId, baseBannerModel);
        }
    }

    /**
     * Builds GoToSellFasterActivityCommand(id, favorite), whose a(view) calls setFavorite(id,
     * favorite). The id stays a long throughout, so values above Integer.MAX_VALUE are not cut
     * down.
     */
    @Override
    public void setFavorite(long id, boolean favorite) {
        GoToSellFasterActivityCommand command =
                new GoToSellFasterActivityCommand(id, favorite);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.setFavorite(id, favorite);
        }
        a.a(command);
    }

    /**
     * Stores the View v in ShowActionWithMyAppMenuCommand, so the command holds a reference to
     * that View for as long as the command lives. menuItems is stored as the same List reference,
     * so later changes to that list are seen when the command is applied.
     */
    @Override
    public void showPopupMenu(View v, List<ShowAdMenuItem> menuItems) {
        ShowActionWithMyAppMenuCommand command =
                new ShowActionWithMyAppMenuCommand(v, menuItems);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showPopupMenu(v, menuItems);
        }
        a.a(command);
    }

    /**
     * Wraps adStatus in UpdateStatusAdCommand; its a(view) hands it back to showAdStatus.
     */
    @Override
    public void showAdStatus(AdStatus adStatus) {
        UpdateStatusAdCommand command =
                new UpdateStatusAdCommand(adStatus);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showAdStatus(adStatus);
        }
        a.a(command);
    }

    /**
     * Wraps partnersLinks in ShowCarVerticalPartnersLinksCommand; its a(view) hands it back to
     * showPartnerLinks.
     */
    @Override
    public void showPartnerLinks(CarVerticalPartnersLinksModel partnersLinks) {
        ShowCarVerticalPartnersLinksCommand command =
                new ShowCarVerticalPartnersLinksCommand(partnersLinks);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showPartnerLinks(partnersLinks);
        }
        a.a(command);
    }

    /**
     * Builds ShowReportUserDialogCommand, which uses Moxy's AddToEndSingleStrategy and whose
     * a(view) calls showCategory. Under that strategy a newer showCategory command replaces the
     * older one instead of piling up.
     */
    @Override
    public void showCategory(CategoryModel category) {
        ShowReportUserDialogCommand command =
                new ShowReportUserDialogCommand(category);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showCategory(category);
        }
        a.a(command);
    }

    /**
     * GoToUserInfoScreenCommand is the wrapper; it keeps profileAdModel in a field named profile
     * and calls showProfile with it.
     */
    @Override
    public void showProfile(ProfileAdModel profileAdModel) {
        GoToUserInfoScreenCommand command =
                new GoToUserInfoScreenCommand(profileAdModel);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showProfile(profileAdModel);
        }
        a.a(command);
    }

    /**
     * All three arguments go into ShowContactDialogCommand in the same order and come back in that
     * order. isPhoneClick and isSmsClick are independent, so both true or both false are passed on
     * unchanged.
     */
    @Override
    public void showProfileAd(ProfileAdModel profile, boolean isPhoneClick, boolean isSmsClick) {
        ShowContactDialogCommand command =
                new ShowContactDialogCommand(profile, isPhoneClick, isSmsClick);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showProfileAd(profile, isPhoneClick, isSmsClick);
        }
        a.a(command);
    }

    /**
     * Uses SetContentScreenCommand, whose AddToEndSingleStrategy keeps only the newest
     * contentScreen. showCompositeAd takes the same CompositeShowAdModel type but has its own
     * command class and calls a different view method.
     */
    @Override
    public void showContactOptions(CompositeShowAdModel contentScreen) {
        SetContentScreenCommand command =
                new SetContentScreenCommand(contentScreen);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showContactOptions(contentScreen);
        }
        a.a(command);
    }

    /**
     * Wraps ads in AddSimilarAdsCommand with OneExecutionStateStrategy. showSimilarAds takes the
     * same SimilarAds type but uses ShowSimilarAdsCommand with AddToEndStrategy, so the two differ
     * in how long a call is kept.
     */
    @Override
    public void showActionDialog(SimilarAds ads) {
        AddSimilarAdsCommand command =
                new AddSimilarAdsCommand(ads);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showActionDialog(ads);
        }
        a.a(command);
    }

    /**
     * Tag "addSimilarAds", but a(view) calls showActionDialog with the stored SimilarAds.
     */
    public class AddSimilarAdsCommand extends b_2<ShowAdView> {
        public final SimilarAds ads;

        AddSimilarAdsCommand(SimilarAds ads) {
            super("addSimilarAds", OneExecutionStateStrategy.class);
            this.ads = ads;
        }

        @Override
        public void a(ShowAdView view) {
            view.showActionDialog(ads);
        }
    }

    /**
     * Keeps the CompositeShowAdModel from showContactOptions and passes it back to
     * showContactOptions.
     */
    public class SetContentScreenCommand extends b_2<ShowAdView> {
        public final CompositeShowAdModel contentScreen;

        SetContentScreenCommand(CompositeShowAdModel contentScreen) {
            // This and ShowReportUserDialogCommand pass AddToEndSingleStrategy.class. Every other command
            // here passes OneExecutionStateStrategy.class.
            super("setContentScreen", AddToEndSingleStrategy.class);
            this.contentScreen = contentScreen;
        }

        @Override
        public void a(ShowAdView view) {
            view.showContactOptions(contentScreen);
        }
    }


    /**
     * a(view) calls showProfileAd. The field order profile, isPhoneClick, isSmsClick matches both
     * the constructor and that call, so the two flags cannot swap on the way through.
     */
    public class ShowContactDialogCommand extends b_2<ShowAdView> {
        public final ProfileAdModel profile;
        public final boolean isPhoneClick;
        public final boolean isSmsClick;

        ShowContactDialogCommand(ProfileAdModel profile, boolean isPhoneClick, boolean isSmsClick) {
            super("showContactDialog", OneExecutionStateStrategy.class);
            this.profile = profile;
            this.isPhoneClick = isPhoneClick;
            this.isSmsClick = isSmsClick;
        }

        @Override
        public void a(ShowAdView view) {
            view.showProfileAd(profile, isPhoneClick, isSmsClick);
        }
    }

    /**
     * Built by showProfile; a(view) calls showProfile with the stored ProfileAdModel.
     */
    public class GoToUserInfoScreenCommand extends b_2<ShowAdView> {
        public final ProfileAdModel profile;

        GoToUserInfoScreenCommand(ProfileAdModel profile) {
            super("goToUserInfoScreen", OneExecutionStateStrategy.class);
            this.profile = profile;
        }

        @Override
        public void a(ShowAdView view) {
            view.showProfile(profile);
        }
    }

    /**
     * Built by showAdStatus; a(view) calls showAdStatus with the stored AdStatus.
     */
    public class UpdateStatusAdCommand extends b_2<ShowAdView> {
        public final AdStatus adStatus;

        UpdateStatusAdCommand(AdStatus adStatus) {
            super("updateStatusAd", OneExecutionStateStrategy.class);
            this.adStatus = adStatus;
        }

        @Override
        public void a(ShowAdView view) {
            view.showAdStatus(adStatus);
        }
    }

    /**
     * Builds UpdateProfileAdCommand. showProfile, showProfileAd, showProfileState, openUserProfile
     * and updateContactInfo also carry a ProfileAdModel, but each has its own command class, so
     * none stands in for another.
     */
    @Override
    public void showProfileDetails(ProfileAdModel profile) {
        UpdateProfileAdCommand command =
                new UpdateProfileAdCommand(profile);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showProfileDetails(profile);
        }
        a.a(command);
    }

    /**
     * phone goes into ShowTypeSubscriptionCommand.type and isPhoneClick into its visible field.
     * a(view) calls showPhone(type, visible), so showPhone(p, true) is applied later as
     * showPhone(p, true).
     */
    @Override
    public void showPhone(String phone, boolean isPhoneClick) {
        ShowTypeSubscriptionCommand command =
                new ShowTypeSubscriptionCommand(phone, isPhoneClick);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showPhone(phone, isPhoneClick);
        }
        a.a(command);
    }

    /**
     * Built by showProfileDetails; a(view) calls showProfileDetails with the stored profile.
     */
    public class UpdateProfileAdCommand extends b_2<ShowAdView> {
        public final ProfileAdModel profile;

        UpdateProfileAdCommand(ProfileAdModel profile) {
            super("updateProfileAd", OneExecutionStateStrategy.class);
            this.profile = profile;
        }

        @Override
        public void a(ShowAdView view) {
            view.showProfileDetails(profile);
        }
    }

    /**
     * Holds a View and the menu list. a(view) calls showPopupMenu with the stored View v, which is
     * a different object from the ShowAdView the command is applied to.
     */
    public class ShowActionWithMyAppMenuCommand extends b_2<ShowAdView> {
        public final View v;
        public final List<ShowAdMenuItem> menuItems;

        ShowActionWithMyAppMenuCommand(View v, List<ShowAdMenuItem> menuItems) {
            super("showActionWithMyAppMenu", OneExecutionStateStrategy.class);
            this.v = v;
            this.menuItems = menuItems;
        }

        @Override
        public void a(ShowAdView view) {
            view.showPopupMenu(v, menuItems);
        }
    }

    /**
     * Despite its tag "goToSellFasterActivity", a(view) calls setFavorite(id, favorite) with both
     * stored values.
     */
    public class GoToSellFasterActivityCommand extends b_2<ShowAdView> {
        public final long id;
        public final boolean favorite;

        GoToSellFasterActivityCommand(long id, boolean favorite) {
            super("goToSellFasterActivity", OneExecutionStateStrategy.class);
            this.id = id;
            this.favorite = favorite;
        }

        @Override
        public void a(ShowAdView view) {
            view.setFavorite(id, favorite);
        }
    }

    /**
     * Built by showPartnerLinks; a(view) calls showPartnerLinks with the stored model.
     */
    public class ShowCarVerticalPartnersLinksCommand extends b_2<ShowAdView> {
        public final CarVerticalPartnersLinksModel partnersLinks;

        ShowCarVerticalPartnersLinksCommand(CarVerticalPartnersLinksModel partnersLinks) {
            super("showCarVerticalPartnersLinks", OneExecutionStateStrategy.class);
            this.partnersLinks = partnersLinks;
        }

        @Override
        public void a(ShowAdView view) {
            view.showPartnerLinks(partnersLinks);
        }
    }

    /**
     * Holds the category from showCategory; a(view) calls showCategory with it.
     */
    public class ShowReportUserDialogCommand extends b_2<ShowAdView> {
        public final CategoryModel category;

        ShowReportUserDialogCommand(CategoryModel category) {
            // Like SetContentScreenCommand, this passes AddToEndSingleStrategy.class instead of OneExecutionStateStrategy. Its
            // a(view) calls showCategory.
            super("showReportUserDialog", AddToEndSingleStrategy.class);
            this.category = category;
        }

        @Override
        public void a(ShowAdView view) {
            view.showCategory(category);
        }
    }

    /**
     * Carries finish from goToLoginScreen. It shares the tag "goToLoginScreen" with
     * GoToLoginScreenByIdCommand, so the two can be told apart only by class and a(view) body.
     */
    public class GoToLoginScreenCommand extends b_2<ShowAdView> {
        public final boolean finish;

        GoToLoginScreenCommand(boolean finish) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.finish = finish;
        }

        @Override
        public void a(ShowAdView view) {
            view.goToLoginScreen(finish);
        }
    }

    /**
     * finish is passed unchanged to each view and stored in GoToLoginScreenCommand. openLogin(int)
     * is a separate view method with its own command.
     */
    @Override
    public void goToLoginScreen(boolean finish) {
        GoToLoginScreenCommand command =
                new GoToLoginScreenCommand(finish);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.goToLoginScreen(finish);
        }
        a.a(command);
    }

    /**
     * Wraps id in GoToDialogCommand, whose a(view) calls showAdById. openAd, openAdActions,
     * removeAd and showAdLoaded also take a long id, and no two of these share a command class.
     */
    @Override
    public void showAdById(long id) {
        GoToDialogCommand command =
                new GoToDialogCommand(id);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showAdById(id);
        }
        a.a(command);
    }

    /**
     * Despite the tag "goToDialog", a(view) calls showAdById with the stored id.
     */
    public class GoToDialogCommand extends b_2<ShowAdView> {
        public final long id;

        GoToDialogCommand(long id) {
            super("goToDialog", OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void a(ShowAdView view) {
            view.showAdById(id);
        }
    }

    /**
     * Field Id holds the url from showTitle, and a(view) calls showTitle with it, not shareLink;
     * shareLink has its own ShareLinkCommand.
     */
    public class ShareLinkItemCommand extends b_2<ShowAdView> {
        public final String Id;

        ShareLinkItemCommand(String Id) {
            super("shareLinkItem", OneExecutionStateStrategy.class);
            this.Id = Id;
        }

        @Override
        public void a(ShowAdView view) {
            view.showTitle(Id);
        }
    }

    /**
     * url is stored as ShareLinkItemCommand.Id with no parsing or check here, so null is forwarded
     * as given.
     */
    @Override
    public void showTitle(String url) {
        ShareLinkItemCommand command =
                new ShareLinkItemCommand(url);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showTitle(url);
        }
        a.a(command);
    }

    /**
     * Builds GoToPageSettingsActivityCommand. showPage also takes a PageModel but goes through
     * ShowPageModelCommand.
     */
    @Override
    public void showPageDetails(PageModel page) {
        GoToPageSettingsActivityCommand command =
                new GoToPageSettingsActivityCommand(page);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showPageDetails(page);
        }
        a.a(command);
    }

    /**
     * Built by showPageDetails; a(view) calls showPageDetails with the stored page.
     */
    public class GoToPageSettingsActivityCommand extends b_2<ShowAdView> {
        public final PageModel page;

        GoToPageSettingsActivityCommand(PageModel page) {
            super("goToPageSettingsActivity", OneExecutionStateStrategy.class);
            this.page = page;
        }

        @Override
        public void a(ShowAdView view) {
            view.showPageDetails(page);
        }
    }

    /**
     * id is stored in GoToLoginScreenByIdCommand, whose a(view) calls showCount(id) and no login
     * method.
     */
    @Override
    public void showCount(int id) {
        GoToLoginScreenByIdCommand command =
                new GoToLoginScreenByIdCommand(id);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showCount(id);
        }
        a.a(command);
    }

    /**
     * Same tag "goToLoginScreen" as GoToLoginScreenCommand, but it holds an int and a(view) calls
     * showCount.
     */
    public class GoToLoginScreenByIdCommand extends b_2<ShowAdView> {
        public final int id;

        GoToLoginScreenByIdCommand(int id) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void a(ShowAdView view) {
            view.showCount(id);
        }
    }


    /**
     * adModels is stored as the same List reference in UpdateFavoriteSimilarAdsCommand. The
     * wildcard type lets a list of any AdModel subtype through, and applying the command hands
     * that list back to showAds.
     */
    @Override
    public void showAds(List<? extends AdModel> adModels) {
        UpdateFavoriteSimilarAdsCommand command =
                new UpdateFavoriteSimilarAdsCommand(adModels);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showAds(adModels);
        }
        a.a(command);
    }

    /**
     * Tag "updateFavoriteSimilarAds"; a(view) calls showAds with the stored list.
     */
    public class UpdateFavoriteSimilarAdsCommand extends b_2<ShowAdView> {
        public final List<? extends AdModel> adModels;

        UpdateFavoriteSimilarAdsCommand(List<? extends AdModel> adModels) {
            super("updateFavoriteSimilarAds", OneExecutionStateStrategy.class);
            this.adModels = adModels;
        }

        @Override
        public void a(ShowAdView view) {
            view.showAds(adModels);
        }
    }

    /**
     * refreshing becomes ShowLoadingAddToFavoriteCurrentAdCommand.visible and is passed back to
     * setRefreshing when the command is applied.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        ShowLoadingAddToFavoriteCurrentAdCommand command =
                new ShowLoadingAddToFavoriteCurrentAdCommand(refreshing);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.setRefreshing(refreshing);
        }
        a.a(command);
    }

    /**
     * Despite its name, a(view) calls setRefreshing with the stored flag.
     */
    public class ShowLoadingAddToFavoriteCurrentAdCommand extends b_2<ShowAdView> {
        public final boolean visible;

        ShowLoadingAddToFavoriteCurrentAdCommand(boolean visible) {
            super("showLoadingAddToFavoriteCurrentAd", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(ShowAdView view) {
            view.setRefreshing(visible);
        }
    }

    /**
     * Builds ShowTransparentLoadingCommand(enabled); its a(view) calls setButtonEnabled with the
     * stored flag, so enabled true is applied later as setButtonEnabled(true).
     */
    @Override
    public void setButtonEnabled(boolean enabled) {
        ShowTransparentLoadingCommand command =
                new ShowTransparentLoadingCommand(enabled);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.setButtonEnabled(enabled);
        }
        a.a(command);
    }

    /**
     * Built only by showPhone: type holds the phone string and visible holds the isPhoneClick
     * flag, and a(view) calls showPhone(type, visible). showSubscription has its own
     * ShowSubscriptionCommand.
     */
    public class ShowTypeSubscriptionCommand extends b_2<ShowAdView> {
        public final String type;
        public final boolean visible;

        ShowTypeSubscriptionCommand(String type, boolean visible) {
            super("showTypeSubscription", OneExecutionStateStrategy.class);
            this.type = type;
            this.visible = visible;
        }

        @Override
        public void a(ShowAdView view) {
            view.showPhone(type, visible);
        }
    }

    /**
     * Argument order here is (expanded, profile). ShowQuickContactFragmentCommand keeps that order
     * and calls showProfileState(expanded, profile).
     */
    @Override
    public void showProfileState(boolean expanded, ProfileAdModel profile) {
        ShowQuickContactFragmentCommand command =
                new ShowQuickContactFragmentCommand(expanded, profile);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showProfileState(expanded, profile);
        }
        a.a(command);
    }

    /**
     * Built by showProfileState; a(view) calls showProfileState with both stored values in
     * constructor order.
     */
    public class ShowQuickContactFragmentCommand extends b_2<ShowAdView> {
        public final boolean expanded;
        public final ProfileAdModel profile;

        ShowQuickContactFragmentCommand(boolean expanded, ProfileAdModel profile) {
            super("showQuickContactFragment", OneExecutionStateStrategy.class);
            this.expanded = expanded;
            this.profile = profile;
        }

        @Override
        public void a(ShowAdView view) {
            view.showProfileState(expanded, profile);
        }
    }

    /**
     * Goes through SuccessDeleteAdCommand. closeAdScreen is a separate view method with
     * CloseAdScreenCommand, and the two do not stand in for each other.
     */
    @Override
    public void finishScreen() {
        SuccessDeleteAdCommand command =
                new SuccessDeleteAdCommand();
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.finishScreen();
        }
        a.a(command);
    }

    /**
     * Fieldless command whose a(view) calls finishScreen.
     */
    public class SuccessDeleteAdCommand extends b_2<ShowAdView> {
        SuccessDeleteAdCommand() {
            super("successDeleteAd", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(ShowAdView view) {
            view.finishScreen();
        }
    }

    /**
     * Built by setButtonEnabled; visible holds the enabled flag and is passed to setButtonEnabled.
     */
    public class ShowTransparentLoadingCommand extends b_2<ShowAdView> {
        public final boolean visible;

        ShowTransparentLoadingCommand(boolean visible) {
            super("showTransparentLoading", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(ShowAdView view) {
            view.setButtonEnabled(visible);
        }
    }

    /**
     * Builds UpdateFavoriteCurrentAdCommand with OneExecutionStateStrategy. showMenuVisible is a
     * separate view method whose ShowMenuVisibleCommand uses AddToEndSingleStrategy, so only that
     * one keeps its latest value for views that attach later.
     */
    @Override
    public void setMenuVisible(boolean visible) {
        UpdateFavoriteCurrentAdCommand command =
                new UpdateFavoriteCurrentAdCommand(visible);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.setMenuVisible(visible);
        }
        a.a(command);
    }

    /**
     * Despite its name, a(view) calls setMenuVisible(visible).
     */
    public class UpdateFavoriteCurrentAdCommand extends b_2<ShowAdView> {
        public final boolean visible;

        UpdateFavoriteCurrentAdCommand(boolean visible) {
            super("updateFavoriteCurrentAd", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(ShowAdView view) {
            view.setMenuVisible(visible);
        }
    }

    /**
     * Holds the AdModel from showAd in Currentad and calls showAd with it. updateFavorite(AdModel)
     * uses UpdateFavoriteCommand instead.
     */
    public class UpdateFavoriteSimilarCommand extends b_2<ShowAdView> {
        public final AdModel Currentad;

        UpdateFavoriteSimilarCommand(AdModel currentad) {
            super("updateFavoriteSimilar", OneExecutionStateStrategy.class);
            this.Currentad = currentad;
        }

        @Override
        public void a(ShowAdView view) {
            view.showAd(Currentad);
        }
    }

    /**
     * currentad is not copied; the stored reference is what is later passed to showAd.
     */
    @Override
    public void showAd(AdModel currentad) {
        UpdateFavoriteSimilarCommand command =
                new UpdateFavoriteSimilarCommand(currentad);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showAd(currentad);
        }
        a.a(command);
    }

    /**
     * Holds retryable and message in the order showError takes them, and a(view) calls showError
     * in that order.
     */
    public class ShowErrorCommand extends b_2<ShowAdView> {
        public final boolean retryable;
        public final String message;

        ShowErrorCommand(boolean retryable, String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.retryable = retryable;
            this.message = message;
        }

        @Override
        public void a(ShowAdView view) {
            view.showError(retryable, message);
        }
    }

    /**
     * Holds the flag from showErrorNoInternetConnection; a(view) calls
     * showErrorNoInternetConnection with it.
     */
    public class ShowErrorNoInternetConnectionCommand extends b_2<ShowAdView> {
        public final boolean retryable;

        ShowErrorNoInternetConnectionCommand(boolean retryable) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.retryable = retryable;
        }

        @Override
        public void a(ShowAdView view) {
            view.showErrorNoInternetConnection(retryable);
        }
    }

    /**
     * Holds the flag from showErrorNoConnectionServer; a(view) calls showErrorNoConnectionServer
     * with it.
     */
    public class ShowErrorNoConnectionServerCommand extends b_2<ShowAdView> {
        public final boolean retryable;

        ShowErrorNoConnectionServerCommand(boolean retryable) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.retryable = retryable;
        }

        @Override
        public void a(ShowAdView view) {
            view.showErrorNoConnectionServer(retryable);
        }
    }

    /**
     * Constructor and fields take message first, then retryable, the reverse of ShowErrorCommand;
     * this order matches showErrorServerResponse(message, retryable).
     */
    public class ShowErrorServerResponseCommand extends b_2<ShowAdView> {
        public final String message;
        public final boolean retryable;

        ShowErrorServerResponseCommand(String message, boolean retryable) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.retryable = retryable;
        }

        @Override
        public void a(ShowAdView view) {
            view.showErrorServerResponse(message, retryable);
        }
    }

    /**
     * retryable holds whatever showInvalidResponseError was given, whose parameter there is named
     * logOut; a(view) passes it back as the one boolean.
     */
    public class ShowInvalidResponseErrorCommand extends b_2<ShowAdView> {
        public final boolean retryable;

        ShowInvalidResponseErrorCommand(boolean retryable) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.retryable = retryable;
        }

        @Override
        public void a(ShowAdView view) {
            view.showInvalidResponseError(retryable);
        }
    }

    /**
     * Wraps retryable in ShowErrorNoConnectionServerCommand and forwards it unchanged.
     */
    @Override
    public void showErrorNoConnectionServer(boolean retryable) {
        ShowErrorNoConnectionServerCommand command =
                new ShowErrorNoConnectionServerCommand(retryable);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showErrorNoConnectionServer(retryable);
        }
        a.a(command);
    }

    /**
     * message comes first here and is stored and forwarded without a null or empty check.
     */
    @Override
    public void showErrorServerResponse(String message, boolean retryable) {
        ShowErrorServerResponseCommand command =
                new ShowErrorServerResponseCommand(message, retryable);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showErrorServerResponse(message, retryable);
        }
        a.a(command);
    }

    /**
     * Takes only a message and no retryable flag, unlike showError, showErrorSsl and the other
     * error methods that take retryable.
     */
    @Override
    public void showErrorUserIsBlocked(String message) {
        ShowErrorUserIsBlockedCommand command =
                new ShowErrorUserIsBlockedCommand(message);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showErrorUserIsBlocked(message);
        }
        a.a(command);
    }

    /**
     * Built by showErrorUserIsBlocked; a(view) calls it with the stored message.
     */
    public class ShowErrorUserIsBlockedCommand extends b_2<ShowAdView> {
        public final String message;

        ShowErrorUserIsBlockedCommand(String message) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void a(ShowAdView view) {
            view.showErrorUserIsBlocked(message);
        }
    }

    /**
     * sha256 goes into ShowErrorSslCommand's message field and comes back as the second argument
     * of showErrorSsl.
     */
    @Override
    public void showErrorSsl(boolean retryable, String sha256) {
        ShowErrorSslCommand command =
                new ShowErrorSslCommand(retryable, sha256);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showErrorSsl(retryable, sha256);
        }
        a.a(command);
    }

    /**
     * Same (retryable, message) order as showError, wrapped in ShowErrorInvalidImageCommand.
     */
    @Override
    public void showErrorInvalidImage(boolean retryable, String message) {
        ShowErrorInvalidImageCommand command =
                new ShowErrorInvalidImageCommand(retryable, message);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showErrorInvalidImage(retryable, message);
        }
        a.a(command);
    }

    /**
     * Built by showErrorInvalidImage; a(view) calls it with both stored values in constructor
     * order.
     */
    public class ShowErrorInvalidImageCommand extends b_2<ShowAdView> {
        public final boolean retryable;
        public final String message;

        ShowErrorInvalidImageCommand(boolean retryable, String message) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.retryable = retryable;
            this.message = message;
        }

        @Override
        public void a(ShowAdView view) {
            view.showErrorInvalidImage(retryable, message);
        }
    }

    /**
     * The message field holds the sha256 string from showErrorSsl, and a(view) passes it as
     * showErrorSsl's second argument.
     */
    public class ShowErrorSslCommand extends b_2<ShowAdView> {
        public final boolean retryable;
        public final String message;

        ShowErrorSslCommand(boolean retryable, String message) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.retryable = retryable;
            this.message = message;
        }

        @Override
        public void a(ShowAdView view) {
            view.showErrorSsl(retryable, message);
        }
    }

    /**
     * Wraps retryable in ShowErrorRequestTooLargeCommand and forwards it unchanged.
     */
    @Override
    public void showErrorRequestTooLarge(boolean retryable) {
        ShowErrorRequestTooLargeCommand command =
                new ShowErrorRequestTooLargeCommand(retryable);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showErrorRequestTooLarge(retryable);
        }
        a.a(command);
    }

    /**
     * Built by showErrorRequestTooLarge; a(view) calls it with the stored flag.
     */
    public class ShowErrorRequestTooLargeCommand extends b_2<ShowAdView> {
        public final boolean retryable;

        ShowErrorRequestTooLargeCommand(boolean retryable) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.retryable = retryable;
        }

        @Override
        public void a(ShowAdView view) {
            view.showErrorRequestTooLarge(retryable);
        }
    }

    /**
     * Wraps retryable in ShowErrorUndefinedCommand and forwards it unchanged.
     */
    @Override
    public void showErrorUndefined(boolean retryable) {
        ShowErrorUndefinedCommand command =
                new ShowErrorUndefinedCommand(retryable);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showErrorUndefined(retryable);
        }
        a.a(command);
    }

    /**
     * Builds GoToEditScreenCommand, whose a(view) calls removeAd(id); applying it later calls
     * removeAd and no edit method.
     */
    @Override
    public void removeAd(long id) {
        GoToEditScreenCommand command =
                new GoToEditScreenCommand(id);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.removeAd(id);
        }
        a.a(command);
    }

    /**
     * Builds GoToActiveServiceScreenCommand, whose a(view) calls showAdLoaded(id).
     */
    @Override
    public void showAdLoaded(long id) {
        GoToActiveServiceScreenCommand command =
                new GoToActiveServiceScreenCommand(id);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showAdLoaded(id);
        }
        a.a(command);
    }

    /**
     * Despite its tag "goToActiveServiceScreen", a(view) calls showAdLoaded with the stored id.
     */
    public class GoToActiveServiceScreenCommand extends b_2<ShowAdView> {
        public final long id;

        GoToActiveServiceScreenCommand(long id) {
            super("goToActiveServiceScreen", OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void a(ShowAdView view) {
            view.showAdLoaded(id);
        }
    }

    /**
     * Despite its tag "goToEditScreen", a(view) calls removeAd with the stored id.
     */
    public class GoToEditScreenCommand extends b_2<ShowAdView> {
        public final long id;

        GoToEditScreenCommand(long id) {
            super("goToEditScreen", OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void a(ShowAdView view) {
            view.removeAd(id);
        }
    }

    /**
     * Built by showErrorUndefined; a(view) calls it with the stored flag.
     */
    public class ShowErrorUndefinedCommand extends b_2<ShowAdView> {
        public final boolean retryable;

        ShowErrorUndefinedCommand(boolean retryable) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.retryable = retryable;
        }

        @Override
        public void a(ShowAdView view) {
            view.showErrorUndefined(retryable);
        }
    }

    /**
     * Wraps retryable in ShowErrorNoInternetConnectionCommand and forwards it unchanged.
     */
    @Override
    public void showErrorNoInternetConnection(boolean retryable) {
        ShowErrorNoInternetConnectionCommand command =
                new ShowErrorNoInternetConnectionCommand(retryable);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showErrorNoInternetConnection(retryable);
        }
        a.a(command);
    }

    /**
     * Builds ShowErrorCommand(retryable, message); the order matches both this signature and the
     * command's a(view).
     */
    @Override
    public void showError(boolean retryable, String message) {
        ShowErrorCommand command =
                new ShowErrorCommand(retryable, message);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showError(retryable, message);
        }
        a.a(command);
    }

    /**
     * logOut is passed to ShowInvalidResponseErrorCommand, which stores it as retryable and hands
     * it back to showInvalidResponseError.
     */
    @Override
    public void showInvalidResponseError(boolean logOut) {
        ShowInvalidResponseErrorCommand command =
                new ShowInvalidResponseErrorCommand(logOut);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showInvalidResponseError(logOut);
        }
        a.a(command);
    }

    /**
     * Builds ShowPageModelCommand; showPageDetails is the other PageModel method, with
     * GoToPageSettingsActivityCommand.
     */
    @Override
    public void showPage(PageModel pageModel) {
        ShowPageModelCommand command =
                new ShowPageModelCommand(pageModel);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showPage(pageModel);
        }
        a.a(command);
    }

    /**
     * Separate from hideProgress, setProgressVisible, showLoading, showListProgress and
     * showFavoriteProgress; each has its own command class, and show is forwarded as given.
     */
    @Override
    public void showProgressDialog(boolean show) {
        ShowProgressDialogCommand command =
                new ShowProgressDialogCommand(show);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showProgressDialog(show);
        }
        a.a(command);
    }

    /**
     * Built by showProgressDialog; a(view) calls it with the stored flag.
     */
    public class ShowProgressDialogCommand extends b_2<ShowAdView> {
        public final boolean show;

        ShowProgressDialogCommand(boolean show) {
            super("showProgressDialog", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void a(ShowAdView view) {
            view.showProgressDialog(show);
        }
    }

    /**
     * Built by showPage; a(view) calls showPage with the stored model.
     */
    public class ShowPageModelCommand extends b_2<ShowAdView> {
        public final PageModel pageModel;

        ShowPageModelCommand(PageModel pageModel) {
            super("showPageModel", OneExecutionStateStrategy.class);
            this.pageModel = pageModel;
        }

        @Override
        public void a(ShowAdView view) {
            view.showPage(pageModel);
        }
    }

    // The view's methods that the generated part above has no command for; each is queued and
    // replayed the same way.

    @Override
    public void showCompositeAd(CompositeShowAdModel compositeAd) {
        // Uses ShowCompositeAdCommand with AddToEndSingleStrategy, so under Moxy only the newest
        // composite model is kept for a view that attaches later.
        ShowCompositeAdCommand command = new ShowCompositeAdCommand(compositeAd);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showCompositeAd(compositeAd);
        }
        a.a(command);
    }

    /**
     * Holds the CompositeShowAdModel from showCompositeAd; a(view) calls showCompositeAd with it.
     */
    public class ShowCompositeAdCommand extends b_2<ShowAdView> {
        public final CompositeShowAdModel compositeAd;

        ShowCompositeAdCommand(CompositeShowAdModel compositeAd) {
            super("showCompositeAd", AddToEndSingleStrategy.class);
            this.compositeAd = compositeAd;
        }

        @Override
        public void a(ShowAdView view) {
            view.showCompositeAd(compositeAd);
        }
    }

    @Override
    public void showEmptyState() {
        // ShowEmptyStateCommand has no fields but uses AddToEndSingleStrategy, so it stays stored
        // until replaced, unlike fieldless OneExecutionStateStrategy commands such as
        // RefreshAdScreenCommand.
        ShowEmptyStateCommand command = new ShowEmptyStateCommand();
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showEmptyState();
        }
        a.a(command);
    }

    /**
     * Fieldless command whose a(view) calls showEmptyState.
     */
    public class ShowEmptyStateCommand extends b_2<ShowAdView> {
        ShowEmptyStateCommand() {
            super("showEmptyState", AddToEndSingleStrategy.class);
        }

        @Override
        public void a(ShowAdView view) {
            view.showEmptyState();
        }
    }

    @Override
    public void refreshAdScreen() {
        // RefreshAdScreenCommand uses OneExecutionStateStrategy, so a refresh is applied once and
        // not again on a later attach.
        RefreshAdScreenCommand command = new RefreshAdScreenCommand();
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.refreshAdScreen();
        }
        a.a(command);
    }

    /**
     * Fieldless command whose a(view) calls refreshAdScreen.
     */
    public class RefreshAdScreenCommand extends b_2<ShowAdView> {
        RefreshAdScreenCommand() {
            super("refreshAdScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(ShowAdView view) {
            view.refreshAdScreen();
        }
    }

    @Override
    public void closeAdScreen() {
        // Goes through CloseAdScreenCommand with OneExecutionStateStrategy; finishScreen is a
        // separate method with its own command.
        CloseAdScreenCommand command = new CloseAdScreenCommand();
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.closeAdScreen();
        }
        a.a(command);
    }

    /**
     * Fieldless command whose a(view) calls closeAdScreen.
     */
    public class CloseAdScreenCommand extends b_2<ShowAdView> {
        CloseAdScreenCommand() {
            super("closeAdScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(ShowAdView view) {
            view.closeAdScreen();
        }
    }

    @Override
    public void showMenuVisible(boolean show) {
        // ShowMenuVisibleCommand uses AddToEndSingleStrategy, so only the last show value is kept,
        // e.g. calls with true then false leave one stored command holding false.
        ShowMenuVisibleCommand command = new ShowMenuVisibleCommand(show);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showMenuVisible(show);
        }
        a.a(command);
    }

    /**
     * Built by showMenuVisible; a(view) calls it with the stored flag.
     */
    public class ShowMenuVisibleCommand extends b_2<ShowAdView> {
        public final boolean show;

        ShowMenuVisibleCommand(boolean show) {
            super("showMenuVisible", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void a(ShowAdView view) {
            view.showMenuVisible(show);
        }
    }

    @Override
    public void setActionsVisible(boolean visible) {
        // SetActionsVisibleCommand uses AddToEndSingleStrategy, so only the latest visible value
        // is kept for later attaches.
        SetActionsVisibleCommand command = new SetActionsVisibleCommand(visible);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.setActionsVisible(visible);
        }
        a.a(command);
    }

    /**
     * Built by setActionsVisible; a(view) calls it with the stored flag.
     */
    public class SetActionsVisibleCommand extends b_2<ShowAdView> {
        public final boolean visible;

        SetActionsVisibleCommand(boolean visible) {
            super("setActionsVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(ShowAdView view) {
            view.setActionsVisible(visible);
        }
    }

    @Override
    public void setFavoriteMarked(boolean marked) {
        // setFavoriteMarked keeps its latest value through AddToEndSingleStrategy, whereas
        // setFavorite(id, favorite) goes through a OneExecutionStateStrategy command.
        SetFavoriteMarkedCommand command = new SetFavoriteMarkedCommand(marked);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.setFavoriteMarked(marked);
        }
        a.a(command);
    }

    /**
     * Built by setFavoriteMarked; a(view) calls it with the stored flag.
     */
    public class SetFavoriteMarkedCommand extends b_2<ShowAdView> {
        public final boolean marked;

        SetFavoriteMarkedCommand(boolean marked) {
            super("setFavoriteMarked", AddToEndSingleStrategy.class);
            this.marked = marked;
        }

        @Override
        public void a(ShowAdView view) {
            view.setFavoriteMarked(marked);
        }
    }

    @Override
    public void setContactsEnabled(boolean enabled) {
        // SetContactsEnabledCommand uses AddToEndSingleStrategy, so the newest enabled value
        // replaces the older one.
        SetContactsEnabledCommand command = new SetContactsEnabledCommand(enabled);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.setContactsEnabled(enabled);
        }
        a.a(command);
    }

    /**
     * Built by setContactsEnabled; a(view) calls it with the stored flag.
     */
    public class SetContactsEnabledCommand extends b_2<ShowAdView> {
        public final boolean enabled;

        SetContactsEnabledCommand(boolean enabled) {
            super("setContactsEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void a(ShowAdView view) {
            view.setContactsEnabled(enabled);
        }
    }

    @Override
    public void updateAdState(long adId, boolean state) {
        // adId and state go into UpdateAdStateCommand in that order and are applied as
        // updateAdState(adId, state). The command uses OneExecutionStateStrategy, so it is not
        // kept once applied.
        UpdateAdStateCommand command = new UpdateAdStateCommand(adId, state);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.updateAdState(adId, state);
        }
        a.a(command);
    }

    /**
     * Holds adId and state from updateAdState and passes them back in the same order.
     */
    public class UpdateAdStateCommand extends b_2<ShowAdView> {
        public final long adId;
        public final boolean state;

        UpdateAdStateCommand(long adId, boolean state) {
            super("updateAdState", OneExecutionStateStrategy.class);
            this.adId = adId;
            this.state = state;
        }

        @Override
        public void a(ShowAdView view) {
            view.updateAdState(adId, state);
        }
    }

    @Override
    public void openAd(long adId) {
        // Wraps adId in OpenAdCommand with OneExecutionStateStrategy, so the open request is
        // applied once.
        OpenAdCommand command = new OpenAdCommand(adId);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.openAd(adId);
        }
        a.a(command);
    }

    /**
     * Built by openAd; a(view) calls openAd with the stored id.
     */
    public class OpenAdCommand extends b_2<ShowAdView> {
        public final long adId;

        OpenAdCommand(long adId) {
            super("openAd", OneExecutionStateStrategy.class);
            this.adId = adId;
        }

        @Override
        public void a(ShowAdView view) {
            view.openAd(adId);
        }
    }

    @Override
    public void showSimilarAds(SimilarAds similarAds) {
        // ShowSimilarAdsCommand uses AddToEndStrategy, under which Moxy keeps every call's
        // command. Three calls with batches A, B and C are applied in that order, as three
        // showSimilarAds calls, to a view that attaches later.
        ShowSimilarAdsCommand command = new ShowSimilarAdsCommand(similarAds);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showSimilarAds(similarAds);
        }
        a.a(command);
    }

    /**
     * Holds one SimilarAds batch; a(view) calls showSimilarAds with it.
     */
    public class ShowSimilarAdsCommand extends b_2<ShowAdView> {
        public final SimilarAds similarAds;

        ShowSimilarAdsCommand(SimilarAds similarAds) {
            super("showSimilarAds", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.similarAds = similarAds;
        }

        @Override
        public void a(ShowAdView view) {
            view.showSimilarAds(similarAds);
        }
    }

    @Override
    public void showLoading(boolean show) {
        // ShowLoadingCommand uses AddToEndSingleStrategy, so only the latest show flag is kept.
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showLoading(show);
        }
        a.a(command);
    }

    /**
     * Built by showLoading; a(view) calls it with the stored flag.
     */
    public class ShowLoadingCommand extends b_2<ShowAdView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void a(ShowAdView view) {
            view.showLoading(show);
        }
    }

    @Override
    public void showListProgress(boolean show) {
        // ShowListProgressCommand uses AddToEndSingleStrategy, so only the latest show flag is
        // kept.
        ShowListProgressCommand command = new ShowListProgressCommand(show);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showListProgress(show);
        }
        a.a(command);
    }

    /**
     * Built by showListProgress; a(view) calls it with the stored flag.
     */
    public class ShowListProgressCommand extends b_2<ShowAdView> {
        public final boolean show;

        ShowListProgressCommand(boolean show) {
            super("showListProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void a(ShowAdView view) {
            view.showListProgress(show);
        }
    }

    @Override
    public void showFavoriteProgress(boolean show) {
        // ShowFavoriteProgressCommand uses AddToEndSingleStrategy, so only the latest show flag is
        // kept.
        ShowFavoriteProgressCommand command = new ShowFavoriteProgressCommand(show);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showFavoriteProgress(show);
        }
        a.a(command);
    }

    /**
     * Built by showFavoriteProgress; a(view) calls it with the stored flag.
     */
    public class ShowFavoriteProgressCommand extends b_2<ShowAdView> {
        public final boolean show;

        ShowFavoriteProgressCommand(boolean show) {
            super("showFavoriteProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void a(ShowAdView view) {
            view.showFavoriteProgress(show);
        }
    }

    @Override
    public void showAdNotFound() {
        // ShowAdNotFoundCommand is fieldless and uses AddToEndSingleStrategy, so at most one stays
        // stored for later attaches.
        ShowAdNotFoundCommand command = new ShowAdNotFoundCommand();
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showAdNotFound();
        }
        a.a(command);
    }

    /**
     * Fieldless command whose a(view) calls showAdNotFound.
     */
    public class ShowAdNotFoundCommand extends b_2<ShowAdView> {
        ShowAdNotFoundCommand() {
            super("showAdNotFound", AddToEndSingleStrategy.class);
        }

        @Override
        public void a(ShowAdView view) {
            view.showAdNotFound();
        }
    }

    @Override
    public void updateFavorite(AdModel adModel) {
        // UpdateFavoriteCommand uses AddToEndStrategy, so updates for different ads are applied
        // one by one in call order, and two calls for the same ad both stay.
        UpdateFavoriteCommand command = new UpdateFavoriteCommand(adModel);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.updateFavorite(adModel);
        }
        a.a(command);
    }

    /**
     * Holds the AdModel from updateFavorite; a(view) calls updateFavorite with it.
     */
    public class UpdateFavoriteCommand extends b_2<ShowAdView> {
        public final AdModel adModel;

        UpdateFavoriteCommand(AdModel adModel) {
            super("updateFavorite", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.adModel = adModel;
        }

        @Override
        public void a(ShowAdView view) {
            view.updateFavorite(adModel);
        }
    }

    @Override
    public void openOwnProfile() {
        // OpenOwnProfileCommand is fieldless and uses OneExecutionStateStrategy, so the open
        // request is applied once.
        OpenOwnProfileCommand command = new OpenOwnProfileCommand();
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.openOwnProfile();
        }
        a.a(command);
    }

    /**
     * Fieldless command whose a(view) calls openOwnProfile.
     */
    public class OpenOwnProfileCommand extends b_2<ShowAdView> {
        OpenOwnProfileCommand() {
            super("openOwnProfile", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(ShowAdView view) {
            view.openOwnProfile();
        }
    }

    @Override
    public void openUserProfile(ProfileAdModel profileAdModel) {
        // Wraps profileAdModel in OpenUserProfileCommand with OneExecutionStateStrategy.
        OpenUserProfileCommand command = new OpenUserProfileCommand(profileAdModel);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.openUserProfile(profileAdModel);
        }
        a.a(command);
    }

    /**
     * Built by openUserProfile; a(view) calls it with the stored profile.
     */
    public class OpenUserProfileCommand extends b_2<ShowAdView> {
        public final ProfileAdModel profileAdModel;

        OpenUserProfileCommand(ProfileAdModel profileAdModel) {
            super("openUserProfile", OneExecutionStateStrategy.class);
            this.profileAdModel = profileAdModel;
        }

        @Override
        public void a(ShowAdView view) {
            view.openUserProfile(profileAdModel);
        }
    }

    @Override
    public void updateContactInfo(ProfileAdModel profileAdModel) {
        // UpdateContactInfoCommand uses AddToEndSingleStrategy, so only the newest contact profile
        // is kept.
        UpdateContactInfoCommand command = new UpdateContactInfoCommand(profileAdModel);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.updateContactInfo(profileAdModel);
        }
        a.a(command);
    }

    /**
     * Built by updateContactInfo; a(view) calls it with the stored profile.
     */
    public class UpdateContactInfoCommand extends b_2<ShowAdView> {
        public final ProfileAdModel profileAdModel;

        UpdateContactInfoCommand(ProfileAdModel profileAdModel) {
            super("updateContactInfo", AddToEndSingleStrategy.class);
            this.profileAdModel = profileAdModel;
        }

        @Override
        public void a(ShowAdView view) {
            view.updateContactInfo(profileAdModel);
        }
    }

    @Override
    public void openReportScreen(long adId) {
        // Wraps adId in OpenReportScreenCommand with OneExecutionStateStrategy.
        OpenReportScreenCommand command = new OpenReportScreenCommand(adId);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.openReportScreen(adId);
        }
        a.a(command);
    }

    /**
     * Built by openReportScreen; a(view) calls it with the stored id.
     */
    public class OpenReportScreenCommand extends b_2<ShowAdView> {
        public final long adId;

        OpenReportScreenCommand(long adId) {
            super("openReportScreen", OneExecutionStateStrategy.class);
            this.adId = adId;
        }

        @Override
        public void a(ShowAdView view) {
            view.openReportScreen(adId);
        }
    }

    @Override
    public void onAvailabilityChecked() {
        // OnAvailabilityCheckedCommand is fieldless and uses OneExecutionStateStrategy.
        OnAvailabilityCheckedCommand command = new OnAvailabilityCheckedCommand();
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.onAvailabilityChecked();
        }
        a.a(command);
    }

    /**
     * Fieldless command whose a(view) calls onAvailabilityChecked.
     */
    public class OnAvailabilityCheckedCommand extends b_2<ShowAdView> {
        OnAvailabilityCheckedCommand() {
            super("onAvailabilityChecked", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(ShowAdView view) {
            view.onAvailabilityChecked();
        }
    }

    @Override
    public void openAdActions(long adId) {
        // Wraps adId in OpenAdActionsCommand with OneExecutionStateStrategy.
        OpenAdActionsCommand command = new OpenAdActionsCommand(adId);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.openAdActions(adId);
        }
        a.a(command);
    }

    /**
     * Built by openAdActions; a(view) calls it with the stored id.
     */
    public class OpenAdActionsCommand extends b_2<ShowAdView> {
        public final long adId;

        OpenAdActionsCommand(long adId) {
            super("openAdActions", OneExecutionStateStrategy.class);
            this.adId = adId;
        }

        @Override
        public void a(ShowAdView view) {
            view.openAdActions(adId);
        }
    }

    @Override
    public void contactSeller(CategoryModel categoryModel) {
        // Takes a CategoryModel like showCategory, but ContactSellerCommand uses
        // OneExecutionStateStrategy, so it is not kept the way showCategory's command is.
        ContactSellerCommand command = new ContactSellerCommand(categoryModel);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.contactSeller(categoryModel);
        }
        a.a(command);
    }

    /**
     * Built by contactSeller; a(view) calls it with the stored CategoryModel.
     */
    public class ContactSellerCommand extends b_2<ShowAdView> {
        public final CategoryModel categoryModel;

        ContactSellerCommand(CategoryModel categoryModel) {
            super("contactSeller", OneExecutionStateStrategy.class);
            this.categoryModel = categoryModel;
        }

        @Override
        public void a(ShowAdView view) {
            view.contactSeller(categoryModel);
        }
    }

    @Override
    public void openLogin(int requestCode) {
        // requestCode is an int passed on unchanged; goToLoginScreen(boolean) is a separate view
        // method with its own command.
        OpenLoginCommand command = new OpenLoginCommand(requestCode);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.openLogin(requestCode);
        }
        a.a(command);
    }

    /**
     * Built by openLogin; a(view) calls it with the stored requestCode.
     */
    public class OpenLoginCommand extends b_2<ShowAdView> {
        public final int requestCode;

        OpenLoginCommand(int requestCode) {
            super("openLogin", OneExecutionStateStrategy.class);
            this.requestCode = requestCode;
        }

        @Override
        public void a(ShowAdView view) {
            view.openLogin(requestCode);
        }
    }

    @Override
    public void shareLink(String link) {
        // link is stored in ShareLinkCommand as given, with no check for null or empty.
        ShareLinkCommand command = new ShareLinkCommand(link);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.shareLink(link);
        }
        a.a(command);
    }

    /**
     * Built by shareLink; a(view) calls shareLink with the stored string.
     */
    public class ShareLinkCommand extends b_2<ShowAdView> {
        public final String link;

        ShareLinkCommand(String link) {
            super("shareLink", OneExecutionStateStrategy.class);
            this.link = link;
        }

        @Override
        public void a(ShowAdView view) {
            view.shareLink(link);
        }
    }

    @Override
    public void onUserBlocked(long adId) {
        // adId is a long; showErrorUserIsBlocked(String) is a separate path with its own command.
        OnUserBlockedCommand command = new OnUserBlockedCommand(adId);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.onUserBlocked(adId);
        }
        a.a(command);
    }

    /**
     * Built by onUserBlocked; a(view) calls it with the stored id.
     */
    public class OnUserBlockedCommand extends b_2<ShowAdView> {
        public final long adId;

        OnUserBlockedCommand(long adId) {
            super("onUserBlocked", OneExecutionStateStrategy.class);
            this.adId = adId;
        }

        @Override
        public void a(ShowAdView view) {
            view.onUserBlocked(adId);
        }
    }

    @Override
    public void onAdActionConfirmed() {
        // OnAdActionConfirmedCommand is fieldless and uses OneExecutionStateStrategy.
        OnAdActionConfirmedCommand command = new OnAdActionConfirmedCommand();
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.onAdActionConfirmed();
        }
        a.a(command);
    }

    /**
     * Fieldless command whose a(view) calls onAdActionConfirmed.
     */
    public class OnAdActionConfirmedCommand extends b_2<ShowAdView> {
        OnAdActionConfirmedCommand() {
            super("onAdActionConfirmed", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(ShowAdView view) {
            view.onAdActionConfirmed();
        }
    }

    @Override
    public void showSubscription(String subSkuIdType, boolean hasNumericUserId) {
        // subSkuIdType and hasNumericUserId keep their order in ShowSubscriptionCommand and are
        // applied as showSubscription(subSkuIdType, hasNumericUserId). showPhone's
        // ShowTypeSubscriptionCommand plays no part in this method.
        ShowSubscriptionCommand command = new ShowSubscriptionCommand(subSkuIdType, hasNumericUserId);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShowAdView view : b) {
            view.showSubscription(subSkuIdType, hasNumericUserId);
        }
        a.a(command);
    }

    /**
     * Built by showSubscription; a(view) passes both stored values back in constructor order.
     */
    public class ShowSubscriptionCommand extends b_2<ShowAdView> {
        public final String subSkuIdType;
        public final boolean hasNumericUserId;

        ShowSubscriptionCommand(String subSkuIdType, boolean hasNumericUserId) {
            super("showSubscription", OneExecutionStateStrategy.class);
            this.subSkuIdType = subSkuIdType;
            this.hasNumericUserId = hasNumericUserId;
        }

        @Override
        public void a(ShowAdView view) {
            view.showSubscription(subSkuIdType, hasNumericUserId);
        }
    }
}
