/*
 * Implements SearchView as a relay: each view call becomes a command object that carries its
 * arguments, and the same call is then forwarded to every view held in b. Every forwarding method
 * keeps one order: build the command, hand it to a.b, return if U() is true, call each view, then
 * hand the same command to a.a. Because of that order, a.b receives the command even when no view
 * is called. The nested command classes keep the arguments in final fields, and their a(view)
 * replays the original call on a given view.
 */
package com.telvovik.ipivi.ui.search;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import e.b.a.o.a_2;
import e.b.a.o.b_2;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;
import com.telvovik.ipivi.data.model.filter.FilterModel;

import java.util.List;
import java.util.Map;

/**
 * Only the abstract methods are overridden. SearchView's default methods, such as
 * showSearchResults, are not, so they land in these overrides and are recorded as the command of
 * the method they forward to.
 */
public class SearchViewState extends a_2<SearchView> implements SearchView {
    @Override
    public void setNewQuery() {
        // The command is created first so that one instance goes to both a.b and a.a.
        SetNewQueryCommand command = new SetNewQueryCommand();
        // a.b is called before the U() check, so it runs even when the view loop below is skipped.
        a.b(command);

        // When U() is true, the method returns here and skips both the loop and the a.a call.
        if (U()) {
            return;
        }

        // Each view in b is called directly with the original arguments, not through the command's
        // a method.
        for (SearchView view : b) {
            view.setNewQuery();
        }

        // a.a receives the very same command object after all views have run; an exception thrown
        // by any view would prevent this step.
        a.a(command);
    }

    @Override
    public void onCheckUserAuthFailed() {
        // The same five steps as setNewQuery, in the same order; every method below repeats them
        // with only the command type and arguments changed.
        NotifyCheckUserAuthFailedCommand command = new NotifyCheckUserAuthFailedCommand();
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.onCheckUserAuthFailed();
        }

        a.a(command);
    }

    @Override
    public void onCheckUserAuthSuccess() {
        NotifyCheckUserAuthSuccessCommand command = new NotifyCheckUserAuthSuccessCommand();
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.onCheckUserAuthSuccess();
        }

        a.a(command);
    }

    @Override
    public void resetScreenState() {
        ResetScreenStateCommand command = new ResetScreenStateCommand();
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.resetScreenState();
        }

        a.a(command);
    }

    @Override
    public void showAccessDeniedError() {
        // showAccessDeniedError and the error and banner methods that follow are not declared in
        // SearchView itself; they come through BannerView and are relayed in the same way.
        ShowAccessDeniedErrorCommand command = new ShowAccessDeniedErrorCommand();
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.showAccessDeniedError();
        }

        a.a(command);
    }

    @Override
    public void onLoadError(int bannerId) {
        // The banner id is a primitive, so the command holds the value given here, and a later
        // a(view) passes that same id.
        ShowBannerLoadErrorCommand command = new ShowBannerLoadErrorCommand(bannerId);
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.onLoadError(bannerId);
        }

        a.a(command);
    }

    @Override
    public void onBannerLoaded(int bannerId, BaseBannerModel baseBanner) {
        // The command keeps the baseBanner reference rather than a copy, so changes to that object
        // before a replay are what the view sees.
        ShowBannerLoadedCommand command = new ShowBannerLoadedCommand(bannerId, baseBanner);
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.onBannerLoaded(bannerId, baseBanner);
        }

        a.a(command);
    }

    @Override
    public void showAddToFavoriteSuccess(AdModel ad) {
        ShowAddToFavoriteSuccessCommand command = new ShowAddToFavoriteSuccessCommand(ad);
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.showAddToFavoriteSuccess(ad);
        }

        a.a(command);
    }

    @Override
    public void goToFilterScreen(FilterModel filter) {
        // The FilterModel reference is stored as given, so the views called now and any later
        // a(view) share one object.
        GoToFilterScreenCommand command = new GoToFilterScreenCommand(filter);
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.goToFilterScreen(filter);
        }

        a.a(command);
    }

    @Override
    public void showErrorUserIsBlocked(String errorText) {
        ShowUserBlockedErrorCommand command = new ShowUserBlockedErrorCommand(errorText);
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.showErrorUserIsBlocked(errorText);
        }

        a.a(command);
    }

    @Override
    public void showErrorServerResponse(String errorText, boolean isClientReceived) {
        // The parameter order differs between methods: here the text comes before the flag, while
        // showError, showErrorSsl and showErrorInvalidImage take the flag first. Each command
        // constructor keeps the order of its own method.
        ShowServerResponseErrorCommand command = new ShowServerResponseErrorCommand(errorText, isClientReceived);
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.showErrorServerResponse(errorText, isClientReceived);
        }

        a.a(command);
    }

    @Override
    public void showErrorUndefined(boolean isClientReceived) {
        // The isClientReceived flag is stored in the command's needToCloseCommand field and comes
        // back unchanged as the argument when the command runs.
        ShowUndefinedErrorCommand command = new ShowUndefinedErrorCommand(isClientReceived);
        a.b(command);

        if (U()) {
            return;
        }
        for (SearchView view : b) {
            view.showErrorUndefined(isClientReceived);
        }

        a.a(command);
    }

    @Override
    public void showError(boolean isClientReceived, String errorText) {
        ShowErrorCommand command = new ShowErrorCommand(isClientReceived, errorText);
        a.b(command);

        if (U()) {
            return;
        }
        for (SearchView view : b) {
            view.showError(isClientReceived, errorText);
        }

        a.a(command);
    }

    @Override
    public void showErrorNoInternetConnection(boolean isClientReceived) {
        // As with showErrorUndefined, the flag is kept under the field name needToCloseCommand.
        ShowNoInternetErrorCommand command = new ShowNoInternetErrorCommand(isClientReceived);
        a.b(command);

        if (U()) {
            return;
        }
        for (SearchView view : b) {
            view.showErrorNoInternetConnection(isClientReceived);
        }

        a.a(command);
    }

    @Override
    public void showErrorInvalidImage(boolean isClientReceived, String errorText) {
        ShowInvalidImageErrorCommand command = new ShowInvalidImageErrorCommand(isClientReceived, errorText);
        a.b(command);

        if (U()) {
            return;
        }
        for (SearchView view : b) {
            view.showErrorInvalidImage(isClientReceived, errorText);
        }

        a.a(command);
    }

    @Override
    public void showErrorRequestTooLarge(boolean isClientReceived) {
        // This error carries only the flag, with no text.
        ShowRequestTooLargeErrorCommand command = new ShowRequestTooLargeErrorCommand(isClientReceived);
        a.b(command);

        if (U()) {
            return;
        }
        for (SearchView view : b) {
            view.showErrorRequestTooLarge(isClientReceived);
        }

        a.a(command);
    }

    @Override
    public void showErrorSsl(boolean isClientReceived, String errorText) {
        ShowSslErrorCommand command = new ShowSslErrorCommand(isClientReceived, errorText);
        a.b(command);

        if (U()) {
            return;
        }
        for (SearchView view : b) {
            view.showErrorSsl(isClientReceived, errorText);
        }

        a.a(command);
    }

    @Override
    public void turnOffPageableLoadingTemporary() {
        // The temporary and the lasting paging stop are separate methods with separate commands,
        // each with its own tag.
        TurnOffPageableLoadingTemporaryCommand command = new TurnOffPageableLoadingTemporaryCommand();
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.turnOffPageableLoadingTemporary();
        }

        a.a(command);
    }

    @Override
    public void showInvalidResponseError(boolean isClientReceived) {
        // This is one of the flag-only error relays; its command tag is the method name,
        // showInvalidResponseError.
        ShowInvalidResponseErrorCommand command = new ShowInvalidResponseErrorCommand(isClientReceived);
        a.b(command);

        if (U()) {
            return;
        }
        for (SearchView view : b) {
            view.showInvalidResponseError(isClientReceived);
        }

        a.a(command);
    }

    @Override
    public void turnOffPageableLoading() {
        TurnOffPageableLoadingCommand command = new TurnOffPageableLoadingCommand();
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.turnOffPageableLoading();
        }

        a.a(command);
    }

    /**
     * The parameter named isClientReceived here fills the command's needToShow field; it is the
     * same show flag that SearchView declares.
     */
    @Override
    public void showProgressDialog(boolean isClientReceived) {
        ShowProgressDialogCommand command = new ShowProgressDialogCommand(isClientReceived);
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.showProgressDialog(isClientReceived);
        }

        a.a(command);
    }

    @Override
    public void goToAdDetailsScreen(long adId) {
        // The ad id is a primitive long, so the command's copy is fixed at creation.
        GoToAdDetailsScreenCommand command = new GoToAdDetailsScreenCommand(adId);
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.goToAdDetailsScreen(adId);
        }

        a.a(command);
    }

    @Override
    public void showErrorNoConnectionServer(boolean isNoInternetConnection) {
        // isNoInternetConnection passes through unchanged to the views and is stored under the
        // same name in the command.
        ShowNoServerConnectionErrorCommand command = new ShowNoServerConnectionErrorCommand(isNoInternetConnection);
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.showErrorNoConnectionServer(isNoInternetConnection);
        }

        a.a(command);
    }

    @Override
    public void showLoadingPage() {
        ShowLoadingPageCommand command = new ShowLoadingPageCommand();
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.showLoadingPage();
        }

        a.a(command);
    }

    @Override
    public void goToLoginScreen(boolean isNoInternetConnection) {
        // The flag is stored in GoToLoginScreenCommand under the field name needToCloseCommand.
        GoToLoginScreenCommand command = new GoToLoginScreenCommand(isNoInternetConnection);
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.goToLoginScreen(isNoInternetConnection);
        }

        a.a(command);
    }

    @Override
    public void showSaveFavoriteSearchStatus(long searchId) {
        // The search id is fixed in the command when it is built.
        ShowSaveFavoriteSearchStatusCommand command = new ShowSaveFavoriteSearchStatusCommand(searchId);
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.showSaveFavoriteSearchStatus(searchId);
        }

        a.a(command);
    }

    @Override
    public void hideLoadingPage() {
        HideLoadingPageCommand command = new HideLoadingPageCommand();
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.hideLoadingPage();
        }

        a.a(command);
    }

    @Override
    public void showEmptySearchQuery(String defaultTitle) {
        ShowEmptySearchQueryCommand command = new ShowEmptySearchQueryCommand(defaultTitle);
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.showEmptySearchQuery(defaultTitle);
        }

        a.a(command);
    }

    @Override
    public void addAdsPageContent(List<? extends AdModel> adModels) {
        // Only the list reference is stored, so items the caller adds to or removes from that list
        // later change what a replay passes to a view.
        AddAdsPageContentCommand command = new AddAdsPageContentCommand(adModels);
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.addAdsPageContent(adModels);
        }

        a.a(command);
    }

    @Override
    public void showLoadingContent(boolean isClientReceived) {
        // As in showProgressDialog, the isClientReceived parameter fills the command's needToShow
        // field.
        ShowLoadingContentCommand command = new ShowLoadingContentCommand(isClientReceived);
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.showLoadingContent(isClientReceived);
        }

        a.a(command);
    }

    @Override
    public void updateFilterButton(boolean isFilterEnabled) {
        // The flag is copied into the command by value.
        UpdateFilterButtonCommand command = new UpdateFilterButtonCommand(isFilterEnabled);
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.updateFilterButton(isFilterEnabled);
        }

        a.a(command);
    }

    @Override
    public void goToAddAdvertisementScreen() {
        GoToAddAdvertisementScreenCommand command = new GoToAddAdvertisementScreenCommand();
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.goToAddAdvertisementScreen();
        }

        a.a(command);
    }

    @Override
    public void addInitialPageContent(List<? extends AdModel> adModels, Map<BannerType, ? extends List<? extends BaseBannerModel>> bannersByType) {
        // The ad list and the banner map are both stored by reference in one command, so a single
        // a(view) restores both together.
        AddInitialPageContentCommand command = new AddInitialPageContentCommand(adModels, bannersByType);
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.addInitialPageContent(adModels, bannersByType);
        }

        a.a(command);
    }

    @Override
    public void updateFavoriteAds(List<? extends AdModel> adModels) {
        // Its command uses a different strategy class from every other method here; see
        // UpdateFavoriteAdsCommand.
        UpdateFavoriteAdsCommand command = new UpdateFavoriteAdsCommand(adModels);
        a.b(command);

        if (U()) {
            return;
        }

        for (SearchView view : b) {
            view.updateFavoriteAds(adModels);
        }

        a.a(command);
    }

    /**
     * Each nested command extends b_2<SearchView> and passes a tag string and a strategy class to
     * the base constructor. It keeps its arguments in public final fields and, in a(view), calls
     * the matching SearchView method with them. As non-static inner classes, they also each hold a
     * reference to the enclosing SearchViewState.
     */
    public class GoToLoginScreenCommand extends b_2<SearchView> {
        public final boolean needToCloseCommand;

        GoToLoginScreenCommand(boolean needToCloseCommand) {
            // The tag string here matches the method name, but several later tags, such as
            // errorLoadBanner, do not. In Moxy, OneExecutionStateStrategy is the strategy for
            // commands meant to be applied once rather than kept for replay.
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.needToCloseCommand = needToCloseCommand;
        }

        @Override
        public void a(SearchView view) {
            // The stored flag is goToLoginScreen's only argument, so a replay repeats the original
            // call exactly.
            view.goToLoginScreen(needToCloseCommand);
        }
    }

    public class ShowInvalidImageErrorCommand extends b_2<SearchView> {
        public final boolean needToCloseCommand;

        public final String errorText;

        ShowInvalidImageErrorCommand(boolean needToCloseCommand, String errorText) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.needToCloseCommand = needToCloseCommand;
            this.errorText = errorText;
        }

        @Override
        public void a(SearchView view) {
            // Arguments are passed back in the constructor's order: flag first, then text.
            view.showErrorInvalidImage(needToCloseCommand, errorText);
        }
    }

    public class ShowUserBlockedErrorCommand extends b_2<SearchView> {
        public final String errorText;

        ShowUserBlockedErrorCommand(String errorText) {
            // The only stored value is the error text; no flag goes with this error.
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.errorText = errorText;
        }

        @Override
        public void a(SearchView view) {
            view.showErrorUserIsBlocked(errorText);
        }
    }

    public class ShowProgressDialogCommand extends b_2<SearchView> {
        public final boolean needToShow;

        ShowProgressDialogCommand(boolean needToShow) {
            super("showProgressDialog", OneExecutionStateStrategy.class);
            this.needToShow = needToShow;
        }

        @Override
        public void a(SearchView view) {
            // needToShow is replayed as the show flag of showProgressDialog.
            view.showProgressDialog(needToShow);
        }
    }

    public class ShowAccessDeniedErrorCommand extends b_2<SearchView> {
        ShowAccessDeniedErrorCommand() {
            // This command has no fields; it carries only its tag and strategy.
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(SearchView view) {
            view.showAccessDeniedError();
        }
    }

    public class ShowRequestTooLargeErrorCommand extends b_2<SearchView> {
        public final boolean needToCloseCommand;

        ShowRequestTooLargeErrorCommand(boolean needToCloseCommand) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.needToCloseCommand = needToCloseCommand;
        }

        @Override
        public void a(SearchView view) {
            // Replays the flag unchanged.
            view.showErrorRequestTooLarge(needToCloseCommand);
        }
    }

    public class ShowUndefinedErrorCommand extends b_2<SearchView> {
        public final boolean needToCloseCommand;

        ShowUndefinedErrorCommand(boolean needToCloseCommand) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.needToCloseCommand = needToCloseCommand;
        }

        @Override
        public void a(SearchView view) {
            view.showErrorUndefined(needToCloseCommand);
        }
    }

    public class ShowNoInternetErrorCommand extends b_2<SearchView> {
        public final boolean needToCloseCommand;

        ShowNoInternetErrorCommand(boolean needToCloseCommand) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.needToCloseCommand = needToCloseCommand;
        }

        @Override
        public void a(SearchView view) {
            view.showErrorNoInternetConnection(needToCloseCommand);
        }
    }

    public class ShowSslErrorCommand extends b_2<SearchView> {
        public final boolean needToCloseCommand;

        public final String errorText;

        ShowSslErrorCommand(boolean needToCloseCommand, String errorText) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.needToCloseCommand = needToCloseCommand;
            this.errorText = errorText;
        }

        @Override
        public void a(SearchView view) {
            // Flag first, then text, matching showErrorSsl's parameter order.
            view.showErrorSsl(needToCloseCommand, errorText);
        }
    }

    public class ShowInvalidResponseErrorCommand extends b_2<SearchView> {
        public final boolean needToCloseCommand;

        ShowInvalidResponseErrorCommand(boolean needToCloseCommand) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.needToCloseCommand = needToCloseCommand;
        }

        @Override
        public void a(SearchView view) {
            view.showInvalidResponseError(needToCloseCommand);
        }
    }

    public class ShowNoServerConnectionErrorCommand extends b_2<SearchView> {
        public final boolean isNoInternetConnection;

        ShowNoServerConnectionErrorCommand(boolean isNoInternetConnection) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.isNoInternetConnection = isNoInternetConnection;
        }

        @Override
        public void a(SearchView view) {
            // The only command whose flag field keeps the relay method's parameter name.
            view.showErrorNoConnectionServer(isNoInternetConnection);
        }
    }

    public class ShowServerResponseErrorCommand extends b_2<SearchView> {
        public final String errorText;

        public final boolean needToCloseCommand;

        ShowServerResponseErrorCommand(String errorText, boolean needToCloseCommand) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.errorText = errorText;
            this.needToCloseCommand = needToCloseCommand;
        }

        @Override
        public void a(SearchView view) {
            // Text first, then flag, mirroring showErrorServerResponse rather than showError.
            view.showErrorServerResponse(errorText, needToCloseCommand);
        }
    }

    public class ShowErrorCommand extends b_2<SearchView> {
        public final boolean needToCloseCommand;

        public final String errorText;

        ShowErrorCommand(boolean needToCloseCommand, String errorText) {
            super("showError", OneExecutionStateStrategy.class);
            this.needToCloseCommand = needToCloseCommand;
            this.errorText = errorText;
        }

        @Override
        public void a(SearchView view) {
            // showError and this command take the flag before the text.
            view.showError(needToCloseCommand, errorText);
        }
    }

    public class ShowBannerLoadErrorCommand extends b_2<SearchView> {
        public final int bannerId;

        ShowBannerLoadErrorCommand(int bannerId) {
            // The tag errorLoadBanner differs from onLoadError, the method that a(view) calls, so
            // a search for one name will not find the other.
            super("errorLoadBanner", OneExecutionStateStrategy.class);
            this.bannerId = bannerId;
        }

        @Override
        public void a(SearchView view) {
            view.onLoadError(bannerId);
        }
    }

    public class ShowBannerLoadedCommand extends b_2<SearchView> {
        public final int bannerId;

        public final BaseBannerModel baseBanner;

        ShowBannerLoadedCommand(int bannerId, BaseBannerModel baseBanner) {
            // The tag successLoadBanner names the onBannerLoaded callback.
            super("successLoadBanner", OneExecutionStateStrategy.class);
            this.bannerId = bannerId;
            this.baseBanner = baseBanner;
        }

        @Override
        public void a(SearchView view) {
            view.onBannerLoaded(bannerId, baseBanner);
        }
    }

    public class NotifyCheckUserAuthFailedCommand extends b_2<SearchView> {
        NotifyCheckUserAuthFailedCommand() {
            // The tag notSuccessfulCheckUserAuth goes with the onCheckUserAuthFailed callback.
            super("notSuccessfulCheckUserAuth", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(SearchView view) {
            view.onCheckUserAuthFailed();
        }
    }

    public class NotifyCheckUserAuthSuccessCommand extends b_2<SearchView> {
        NotifyCheckUserAuthSuccessCommand() {
            // The tag successfulCheckUserAuth goes with the onCheckUserAuthSuccess callback.
            super("successfulCheckUserAuth", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(SearchView view) {
            view.onCheckUserAuthSuccess();
        }
    }

    public class SetNewQueryCommand extends b_2<SearchView> {
        SetNewQueryCommand() {
            // Takes no arguments, so every SetNewQueryCommand replays the same call.
            super("setNewQuery", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(SearchView view) {
            view.setNewQuery();
        }
    }

    public class ShowSaveFavoriteSearchStatusCommand extends b_2<SearchView> {
        public final long searchId;

        ShowSaveFavoriteSearchStatusCommand(long searchId) {
            // The tag showStatusSaveFavoriteSearch reverses the word order of
            // showSaveFavoriteSearchStatus.
            super("showStatusSaveFavoriteSearch", OneExecutionStateStrategy.class);
            this.searchId = searchId;
        }

        @Override
        public void a(SearchView view) {
            view.showSaveFavoriteSearchStatus(searchId);
        }
    }

    public class ResetScreenStateCommand extends b_2<SearchView> {
        ResetScreenStateCommand() {
            // Like SetNewQueryCommand, it carries no data.
            super("resetScreenState", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(SearchView view) {
            view.resetScreenState();
        }
    }

    public class UpdateFilterButtonCommand extends b_2<SearchView> {
        public final boolean isFilterEnabled;

        UpdateFilterButtonCommand(boolean isFilterEnabled) {
            super("updateFilterButton", OneExecutionStateStrategy.class);
            this.isFilterEnabled = isFilterEnabled;
        }

        @Override
        public void a(SearchView view) {
            // The enabled flag is replayed as given.
            view.updateFilterButton(isFilterEnabled);
        }
    }

    public class UpdateFavoriteAdsCommand extends b_2<SearchView> {
        /**
         * This field holds the caller's own list, not a copy, so a replay shows the list's
         * contents at replay time.
         */
        public final List<? extends AdModel> adModels;

        /**
         * In Moxy, AddToEndSingleStrategy keeps only the newest command of a type in the queue and
         * replays it to views attached later. Under it, the last favorites list given would be the
         * one kept.
         */
        UpdateFavoriteAdsCommand(List<? extends AdModel> adModels) {
            // This is the only command here that passes AddToEndSingleStrategy rather than OneExecutionStateStrategy.
            // Changing it to OneExecutionStateStrategy would make it match every other command in this class.
            super("updateFavoriteAds", AddToEndSingleStrategy.class);
            this.adModels = adModels;
        }

        @Override
        public void a(SearchView view) {
            view.updateFavoriteAds(adModels);
        }
    }

    public class ShowAddToFavoriteSuccessCommand extends b_2<SearchView> {
        public final AdModel ad;

        ShowAddToFavoriteSuccessCommand(AdModel ad) {
            // The tag showSuccessAddToFavorite reorders the words of showAddToFavoriteSuccess.
            super("showSuccessAddToFavorite", OneExecutionStateStrategy.class);
            this.ad = ad;
        }

        @Override
        public void a(SearchView view) {
            view.showAddToFavoriteSuccess(ad);
        }
    }

    public class HideLoadingPageCommand extends b_2<SearchView> {
        HideLoadingPageCommand() {
            // Pairs with ShowLoadingPageCommand below; neither carries data.
            super("hideLoadingPage", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(SearchView view) {
            view.hideLoadingPage();
        }
    }

    public class ShowLoadingPageCommand extends b_2<SearchView> {
        ShowLoadingPageCommand() {
            super("showLoadingPage", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(SearchView view) {
            view.showLoadingPage();
        }
    }

    public class TurnOffPageableLoadingTemporaryCommand extends b_2<SearchView> {
        TurnOffPageableLoadingTemporaryCommand() {
            // The temporary stop, reached through SearchView's showLoadPageError default.
            super("turnOffPageableLoadingTemporary", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(SearchView view) {
            view.turnOffPageableLoadingTemporary();
        }
    }

    public class TurnOffPageableLoadingCommand extends b_2<SearchView> {
        TurnOffPageableLoadingCommand() {
            // The non-temporary stop, reached through SearchView's showSearchError default.
            super("turnOffPageableLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(SearchView view) {
            view.turnOffPageableLoading();
        }
    }

    public class ShowEmptySearchQueryCommand extends b_2<SearchView> {
        public final String defaultTitle;

        ShowEmptySearchQueryCommand(String defaultTitle) {
            // When reached through showEmptyResult, this field holds the query text rather than a
            // title.
            super("showEmptySearchQuery", OneExecutionStateStrategy.class);
            this.defaultTitle = defaultTitle;
        }

        @Override
        public void a(SearchView view) {
            view.showEmptySearchQuery(defaultTitle);
        }
    }

    public class AddAdsPageContentCommand extends b_2<SearchView> {
        public final List<? extends AdModel> adModels;

        AddAdsPageContentCommand(List<? extends AdModel> adModels) {
            // Reached from SearchView's showNextPage default as well; it carries ads only, with no
            // banners.
            super("addAdsPageContent", OneExecutionStateStrategy.class);
            this.adModels = adModels;
        }

        @Override
        public void a(SearchView view) {
            view.addAdsPageContent(adModels);
        }
    }

    public class AddInitialPageContentCommand extends b_2<SearchView> {
        public final List<? extends AdModel> adModels;

        public final Map<BannerType, ? extends List<? extends BaseBannerModel>> bannersByType;

        AddInitialPageContentCommand(List<? extends AdModel> adModels, Map<BannerType, ? extends List<? extends BaseBannerModel>> bannersByType) {
            // Reached from both addInitialPageContent and SearchView's showSearchResults default,
            // so both names produce this same tag.
            super("addInitialPageContent", OneExecutionStateStrategy.class);
            this.adModels = adModels;
            this.bannersByType = bannersByType;
        }

        @Override
        public void a(SearchView view) {
            view.addInitialPageContent(adModels, bannersByType);
        }
    }

    public class ShowLoadingContentCommand extends b_2<SearchView> {
        public final boolean needToShow;

        ShowLoadingContentCommand(boolean needToShow) {
            super("showLoadingContent", OneExecutionStateStrategy.class);
            // The flag stored here is the one the relay method received as isClientReceived.
            this.needToShow = needToShow;
        }

        @Override
        public void a(SearchView view) {
            view.showLoadingContent(needToShow);
        }
    }

    public class GoToAdDetailsScreenCommand extends b_2<SearchView> {
        public final long adId;

        GoToAdDetailsScreenCommand(long adId) {
            // Replays navigation to the same ad id given to the relay method.
            super("goToAdDetailsScreen", OneExecutionStateStrategy.class);
            this.adId = adId;
        }

        @Override
        public void a(SearchView view) {
            view.goToAdDetailsScreen(adId);
        }
    }

    public class GoToAddAdvertisementScreenCommand extends b_2<SearchView> {
        GoToAddAdvertisementScreenCommand() {
            // This command carries no data.
            super("goToAddAdvertisementScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(SearchView view) {
            view.goToAddAdvertisementScreen();
        }
    }

    public class GoToFilterScreenCommand extends b_2<SearchView> {
        public final FilterModel filter;

        GoToFilterScreenCommand(FilterModel filter) {
            // Keeps the filter reference itself, so a replay opens the filter screen with that
            // same object in its current state.
            super("goToFilterScreen", OneExecutionStateStrategy.class);
            this.filter = filter;
        }

        @Override
        public void a(SearchView view) {
            view.goToFilterScreen(filter);
        }
    }
}
