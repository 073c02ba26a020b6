/*
 * Implements every CategoryView method by wrapping its arguments in a matching nested command and
 * passing that command through a.b, U(), the views in b and a.a. Each command stores the arguments
 * as public final fields, and its a(view) repeats the same CategoryView call. Command constructors
 * pass a tag string and a Moxy strategy class to b_2. CategoryPresenterImpl drives the progress,
 * content and empty-state calls from its loading pipeline and onPause.
 */
package com.telvovik.ipivi.ui.category;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.data.model.CategoryModel;

import java.util.List;

// Each call is recorded as a command, then applied to every attached view.
public class CategoryViewState extends e.b.a.o.a_2<CategoryView> implements CategoryView {

    /**
     * Every method below keeps the same order: build the command, pass it to a.b, return early if
     * U() is true, call each view in b, then pass the same command to a.a. A new method should
     * follow that order.
     */
    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand command = new ShowAccessDeniedErrorCommand();
        a.b(command);

        // When U() is true the command has already gone to a.b, but no view in b is called and a.a
        // is never reached.
        if (U()) {
            return;
        }

        // Each view is called with exactly the arguments stored in the command, so a direct call
        // and a(view) on the command pass the same values.
        for (CategoryView p : b) {
            p.showAccessDeniedError();
        }

        a.a(command);
    }

    /**
     * userMessage is not checked for null; a null goes into the command and to every view
     * unchanged.
     */
    @Override
    public void showErrorUserIsBlocked(String userMessage) {
        ShowErrorUserIsBlockedCommand command = new ShowErrorUserIsBlockedCommand(userMessage);
        a.b(command);

        if (U()) {
            return;
        }

        for (CategoryView p : b) {
            p.showErrorUserIsBlocked(userMessage);
        }

        a.a(command);
    }

    /**
     * The argument order here is (message, addRefreshFab), the reverse of showError and
     * showErrorSsl. The command keeps this order.
     */
    @Override
    public void showErrorServerResponse(String message, boolean addRefreshFab) {
        ShowErrorServerResponseCommand command = new ShowErrorServerResponseCommand(message, addRefreshFab);
        a.b(command);

        if (U()) {
            return;
        }

        for (CategoryView p : b) {
            p.showErrorServerResponse(message, addRefreshFab);
        }

        a.a(command);
    }

    /**
     * The boolean is copied into a final field when the command is built, so a(view) always passes
     * the value from call time. A later call builds a new command rather than changing this one.
     */
    @Override
    public void showErrorUndefined(boolean addRefreshFab) {
        ShowErrorUndefinedCommand command = new ShowErrorUndefinedCommand(addRefreshFab);
        a.b(command);

        if (U()) {
            return;
        }

        for (CategoryView p : b) {
            p.showErrorUndefined(addRefreshFab);
        }

        a.a(command);
    }

    /**
     * message is passed on without a null or empty check, both here and in ShowErrorCommand.
     */
    @Override
    public void showError(boolean addRefreshFab, String message) {
        ShowErrorCommand command = new ShowErrorCommand(addRefreshFab, message);
        a.b(command);

        if (U()) {
            return;
        }

        for (CategoryView p : b) {
            p.showError(addRefreshFab, message);
        }

        a.a(command);
    }

    /**
     * Same shape as showErrorUndefined: one boolean in, one command out, with
     * OneExecutionStateStrategy given to its super call.
     */
    @Override
    public void showErrorNoInternetConnection(boolean addRefreshFab) {
        ShowErrorNoInternetConnectionCommand command = new ShowErrorNoInternetConnectionCommand(addRefreshFab);
        a.b(command);

        if (U()) {
            return;
        }

        for (CategoryView p : b) {
            p.showErrorNoInternetConnection(addRefreshFab);
        }

        a.a(command);
    }

    /**
     * The command stores imageUrl in a field named requestedImageUrl. Views receive the same value
     * either way.
     */
    @Override
    public void showErrorInvalidImage(boolean addRefreshFab, String imageUrl) {
        ShowErrorInvalidImageCommand command = new ShowErrorInvalidImageCommand(addRefreshFab, imageUrl);
        a.b(command);

        if (U()) {
            return;
        }

        for (CategoryView p : b) {
            p.showErrorInvalidImage(addRefreshFab, imageUrl);
        }

        a.a(command);
    }

    /**
     * CategoryPresenterImpl calls this instead of setContent when a load returns an empty list, so
     * for one successful load it calls exactly one of the two.
     */
    @Override
    public void showEmptyState() {
        ShowEmptyStateCommand command = new ShowEmptyStateCommand();
        a.b(command);

        if (U()) {
            return;
        }

        for (CategoryView p : b) {
            p.showEmptyState();
        }

        a.a(command);
    }

    /**
     * Only addRefreshFab travels with this error; the command keeps nothing else.
     */
    @Override
    public void showErrorRequestTooLarge(boolean addRefreshFab) {
        ShowErrorRequestTooLargeCommand command = new ShowErrorRequestTooLargeCommand(addRefreshFab);
        a.b(command);

        if (U()) {
            return;
        }

        for (CategoryView p : b) {
            p.showErrorRequestTooLarge(addRefreshFab);
        }

        a.a(command);
    }

    /**
     * url goes unchecked into ShowErrorSslCommand.url and to each view, in the (addRefreshFab,
     * url) order of the interface method.
     */
    @Override
    public void showErrorSsl(boolean addRefreshFab, String url) {
        ShowErrorSslCommand command = new ShowErrorSslCommand(addRefreshFab, url);
        a.b(command);

        if (U()) {
            return;
        }

        for (CategoryView p : b) {
            p.showErrorSsl(addRefreshFab, url);
        }

        a.a(command);
    }

    /**
     * Built and passed on like the other one-flag errors; the flag is fixed at call time.
     */
    @Override
    public void showInvalidResponseError(boolean addRefreshFab) {
        ShowInvalidResponseErrorCommand command = new ShowInvalidResponseErrorCommand(addRefreshFab);
        a.b(command);

        if (U()) {
            return;
        }

        for (CategoryView p : b) {
            p.showInvalidResponseError(addRefreshFab);
        }

        a.a(command);
    }

    /**
     * The list is neither copied nor checked here. A null or empty list reaches the views and the
     * command as given. The caller's instance is shared, so later edits to it are what
     * SetContentCommand.a hands on.
     */
    @Override
    public void setContent(List<CategoryModel> content) {
        SetContentCommand command = new SetContentCommand(content);
        a.b(command);

        if (U()) {
            return;
        }

        // Every view in b gets the same list instance, so a change one view makes to it is seen by
        // the others and by the command.
        for (CategoryView p : b) {
            p.setContent(content);
        }

        a.a(command);
    }

    /**
     * Same pattern as showErrorNoInternetConnection, under its own tag and command class.
     */
    @Override
    public void showErrorNoConnectionServer(boolean addRefreshFab) {
        ShowErrorNoConnectionServerCommand command = new ShowErrorNoConnectionServerCommand(addRefreshFab);
        a.b(command);

        if (U()) {
            return;
        }

        for (CategoryView p : b) {
            p.showErrorNoConnectionServer(addRefreshFab);
        }

        a.a(command);
    }

    /**
     * This is the only non-error call whose command passes OneExecutionStateStrategy rather than
     * AddToEndSingleStrategy.
     */
    @Override
    public void goToLoginScreen(boolean wasUserLoggedIn) {
        GoToLoginScreenCommand command = new GoToLoginScreenCommand(wasUserLoggedIn);
        a.b(command);

        if (U()) {
            return;
        }

        for (CategoryView p : b) {
            p.goToLoginScreen(wasUserLoggedIn);
        }

        a.a(command);
    }

    /**
     * CategoryPresenterImpl passes true when a load with isRefreshing false subscribes, and false
     * from doFinally when that load ends or is disposed. onPause also sends false. Example: if the
     * screen pauses mid-request, this receives true, then false from onPause, then false again
     * from doFinally.
     */
    @Override
    public void showProgressLoadFirstPage(boolean show) {
        ShowProgressLoadFirstPageCommand command = new ShowProgressLoadFirstPageCommand(show);
        a.b(command);

        if (U()) {
            return;
        }

        for (CategoryView p : b) {
            p.showProgressLoadFirstPage(show);
        }

        a.a(command);
    }

    /**
     * Used by CategoryPresenterImpl for loads started with isRefreshing true. After onPause, both
     * progress calls have received false, whichever one the load used.
     */
    @Override
    public void showProgressSwipeToRefresh(boolean show) {
        ShowProgressSwipeToRefreshCommand command = new ShowProgressSwipeToRefreshCommand(show);
        a.b(command);

        if (U()) {
            return;
        }

        for (CategoryView p : b) {
            p.showProgressSwipeToRefresh(show);
        }

        a.a(command);
    }

    /**
     * The string given to super matches the CategoryView method that a(view) calls; keep the two
     * equal if the method is renamed. The progress, content and empty-state commands pass
     * AddToEndSingleStrategy. All error commands and GoToLoginScreenCommand pass OneExecutionStateStrategy.
     */
    public class ShowProgressLoadFirstPageCommand extends e.b.a.o.b_2<CategoryView> {

        /**
         * Fixed at construction; two calls with true and then false produce two separate commands,
         * each holding its own value.
         */
        public final boolean show;

        ShowProgressLoadFirstPageCommand(boolean show) {
            super("showProgressLoadFirstPage", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void a(CategoryView view) {
            view.showProgressLoadFirstPage(show);
        }
    }

    /**
     * Its tag differs from ShowProgressLoadFirstPageCommand's, so the two indicators are carried
     * by separate command classes even though each holds a single show flag.
     */
    public class ShowProgressSwipeToRefreshCommand extends e.b.a.o.b_2<CategoryView> {

        public final boolean show;

        ShowProgressSwipeToRefreshCommand(boolean show) {
            super("showProgressSwipeToRefresh", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void a(CategoryView view) {
            view.showProgressSwipeToRefresh(show);
        }
    }

    /**
     * content holds the caller's list reference, so a(view) hands on its state at that moment, not
     * at construction.
     */
    public class SetContentCommand extends e.b.a.o.b_2<CategoryView> {

        /**
         * The only command field holding a mutable object; every other field is a boolean or a
         * String.
         */
        public final List<CategoryModel> content;

        SetContentCommand(List<CategoryModel> content) {
            super("setContent", AddToEndSingleStrategy.class);
            this.content = content;
        }

        @Override
        public void a(CategoryView view) {
            view.setContent(content);
        }
    }

    /**
     * This command holds no fields, so every instance calls the view the same way.
     */
    public class ShowEmptyStateCommand extends e.b.a.o.b_2<CategoryView> {

        ShowEmptyStateCommand() {
            super("showEmptyState", AddToEndSingleStrategy.class);
        }

        @Override
        public void a(CategoryView view) {
            view.showEmptyState();
        }
    }

    /**
     * wasUserLoggedIn is fixed when the command is built and is passed unchanged by a(view).
     */
    public class GoToLoginScreenCommand extends e.b.a.o.b_2<CategoryView> {

        public final boolean wasUserLoggedIn;

        GoToLoginScreenCommand(boolean wasUserLoggedIn) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.wasUserLoggedIn = wasUserLoggedIn;
        }

        @Override
        public void a(CategoryView view) {
            view.goToLoginScreen(wasUserLoggedIn);
        }
    }

    /**
     * This command takes no arguments, like ShowEmptyStateCommand, but it passes OneExecutionStateStrategy
     * with the other errors.
     */
    public class ShowAccessDeniedErrorCommand extends e.b.a.o.b_2<CategoryView> {

        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(CategoryView view) {
            view.showAccessDeniedError();
        }
    }

    /**
     * Commands are inner classes, so each also holds a reference to this CategoryViewState. Their
     * constructors are package-private, so only code in this package can build one.
     */
    public class ShowErrorUndefinedCommand extends e.b.a.o.b_2<CategoryView> {

        public final boolean addRefreshFab;

        ShowErrorUndefinedCommand(boolean addRefreshFab) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.addRefreshFab = addRefreshFab;
        }

        @Override
        public void a(CategoryView view) {
            view.showErrorUndefined(addRefreshFab);
        }
    }

    /**
     * Holds only the flag, which a(view) passes back to showErrorRequestTooLarge.
     */
    public class ShowErrorRequestTooLargeCommand extends e.b.a.o.b_2<CategoryView> {

        public final boolean addRefreshFab;

        ShowErrorRequestTooLargeCommand(boolean addRefreshFab) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.addRefreshFab = addRefreshFab;
        }

        @Override
        public void a(CategoryView view) {
            view.showErrorRequestTooLarge(addRefreshFab);
        }
    }

    /**
     * The constructor takes (addRefreshFab, message), the order of showError, and a(view) passes
     * them back in that order.
     */
    public class ShowErrorCommand extends e.b.a.o.b_2<CategoryView> {

        public final boolean addRefreshFab;

        public final String message;

        ShowErrorCommand(boolean addRefreshFab, String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.addRefreshFab = addRefreshFab;
            this.message = message;
        }

        @Override
        public void a(CategoryView view) {
            view.showError(addRefreshFab, message);
        }
    }

    /**
     * url may be null; it is stored and handed on as given.
     */
    public class ShowErrorSslCommand extends e.b.a.o.b_2<CategoryView> {

        public final boolean addRefreshFab;

        public final String url;

        ShowErrorSslCommand(boolean addRefreshFab, String url) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.addRefreshFab = addRefreshFab;
            this.url = url;
        }

        @Override
        public void a(CategoryView view) {
            view.showErrorSsl(addRefreshFab, url);
        }
    }

    /**
     * a(view) reads nothing but addRefreshFab, so every instance built with the same flag calls
     * the view the same way.
     */
    public class ShowErrorNoInternetConnectionCommand extends e.b.a.o.b_2<CategoryView> {

        public final boolean addRefreshFab;

        ShowErrorNoInternetConnectionCommand(boolean addRefreshFab) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.addRefreshFab = addRefreshFab;
        }

        @Override
        public void a(CategoryView view) {
            view.showErrorNoInternetConnection(addRefreshFab);
        }
    }

    /**
     * Same form as ShowErrorNoInternetConnectionCommand, differing only in tag and target method.
     */
    public class ShowErrorNoConnectionServerCommand extends e.b.a.o.b_2<CategoryView> {

        public final boolean addRefreshFab;

        ShowErrorNoConnectionServerCommand(boolean addRefreshFab) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.addRefreshFab = addRefreshFab;
        }

        @Override
        public void a(CategoryView view) {
            view.showErrorNoConnectionServer(addRefreshFab);
        }
    }

    /**
     * The field name differs from the presenter parameter imageUrl; the value is the same.
     */
    public class ShowErrorInvalidImageCommand extends e.b.a.o.b_2<CategoryView> {

        public final boolean addRefreshFab;

        public final String requestedImageUrl;

        ShowErrorInvalidImageCommand(boolean addRefreshFab, String requestedImageUrl) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.addRefreshFab = addRefreshFab;
            this.requestedImageUrl = requestedImageUrl;
        }

        @Override
        public void a(CategoryView view) {
            view.showErrorInvalidImage(addRefreshFab, requestedImageUrl);
        }
    }

    /**
     * Fields and constructor follow the (message, addRefreshFab) order of showErrorServerResponse,
     * not the order of ShowErrorCommand.
     */
    public class ShowErrorServerResponseCommand extends e.b.a.o.b_2<CategoryView> {

        public final String message;

        public final boolean addRefreshFab;

        ShowErrorServerResponseCommand(String message, boolean addRefreshFab) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.addRefreshFab = addRefreshFab;
        }

        @Override
        public void a(CategoryView view) {
            view.showErrorServerResponse(message, addRefreshFab);
        }
    }

    /**
     * One boolean field, set once in the constructor and read only by a(view).
     */
    public class ShowInvalidResponseErrorCommand extends e.b.a.o.b_2<CategoryView> {

        public final boolean addRefreshFab;

        ShowInvalidResponseErrorCommand(boolean addRefreshFab) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.addRefreshFab = addRefreshFab;
        }

        @Override
        public void a(CategoryView view) {
            view.showInvalidResponseError(addRefreshFab);
        }
    }

    /**
     * userMessage is the only field, and it is passed to the view exactly as stored, null
     * included.
     */
    public class ShowErrorUserIsBlockedCommand extends e.b.a.o.b_2<CategoryView> {

        public final String userMessage;

        ShowErrorUserIsBlockedCommand(String userMessage) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.userMessage = userMessage;
        }

        @Override
        public void a(CategoryView view) {
            view.showErrorUserIsBlocked(userMessage);
        }
    }
}
