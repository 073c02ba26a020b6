package com.telvovik.ipivi.ui.favorites.search;

import com.telvovik.ipivi.data.model.FavoriteSearchModel;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

/**
 * Implements FavoriteSearchView by wrapping each call in a command and passing it to every view
 * held in b. Every method keeps the same order: build the command, pass it to a.b, return if U()
 * is true, call each view, then pass the same command to a.a. A new view method needs these five
 * steps and its own command class below.
 */
public class FavoriteSearchViewState extends MvpViewState<FavoriteSearchView> implements FavoriteSearchView {
    @Override
    public void showFavoritesSearch(List<FavoriteSearchModel> models) {
        // The command keeps the arguments, so its a(view) method can repeat this exact call on a
        // view later.
        ViewCommand<FavoriteSearchView> command = new ShowFavoritesSearchCommand(models);
        // This runs before the U() check, so a.b gets the command even when no view is called.
        mViewCommands.beforeApply(command);
        // When U() is true the method returns here, so neither the views in b nor a.a see this
        // command.
        if (hasNotView()) return;
        // If b is empty the loop does nothing, and a.a is still reached below.
        for (FavoriteSearchView view : mViews) {
            view.showFavoritesSearch(models);
        }
        // a.a runs only after every view in b has been called. An exception thrown by a view skips
        // it, because there is no try or finally.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showMoreFavoritesSearch(List<FavoriteSearchModel> models) {
        ViewCommand<FavoriteSearchView> command = new ShowMoreFavoritesSearchCommand(models);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FavoriteSearchView view : mViews) {
            view.showMoreFavoritesSearch(models);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showAccessDeniedError() {
        ViewCommand<FavoriteSearchView> command = new ShowAccessDeniedErrorCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FavoriteSearchView view : mViews)  {
            view.showAccessDeniedError();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void errorRemoveFromFavoriteSearch(FavoriteSearchModel model) {
        ViewCommand<FavoriteSearchView> command = new ErrorRemoveFromFavoriteSearchCommand(model);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FavoriteSearchView view : mViews)  {
            view.errorRemoveFromFavoriteSearch(model);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorUserIsBlocked(String s) {
        ViewCommand<FavoriteSearchView> command = new ShowErrorUserIsBlockedCommand(s);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FavoriteSearchView view : mViews)  {
            view.showErrorUserIsBlocked(s);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorServerResponse(String source, boolean noNeedShow) {
        // source and noNeedShow reach every view and the stored command unchanged. Nothing here
        // checks them or reacts to their values.
        ViewCommand<FavoriteSearchView> command = new ShowErrorServerResponseCommand(source, noNeedShow);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FavoriteSearchView view : mViews)  {
            view.showErrorServerResponse(source, noNeedShow);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorUndefined(boolean noNeedShow) {
        ViewCommand<FavoriteSearchView> command = new ShowErrorUndefinedCommand(noNeedShow);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FavoriteSearchView view : mViews)  {
            view.showErrorUndefined(noNeedShow);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(boolean updated, String message) {
        // updated and message are stored in the same order as the parameters, and a(view) passes
        // them back in that order.
        ViewCommand<FavoriteSearchView> command = new ShowErrorCommand(updated, message);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FavoriteSearchView view : mViews)  {
            view.showError(updated, message);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void deleteFromFavoritesSearch(FavoriteSearchModel model) {
        ViewCommand<FavoriteSearchView> command = new DeleteFromFavoritesSearchCommand(model);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FavoriteSearchView view : mViews)  {
            view.deleteFromFavoritesSearch(model);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorNoInternetConnection(boolean noNeedShow) {
        ViewCommand<FavoriteSearchView> command = new ShowErrorNoInternetConnectionCommand(noNeedShow);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FavoriteSearchView view : mViews)  {
            view.showErrorNoInternetConnection(noNeedShow);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorInvalidImage(boolean updated, String message) {
        ViewCommand<FavoriteSearchView> command = new ShowErrorInvalidImageCommand(updated, message);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FavoriteSearchView view : mViews)  {
            view.showErrorInvalidImage(updated, message);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showEmptyState() {
        ViewCommand<FavoriteSearchView> command = new ShowEmptyStateCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FavoriteSearchView view : mViews)  {
            view.showEmptyState();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorRequestTooLarge(boolean noNeedShow) {
        ViewCommand<FavoriteSearchView> command = new ShowErrorRequestTooLargeCommand(noNeedShow);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FavoriteSearchView view : mViews)  {
            view.showErrorRequestTooLarge(noNeedShow);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorSsl(boolean noNeedShow, String sslUrl) {
        ViewCommand<FavoriteSearchView> command = new ShowErrorSslCommand(noNeedShow, sslUrl);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FavoriteSearchView view : mViews)  {
            view.showErrorSsl(noNeedShow, sslUrl);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showInvalidResponseError(boolean updated) {
        // The command stores updated in a field named noNeedShow. Its a(view) passes that same
        // value back to showInvalidResponseError, so the call repeats as made.
        ViewCommand<FavoriteSearchView> command = new ShowInvalidResponseErrorCommand(updated);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FavoriteSearchView view : mViews)  {
            view.showInvalidResponseError(updated);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorNoConnectionServer(boolean noNeedShow) {
        ViewCommand<FavoriteSearchView> command = new ShowErrorNoConnectionServerCommand(noNeedShow);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FavoriteSearchView view : mViews)  {
            view.showErrorNoConnectionServer(noNeedShow);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void goToLoginScreen(boolean updated) {
        ViewCommand<FavoriteSearchView> command = new GoToLoginScreenCommand(updated);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FavoriteSearchView view : mViews)  {
            view.goToLoginScreen(updated);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoading(boolean show) {
        ViewCommand<FavoriteSearchView> command = new ShowLoadingCommand(show);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FavoriteSearchView view : mViews)  {
            view.showLoading(show);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showPageLoading(boolean show) {
        // showPageLoading, turnOffPageLoading and turnOffPageLoadingTemporary each build their own
        // command type and name string, so none of them stands for another.
        ViewCommand<FavoriteSearchView> command = new ShowPageLoadingCommand(show);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FavoriteSearchView view : mViews) {
            view.showPageLoading(show);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void turnOffPageLoading() {
        ViewCommand<FavoriteSearchView> command = new TurnOffPageLoadingCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FavoriteSearchView view : mViews) {
            view.turnOffPageLoading();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void turnOffPageLoadingTemporary() {
        ViewCommand<FavoriteSearchView> command = new TurnOffPageLoadingTemporaryCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FavoriteSearchView view : mViews) {
            view.turnOffPageLoadingTemporary();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showUpdateLoading(boolean show) {
        ViewCommand<FavoriteSearchView> command = new ShowUpdateLoadingCommand(show);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FavoriteSearchView view : mViews) {
            view.showUpdateLoading(show);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Command classes are inner, not static, so each instance holds a reference to this view
     * state. Their constructors are package-private, so only code in this package can build them.
     */
    public class ShowFavoritesSearchCommand extends ViewCommand<FavoriteSearchView> {
        /**
         * The list reference is stored as it was given. Later changes to that list are seen when
         * a(view) runs again.
         */
        public final List<FavoriteSearchModel> models;

        ShowFavoritesSearchCommand(List<FavoriteSearchModel> models) {
            // The string is the name of the view method that a(view) calls. Keep the two in step
            // when renaming a method. Every command in this class passes the same e.b.a.o.d.a_2
            // class.
            super("showFavoritesSearch", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.models = models;
        }

        @Override
        public void apply(FavoriteSearchView mvpView) {
            mvpView.showFavoritesSearch(models);
        }
    }

    public class ShowMoreFavoritesSearchCommand extends ViewCommand<FavoriteSearchView> {
        public final List<FavoriteSearchModel> models;

        ShowMoreFavoritesSearchCommand(List<FavoriteSearchModel> models) {
            super("showMoreFavoritesSearch", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.models = models;
        }

        @Override
        public void apply(FavoriteSearchView mvpView) {
            mvpView.showMoreFavoritesSearch(models);
        }
    }

    /**
     * This command has no fields, so every instance repeats an identical call.
     */
    public class ShowAccessDeniedErrorCommand extends ViewCommand<FavoriteSearchView> {

        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavoriteSearchView mvpView) {
            mvpView.showAccessDeniedError();
        }
    }

    public class ErrorRemoveFromFavoriteSearchCommand extends ViewCommand<FavoriteSearchView> {
        public final FavoriteSearchModel model;

        ErrorRemoveFromFavoriteSearchCommand(FavoriteSearchModel model) {
            super("errorRemoveFromFavoriteSearch", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(FavoriteSearchView mvpView) {
            mvpView.errorRemoveFromFavoriteSearch(model);
        }
    }

    public class ShowErrorUserIsBlockedCommand extends ViewCommand<FavoriteSearchView> {

        /**
         * Holds the value that showErrorUserIsBlocked received as s.
         */
        public final String text;

        ShowErrorUserIsBlockedCommand(String text) {
            super("showErrorUserIsBlocked", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(FavoriteSearchView mvpView) {
            mvpView.showErrorUserIsBlocked(text);
        }
    }

    public class ShowErrorServerResponseCommand extends ViewCommand<FavoriteSearchView> {

        public final String source;
        public final boolean noNeedShow;

        ShowErrorServerResponseCommand(String source, boolean noNeedShow) {
            super("showErrorServerResponse", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.source = source;
            this.noNeedShow = noNeedShow;
        }

        @Override
        public void apply(FavoriteSearchView mvpView) {
            mvpView.showErrorServerResponse(source, noNeedShow);
        }
    }

    public class ShowErrorUndefinedCommand extends ViewCommand<FavoriteSearchView> {

        public final boolean noNeedShow;

        ShowErrorUndefinedCommand(boolean noNeedShow) {
            super("showErrorUndefined", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.noNeedShow = noNeedShow;
        }

        @Override
        public void apply(FavoriteSearchView mvpView) {
            mvpView.showErrorUndefined(noNeedShow);
        }
    }

    public class ShowErrorCommand extends ViewCommand<FavoriteSearchView> {

        public final boolean updated;
        public final String message;

        ShowErrorCommand(boolean updated, String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.updated = updated;
            this.message = message;
        }

        @Override
        public void apply(FavoriteSearchView mvpView) {
            mvpView.showError(updated, message);
        }
    }

    public class DeleteFromFavoritesSearchCommand extends ViewCommand<FavoriteSearchView> {
        public final FavoriteSearchModel model;

        DeleteFromFavoritesSearchCommand(FavoriteSearchModel model) {
            super("deleteFromFavoritesSearch", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(FavoriteSearchView mvpView) {
            mvpView.deleteFromFavoritesSearch(model);
        }
    }

    public class ShowErrorNoInternetConnectionCommand extends ViewCommand<FavoriteSearchView> {
        public final boolean noNeedShow;

        ShowErrorNoInternetConnectionCommand(boolean noNeedShow) {
            super("showErrorNoInternetConnection", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.noNeedShow = noNeedShow;
        }

        @Override
        public void apply(FavoriteSearchView mvpView) {
            mvpView.showErrorNoInternetConnection(noNeedShow);
        }
    }

    public class ShowErrorInvalidImageCommand extends ViewCommand<FavoriteSearchView> {

        public final boolean updated;
        public final String message;

        ShowErrorInvalidImageCommand(boolean updated, String message) {
            super("showErrorInvalidImage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.updated = updated;
            this.message = message;
        }

        @Override
        public void apply(FavoriteSearchView mvpView) {
            mvpView.showErrorInvalidImage(updated, message);
        }
    }

    public class ShowEmptyStateCommand extends ViewCommand<FavoriteSearchView> {

        ShowEmptyStateCommand() {
            super("showEmptyState", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavoriteSearchView mvpView) {
            mvpView.showEmptyState();
        }
    }

    public class ShowErrorRequestTooLargeCommand extends ViewCommand<FavoriteSearchView> {
        public final boolean noNeedShow;

        ShowErrorRequestTooLargeCommand(boolean noNeedShow) {
            super("showErrorRequestTooLarge", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.noNeedShow = noNeedShow;
        }

        @Override
        public void apply(FavoriteSearchView mvpView) {
            mvpView.showErrorRequestTooLarge(noNeedShow);
        }
    }

    public class ShowErrorSslCommand extends ViewCommand<FavoriteSearchView> {
        public final boolean noNeedShow;
        public final String sslUrl;

        ShowErrorSslCommand(boolean noNeedShow, String sslUrl) {
            super("showErrorSsl", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.noNeedShow = noNeedShow;
            this.sslUrl = sslUrl;
        }

        @Override
        public void apply(FavoriteSearchView mvpView) {
            mvpView.showErrorSsl(noNeedShow, sslUrl);
        }
    }

    public class ShowInvalidResponseErrorCommand extends ViewCommand<FavoriteSearchView> {

        /**
         * The value held here comes from the updated parameter of showInvalidResponseError,
         * whatever the field name says.
         */
        public final boolean noNeedShow;

        ShowInvalidResponseErrorCommand(boolean noNeedShow) {
            super("showInvalidResponseError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.noNeedShow = noNeedShow;
        }

        @Override
        public void apply(FavoriteSearchView mvpView) {
            mvpView.showInvalidResponseError(noNeedShow);
        }
    }

    public class ShowErrorNoConnectionServerCommand extends ViewCommand<FavoriteSearchView> {
        public final boolean noNeedShow;

        ShowErrorNoConnectionServerCommand(boolean noNeedShow) {
            super("showErrorNoConnectionServer", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.noNeedShow = noNeedShow;
        }

        @Override
        public void apply(FavoriteSearchView mvpView) {
            mvpView.showErrorNoConnectionServer(noNeedShow);
        }
    }

    public class GoToLoginScreenCommand extends ViewCommand<FavoriteSearchView> {
        public final boolean updated;

        GoToLoginScreenCommand(boolean updated) {
            super("goToLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.updated = updated;
        }

        @Override
        public void apply(FavoriteSearchView mvpView) {
            mvpView.goToLoginScreen(updated);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<FavoriteSearchView> {
        /**
         * shouldShow is the show argument, passed back unchanged. false is replayed as false, not
         * dropped.
         */
        public final boolean shouldShow;

        ShowLoadingCommand(boolean shouldShow) {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.shouldShow = shouldShow;
        }

        @Override
        public void apply(FavoriteSearchView mvpView) {
            mvpView.showLoading(shouldShow);
        }
    }

    public class ShowPageLoadingCommand extends ViewCommand<FavoriteSearchView> {
        public final boolean shouldShow;

        ShowPageLoadingCommand(boolean shouldShow) {
            super("showPageLoading", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.shouldShow = shouldShow;
        }

        @Override
        public void apply(FavoriteSearchView mvpView) {
            mvpView.showPageLoading(shouldShow);
        }
    }

    public class TurnOffPageLoadingCommand extends ViewCommand<FavoriteSearchView> {

        TurnOffPageLoadingCommand() {
            super("turnOffPageLoading", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavoriteSearchView mvpView) {
            mvpView.turnOffPageLoading();
        }
    }

    public class TurnOffPageLoadingTemporaryCommand extends ViewCommand<FavoriteSearchView> {

        TurnOffPageLoadingTemporaryCommand() {
            super("turnOffPageLoadingTemporary", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavoriteSearchView mvpView) {
            mvpView.turnOffPageLoadingTemporary();
        }
    }

    public class ShowUpdateLoadingCommand extends ViewCommand<FavoriteSearchView> {
        public final boolean show;

        ShowUpdateLoadingCommand(boolean show) {
            super("showUpdateLoading", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(FavoriteSearchView mvpView) {
            mvpView.showUpdateLoading(show);
        }
    }
}
