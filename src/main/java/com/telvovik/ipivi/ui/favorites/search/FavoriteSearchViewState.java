/*
 * Relays every FavoriteSearchView call the presenter makes, including the methods inherited
 * through BaseView, to the views held in b, and records each call as a command object. Each public
 * method builds a command holding its arguments, hands it to a.b, stops if U() returns true,
 * otherwise invokes the same method on each view in b, and finally hands the command to a.a. Each
 * nested command class stores the arguments in final fields and, through a(view), repeats the one
 * matching call on any view it is given, so a command can be applied again after the original
 * call.
 */
package com.telvovik.ipivi.ui.favorites.search;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.data.model.FavoriteSearchModel;
import e.b.a.o.a_2;
import e.b.a.o.b_2;

import java.util.List;

/**
 * Implements FavoriteSearchView, so the presenter can hold this object in place of a real view;
 * the type argument ties a_2 and every b_2 command here to FavoriteSearchView.
 */
public class FavoriteSearchViewState extends a_2<FavoriteSearchView> implements FavoriteSearchView {
    @Override
    public void showFavoritesSearch(List<FavoriteSearchModel> models) {
        // The command is built first so that the very same object reaches both a.b and a.a; it
        // keeps the models reference itself, not a copy.
        b_2<FavoriteSearchView> command = new ShowFavoritesSearchCommand(models);
        // a.b gets the command before the U() check, so it is passed every call, even those that
        // never reach a view.
        a.b(command);
        // When U() is true the method returns at once: no view in b is called and this call never
        // passes the command to a.a.
        if (U()) return;
        // Calls go to each view in b in its iteration order; with an empty b nothing is called
        // here, but a.a below still runs.
        for (FavoriteSearchView view : b) {
            view.showFavoritesSearch(models);
        }
        // Reached only after every view in b has handled the call, so a.a sees the command after
        // delivery rather than before it.
        a.a(command);
    }

    @Override
    public void showMoreFavoritesSearch(List<FavoriteSearchModel> models) {
        // Uses its own command class and name string, so an appended page stays distinct from a
        // full list shown by showFavoritesSearch.
        b_2<FavoriteSearchView> command = new ShowMoreFavoritesSearchCommand(models);
        a.b(command);
        if (U()) return;
        for (FavoriteSearchView view : b) {
            view.showMoreFavoritesSearch(models);
        }
        a.a(command);
    }

    @Override
    public void showAccessDeniedError() {
        b_2<FavoriteSearchView> command = new ShowAccessDeniedErrorCommand();
        a.b(command);
        if (U()) return;
        for (FavoriteSearchView view : b)  {
            view.showAccessDeniedError();
        }
        a.a(command);
    }

    @Override
    public void errorRemoveFromFavoriteSearch(FavoriteSearchModel model) {
        // The command holds the same model object the caller passed, and that instance is what
        // each view in b and any later a(view) call receive.
        b_2<FavoriteSearchView> command = new ErrorRemoveFromFavoriteSearchCommand(model);
        a.b(command);
        if (U()) return;
        for (FavoriteSearchView view : b)  {
            view.errorRemoveFromFavoriteSearch(model);
        }
        a.a(command);
    }

    @Override
    public void showErrorUserIsBlocked(String s) {
        // The string argument s goes into the command's text field, which a(view) passes back
        // unchanged.
        b_2<FavoriteSearchView> command = new ShowErrorUserIsBlockedCommand(s);
        a.b(command);
        if (U()) return;
        for (FavoriteSearchView view : b)  {
            view.showErrorUserIsBlocked(s);
        }
        a.a(command);
    }

    @Override
    public void showErrorServerResponse(String source, boolean noNeedShow) {
        // Both arguments are captured in the command in the same order they are passed to each
        // view, so source and noNeedShow stay paired.
        b_2<FavoriteSearchView> command = new ShowErrorServerResponseCommand(source, noNeedShow);
        a.b(command);
        if (U()) return;
        for (FavoriteSearchView view : b)  {
            view.showErrorServerResponse(source, noNeedShow);
        }
        a.a(command);
    }

    @Override
    public void showErrorUndefined(boolean noNeedShow) {
        // Only the noNeedShow flag is carried; ShowErrorUndefinedCommand stores it and a(view)
        // passes it back as the sole argument.
        b_2<FavoriteSearchView> command = new ShowErrorUndefinedCommand(noNeedShow);
        a.b(command);
        if (U()) return;
        for (FavoriteSearchView view : b)  {
            view.showErrorUndefined(noNeedShow);
        }
        a.a(command);
    }

    @Override
    public void showError(boolean updated, String message) {
        // updated and message keep this order in the command constructor, its fields and the view
        // call.
        b_2<FavoriteSearchView> command = new ShowErrorCommand(updated, message);
        a.b(command);
        if (U()) return;
        for (FavoriteSearchView view : b)  {
            view.showError(updated, message);
        }
        a.a(command);
    }

    @Override
    public void deleteFromFavoritesSearch(FavoriteSearchModel model) {
        b_2<FavoriteSearchView> command = new DeleteFromFavoritesSearchCommand(model);
        a.b(command);
        if (U()) return;
        for (FavoriteSearchView view : b)  {
            view.deleteFromFavoritesSearch(model);
        }
        a.a(command);
    }

    @Override
    public void showErrorNoInternetConnection(boolean noNeedShow) {
        b_2<FavoriteSearchView> command = new ShowErrorNoInternetConnectionCommand(noNeedShow);
        a.b(command);
        if (U()) return;
        for (FavoriteSearchView view : b)  {
            view.showErrorNoInternetConnection(noNeedShow);
        }
        a.a(command);
    }

    @Override
    public void showErrorInvalidImage(boolean updated, String message) {
        b_2<FavoriteSearchView> command = new ShowErrorInvalidImageCommand(updated, message);
        a.b(command);
        if (U()) return;
        for (FavoriteSearchView view : b)  {
            view.showErrorInvalidImage(updated, message);
        }
        a.a(command);
    }

    @Override
    public void showEmptyState() {
        // Takes no arguments, yet a fresh ShowEmptyStateCommand is still built on every call, so
        // each call produces a separate command for a.b and a.a.
        b_2<FavoriteSearchView> command = new ShowEmptyStateCommand();
        a.b(command);
        if (U()) return;
        for (FavoriteSearchView view : b)  {
            view.showEmptyState();
        }
        a.a(command);
    }

    @Override
    public void showErrorRequestTooLarge(boolean noNeedShow) {
        b_2<FavoriteSearchView> command = new ShowErrorRequestTooLargeCommand(noNeedShow);
        a.b(command);
        if (U()) return;
        for (FavoriteSearchView view : b)  {
            view.showErrorRequestTooLarge(noNeedShow);
        }
        a.a(command);
    }

    @Override
    public void showErrorSsl(boolean noNeedShow, String sslUrl) {
        // noNeedShow comes first and sslUrl second, matching ShowErrorSslCommand's fields and the
        // view method's parameters.
        b_2<FavoriteSearchView> command = new ShowErrorSslCommand(noNeedShow, sslUrl);
        a.b(command);
        if (U()) return;
        for (FavoriteSearchView view : b)  {
            view.showErrorSsl(noNeedShow, sslUrl);
        }
        a.a(command);
    }

    @Override
    public void showInvalidResponseError(boolean updated) {
        b_2<FavoriteSearchView> command = new ShowInvalidResponseErrorCommand(updated);
        a.b(command);
        if (U()) return;
        for (FavoriteSearchView view : b)  {
            view.showInvalidResponseError(updated);
        }
        a.a(command);
    }

    @Override
    public void showErrorNoConnectionServer(boolean noNeedShow) {
        // showErrorNoConnectionServer and showErrorNoInternetConnection each have a command of
        // their own, though both carry a single noNeedShow flag.
        b_2<FavoriteSearchView> command = new ShowErrorNoConnectionServerCommand(noNeedShow);
        a.b(command);
        if (U()) return;
        for (FavoriteSearchView view : b)  {
            view.showErrorNoConnectionServer(noNeedShow);
        }
        a.a(command);
    }

    @Override
    public void goToLoginScreen(boolean updated) {
        b_2<FavoriteSearchView> command = new GoToLoginScreenCommand(updated);
        a.b(command);
        if (U()) return;
        for (FavoriteSearchView view : b)  {
            view.goToLoginScreen(updated);
        }
        a.a(command);
    }

    @Override
    public void showLoading(boolean show) {
        // The show flag is kept in ShowLoadingCommand.shouldShow; a true call and a later false
        // call make two separate commands carrying opposite values.
        b_2<FavoriteSearchView> command = new ShowLoadingCommand(show);
        a.b(command);
        if (U()) return;
        for (FavoriteSearchView view : b)  {
            view.showLoading(show);
        }
        a.a(command);
    }

    @Override
    public void showPageLoading(boolean show) {
        // showPageLoading, showLoading and showUpdateLoading each have their own command class and
        // name string, so their flags are never stored in the same command.
        b_2<FavoriteSearchView> command = new ShowPageLoadingCommand(show);
        a.b(command);
        if (U()) return;
        for (FavoriteSearchView view : b) {
            view.showPageLoading(show);
        }
        a.a(command);
    }

    @Override
    public void turnOffPageLoading() {
        // Unlike showPageLoading(false), this call has a command with no state and a name string
        // of its own.
        b_2<FavoriteSearchView> command = new TurnOffPageLoadingCommand();
        a.b(command);
        if (U()) return;
        for (FavoriteSearchView view : b) {
            view.turnOffPageLoading();
        }
        a.a(command);
    }

    @Override
    public void turnOffPageLoadingTemporary() {
        // Differs from turnOffPageLoading only in the command class and name string it uses; both
        // pass no arguments.
        b_2<FavoriteSearchView> command = new TurnOffPageLoadingTemporaryCommand();
        a.b(command);
        if (U()) return;
        for (FavoriteSearchView view : b) {
            view.turnOffPageLoadingTemporary();
        }
        a.a(command);
    }

    @Override
    public void showUpdateLoading(boolean show) {
        // The show flag is stored in ShowUpdateLoadingCommand.show and reaches each view
        // unchanged.
        b_2<FavoriteSearchView> command = new ShowUpdateLoadingCommand(show);
        a.b(command);
        if (U()) return;
        for (FavoriteSearchView view : b) {
            view.showUpdateLoading(show);
        }
        a.a(command);
    }

    /**
     * Carries one showFavoritesSearch call: the constructor keeps the argument and a(view) repeats
     * the call on whichever view it is given.
     */
    public class ShowFavoritesSearchCommand extends b_2<FavoriteSearchView> {
        /**
         * Public final, so the reference cannot be swapped after construction, but the list itself
         * is not copied and changes made to it by its owner appear on replay.
         */
        public final List<FavoriteSearchModel> models;

        ShowFavoritesSearchCommand(List<FavoriteSearchModel> models) {
            // The string is the name of the view method that a(view) calls. Keep the two in step
            // when renaming a method. Every command in this class passes the same OneExecutionStateStrategy
            // class.
            super("showFavoritesSearch", OneExecutionStateStrategy.class);
            this.models = models;
        }

        /**
         * Passes the stored list to the given view; calling a(view) several times sends the same
         * list object each time.
         */
        @Override
        public void a(FavoriteSearchView mvpView) {
            mvpView.showFavoritesSearch(models);
        }
    }

    public class ShowMoreFavoritesSearchCommand extends b_2<FavoriteSearchView> {
        /**
         * Holds the appended page exactly as passed to showMoreFavoritesSearch, without a copy.
         */
        public final List<FavoriteSearchModel> models;

        ShowMoreFavoritesSearchCommand(List<FavoriteSearchModel> models) {
            super("showMoreFavoritesSearch", OneExecutionStateStrategy.class);
            this.models = models;
        }

        @Override
        public void a(FavoriteSearchView mvpView) {
            mvpView.showMoreFavoritesSearch(models);
        }
    }

    public class ShowAccessDeniedErrorCommand extends b_2<FavoriteSearchView> {

        /**
         * No fields: the name string and strategy class given to super are all this command
         * records.
         */
        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(FavoriteSearchView mvpView) {
            mvpView.showAccessDeniedError();
        }
    }

    public class ErrorRemoveFromFavoriteSearchCommand extends b_2<FavoriteSearchView> {
        public final FavoriteSearchModel model;

        ErrorRemoveFromFavoriteSearchCommand(FavoriteSearchModel model) {
            super("errorRemoveFromFavoriteSearch", OneExecutionStateStrategy.class);
            this.model = model;
        }

        @Override
        public void a(FavoriteSearchView mvpView) {
            mvpView.errorRemoveFromFavoriteSearch(model);
        }
    }

    public class ShowErrorUserIsBlockedCommand extends b_2<FavoriteSearchView> {

        /**
         * Holds the String that showErrorUserIsBlocked received as s; it is null if the caller
         * passed null, since nothing here checks it.
         */
        public final String text;

        ShowErrorUserIsBlockedCommand(String text) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void a(FavoriteSearchView mvpView) {
            mvpView.showErrorUserIsBlocked(text);
        }
    }

    public class ShowErrorServerResponseCommand extends b_2<FavoriteSearchView> {

        public final String source;
        /**
         * Stored alongside source so that a(view) replays both values together.
         */
        public final boolean noNeedShow;

        ShowErrorServerResponseCommand(String source, boolean noNeedShow) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.source = source;
            this.noNeedShow = noNeedShow;
        }

        @Override
        public void a(FavoriteSearchView mvpView) {
            mvpView.showErrorServerResponse(source, noNeedShow);
        }
    }

    public class ShowErrorUndefinedCommand extends b_2<FavoriteSearchView> {

        public final boolean noNeedShow;

        ShowErrorUndefinedCommand(boolean noNeedShow) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.noNeedShow = noNeedShow;
        }

        @Override
        public void a(FavoriteSearchView mvpView) {
            mvpView.showErrorUndefined(noNeedShow);
        }
    }

    public class ShowErrorCommand extends b_2<FavoriteSearchView> {

        public final boolean updated;
        public final String message;

        ShowErrorCommand(boolean updated, String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.updated = updated;
            this.message = message;
        }

        @Override
        public void a(FavoriteSearchView mvpView) {
            mvpView.showError(updated, message);
        }
    }

    public class DeleteFromFavoritesSearchCommand extends b_2<FavoriteSearchView> {
        /**
         * Kept as given, so a(view) passes the very same model object to the view.
         */
        public final FavoriteSearchModel model;

        DeleteFromFavoritesSearchCommand(FavoriteSearchModel model) {
            super("deleteFromFavoritesSearch", OneExecutionStateStrategy.class);
            this.model = model;
        }

        @Override
        public void a(FavoriteSearchView mvpView) {
            mvpView.deleteFromFavoritesSearch(model);
        }
    }

    public class ShowErrorNoInternetConnectionCommand extends b_2<FavoriteSearchView> {
        /**
         * The only stored value; a(view) returns it to showErrorNoInternetConnection unchanged.
         */
        public final boolean noNeedShow;

        ShowErrorNoInternetConnectionCommand(boolean noNeedShow) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.noNeedShow = noNeedShow;
        }

        @Override
        public void a(FavoriteSearchView mvpView) {
            mvpView.showErrorNoInternetConnection(noNeedShow);
        }
    }

    public class ShowErrorInvalidImageCommand extends b_2<FavoriteSearchView> {

        public final boolean updated;
        public final String message;

        ShowErrorInvalidImageCommand(boolean updated, String message) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.updated = updated;
            this.message = message;
        }

        @Override
        public void a(FavoriteSearchView mvpView) {
            mvpView.showErrorInvalidImage(updated, message);
        }
    }

    /**
     * Like ShowAccessDeniedErrorCommand, this command has no fields, so every instance replays the
     * identical call.
     */
    public class ShowEmptyStateCommand extends b_2<FavoriteSearchView> {

        ShowEmptyStateCommand() {
            super("showEmptyState", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(FavoriteSearchView mvpView) {
            mvpView.showEmptyState();
        }
    }

    public class ShowErrorRequestTooLargeCommand extends b_2<FavoriteSearchView> {
        public final boolean noNeedShow;

        ShowErrorRequestTooLargeCommand(boolean noNeedShow) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.noNeedShow = noNeedShow;
        }

        @Override
        public void a(FavoriteSearchView mvpView) {
            mvpView.showErrorRequestTooLarge(noNeedShow);
        }
    }

    public class ShowErrorSslCommand extends b_2<FavoriteSearchView> {
        public final boolean noNeedShow;
        /**
         * sslUrl is kept as given, with no check for null or format.
         */
        public final String sslUrl;

        ShowErrorSslCommand(boolean noNeedShow, String sslUrl) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.noNeedShow = noNeedShow;
            this.sslUrl = sslUrl;
        }

        @Override
        public void a(FavoriteSearchView mvpView) {
            mvpView.showErrorSsl(noNeedShow, sslUrl);
        }
    }

    public class ShowInvalidResponseErrorCommand extends b_2<FavoriteSearchView> {

        /**
         * Named noNeedShow but filled from showInvalidResponseError's updated parameter; a(view)
         * passes it back as that method's only argument.
         */
        public final boolean noNeedShow;

        ShowInvalidResponseErrorCommand(boolean noNeedShow) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.noNeedShow = noNeedShow;
        }

        @Override
        public void a(FavoriteSearchView mvpView) {
            mvpView.showInvalidResponseError(noNeedShow);
        }
    }

    public class ShowErrorNoConnectionServerCommand extends b_2<FavoriteSearchView> {
        public final boolean noNeedShow;

        ShowErrorNoConnectionServerCommand(boolean noNeedShow) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.noNeedShow = noNeedShow;
        }

        @Override
        public void a(FavoriteSearchView mvpView) {
            mvpView.showErrorNoConnectionServer(noNeedShow);
        }
    }

    public class GoToLoginScreenCommand extends b_2<FavoriteSearchView> {
        /**
         * Holds the flag given to goToLoginScreen; a(view) forwards it as the only argument.
         */
        public final boolean updated;

        GoToLoginScreenCommand(boolean updated) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.updated = updated;
        }

        @Override
        public void a(FavoriteSearchView mvpView) {
            mvpView.goToLoginScreen(updated);
        }
    }

    public class ShowLoadingCommand extends b_2<FavoriteSearchView> {
        /**
         * Filled from showLoading's show parameter under the name shouldShow.
         */
        public final boolean shouldShow;

        ShowLoadingCommand(boolean shouldShow) {
            super("showLoading", OneExecutionStateStrategy.class);
            this.shouldShow = shouldShow;
        }

        @Override
        public void a(FavoriteSearchView mvpView) {
            mvpView.showLoading(shouldShow);
        }
    }

    public class ShowPageLoadingCommand extends b_2<FavoriteSearchView> {
        /**
         * Same role for showPageLoading: the value becomes the single argument in a(view).
         */
        public final boolean shouldShow;

        ShowPageLoadingCommand(boolean shouldShow) {
            super("showPageLoading", OneExecutionStateStrategy.class);
            this.shouldShow = shouldShow;
        }

        @Override
        public void a(FavoriteSearchView mvpView) {
            mvpView.showPageLoading(shouldShow);
        }
    }

    /**
     * No fields: a(view) only calls turnOffPageLoading on the view it receives.
     */
    public class TurnOffPageLoadingCommand extends b_2<FavoriteSearchView> {

        TurnOffPageLoadingCommand() {
            super("turnOffPageLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(FavoriteSearchView mvpView) {
            mvpView.turnOffPageLoading();
        }
    }

    public class TurnOffPageLoadingTemporaryCommand extends b_2<FavoriteSearchView> {

        TurnOffPageLoadingTemporaryCommand() {
            super("turnOffPageLoadingTemporary", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(FavoriteSearchView mvpView) {
            mvpView.turnOffPageLoadingTemporary();
        }
    }

    public class ShowUpdateLoadingCommand extends b_2<FavoriteSearchView> {
        /**
         * The one stored flag, passed back by a(view) to showUpdateLoading.
         */
        public final boolean show;

        ShowUpdateLoadingCommand(boolean show) {
            super("showUpdateLoading", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void a(FavoriteSearchView mvpView) {
            // Like every a(view) in this class, calls exactly one view method and returns nothing
            // about the result.
            mvpView.showUpdateLoading(show);
        }
    }
}
