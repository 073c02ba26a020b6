/*
 * Stands between the favorites presenter and its views and is itself a FavoritesView. Each call
 * becomes a ViewCommand object that holds the call's arguments. The command goes to the command
 * queue inherited from MvpViewState and is then played on every attached view. The queue and the
 * view set are shared by all methods through the two fields. Each command's tag and strategy class
 * tell the library how long to keep it. Most commands use the one-shot OneExecutionStateStrategy,
 * and updateFavoriteAds uses AddToEndSingleStrategy. The BannerView callbacks go through
 * errorLoadBanner and successLoadBanner, so they queue those same commands.
 */
package com.telvovik.ipivi.ui.favorites.presenter;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Records every {@link FavoritesView} call as a command and forwards it to the attached views.
 */
public class FavoritesViewState extends MvpViewState<FavoritesView>
        implements FavoritesView {

    // The names the methods below use for MvpViewState's command queue and attached views: the
    // same objects, which MvpViewState never replaces.
    private final ViewCommands<FavoritesView> viewCommands = mViewCommands;
    /**
     * Views are held in a Set, so a view attached twice is still called only once for each call
     * made here.
     */
    private final Set<FavoritesView> views = mViews;

    // The BannerView names, recorded through the commands below.

    @Override
    public void onLoadError(int position) {
        // The call is recorded as an ErrorLoadBanner command tagged errorLoadBanner. A replay
        // therefore calls the view's errorLoadBanner(position), never onLoadError.
        errorLoadBanner(position);
    }

    @Override
    public void onBannerLoaded(int position, BaseBannerModel banner) {
        // The call is recorded as a SuccessLoadBanner command. A replay calls successLoadBanner
        // with the same position and the same banner reference, not onBannerLoaded.
        successLoadBanner(position, banner);
    }

    /**
     * Every override below follows the same steps: build a command holding the arguments, pass it
     * to viewCommands.beforeApply, return early if no view is attached, otherwise call each
     * attached view and then pass the command to afterApply.
     */
    @Override
    public void showAccessDeniedError() {
        // Each call makes a new command object, so two calls in a row put two separate entries
        // with the same tag into the queue.
        ShowAccessDeniedError viewCommand = new ShowAccessDeniedError();
        // beforeApply runs ahead of the view check, so viewCommands sees the command even when no
        // view is attached. Moving it below the return would drop every call made while detached.
        this.viewCommands.beforeApply(viewCommand);
        // With no view attached, the method returns after beforeApply, and afterApply is never
        // reached for this command.
        if (hasNotView()) {
            // The one-shot strategy keeps the command in viewCommands after beforeApply. A view
            // that attaches later still receives the call once, so returning here does not lose
            // it.
            return;
        }

        // Each attached view gets the same arguments, in the iteration order of views.
        for (FavoritesView view : FavoritesViewState.this.views) {
            // Every attached view is called, not only the first. With two views attached, the view
            // method runs twice, but the command goes to afterApply only once.
            view.showAccessDeniedError();
        }

        // afterApply runs only after every attached view has handled the call. If a view throws,
        // afterApply is skipped.
        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void errorLoadBanner(int position) {
        // position goes into the command and to each view as given. No range check is made here.
        ErrorLoadBanner viewCommand = new ErrorLoadBanner(position);
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : FavoritesViewState.this.views) {
            // For position 3, every view gets errorLoadBanner(3), and the command keeps 3 in its
            // position field for a later replay.
            view.errorLoadBanner(position);
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void successLoadBanner(int position, BaseBannerModel bannerModel) {
        // bannerModel is forwarded as given, null included, and the command keeps that same
        // reference.
        SuccessLoadBanner viewCommand = new SuccessLoadBanner(position, bannerModel);
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : FavoritesViewState.this.views) {
            // Every view in the loop gets the same banner object. If one view changes that object,
            // the views called after it see the change.
            view.successLoadBanner(position, bannerModel);
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showErrorUserIsBlocked(String reason) {
        // The reason string is forwarded untouched, null included.
        ShowUserBlockedError viewCommand = new ShowUserBlockedError(reason);
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : FavoritesViewState.this.views) {
            view.showErrorUserIsBlocked(reason);
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showErrorServerResponse(String requestId, boolean turnOffLoad) {
        // requestId and turnOffLoad reach the view in that order, the same order the command
        // stores them.
        ShowServerResponseError viewCommand = new ShowServerResponseError(requestId, turnOffLoad);
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : FavoritesViewState.this.views) {
            view.showErrorServerResponse(requestId, turnOffLoad);
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void updateFavoriteAds(List<? extends AdModel> favoriteList) {
        // This is the only call whose command uses AddToEndSingleStrategy. Every other command in
        // this class passes OneExecutionStateStrategy.
        UpdateFavoriteAds viewCommand = new UpdateFavoriteAds(favoriteList);
        // AddToEndSingleStrategy keeps at most one command with this tag. After two calls, only
        // the second list is in the queue, and a view attached later gets that list, not the
        // first.
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : FavoritesViewState.this.views) {
            view.updateFavoriteAds(favoriteList);
        }

        // Under this strategy the command stays queued after afterApply. A view that attaches
        // again later is handed the latest list once more, unlike the one-shot commands.
        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showErrorUndefined(boolean turnOffLoad) {
        // Each error method that takes only turnOffLoad stores it in a command type of its own
        // with its own tag, so their commands never share a tag in the queue.
        ShowUndefinedError viewCommand = new ShowUndefinedError(turnOffLoad);
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : FavoritesViewState.this.views) {
            view.showErrorUndefined(turnOffLoad);
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showError(boolean tue, String message) {
        // tue is forwarded untouched. This class does not interpret it.
        ShowError viewCommand = new ShowError(tue, message);
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : FavoritesViewState.this.views) {
            view.showError(tue, message);
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showFavorites(List<? extends AdModel> favoriteList, Map<BannerType, ? extends List<? extends BaseBannerModel>> map) {
        // The command keeps the caller's list and map instances, not copies. Changes made to them
        // later are what a later apply of this command passes to a view.
        ShowFavorites viewCommand = new ShowFavorites(favoriteList, map);
        // This command is one-shot, unlike updateFavoriteAds. A list shown here is not kept for
        // replay once a view has applied it.
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : FavoritesViewState.this.views) {
            view.showFavorites(favoriteList, map);
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showErrorNoInternetConnection(boolean turnOffLoad) {
        ShowNoInternetError viewCommand = new ShowNoInternetError(turnOffLoad);
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : FavoritesViewState.this.views) {
            view.showErrorNoInternetConnection(turnOffLoad);
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showErrorInvalidImage(boolean turnOffLoad, String message) {
        ShowInvalidImageError viewCommand = new ShowInvalidImageError(turnOffLoad, message);
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : FavoritesViewState.this.views) {
            view.showErrorInvalidImage(turnOffLoad, message);
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showEmptyState() {
        // Every ShowEmptyState carries no data. Repeated calls while no view is attached just
        // queue several identical commands, and each one runs once.
        ShowEmptyState viewCommand = new ShowEmptyState();
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : FavoritesViewState.this.views) {
            view.showEmptyState();
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showErrorRequestTooLarge(boolean turnOffLoad) {
        ShowRequestTooLargeError viewCommand = new ShowRequestTooLargeError(turnOffLoad);
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : FavoritesViewState.this.views) {
            view.showErrorRequestTooLarge(turnOffLoad);
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showErrorSsl(boolean turnOffLoad, String message) {
        // showErrorSsl and showErrorInvalidImage take the same flag and message, but they queue
        // different command types under different tags.
        ShowSslError viewCommand = new ShowSslError(turnOffLoad, message);
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : FavoritesViewState.this.views) {
            view.showErrorSsl(turnOffLoad, message);
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void removeFromFavorite(AdModel adModel) {
        // The command holds the same AdModel instance the caller passed.
        RemoveFromFavorite viewCommand = new RemoveFromFavorite(adModel);
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : FavoritesViewState.this.views) {
            view.removeFromFavorite(adModel);
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showInvalidResponseError(boolean turnOffLoad) {
        ShowInvalidResponseError viewCommand = new ShowInvalidResponseError(turnOffLoad);
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : FavoritesViewState.this.views) {
            view.showInvalidResponseError(turnOffLoad);
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void errorRemoveFromFavorite(AdModel adModel) {
        // The command has the same single AdModel argument as RemoveFromFavorite. Only its type,
        // its tag and the view method that apply calls are different.
        ErrorRemoveFromFavorite viewCommand = new ErrorRemoveFromFavorite(adModel);
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : FavoritesViewState.this.views) {
            view.errorRemoveFromFavorite(adModel);
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showErrorNoConnectionServer(boolean turnOffLoad) {
        ShowNoServerConnectionError viewCommand = new ShowNoServerConnectionError(turnOffLoad);
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : FavoritesViewState.this.views) {
            view.showErrorNoConnectionServer(turnOffLoad);
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void goToLoginScreen(boolean tue) {
        // The flag is stored in the command's field t and handed back unchanged when the command
        // is applied.
        GoToLoginScreen viewCommand = new GoToLoginScreen(tue);
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : FavoritesViewState.this.views) {
            view.goToLoginScreen(tue);
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showPageLoading(boolean turnOffLoad) {
        // FavoritesView names this flag isLoading. Here it is named turnOffLoad, and the command
        // stores it as tue. The value passes through all three unchanged.
        ShowPageLoading viewCommand = new ShowPageLoading(turnOffLoad);
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : FavoritesViewState.this.views) {
            view.showPageLoading(turnOffLoad);
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void turnOffPageLoading() {
        // This command takes no arguments. It differs from turnOffPageLoadingTemporary only in its
        // type, its tag and the view method it calls.
        TurnOffPageLoading viewCommand = new TurnOffPageLoading();
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : FavoritesViewState.this.views) {
            view.turnOffPageLoading();
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showLoadingContent(boolean turnOffLoad) {
        // The same flag is named turnOffLoad here, isLoading on FavoritesView and tue in the
        // command. It is passed through without change.
        ShowLoadingContent viewCommand = new ShowLoadingContent(turnOffLoad);
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : FavoritesViewState.this.views) {
            view.showLoadingContent(turnOffLoad);
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void turnOffPageLoadingTemporary() {
        // The command is queued one-shot like turnOffPageLoading. The two tags differ, so one
        // command never takes the place of the other in the queue.
        TurnOffPageLoadingTemporary viewCommand = new TurnOffPageLoadingTemporary();
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : FavoritesViewState.this.views) {
            view.turnOffPageLoadingTemporary();
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showUpdateLoading(boolean turnOffLoad) {
        // The flag is forwarded unchanged and stored in the command as tue.
        ShowUpdateLoading viewCommand = new ShowUpdateLoading(turnOffLoad);
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : FavoritesViewState.this.views) {
            view.showUpdateLoading(turnOffLoad);
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showMoreFavorites(List<? extends AdModel> favoriteList) {
        // Only the ad list is passed, with no banner map, unlike showFavorites. The list reference
        // is kept in the command as given.
        ShowMoreFavorites viewCommand = new ShowMoreFavorites(favoriteList);
        // An extra batch of favorites is delivered to a view once and is not replayed afterwards.
        // By contrast, the list from updateFavoriteAds stays queued for views that attach later.
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : FavoritesViewState.this.views) {
            view.showMoreFavorites(favoriteList);
        }

        this.viewCommands.afterApply(viewCommand);
    }


    /**
     * Each command is a non-static inner class, so every instance holds a reference to this
     * presenter. The first super argument is a tag equal to the name of the view method that apply
     * calls. The second is the strategy class handed to ViewCommand.
     */
    public class GoToLoginScreen extends ViewCommand<FavoritesView> {
        /**
         * The field is public and final, so the flag cannot change after construction, and anyone
         * holding the command can read it.
         */
        public final boolean t;

        GoToLoginScreen(boolean tue) {
            // The tag is the view method name. Only the constructor parameter is named tue, and
            // the field is t.
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.t = tue;
        }

        @Override
        public void apply(FavoritesView view) {
            // Passing t back in means a replay gives goToLoginScreen the same argument as the
            // first call.
            view.goToLoginScreen(this.t);
        }
    }

    /**
     * The flag is stored first and the message second, the same order that showErrorInvalidImage
     * takes them.
     */
    public class ShowInvalidImageError extends ViewCommand<FavoritesView> {
        public final boolean turnOffLoad;
        public final String message;

        ShowInvalidImageError(boolean turnOffLoad, String message) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.turnOffLoad = turnOffLoad;
            this.message = message;
        }

        @Override
        public void apply(FavoritesView view) {
            view.showErrorInvalidImage(this.turnOffLoad, this.message);
        }
    }

    public class ShowUserBlockedError extends ViewCommand<FavoritesView> {
        public final String reason;

        ShowUserBlockedError(String reason) {
            // The tag follows the view method name showErrorUserIsBlocked, not this class name.
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.reason = reason;
        }

        @Override
        public void apply(FavoritesView view) {
            view.showErrorUserIsBlocked(this.reason);
        }
    }

    public class ShowAccessDeniedError extends ViewCommand<FavoritesView> {

        ShowAccessDeniedError() {
            // This command carries no arguments, so every instance applies identically.
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavoritesView view) {
            view.showAccessDeniedError();
        }
    }

    /**
     * Commands that carry only a flag store turnOffLoad and pass it back unchanged when applied;
     * the tag is the view method name, showErrorRequestTooLarge here.
     */
    public class ShowRequestTooLargeError extends ViewCommand<FavoritesView> {
        public final boolean turnOffLoad;

        ShowRequestTooLargeError(boolean turnOffLoad) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.turnOffLoad = turnOffLoad;
        }

        @Override
        public void apply(FavoritesView view) {
            view.showErrorRequestTooLarge(this.turnOffLoad);
        }
    }

    /**
     * The flag is stored exactly as showErrorUndefined received it and is given back to the view
     * when the command is applied.
     */
    public class ShowUndefinedError extends ViewCommand<FavoritesView> {
        public final boolean turnOffLoad;

        ShowUndefinedError(boolean turnOffLoad) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.turnOffLoad = turnOffLoad;
        }

        @Override
        public void apply(FavoritesView view) {
            view.showErrorUndefined(this.turnOffLoad);
        }
    }

    /**
     * The tag and the applied method are both showErrorNoInternetConnection, so the queue
     * identifies this command by the view method name.
     */
    public class ShowNoInternetError extends ViewCommand<FavoritesView> {
        public final boolean turnOffLoad;

        ShowNoInternetError(boolean turnOffLoad) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.turnOffLoad = turnOffLoad;
        }

        @Override
        public void apply(FavoritesView view) {
            view.showErrorNoInternetConnection(this.turnOffLoad);
        }
    }

    /**
     * The message is stored with no null check and passed back unchanged along with the flag.
     */
    public class ShowSslError extends ViewCommand<FavoritesView> {
        public final boolean turnOffLoad;
        public final String message;

        ShowSslError(boolean turnOffLoad, String message) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.turnOffLoad = turnOffLoad;
            this.message = message;
        }

        @Override
        public void apply(FavoritesView view) {
            view.showErrorSsl(this.turnOffLoad, this.message);
        }
    }

    /**
     * The tag is showInvalidResponseError, the same as its view method, whose name starts with
     * show instead of showError like most of the other error methods here.
     */
    public class ShowInvalidResponseError extends ViewCommand<FavoritesView> {
        public final boolean turnOffLoad;

        ShowInvalidResponseError(boolean turnOffLoad) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.turnOffLoad = turnOffLoad;
        }

        @Override
        public void apply(FavoritesView view) {
            view.showInvalidResponseError(this.turnOffLoad);
        }
    }

    /**
     * The class is named ShowNoServerConnectionError, but the tag and the view method are
     * showErrorNoConnectionServer; the tag is the name the library works with.
     */
    public class ShowNoServerConnectionError extends ViewCommand<FavoritesView> {
        public final boolean turnOffLoad;

        ShowNoServerConnectionError(boolean turnOffLoad) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.turnOffLoad = turnOffLoad;
        }

        @Override
        public void apply(FavoritesView view) {
            view.showErrorNoConnectionServer(this.turnOffLoad);
        }
    }

    public class ShowServerResponseError extends ViewCommand<FavoritesView> {
        public final String requestId;
        public final boolean turnOffLoad;

        ShowServerResponseError(String requestId, boolean turnOffLoad) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            // Field order differs from ShowInvalidImageError: here the string comes first and the
            // flag second, matching the view method's parameter order.
            this.requestId = requestId;
            this.turnOffLoad = turnOffLoad;
        }

        @Override
        public void apply(FavoritesView view) {
            view.showErrorServerResponse(this.requestId, this.turnOffLoad);
        }
    }

    /**
     * The flag and message are kept as given, and apply calls showError with them in the same
     * order they were stored.
     */
    public class ShowError extends ViewCommand<FavoritesView> {
        public final boolean tue;
        public final String message;

        ShowError(boolean tue, String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.tue = tue;
            this.message = message;
        }

        @Override
        public void apply(FavoritesView view) {
            view.showError(this.tue, this.message);
        }
    }

    public class ErrorLoadBanner extends ViewCommand<FavoritesView> {
        public final int position;

        ErrorLoadBanner(int position) {
            super("errorLoadBanner", OneExecutionStateStrategy.class);
            // The position is kept as an int, so it cannot be null. Any value, negative included,
            // is passed to the view.
            this.position = position;
        }

        @Override
        public void apply(FavoritesView view) {
            view.errorLoadBanner(this.position);
        }
    }

    /**
     * This command pairs a position with its banner, while ErrorLoadBanner carries only the
     * position. The two tags differ, so commands of both kinds can be queued for the same
     * position.
     */
    public class SuccessLoadBanner extends ViewCommand<FavoritesView> {
        public final int position;
        public final BaseBannerModel bannerModel;

        SuccessLoadBanner(int position, BaseBannerModel bannerModel) {
            super("successLoadBanner", OneExecutionStateStrategy.class);
            this.position = position;
            // The banner model reference is stored as passed, not copied.
            this.bannerModel = bannerModel;
        }

        @Override
        public void apply(FavoritesView view) {
            view.successLoadBanner(this.position, this.bannerModel);
        }
    }

    public class UpdateFavoriteAds extends ViewCommand<FavoritesView> {
        public final List<? extends AdModel> adModelList;

        UpdateFavoriteAds(List<? extends AdModel> adModelList) {
            // This is the only command built with AddToEndSingleStrategy. All other commands here
            // use OneExecutionStateStrategy.
            super("updateFavoriteAds", AddToEndSingleStrategy.class);
            // The list is stored by reference, so later changes to it show up when this command is
            // applied again.
            this.adModelList = adModelList;
        }

        @Override
        public void apply(FavoritesView view) {
            view.updateFavoriteAds(this.adModelList);
        }
    }

    /**
     * The field is laid out the same as in RemoveFromFavorite; only the tag and the applied view
     * method differ.
     */
    public class ErrorRemoveFromFavorite extends ViewCommand<FavoritesView> {
        public final AdModel adModel;

        ErrorRemoveFromFavorite(AdModel adModel) {
            super("errorRemoveFromFavorite", OneExecutionStateStrategy.class);
            this.adModel = adModel;
        }

        @Override
        public void apply(FavoritesView view) {
            view.errorRemoveFromFavorite(this.adModel);
        }
    }

    /**
     * The AdModel stored here is the same object the caller passed to removeFromFavorite, and
     * apply hands it back to the view unchanged.
     */
    public class RemoveFromFavorite extends ViewCommand<FavoritesView> {
        public final AdModel adModel;

        RemoveFromFavorite(AdModel adModel) {
            super("removeFromFavorite", OneExecutionStateStrategy.class);
            this.adModel = adModel;
        }

        @Override
        public void apply(FavoritesView view) {
            view.removeFromFavorite(this.adModel);
        }
    }

    /**
     * The command carries no data. Its only job is to call turnOffPageLoadingTemporary on the view
     * once.
     */
    public class TurnOffPageLoadingTemporary extends ViewCommand<FavoritesView> {

        TurnOffPageLoadingTemporary() {
            super("turnOffPageLoadingTemporary", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavoritesView view) {
            view.turnOffPageLoadingTemporary();
        }
    }

    public class TurnOffPageLoading extends ViewCommand<FavoritesView> {

        TurnOffPageLoading() {
            super("turnOffPageLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavoritesView view) {
            view.turnOffPageLoading();
        }
    }

    /**
     * Every instance applies the same way, because the command has no fields.
     */
    public class ShowEmptyState extends ViewCommand<FavoritesView> {

        ShowEmptyState() {
            super("showEmptyState", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavoritesView view) {
            view.showEmptyState();
        }
    }

    public class ShowMoreFavorites extends ViewCommand<FavoritesView> {
        public final List<? extends AdModel> favoriteList;

        ShowMoreFavorites(List<? extends AdModel> favoriteList) {
            super("showMoreFavorites", OneExecutionStateStrategy.class);
            // The caller's list is stored by reference, not copied.
            this.favoriteList = favoriteList;
        }

        @Override
        public void apply(FavoritesView view) {
            view.showMoreFavorites(this.favoriteList);
        }
    }

    public class ShowFavorites extends ViewCommand<FavoritesView> {
        public final List<? extends AdModel> adModelList;
        /**
         * The map is keyed by BannerType, and each value is a list of banner models; apply passes
         * it to showFavorites along with the ad list.
         */
        public final Map<BannerType, ? extends List<? extends BaseBannerModel>> bannerModelMap;

        ShowFavorites(List<? extends AdModel> adModelList, Map<BannerType, ? extends List<? extends BaseBannerModel>> bannerModelMap) {
            super("showFavorites", OneExecutionStateStrategy.class);
            // Both fields hold the caller's list and map instances, without copying or null
            // checks.
            this.adModelList = adModelList;
            this.bannerModelMap = bannerModelMap;
        }

        @Override
        public void apply(FavoritesView view) {
            view.showFavorites(this.adModelList, this.bannerModelMap);
        }
    }

    /**
     * ShowPageLoading and ShowLoadingContent have this same shape: one flag named tue. Only the
     * tag and the view method differ.
     */
    public class ShowUpdateLoading extends ViewCommand<FavoritesView> {
        public final boolean tue;

        ShowUpdateLoading(boolean tue) {
            super("showUpdateLoading", OneExecutionStateStrategy.class);
            // The value comes from showUpdateLoading, where it is named turnOffLoad, and
            // FavoritesView names it isLoading. It is passed back unchanged.
            this.tue = tue;
        }

        @Override
        public void apply(FavoritesView view) {
            view.showUpdateLoading(this.tue);
        }
    }

    public class ShowPageLoading extends ViewCommand<FavoritesView> {
        public final boolean tue;

        ShowPageLoading(boolean tue) {
            super("showPageLoading", OneExecutionStateStrategy.class);
            // The stored flag is the one given to showPageLoading and is passed to the view
            // unchanged.
            this.tue = tue;
        }

        @Override
        public void apply(FavoritesView view) {
            view.showPageLoading(this.tue);
        }
    }

    /**
     * The command is queued one-shot, so a loading flag sent through here is applied once and is
     * not replayed to a view that attaches later.
     */
    public class ShowLoadingContent extends ViewCommand<FavoritesView> {
        public final boolean tue;

        ShowLoadingContent(boolean tue) {
            super("showLoadingContent", OneExecutionStateStrategy.class);
            // The stored flag is the one given to showLoadingContent and is passed to the view
            // unchanged.
            this.tue = tue;
        }

        @Override
        public void apply(FavoritesView view) {
            view.showLoadingContent(this.tue);
        }
    }
}
