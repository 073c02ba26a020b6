package com.telvovik.ipivi.ui.search;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;
import com.telvovik.ipivi.data.model.filter.FilterModel;

import java.util.List;
import java.util.Map;

/**
 * Each SearchView call is wrapped in a command object that holds its arguments. The command goes
 * to a.b, then the same call is made on every view in b, then the command goes to a.a. Every
 * method below keeps this order, so a new SearchView method needs the same three steps and its own
 * command class. No argument is checked here: null text, lists, maps or models pass unchanged into
 * the command and to each view.
 */
public class SearchViewState extends MvpViewState<SearchView> implements SearchView {
    @Override
    public void setNewQuery() {
        SetNewQueryCommand command = new SetNewQueryCommand();
        // This runs before the U() check, so a.b receives the command even when no view is called.
        mViewCommands.beforeApply(command);

        // When this is true the method returns at once: no view in b gets setNewQuery, and a.a
        // never receives this command.
        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.setNewQuery();
        }

        // This is reached only after the loop has finished. An exception thrown by any view
        // propagates out and skips it.
        mViewCommands.afterApply(command);
    }

    @Override
    public void onCheckUserAuthFailed() {
        NotifyCheckUserAuthFailedCommand command = new NotifyCheckUserAuthFailedCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.onCheckUserAuthFailed();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onCheckUserAuthSuccess() {
        NotifyCheckUserAuthSuccessCommand command = new NotifyCheckUserAuthSuccessCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.onCheckUserAuthSuccess();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void resetScreenState() {
        ResetScreenStateCommand command = new ResetScreenStateCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.resetScreenState();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand command = new ShowAccessDeniedErrorCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.showAccessDeniedError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onLoadError(int bannerId) {
        ShowBannerLoadErrorCommand command = new ShowBannerLoadErrorCommand(bannerId);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.onLoadError(bannerId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onBannerLoaded(int bannerId, BaseBannerModel baseBanner) {
        ShowBannerLoadedCommand command = new ShowBannerLoadedCommand(bannerId, baseBanner);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.onBannerLoaded(bannerId, baseBanner);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showAddToFavoriteSuccess(AdModel ad) {
        ShowAddToFavoriteSuccessCommand command = new ShowAddToFavoriteSuccessCommand(ad);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.showAddToFavoriteSuccess(ad);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void goToFilterScreen(FilterModel filter) {
        GoToFilterScreenCommand command = new GoToFilterScreenCommand(filter);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.goToFilterScreen(filter);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showUserBlockedError(String errorText) {
        ShowUserBlockedErrorCommand command = new ShowUserBlockedErrorCommand(errorText);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.showUserBlockedError(errorText);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showServerResponseError(String errorText, boolean isClientReceived) {
        ShowServerResponseErrorCommand command = new ShowServerResponseErrorCommand(errorText, isClientReceived);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.showServerResponseError(errorText, isClientReceived);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showUndefinedError(boolean isClientReceived) {
        // The flag arrives as isClientReceived but is stored in the command's needToCloseCommand
        // field. Only its position matters, because a(view) passes it back in the same slot.
        ShowUndefinedErrorCommand command = new ShowUndefinedErrorCommand(isClientReceived);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (SearchView view : mViews) {
            view.showUndefinedError(isClientReceived);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(boolean isClientReceived, String errorText) {
        ShowErrorCommand command = new ShowErrorCommand(isClientReceived, errorText);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (SearchView view : mViews) {
            view.showError(isClientReceived, errorText);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showNoInternetError(boolean isClientReceived) {
        ShowNoInternetErrorCommand command = new ShowNoInternetErrorCommand(isClientReceived);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (SearchView view : mViews) {
            view.showNoInternetError(isClientReceived);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showInvalidImageError(boolean isClientReceived, String errorText) {
        ShowInvalidImageErrorCommand command = new ShowInvalidImageErrorCommand(isClientReceived, errorText);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (SearchView view : mViews) {
            view.showInvalidImageError(isClientReceived, errorText);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showRequestTooLargeError(boolean isClientReceived) {
        ShowRequestTooLargeErrorCommand command = new ShowRequestTooLargeErrorCommand(isClientReceived);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (SearchView view : mViews) {
            view.showRequestTooLargeError(isClientReceived);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSslError(boolean isClientReceived, String errorText) {
        ShowSslErrorCommand command = new ShowSslErrorCommand(isClientReceived, errorText);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (SearchView view : mViews) {
            view.showSslError(isClientReceived, errorText);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void turnOffPageableLoadingTemporary() {
        TurnOffPageableLoadingTemporaryCommand command = new TurnOffPageableLoadingTemporaryCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.turnOffPageableLoadingTemporary();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showInvalidResponseError(boolean isClientReceived) {
        ShowInvalidResponseErrorCommand command = new ShowInvalidResponseErrorCommand(isClientReceived);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (SearchView view : mViews) {
            view.showInvalidResponseError(isClientReceived);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void turnOffPageableLoading() {
        TurnOffPageableLoadingCommand command = new TurnOffPageableLoadingCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.turnOffPageableLoading();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showProgressDialog(boolean isClientReceived) {
        // isClientReceived becomes the command's needToShow. Replaying the command hands the same
        // boolean back to showProgressDialog.
        ShowProgressDialogCommand command = new ShowProgressDialogCommand(isClientReceived);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.showProgressDialog(isClientReceived);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void goToAdDetailsScreen(long adId) {
        GoToAdDetailsScreenCommand command = new GoToAdDetailsScreenCommand(adId);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.goToAdDetailsScreen(adId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showNoServerConnectionError(boolean isNoInternetConnection) {
        ShowNoServerConnectionErrorCommand command = new ShowNoServerConnectionErrorCommand(isNoInternetConnection);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.showNoServerConnectionError(isNoInternetConnection);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoadingPage() {
        ShowLoadingPageCommand command = new ShowLoadingPageCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.showLoadingPage();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void goToLoginScreen(boolean isNoInternetConnection) {
        // The connection flag is stored in GoToLoginScreenCommand.needToCloseCommand and passed
        // back as the same argument on replay.
        GoToLoginScreenCommand command = new GoToLoginScreenCommand(isNoInternetConnection);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.goToLoginScreen(isNoInternetConnection);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSaveFavoriteSearchStatus(long searchId) {
        ShowSaveFavoriteSearchStatusCommand command = new ShowSaveFavoriteSearchStatusCommand(searchId);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.showSaveFavoriteSearchStatus(searchId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideLoadingPage() {
        HideLoadingPageCommand command = new HideLoadingPageCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.hideLoadingPage();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showEmptySearchQuery(String defaultTitle) {
        ShowEmptySearchQueryCommand command = new ShowEmptySearchQueryCommand(defaultTitle);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.showEmptySearchQuery(defaultTitle);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void addAdsPageContent(List<? extends AdModel> adModels) {
        // The command keeps the caller's list itself, not a copy. If the caller changes the list
        // before the command's a(view) runs, that view gets the changed contents.
        AddAdsPageContentCommand command = new AddAdsPageContentCommand(adModels);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.addAdsPageContent(adModels);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoadingContent(boolean isClientReceived) {
        // As with showProgressDialog, isClientReceived is stored as needToShow and replayed
        // unchanged.
        ShowLoadingContentCommand command = new ShowLoadingContentCommand(isClientReceived);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.showLoadingContent(isClientReceived);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void updateFilterButton(boolean isFilterEnabled) {
        UpdateFilterButtonCommand command = new UpdateFilterButtonCommand(isFilterEnabled);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.updateFilterButton(isFilterEnabled);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void goToAddAdvertisementScreen() {
        GoToAddAdvertisementScreenCommand command = new GoToAddAdvertisementScreenCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.goToAddAdvertisementScreen();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void addInitialPageContent(List<? extends AdModel> adModels, Map<BannerType, ? extends List<? extends BaseBannerModel>> bannersByType) {
        // Both the list and the map are held by reference. Later changes to either, including to
        // the inner banner lists, show up when the command is replayed.
        AddInitialPageContentCommand command = new AddInitialPageContentCommand(adModels, bannersByType);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.addInitialPageContent(adModels, bannersByType);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void updateFavoriteAds(List<? extends AdModel> adModels) {
        // The command keeps a reference to adModels, as in addAdsPageContent.
        UpdateFavoriteAdsCommand command = new UpdateFavoriteAdsCommand(adModels);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : mViews) {
            view.updateFavoriteAds(adModels);
        }

        mViewCommands.afterApply(command);
    }

    // The BaseView names, recorded through the commands above.

    @Override
    public void showErrorUserIsBlocked(String message) {
        showUserBlockedError(message);
    }

    @Override
    public void showErrorServerResponse(String message, boolean showDialog) {
        showServerResponseError(message, showDialog);
    }

    @Override
    public void showErrorUndefined(boolean showDialog) {
        showUndefinedError(showDialog);
    }

    @Override
    public void showErrorNoInternetConnection(boolean showDialog) {
        showNoInternetError(showDialog);
    }

    @Override
    public void showErrorInvalidImage(boolean showDialog, String fileName) {
        showInvalidImageError(showDialog, fileName);
    }

    @Override
    public void showErrorRequestTooLarge(boolean showDialog) {
        showRequestTooLargeError(showDialog);
    }

    @Override
    public void showErrorSsl(boolean showDialog, String exceptionId) {
        showSslError(showDialog, exceptionId);
    }

    @Override
    public void showErrorNoConnectionServer(boolean showDialog) {
        showNoServerConnectionError(showDialog);
    }

    /**
     * Replays goToLoginScreen on a single view, using the flag captured when the command was
     * built. As a non-static inner class, each command instance also holds a reference to the
     * enclosing SearchViewState.
     */
    public class GoToLoginScreenCommand extends ViewCommand<SearchView> {
        public final boolean needToCloseCommand;

        GoToLoginScreenCommand(boolean needToCloseCommand) {
            // The first argument is a fixed tag string, separate from the method name. Renaming
            // goToLoginScreen leaves this tag unchanged.
            super("goToLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.needToCloseCommand = needToCloseCommand;
        }

        @Override
        public void apply(SearchView view) {
            view.goToLoginScreen(needToCloseCommand);
        }
    }

    public class ShowInvalidImageErrorCommand extends ViewCommand<SearchView> {
        public final boolean needToCloseCommand;

        public final String errorText;

        ShowInvalidImageErrorCommand(boolean needToCloseCommand, String errorText) {
            // The tag "showErrorInvalidImage" differs from the method name showInvalidImageError.
            // Code that matches on the tag must use this string.
            super("showErrorInvalidImage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.needToCloseCommand = needToCloseCommand;
            this.errorText = errorText;
        }

        @Override
        public void apply(SearchView view) {
            view.showInvalidImageError(needToCloseCommand, errorText);
        }
    }

    public class ShowUserBlockedErrorCommand extends ViewCommand<SearchView> {
        public final String errorText;

        ShowUserBlockedErrorCommand(String errorText) {
            // The tag reads "showErrorUserIsBlocked", not the method name.
            super("showErrorUserIsBlocked", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.errorText = errorText;
        }

        @Override
        public void apply(SearchView view) {
            view.showUserBlockedError(errorText);
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<SearchView> {
        public final boolean needToShow;

        ShowProgressDialogCommand(boolean needToShow) {
            super("showProgressDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.needToShow = needToShow;
        }

        @Override
        public void apply(SearchView view) {
            view.showProgressDialog(needToShow);
        }
    }

    public class ShowAccessDeniedErrorCommand extends ViewCommand<SearchView> {
        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView view) {
            view.showAccessDeniedError();
        }
    }

    public class ShowRequestTooLargeErrorCommand extends ViewCommand<SearchView> {
        public final boolean needToCloseCommand;

        ShowRequestTooLargeErrorCommand(boolean needToCloseCommand) {
            // The tag is "showErrorRequestTooLarge" even though the method is
            // showRequestTooLargeError.
            super("showErrorRequestTooLarge", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.needToCloseCommand = needToCloseCommand;
        }

        @Override
        public void apply(SearchView view) {
            view.showRequestTooLargeError(needToCloseCommand);
        }
    }

    public class ShowUndefinedErrorCommand extends ViewCommand<SearchView> {
        public final boolean needToCloseCommand;

        ShowUndefinedErrorCommand(boolean needToCloseCommand) {
            // The tag is "showErrorUndefined" for showUndefinedError.
            super("showErrorUndefined", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.needToCloseCommand = needToCloseCommand;
        }

        @Override
        public void apply(SearchView view) {
            view.showUndefinedError(needToCloseCommand);
        }
    }

    public class ShowNoInternetErrorCommand extends ViewCommand<SearchView> {
        public final boolean needToCloseCommand;

        ShowNoInternetErrorCommand(boolean needToCloseCommand) {
            // The tag is "showErrorNoInternetConnection" for showNoInternetError.
            super("showErrorNoInternetConnection", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.needToCloseCommand = needToCloseCommand;
        }

        @Override
        public void apply(SearchView view) {
            view.showNoInternetError(needToCloseCommand);
        }
    }

    public class ShowSslErrorCommand extends ViewCommand<SearchView> {
        public final boolean needToCloseCommand;

        public final String errorText;

        ShowSslErrorCommand(boolean needToCloseCommand, String errorText) {
            // The tag is "showErrorSsl" for showSslError.
            super("showErrorSsl", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.needToCloseCommand = needToCloseCommand;
            this.errorText = errorText;
        }

        @Override
        public void apply(SearchView view) {
            view.showSslError(needToCloseCommand, errorText);
        }
    }

    public class ShowInvalidResponseErrorCommand extends ViewCommand<SearchView> {
        public final boolean needToCloseCommand;

        ShowInvalidResponseErrorCommand(boolean needToCloseCommand) {
            super("showInvalidResponseError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.needToCloseCommand = needToCloseCommand;
        }

        @Override
        public void apply(SearchView view) {
            view.showInvalidResponseError(needToCloseCommand);
        }
    }

    public class ShowNoServerConnectionErrorCommand extends ViewCommand<SearchView> {
        public final boolean isNoInternetConnection;

        ShowNoServerConnectionErrorCommand(boolean isNoInternetConnection) {
            // The tag is "showErrorNoConnectionServer" for showNoServerConnectionError.
            super("showErrorNoConnectionServer", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isNoInternetConnection = isNoInternetConnection;
        }

        @Override
        public void apply(SearchView view) {
            view.showNoServerConnectionError(isNoInternetConnection);
        }
    }

    public class ShowServerResponseErrorCommand extends ViewCommand<SearchView> {
        public final String errorText;

        public final boolean needToCloseCommand;

        ShowServerResponseErrorCommand(String errorText, boolean needToCloseCommand) {
            // The tag is "showErrorServerResponse". Here errorText comes before the flag, the
            // reverse of ShowErrorCommand; the a(view) call keeps the order of SearchView's
            // method.
            super("showErrorServerResponse", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.errorText = errorText;
            this.needToCloseCommand = needToCloseCommand;
        }

        @Override
        public void apply(SearchView view) {
            view.showServerResponseError(errorText, needToCloseCommand);
        }
    }

    public class ShowErrorCommand extends ViewCommand<SearchView> {
        public final boolean needToCloseCommand;

        public final String errorText;

        ShowErrorCommand(boolean needToCloseCommand, String errorText) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.needToCloseCommand = needToCloseCommand;
            this.errorText = errorText;
        }

        @Override
        public void apply(SearchView view) {
            view.showError(needToCloseCommand, errorText);
        }
    }

    public class ShowBannerLoadErrorCommand extends ViewCommand<SearchView> {
        public final int bannerId;

        ShowBannerLoadErrorCommand(int bannerId) {
            // This command replays onLoadError, but its tag is "errorLoadBanner".
            super("errorLoadBanner", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.bannerId = bannerId;
        }

        @Override
        public void apply(SearchView view) {
            view.onLoadError(bannerId);
        }
    }

    /**
     * Keeps bannerId together with the banner object. A null baseBanner is stored and replayed as
     * is.
     */
    public class ShowBannerLoadedCommand extends ViewCommand<SearchView> {
        public final int bannerId;

        public final BaseBannerModel baseBanner;

        ShowBannerLoadedCommand(int bannerId, BaseBannerModel baseBanner) {
            // The tag "successLoadBanner" belongs to onBannerLoaded.
            super("successLoadBanner", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.bannerId = bannerId;
            this.baseBanner = baseBanner;
        }

        @Override
        public void apply(SearchView view) {
            view.onBannerLoaded(bannerId, baseBanner);
        }
    }

    public class NotifyCheckUserAuthFailedCommand extends ViewCommand<SearchView> {
        NotifyCheckUserAuthFailedCommand() {
            // The tag "notSuccessfulCheckUserAuth" pairs with the success command below. The two
            // tags must stay distinct.
            super("notSuccessfulCheckUserAuth", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView view) {
            view.onCheckUserAuthFailed();
        }
    }

    public class NotifyCheckUserAuthSuccessCommand extends ViewCommand<SearchView> {
        NotifyCheckUserAuthSuccessCommand() {
            // This tag differs from the failed-check tag above by its prefix alone.
            super("successfulCheckUserAuth", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView view) {
            view.onCheckUserAuthSuccess();
        }
    }

    public class SetNewQueryCommand extends ViewCommand<SearchView> {
        SetNewQueryCommand() {
            super("setNewQuery", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView view) {
            view.setNewQuery();
        }
    }

    public class ShowSaveFavoriteSearchStatusCommand extends ViewCommand<SearchView> {
        public final long searchId;

        ShowSaveFavoriteSearchStatusCommand(long searchId) {
            // The tag is "showStatusSaveFavoriteSearch" for showSaveFavoriteSearchStatus.
            super("showStatusSaveFavoriteSearch", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.searchId = searchId;
        }

        @Override
        public void apply(SearchView view) {
            view.showSaveFavoriteSearchStatus(searchId);
        }
    }

    public class ResetScreenStateCommand extends ViewCommand<SearchView> {
        ResetScreenStateCommand() {
            super("resetScreenState", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView view) {
            view.resetScreenState();
        }
    }

    public class UpdateFilterButtonCommand extends ViewCommand<SearchView> {
        public final boolean isFilterEnabled;

        UpdateFilterButtonCommand(boolean isFilterEnabled) {
            super("updateFilterButton", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isFilterEnabled = isFilterEnabled;
        }

        @Override
        public void apply(SearchView view) {
            view.updateFilterButton(isFilterEnabled);
        }
    }

    public class UpdateFavoriteAdsCommand extends ViewCommand<SearchView> {
        public final List<? extends AdModel> adModels;

        UpdateFavoriteAdsCommand(List<? extends AdModel> adModels) {
            // This is the only command here that passes e.b.a.o.d.b_2 rather than e.b.a.o.d.a_2.
            // Changing it to a_2 would make it match every other command in this class.
            super("updateFavoriteAds", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.adModels = adModels;
        }

        @Override
        public void apply(SearchView view) {
            view.updateFavoriteAds(adModels);
        }
    }

    public class ShowAddToFavoriteSuccessCommand extends ViewCommand<SearchView> {
        public final AdModel ad;

        ShowAddToFavoriteSuccessCommand(AdModel ad) {
            // The tag is "showSuccessAddToFavorite". The ad object is held by reference.
            super("showSuccessAddToFavorite", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.ad = ad;
        }

        @Override
        public void apply(SearchView view) {
            view.showAddToFavoriteSuccess(ad);
        }
    }

    public class HideLoadingPageCommand extends ViewCommand<SearchView> {
        HideLoadingPageCommand() {
            super("hideLoadingPage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView view) {
            view.hideLoadingPage();
        }
    }

    public class ShowLoadingPageCommand extends ViewCommand<SearchView> {
        ShowLoadingPageCommand() {
            super("showLoadingPage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView view) {
            view.showLoadingPage();
        }
    }

    public class TurnOffPageableLoadingTemporaryCommand extends ViewCommand<SearchView> {
        TurnOffPageableLoadingTemporaryCommand() {
            super("turnOffPageableLoadingTemporary", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView view) {
            view.turnOffPageableLoadingTemporary();
        }
    }

    public class TurnOffPageableLoadingCommand extends ViewCommand<SearchView> {
        TurnOffPageableLoadingCommand() {
            super("turnOffPageableLoading", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView view) {
            view.turnOffPageableLoading();
        }
    }

    public class ShowEmptySearchQueryCommand extends ViewCommand<SearchView> {
        public final String defaultTitle;

        ShowEmptySearchQueryCommand(String defaultTitle) {
            super("showEmptySearchQuery", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.defaultTitle = defaultTitle;
        }

        @Override
        public void apply(SearchView view) {
            view.showEmptySearchQuery(defaultTitle);
        }
    }

    public class AddAdsPageContentCommand extends ViewCommand<SearchView> {
        public final List<? extends AdModel> adModels;

        AddAdsPageContentCommand(List<? extends AdModel> adModels) {
            super("addAdsPageContent", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.adModels = adModels;
        }

        @Override
        public void apply(SearchView view) {
            view.addAdsPageContent(adModels);
        }
    }

    public class AddInitialPageContentCommand extends ViewCommand<SearchView> {
        /**
         * The same list and map the presenter passed in. Nothing here copies them.
         */
        public final List<? extends AdModel> adModels;

        public final Map<BannerType, ? extends List<? extends BaseBannerModel>> bannersByType;

        AddInitialPageContentCommand(List<? extends AdModel> adModels, Map<BannerType, ? extends List<? extends BaseBannerModel>> bannersByType) {
            super("addInitialPageContent", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.adModels = adModels;
            this.bannersByType = bannersByType;
        }

        @Override
        public void apply(SearchView view) {
            view.addInitialPageContent(adModels, bannersByType);
        }
    }

    public class ShowLoadingContentCommand extends ViewCommand<SearchView> {
        public final boolean needToShow;

        ShowLoadingContentCommand(boolean needToShow) {
            super("showLoadingContent", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.needToShow = needToShow;
        }

        @Override
        public void apply(SearchView view) {
            view.showLoadingContent(needToShow);
        }
    }

    public class GoToAdDetailsScreenCommand extends ViewCommand<SearchView> {
        public final long adId;

        GoToAdDetailsScreenCommand(long adId) {
            super("goToAdDetailsScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.adId = adId;
        }

        @Override
        public void apply(SearchView view) {
            view.goToAdDetailsScreen(adId);
        }
    }

    public class GoToAddAdvertisementScreenCommand extends ViewCommand<SearchView> {
        GoToAddAdvertisementScreenCommand() {
            super("goToAddAdvertisementScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView view) {
            view.goToAddAdvertisementScreen();
        }
    }

    public class GoToFilterScreenCommand extends ViewCommand<SearchView> {
        /**
         * The filter is kept by reference. Changes made to it after goToFilterScreen reach the
         * view when this command is replayed.
         */
        public final FilterModel filter;

        GoToFilterScreenCommand(FilterModel filter) {
            super("goToFilterScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.filter = filter;
        }

        @Override
        public void apply(SearchView view) {
            view.goToFilterScreen(filter);
        }
    }
}
