/*
 * Implements AdListView on top of Moxy's MvpViewState, so a presenter can call the screen whether
 * or not a view is attached. Each method wraps its arguments in a ViewCommand and passes it to
 * mViewCommands.beforeApply. It returns early when no view is attached; otherwise it calls the
 * same method on every view in mViews and then calls afterApply. Every command except
 * UpdateFavoriteAdsCommand uses OneExecutionStateStrategy, so it stays queued until delivered once
 * and is then dropped. UpdateFavoriteAdsCommand uses AddToEndSingleStrategy, which keeps only the
 * latest favorites call for replay to each view that attaches.
 */
package com.telvovik.ipivi.ui.ads.list;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;
import com.telvovik.ipivi.data.model.filter.FilterModel;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;
import java.util.Map;

// Records each call as a command and forwards it to every attached view.
public class AdListViewProxy extends MvpViewState<AdListView> implements AdListView {
    /**
     * True while no view is attached: the command is then only kept for the views to come.
     */
    private boolean isInRestoreState() {
        // hasNotView comes from MvpViewState and is true when the set of attached views is empty,
        // so a call made with no view attached is only queued.
        return hasNotView();
    }

    /**
     * Sets the pattern that every method below repeats: build the command, queue it, stop if
     * detached, call the views, then let the strategy settle the queue.
     */
    @Override
    public void showLoadingPage(boolean isShow) {
        ShowLoadingPageCommand cmd = new ShowLoadingPageCommand(isShow);
        // The command is queued before the attach check, so a call made while detached is still
        // kept; OneExecutionStateStrategy appends it to the end of the queue.
        mViewCommands.beforeApply(cmd);

        // Returning here skips afterApply, which leaves the command queued, and Moxy applies it
        // when a view next attaches. Example: showLoadingPage(true) then showLoadingPage(false)
        // while detached queues both, and the next view receives true and then false.
        if (isInRestoreState()) {
            return;
        }

        // Each attached view is called directly with the original arguments; the command object
        // itself is not applied on this path.
        for (AdListView view : mViews) {
            view.showLoadingPage(isShow);
        }

        // afterApply runs only after all views were called; under OneExecutionStateStrategy it
        // removes the command, so a view that attaches later is not sent it again.
        mViewCommands.afterApply(cmd);
    }

    /**
     * A one-time navigation request: once it reaches an attached view, a view attaching afterwards
     * does not receive it.
     */
    @Override
    public void goToAdAdvertisingScreen() {
        GoToAdAdvertisingScreenCommand cmd = new GoToAdAdvertisingScreenCommand();
        mViewCommands.beforeApply(cmd);

        if (isInRestoreState()) {
            return;
        }

        for (AdListView view : mViews) {
            view.goToAdAdvertisingScreen();
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void showAccessDeniedError() {
        // Error calls follow the same one-time path; one raised while detached is shown by the
        // next view to attach, then dropped.
        ShowAccessDeniedErrorCommand cmd = new ShowAccessDeniedErrorCommand();
        mViewCommands.beforeApply(cmd);

        if (isInRestoreState()) {
            return;
        }

        for (AdListView view : mViews) {
            view.showAccessDeniedError();
        }

        mViewCommands.afterApply(cmd);
    }

    /**
     * Banner load results from the BannerView side are queued like any other call, keyed by the
     * banner's position.
     */
    @Override
    public void onLoadError(int position) {
        // The command carries the tag errorLoadBanner rather than the method name; neither
        // strategy used in this class reads the tag.
        ErrorLoadBannerCommand cmd = new ErrorLoadBannerCommand(position);
        mViewCommands.beforeApply(cmd);

        if (isInRestoreState()) {
            return;
        }

        for (AdListView view : mViews) {
            view.onLoadError(position);
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void onBannerLoaded(int position, BaseBannerModel banner) {
        // The command keeps the position and the banner reference as given, so a replay passes the
        // same banner object to the view.
        SuccessLoadBannerCommand cmd = new SuccessLoadBannerCommand(position, banner);
        mViewCommands.beforeApply(cmd);

        if (isInRestoreState()) {
            return;
        }

        for (AdListView view : mViews) {
            view.onBannerLoaded(position, banner);
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void showSuccessAddToFavorite(AdModel favoriteAd) {
        ShowSuccessAddToFavoriteCommand cmd = new ShowSuccessAddToFavoriteCommand(favoriteAd);
        mViewCommands.beforeApply(cmd);

        if (isInRestoreState()) {
            return;
        }

        for (AdListView view : mViews) {
            view.showSuccessAddToFavorite(favoriteAd);
        }

        mViewCommands.afterApply(cmd);
    }

    /**
     * If no view is attached, the full content waits in the queue and is applied once to the next
     * view; after delivery, a view attaching later gets no content from this state.
     */
    @Override
    public void setContent(CategoryModel category, List<CategoryModel> subcategories, List<? extends AdModel> ads, Map<BannerType, ? extends List<? extends BaseBannerModel>> banners) {
        SetContentCommand cmd = new SetContentCommand(category, subcategories, ads, banners);
        mViewCommands.beforeApply(cmd);

        if (isInRestoreState()) {
            return;
        }

        for (AdListView view : mViews) {
            view.setContent(category, subcategories, ads, banners);
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void goToFilterScreen(FilterModel filterModel) {
        GoToFilterScreenCommand cmd = new GoToFilterScreenCommand(filterModel);
        mViewCommands.beforeApply(cmd);

        if (isInRestoreState()) {
            return;
        }

        for (AdListView view : mViews) {
            view.goToFilterScreen(filterModel);
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void showErrorUserIsBlocked(String message) {
        // message is stored and forwarded unchanged; the proxy never inspects or formats it.
        ShowErrorUserIsBlockedCommand cmd = new ShowErrorUserIsBlockedCommand(message);
        mViewCommands.beforeApply(cmd);

        if (isInRestoreState()) {
            return;
        }

        for (AdListView view : mViews) {
            view.showErrorUserIsBlocked(message);
        }

        mViewCommands.afterApply(cmd);
    }

    /**
     * finish is only carried to the view here; the proxy does not act on it in any way.
     */
    @Override
    public void showErrorServerResponse(String message, boolean finish) {
        ShowErrorServerResponseCommand cmd = new ShowErrorServerResponseCommand(message, finish);
        mViewCommands.beforeApply(cmd);

        if (isInRestoreState()) {
            return;
        }

        for (AdListView view : mViews) {
            view.showErrorServerResponse(message, finish);
        }

        mViewCommands.afterApply(cmd);
    }

    /**
     * Unlike every other method, this command survives afterApply, so the latest favorites list
     * reaches each view that attaches later, not only the first.
     */
    @Override
    public void updateFavoriteAds(List<? extends AdModel> favoriteAds) {
        // AddToEndSingleStrategy first removes an earlier UpdateFavoriteAdsCommand from the queue
        // and then appends this one. Example: updateFavoriteAds(a) followed by
        // updateFavoriteAds(b) leaves one command holding b.
        UpdateFavoriteAdsCommand cmd = new UpdateFavoriteAdsCommand(favoriteAds);
        mViewCommands.beforeApply(cmd);

        if (isInRestoreState()) {
            return;
        }

        for (AdListView view : mViews) {
            view.updateFavoriteAds(favoriteAds);
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void showErrorUndefined(boolean finish) {
        ShowErrorUndefinedCommand cmd = new ShowErrorUndefinedCommand(finish);
        mViewCommands.beforeApply(cmd);

        if (isInRestoreState()) {
            return;
        }

        for (AdListView view : mViews) {
            view.showErrorUndefined(finish);
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void showError(boolean finish, String message) {
        ShowErrorCommand cmd = new ShowErrorCommand(finish, message);
        mViewCommands.beforeApply(cmd);

        if (isInRestoreState()) {
            return;
        }

        for (AdListView view : mViews) {
            view.showError(finish, message);
        }

        mViewCommands.afterApply(cmd);
    }

    /**
     * The filter model reference is queued as passed; a replay after attach hands the view the
     * same object.
     */
    @Override
    public void saveFilter(FilterModel filterModel) {
        SaveFilterCommand cmd = new SaveFilterCommand(filterModel);
        mViewCommands.beforeApply(cmd);

        if (isInRestoreState()) {
            return;
        }

        for (AdListView view : mViews) {
            view.saveFilter(filterModel);
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void showErrorNoInternetConnection(boolean finish) {
        ShowErrorNoInternetConnectionCommand cmd = new ShowErrorNoInternetConnectionCommand(finish);
        mViewCommands.beforeApply(cmd);

        if (isInRestoreState()) {
            return;
        }

        for (AdListView view : mViews) {
            view.showErrorNoInternetConnection(finish);
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void showErrorInvalidImage(boolean finish, String message) {
        ShowErrorInvalidImageCommand cmd = new ShowErrorInvalidImageCommand(finish, message);
        mViewCommands.beforeApply(cmd);

        if (isInRestoreState()) {
            return;
        }

        for (AdListView view : mViews) {
            view.showErrorInvalidImage(finish, message);
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void showErrorRequestTooLarge(boolean finish) {
        ShowErrorRequestTooLargeCommand cmd = new ShowErrorRequestTooLargeCommand(finish);
        mViewCommands.beforeApply(cmd);

        if (isInRestoreState()) {
            return;
        }

        for (AdListView view : mViews) {
            view.showErrorRequestTooLarge(finish);
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void showErrorSsl(boolean finish, String message) {
        ShowErrorSslCommand cmd = new ShowErrorSslCommand(finish, message);
        mViewCommands.beforeApply(cmd);

        if (isInRestoreState()) {
            return;
        }

        for (AdListView view : mViews) {
            view.showErrorSsl(finish, message);
        }

        mViewCommands.afterApply(cmd);
    }

    /**
     * Queued as TurnOffPageableLoadingTemporaryCommand, a different class from the one used by
     * turnOffPageableLoading, so both can sit in the queue at once.
     */
    @Override
    public void turnOffPageableLoadingTemporary() {
        TurnOffPageableLoadingTemporaryCommand cmd = new TurnOffPageableLoadingTemporaryCommand();
        mViewCommands.beforeApply(cmd);

        if (isInRestoreState()) {
            return;
        }

        for (AdListView view : mViews) {
            view.turnOffPageableLoadingTemporary();
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void showInvalidResponseError(boolean finish) {
        ShowInvalidResponseErrorCommand cmd = new ShowInvalidResponseErrorCommand(finish);
        mViewCommands.beforeApply(cmd);

        if (isInRestoreState()) {
            return;
        }

        for (AdListView view : mViews) {
            view.showInvalidResponseError(finish);
        }

        mViewCommands.afterApply(cmd);
    }

    /**
     * One-time like the temporary variant; if both are called while detached, the view receives
     * them in call order.
     */
    @Override
    public void turnOffPageableLoading() {
        TurnOffPageableLoadingCommand cmd = new TurnOffPageableLoadingCommand();
        mViewCommands.beforeApply(cmd);

        if (isInRestoreState()) {
            return;
        }

        for (AdListView view : mViews) {
            view.turnOffPageableLoading();
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void showErrorNoConnectionServer(boolean finish) {
        ShowErrorNoConnectionServerCommand cmd = new ShowErrorNoConnectionServerCommand(finish);
        mViewCommands.beforeApply(cmd);

        if (isInRestoreState()) {
            return;
        }

        for (AdListView view : mViews) {
            view.showErrorNoConnectionServer(finish);
        }

        mViewCommands.afterApply(cmd);
    }

    /**
     * A login redirect requested while detached is delivered to the next attached view and then
     * removed, so it fires at most once per call.
     */
    @Override
    public void goToLoginScreen(boolean finish) {
        GoToLoginScreenCommand cmd = new GoToLoginScreenCommand(finish);
        mViewCommands.beforeApply(cmd);

        if (isInRestoreState()) {
            return;
        }

        for (AdListView view : mViews) {
            view.goToLoginScreen(finish);
        }

        mViewCommands.afterApply(cmd);
    }

    /**
     * Separate from showLoadingPage: each indicator has its own command class and its own queue
     * entries.
     */
    @Override
    public void showLoadingContent(boolean isShow) {
        ShowLoadingContentCommand cmd = new ShowLoadingContentCommand(isShow);
        mViewCommands.beforeApply(cmd);

        if (isInRestoreState()) {
            return;
        }

        for (AdListView view : mViews) {
            view.showLoadingContent(isShow);
        }

        mViewCommands.afterApply(cmd);
    }

    /**
     * Several addAds calls made while detached each queue their own command, replayed in call
     * order after any queued setContent that came first.
     */
    @Override
    public void addAds(List<? extends AdModel> ads) {
        AddAdsCommand cmd = new AddAdsCommand(ads);
        mViewCommands.beforeApply(cmd);

        if (isInRestoreState()) {
            return;
        }

        for (AdListView view : mViews) {
            view.addAds(ads);
        }

        mViewCommands.afterApply(cmd);
    }

    /**
     * Each command class stores the call's arguments in public final fields and replays the call
     * on one view in apply; its package-private constructor passes a tag and a strategy class to
     * ViewCommand.
     */
    public class ShowLoadingPageCommand extends ViewCommand<AdListView> {
        public final boolean isShow;

        ShowLoadingPageCommand(boolean isShow) {
            // OneExecutionStateStrategy appends the command in beforeApply and removes it in
            // afterApply, once it has been delivered.
            super("showLoadingPage", OneExecutionStateStrategy.class);
            this.isShow = isShow;
        }

        @Override
        public void apply(AdListView view) {
            view.showLoadingPage(isShow);
        }
    }

    /**
     * With no arguments to store, the command carries only its tag and strategy, and apply makes
     * the bare call.
     */
    public class GoToAdAdvertisingScreenCommand extends ViewCommand<AdListView> {
        GoToAdAdvertisingScreenCommand() {
            super("goToAdAdvertisingScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AdListView view) {
            view.goToAdAdvertisingScreen();
        }
    }

    public class ShowAccessDeniedErrorCommand extends ViewCommand<AdListView> {
        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AdListView view) {
            view.showAccessDeniedError();
        }
    }

    /**
     * The class name and tag differ from the view method it calls; apply maps it to onLoadError.
     */
    public class ErrorLoadBannerCommand extends ViewCommand<AdListView> {
        public final int position;

        ErrorLoadBannerCommand(int position) {
            super("errorLoadBanner", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(AdListView view) {
            view.onLoadError(position);
        }
    }

    /**
     * Replays onBannerLoaded with the stored position and banner when applied to a view.
     */
    public class SuccessLoadBannerCommand extends ViewCommand<AdListView> {
        public final int position;
        public final BaseBannerModel banner;

        SuccessLoadBannerCommand(int position, BaseBannerModel banner) {
            super("successLoadBanner", OneExecutionStateStrategy.class);
            this.position = position;
            this.banner = banner;
        }

        @Override
        public void apply(AdListView view) {
            view.onBannerLoaded(position, banner);
        }
    }

    /**
     * The ad reference is kept as given, so a replay passes whatever state that object holds at
     * replay time.
     */
    public class ShowSuccessAddToFavoriteCommand extends ViewCommand<AdListView> {
        public final AdModel favoriteAd;

        ShowSuccessAddToFavoriteCommand(AdModel favoriteAd) {
            super("showSuccessAddToFavorite", OneExecutionStateStrategy.class);
            this.favoriteAd = favoriteAd;
        }

        @Override
        public void apply(AdListView view) {
            view.showSuccessAddToFavorite(favoriteAd);
        }
    }

    /**
     * The four fields hold references, not copies; changes made to these collections before a
     * queued command is replayed are visible to the view.
     */
    public class SetContentCommand extends ViewCommand<AdListView> {
        public final CategoryModel category;
        public final List<CategoryModel> subcategories;
        public final List<? extends AdModel> ads;
        public final Map<BannerType, ? extends List<? extends BaseBannerModel>> banners;

        SetContentCommand(CategoryModel category, List<CategoryModel> subcategories, List<? extends AdModel> ads, Map<BannerType, ? extends List<? extends BaseBannerModel>> banners) {
            super("setContent", OneExecutionStateStrategy.class);
            this.category = category;
            this.subcategories = subcategories;
            this.ads = ads;
            this.banners = banners;
        }

        @Override
        public void apply(AdListView view) {
            view.setContent(category, subcategories, ads, banners);
        }
    }

    /**
     * Holds the filter model to hand to the view when the navigation is delivered.
     */
    public class GoToFilterScreenCommand extends ViewCommand<AdListView> {
        public final FilterModel filterModel;

        GoToFilterScreenCommand(FilterModel filterModel) {
            super("goToFilterScreen", OneExecutionStateStrategy.class);
            this.filterModel = filterModel;
        }

        @Override
        public void apply(AdListView view) {
            view.goToFilterScreen(filterModel);
        }
    }

    public class ShowErrorUserIsBlockedCommand extends ViewCommand<AdListView> {
        public final String message;

        ShowErrorUserIsBlockedCommand(String message) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AdListView view) {
            view.showErrorUserIsBlocked(message);
        }
    }

    /**
     * The field order is message then finish, matching the view method's parameters;
     * ShowErrorCommand below stores them the other way round, matching showError.
     */
    public class ShowErrorServerResponseCommand extends ViewCommand<AdListView> {
        public final String message;
        public final boolean finish;

        ShowErrorServerResponseCommand(String message, boolean finish) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.finish = finish;
        }

        @Override
        public void apply(AdListView view) {
            view.showErrorServerResponse(message, finish);
        }
    }

    public class UpdateFavoriteAdsCommand extends ViewCommand<AdListView> {
        public final List<? extends AdModel> favoriteAds;

        UpdateFavoriteAdsCommand(List<? extends AdModel> favoriteAds) {
            // Only this command uses AddToEndSingleStrategy, which matches earlier entries by
            // command class, not by tag, and leaves the command queued after afterApply.
            super("updateFavoriteAds", AddToEndSingleStrategy.class);
            this.favoriteAds = favoriteAds;
        }

        @Override
        public void apply(AdListView view) {
            view.updateFavoriteAds(favoriteAds);
        }
    }

    public class ShowErrorUndefinedCommand extends ViewCommand<AdListView> {
        public final boolean finish;

        ShowErrorUndefinedCommand(boolean finish) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.finish = finish;
        }

        @Override
        public void apply(AdListView view) {
            view.showErrorUndefined(finish);
        }
    }

    /**
     * finish comes first here, following showError's parameter order.
     */
    public class ShowErrorCommand extends ViewCommand<AdListView> {
        public final boolean finish;
        public final String message;

        ShowErrorCommand(boolean finish, String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.finish = finish;
            this.message = message;
        }

        @Override
        public void apply(AdListView view) {
            view.showError(finish, message);
        }
    }

    /**
     * Replays saveFilter once with the stored filter model.
     */
    public class SaveFilterCommand extends ViewCommand<AdListView> {
        public final FilterModel filterModel;

        SaveFilterCommand(FilterModel filterModel) {
            super("saveFilter", OneExecutionStateStrategy.class);
            this.filterModel = filterModel;
        }

        @Override
        public void apply(AdListView view) {
            view.saveFilter(filterModel);
        }
    }

    public class ShowErrorNoInternetConnectionCommand extends ViewCommand<AdListView> {
        public final boolean finish;

        ShowErrorNoInternetConnectionCommand(boolean finish) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.finish = finish;
        }

        @Override
        public void apply(AdListView view) {
            view.showErrorNoInternetConnection(finish);
        }
    }

    /**
     * Stores finish and message for a single replay of showErrorInvalidImage.
     */
    public class ShowErrorInvalidImageCommand extends ViewCommand<AdListView> {
        public final boolean finish;
        public final String message;

        ShowErrorInvalidImageCommand(boolean finish, String message) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.finish = finish;
            this.message = message;
        }

        @Override
        public void apply(AdListView view) {
            view.showErrorInvalidImage(finish, message);
        }
    }

    public class ShowErrorRequestTooLargeCommand extends ViewCommand<AdListView> {
        public final boolean finish;

        ShowErrorRequestTooLargeCommand(boolean finish) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.finish = finish;
        }

        @Override
        public void apply(AdListView view) {
            view.showErrorRequestTooLarge(finish);
        }
    }

    /**
     * Same shape as the invalid image command: finish and message replayed once.
     */
    public class ShowErrorSslCommand extends ViewCommand<AdListView> {
        public final boolean finish;
        public final String message;

        ShowErrorSslCommand(boolean finish, String message) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.finish = finish;
            this.message = message;
        }

        @Override
        public void apply(AdListView view) {
            view.showErrorSsl(finish, message);
        }
    }

    /**
     * Kept as its own class so the queue treats it separately from TurnOffPageableLoadingCommand.
     */
    public class TurnOffPageableLoadingTemporaryCommand extends ViewCommand<AdListView> {
        TurnOffPageableLoadingTemporaryCommand() {
            super("turnOffPageableLoadingTemporary", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AdListView view) {
            view.turnOffPageableLoadingTemporary();
        }
    }

    public class ShowInvalidResponseErrorCommand extends ViewCommand<AdListView> {
        public final boolean finish;

        ShowInvalidResponseErrorCommand(boolean finish) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.finish = finish;
        }

        @Override
        public void apply(AdListView view) {
            view.showInvalidResponseError(finish);
        }
    }

    /**
     * Carries no arguments; apply makes the call with no state.
     */
    public class TurnOffPageableLoadingCommand extends ViewCommand<AdListView> {
        TurnOffPageableLoadingCommand() {
            super("turnOffPageableLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AdListView view) {
            view.turnOffPageableLoading();
        }
    }

    public class ShowErrorNoConnectionServerCommand extends ViewCommand<AdListView> {
        public final boolean finish;

        ShowErrorNoConnectionServerCommand(boolean finish) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.finish = finish;
        }

        @Override
        public void apply(AdListView view) {
            view.showErrorNoConnectionServer(finish);
        }
    }

    /**
     * finish is replayed unchanged to goToLoginScreen.
     */
    public class GoToLoginScreenCommand extends ViewCommand<AdListView> {
        public final boolean finish;

        GoToLoginScreenCommand(boolean finish) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.finish = finish;
        }

        @Override
        public void apply(AdListView view) {
            view.goToLoginScreen(finish);
        }
    }

    /**
     * The loading flag is stored so a queued true or false reaches the view exactly as it was
     * called.
     */
    public class ShowLoadingContentCommand extends ViewCommand<AdListView> {
        public final boolean isShow;

        ShowLoadingContentCommand(boolean isShow) {
            super("showLoadingContent", OneExecutionStateStrategy.class);
            this.isShow = isShow;
        }

        @Override
        public void apply(AdListView view) {
            view.showLoadingContent(isShow);
        }
    }

    /**
     * Holds one batch of ads by reference; apply passes that same list to addAds.
     */
    public class AddAdsCommand extends ViewCommand<AdListView> {
        public final List<? extends AdModel> ads;

        AddAdsCommand(List<? extends AdModel> ads) {
            super("addAds", OneExecutionStateStrategy.class);
            this.ads = ads;
        }

        @Override
        public void apply(AdListView view) {
            view.addAds(ads);
        }
    }

}
