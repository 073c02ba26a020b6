/*
 * Wraps each QuickSearchView call in a command object that holds its arguments. Every view method
 * here follows the same steps: it builds the matching inner command, passes it to a.b, stops if
 * U() is true, and otherwise calls the same method on each view in b. After the views it passes
 * the command to a.a. Each command class keeps the captured arguments in public final fields and
 * repeats one view call with them through a(QuickSearchView). Its constructor also gives b_2 the
 * view method's name and OneExecutionStateStrategy. The commands are inner classes, so each
 * instance keeps a reference to the QuickSearchViewState that built it.
 */
package com.telvovik.ipivi.quicksearch;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.data.model.filter.FilterModel;
import com.telvovik.ipivi.data.model.search_hints.SearchHintsModel;
import e.b.a.o.a_2;
import e.b.a.o.b_2;

import java.util.List;

/**
 * Records every view call as a command and forwards it to the attached views,
 * so that the commands can be replayed later.
 */
public class QuickSearchViewState extends a_2<QuickSearchView> implements QuickSearchView {
    /**
     * Every view method below follows the steps shown here, in this order: build a command from
     * the arguments, pass it to a.b, return if U() is true, call each view in b, then pass the
     * same command to a.a. Keep that order when adding a method.
     */
    @Override
    public void showLoadingQuickSearch(boolean visible) {
        // The command is built and passed to a.b before the U() check, so that step runs even when
        // the method returns without calling any view.
        ShowLoadingQuickSearch command = new ShowLoadingQuickSearch(visible);
        a.b(command);

        // When U() is true, this call reaches neither the views in b nor a.a.
        if (U()) {
            return;
        }

        // Views are called in b's iteration order. If b is empty, no view is called, but a.a is
        // still reached. If one view throws, the remaining views and a.a are skipped.
        for (QuickSearchView v : b) {
            v.showLoadingQuickSearch(visible);
        }

        // Reached only after every view in b has returned normally. It gets the same command
        // instance that went to a.b.
        a.a(command);
    }

    /**
     * isClick goes unchanged to every view and is stored in the command, so a.a gets the value
     * from call time. For example, clearSearchResult(true) builds a ClearSearchResult whose
     * isClick is true.
     */
    @Override
    public void clearSearchResult(boolean isClick) {
        ClearSearchResult command = new ClearSearchResult(isClick);
        a.b(command);

        if (U()) {
            return;
        }

        for (QuickSearchView v : b) {
            v.clearSearchResult(isClick);
        }

        a.a(command);
    }

    /**
     * There are no arguments, but every call still builds a new ShowAccessDeniedError, so two
     * calls give a.b two separate command instances.
     */
    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedError command = new ShowAccessDeniedError();
        a.b(command);

        if (U()) {
            return;
        }

        for (QuickSearchView v : b) {
            v.showAccessDeniedError();
        }

        a.a(command);
    }

    /**
     * The views in b and the command share one filter object. If a view changes the filter while
     * handling this call, the command that a.a gets afterwards holds the changed filter.
     */
    @Override
    public void goToSearchActivity(FilterModel filter, String query) {
        GoToSearchActivity command = new GoToSearchActivity(filter, query);
        a.b(command);

        if (U()) {
            return;
        }

        for (QuickSearchView v : b) {
            v.goToSearchActivity(filter, query);
        }

        a.a(command);
    }

    @Override
    public void showErrorUserIsBlocked(String message) {
        // No argument here or in the other methods is checked for null. A null message is stored
        // in the command and passed to the views unchanged.
        ShowErrorUserIsBlocked command = new ShowErrorUserIsBlocked(message);
        a.b(command);

        if (U()) {
            return;
        }

        for (QuickSearchView v : b) {
            v.showErrorUserIsBlocked(message);
        }

        a.a(command);
    }

    /**
     * Arguments keep one order all the way through: message first, then isUnauthorized, in the
     * command constructor and in each view call.
     */
    @Override
    public void showErrorServerResponse(String message, boolean isUnauthorized) {
        ShowErrorServerResponse command = new ShowErrorServerResponse(message, isUnauthorized);
        a.b(command);

        if (U()) {
            return;
        }

        for (QuickSearchView v : b) {
            v.showErrorServerResponse(message, isUnauthorized);
        }

        a.a(command);
    }

    /**
     * Every view gets the same list instance that the command keeps. A view that sorts or trims
     * the list also changes what the command passes when a(...) runs later.
     */
    @Override
    public void showSearchHints(List<SearchHintsModel> data, String queryRequest) {
        ShowSearchHints command = new ShowSearchHints(data, queryRequest);
        a.b(command);

        if (U()) {
            return;
        }

        for (QuickSearchView v : b) {
            v.showSearchHints(data, queryRequest);
        }

        a.a(command);
    }

    /**
     * This method, like the other error methods below, only relays needGoToMainMenu. Nothing in
     * this class acts on the flag itself.
     */
    @Override
    public void showErrorUndefined(boolean needGoToMainMenu) {
        ShowErrorUndefined command = new ShowErrorUndefined(needGoToMainMenu);
        a.b(command);

        if (U()) {
            return;
        }

        for (QuickSearchView v : b) {
            v.showErrorUndefined(needGoToMainMenu);
        }

        a.a(command);
    }

    /**
     * Here the flag comes before the message, the reverse of showErrorServerResponse. The
     * parameter types differ, so swapped arguments would not compile, but the command's field
     * order must still match the view method.
     */
    @Override
    public void showError(boolean needGoToMainMenu, String message) {
        ShowError command = new ShowError(needGoToMainMenu, message);
        a.b(command);

        if (U()) {
            return;
        }

        for (QuickSearchView v : b) {
            v.showError(needGoToMainMenu, message);
        }

        a.a(command);
    }

    @Override
    public void showErrorNoInternetConnection(boolean needGoToMainMenu) {
        ShowErrorNoInternetConnection command =
            new ShowErrorNoInternetConnection(needGoToMainMenu);
        a.b(command);

        if (U()) {
            return;
        }

        for (QuickSearchView v : b) {
            v.showErrorNoInternetConnection(needGoToMainMenu);
        }

        a.a(command);
    }

    /**
     * uri is a plain String and is not parsed or checked here, so whatever the caller passes
     * reaches the views and the command as is.
     */
    @Override
    public void showErrorInvalidImage(boolean needGoToMainMenu, String uri) {
        ShowErrorInvalidImage command = new ShowErrorInvalidImage(needGoToMainMenu, uri);
        a.b(command);

        if (U()) {
            return;
        }

        for (QuickSearchView v : b) {
            v.showErrorInvalidImage(needGoToMainMenu, uri);
        }

        a.a(command);
    }

    @Override
    public void showErrorRequestTooLarge(boolean needGoToMainMenu) {
        ShowErrorRequestTooLarge command = new ShowErrorRequestTooLarge(needGoToMainMenu);
        a.b(command);

        if (U()) {
            return;
        }

        for (QuickSearchView v : b) {
            v.showErrorRequestTooLarge(needGoToMainMenu);
        }

        a.a(command);
    }

    /**
     * Takes the same arguments as showErrorInvalidImage but builds a ShowErrorSsl, so the views
     * get showErrorSsl and not showErrorInvalidImage.
     */
    @Override
    public void showErrorSsl(boolean needGoToMainMenu, String uri) {
        ShowErrorSsl command = new ShowErrorSsl(needGoToMainMenu, uri);
        a.b(command);

        if (U()) {
            return;
        }

        for (QuickSearchView v : b) {
            v.showErrorSsl(needGoToMainMenu, uri);
        }

        a.a(command);
    }

    @Override
    public void showInvalidResponseError(boolean needGoToMainMenu) {
        ShowInvalidResponseError command = new ShowInvalidResponseError(needGoToMainMenu);
        a.b(command);

        if (U()) {
            return;
        }

        for (QuickSearchView v : b) {
            v.showInvalidResponseError(needGoToMainMenu);
        }

        a.a(command);
    }

    /**
     * One of five methods that take only needGoToMainMenu. They differ only in the command class
     * they build and the view method they call.
     */
    @Override
    public void showErrorNoConnectionServer(boolean needGoToMainMenu) {
        ShowErrorNoConnectionServer command =
            new ShowErrorNoConnectionServer(needGoToMainMenu);
        a.b(command);

        if (U()) {
            return;
        }

        for (QuickSearchView v : b) {
            v.showErrorNoConnectionServer(needGoToMainMenu);
        }

        a.a(command);
    }

    /**
     * The same isLogOut value reaches every view in b and is stored in the command that goes to
     * a.b and a.a.
     */
    @Override
    public void goToLoginScreen(boolean isLogOut) {
        GoToLoginScreen command = new GoToLoginScreen(isLogOut);
        a.b(command);

        if (U()) {
            return;
        }

        for (QuickSearchView v : b) {
            v.goToLoginScreen(isLogOut);
        }

        a.a(command);
    }

    /**
     * Each command is a non-static inner class, so every instance holds a reference to this
     * presenter. Its a(...) makes the view call of the presenter method with the same name, using
     * only the arguments captured at construction.
     */
    public class ShowLoadingQuickSearch extends b_2<QuickSearchView> {
        /**
         * Public and final: any code can read the captured flag, but nothing can reassign it after
         * construction.
         */
        public final boolean visible;

        /**
         * Package-private, so only code in this package can create a command.
         */
        ShowLoadingQuickSearch(boolean visible) {
            // The string is the name of the view method that a(...) calls. Every command here
            // keeps that match and passes the same OneExecutionStateStrategy class, so a renamed view method
            // needs this string changed too.
            super("showLoadingQuickSearch", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        /**
         * Calls exactly one view. It does not check U() and does not touch a, so running it
         * repeats only the view call.
         */
        @Override
        public void a(QuickSearchView viewObject) {
            // Always passes the stored visible, so every view this command is applied to gets the
            // value from the original showLoadingQuickSearch call.
            viewObject.showLoadingQuickSearch(visible);
        }
    }

    /**
     * isClick is a primitive copied at creation, so later calls of clearSearchResult cannot change
     * what this instance passes.
     */
    public class ClearSearchResult extends b_2<QuickSearchView> {
        public final boolean isClick;

        ClearSearchResult(boolean isClick) {
            super("clearSearchResult", OneExecutionStateStrategy.class);
            this.isClick = isClick;
        }

        @Override
        public void a(QuickSearchView viewObject) {
            viewObject.clearSearchResult(isClick);
        }
    }

    /**
     * Holds no arguments, so every instance makes the identical view call.
     */
    public class ShowAccessDeniedError extends b_2<QuickSearchView> {
        ShowAccessDeniedError() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(QuickSearchView viewObject) {
            viewObject.showAccessDeniedError();
        }
    }

    /**
     * The filter is stored by reference, not copied. If it is changed after construction, a(...)
     * passes the changed object.
     */
    public class GoToSearchActivity extends b_2<QuickSearchView> {
        public final FilterModel filter;
        /**
         * query is a String and cannot change, so a(...) always passes the original text. Only the
         * filter object can differ from how it was at call time.
         */
        public final String query;

        GoToSearchActivity(FilterModel filter, String query) {
            super("goToSearchActivity", OneExecutionStateStrategy.class);
            this.filter = filter;
            this.query = query;
        }

        @Override
        public void a(QuickSearchView viewObject) {
            viewObject.goToSearchActivity(filter, query);
        }
    }

    public class ShowErrorUserIsBlocked extends b_2<QuickSearchView> {
        public final String message;

        ShowErrorUserIsBlocked(String message) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void a(QuickSearchView viewObject) {
            viewObject.showErrorUserIsBlocked(message);
        }
    }

    public class ShowErrorServerResponse extends b_2<QuickSearchView> {
        public final String message;
        /**
         * A primitive copy, fixed once the constructor has run.
         */
        public final boolean isUnauthorized;

        /**
         * Field and parameter order match the view method's signature, so a(...) passes message
         * first and isUnauthorized second.
         */
        ShowErrorServerResponse(String message, boolean isUnauthorized) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.isUnauthorized = isUnauthorized;
        }

        @Override
        public void a(QuickSearchView viewObject) {
            viewObject.showErrorServerResponse(message, isUnauthorized);
        }
    }

    /**
     * data is the caller's list itself, not a copy. If the caller later changes or clears it,
     * a(...) passes the changed list.
     */
    public class ShowSearchHints extends b_2<QuickSearchView> {
        public final List<SearchHintsModel> data;
        /**
         * queryRequest is stored next to data, so a(...) hands the views the list and the query it
         * was built for as one pair.
         */
        public final String queryRequest;

        ShowSearchHints(List<SearchHintsModel> data, String queryRequest) {
            super("showSearchHints", OneExecutionStateStrategy.class);
            this.data = data;
            this.queryRequest = queryRequest;
        }

        @Override
        public void a(QuickSearchView viewObject) {
            viewObject.showSearchHints(data, queryRequest);
        }
    }

    /**
     * One of five commands that hold only needGoToMainMenu. Each stores the flag and passes it
     * back unchanged through a(...).
     */
    public class ShowErrorUndefined extends b_2<QuickSearchView> {
        public final boolean needGoToMainMenu;

        ShowErrorUndefined(boolean needGoToMainMenu) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.needGoToMainMenu = needGoToMainMenu;
        }

        @Override
        public void a(QuickSearchView viewObject) {
            viewObject.showErrorUndefined(needGoToMainMenu);
        }
    }

    /**
     * Unlike ShowErrorServerResponse, the flag comes before the message here, matching the view
     * method's parameter order.
     */
    public class ShowError extends b_2<QuickSearchView> {
        public final boolean needGoToMainMenu;
        /**
         * May be null, like every String argument here. It is stored and passed on without a
         * check.
         */
        public final String message;

        ShowError(boolean needGoToMainMenu, String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.needGoToMainMenu = needGoToMainMenu;
            this.message = message;
        }

        @Override
        public void a(QuickSearchView viewObject) {
            viewObject.showError(needGoToMainMenu, message);
        }
    }

    public class ShowErrorNoInternetConnection extends b_2<QuickSearchView> {
        public final boolean needGoToMainMenu;

        ShowErrorNoInternetConnection(boolean needGoToMainMenu) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.needGoToMainMenu = needGoToMainMenu;
        }

        @Override
        public void a(QuickSearchView viewObject) {
            viewObject.showErrorNoInternetConnection(needGoToMainMenu);
        }
    }

    /**
     * needGoToMainMenu comes before uri, as in showErrorInvalidImage. Within this class the fields
     * are read only by a(...).
     */
    public class ShowErrorInvalidImage extends b_2<QuickSearchView> {
        public final boolean needGoToMainMenu;
        public final String uri;

        ShowErrorInvalidImage(boolean needGoToMainMenu, String uri) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.needGoToMainMenu = needGoToMainMenu;
            this.uri = uri;
        }

        @Override
        public void a(QuickSearchView viewObject) {
            viewObject.showErrorInvalidImage(needGoToMainMenu, uri);
        }
    }

    public class ShowErrorRequestTooLarge extends b_2<QuickSearchView> {
        public final boolean needGoToMainMenu;

        ShowErrorRequestTooLarge(boolean needGoToMainMenu) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.needGoToMainMenu = needGoToMainMenu;
        }

        @Override
        public void a(QuickSearchView viewObject) {
            viewObject.showErrorRequestTooLarge(needGoToMainMenu);
        }
    }

    /**
     * Built the same way as ShowErrorInvalidImage; only the method-name string and the view call
     * differ. Keep those two in step when editing either class.
     */
    public class ShowErrorSsl extends b_2<QuickSearchView> {
        public final boolean needGoToMainMenu;
        public final String uri;

        ShowErrorSsl(boolean needGoToMainMenu, String uri) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.needGoToMainMenu = needGoToMainMenu;
            this.uri = uri;
        }

        @Override
        public void a(QuickSearchView viewObject) {
            viewObject.showErrorSsl(needGoToMainMenu, uri);
        }
    }

    public class ShowInvalidResponseError extends b_2<QuickSearchView> {
        public final boolean needGoToMainMenu;

        ShowInvalidResponseError(boolean needGoToMainMenu) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.needGoToMainMenu = needGoToMainMenu;
        }

        @Override
        public void a(QuickSearchView viewObject) {
            viewObject.showInvalidResponseError(needGoToMainMenu);
        }
    }

    /**
     * Holds only the flag. Its super call uses the string showErrorNoConnectionServer, which must
     * match the view method called in a(...).
     */
    public class ShowErrorNoConnectionServer extends b_2<QuickSearchView> {
        public final boolean needGoToMainMenu;

        ShowErrorNoConnectionServer(boolean needGoToMainMenu) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.needGoToMainMenu = needGoToMainMenu;
        }

        @Override
        public void a(QuickSearchView viewObject) {
            viewObject.showErrorNoConnectionServer(needGoToMainMenu);
        }
    }

    /**
     * isLogOut is the only captured value, and a(...) forwards it to goToLoginScreen.
     */
    public class GoToLoginScreen extends b_2<QuickSearchView> {
        public final boolean isLogOut;

        GoToLoginScreen(boolean isLogOut) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.isLogOut = isLogOut;
        }

        @Override
        public void a(QuickSearchView viewObject) {
            viewObject.goToLoginScreen(isLogOut);
        }
    }
}
