package com.telvovik.ipivi.ui.category;

import com.telvovik.ipivi.data.model.CategoryModel;

import java.util.List;

// Each call is recorded as a command, then applied to every attached view.
public class CategoryPresenter2 extends com.arellomobile.mvp.viewstate.MvpViewState<CategoryView> implements CategoryView {

    /**
     * Every method below keeps the same order: build the command, pass it to a.b, return early if
     * U() is true, call each view in b, then pass the same command to a.a. A new method should
     * follow that order.
     */
    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand command = new ShowAccessDeniedErrorCommand();
        mViewCommands.beforeApply(command);

        // When U() is true the command has already gone to a.b, but no view in b is called and a.a
        // is never reached.
        if (hasNotView()) {
            return;
        }

        // Each view is called with exactly the arguments stored in the command, so a direct call
        // and a(view) on the command pass the same values.
        for (CategoryView p : mViews) {
            p.showAccessDeniedError();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * userMessage is not checked for null; a null goes into the command and to every view
     * unchanged.
     */
    @Override
    public void showErrorUserIsBlocked(String userMessage) {
        ShowErrorUserIsBlockedCommand command = new ShowErrorUserIsBlockedCommand(userMessage);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CategoryView p : mViews) {
            p.showErrorUserIsBlocked(userMessage);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The argument order here is (message, addRefreshFab), the reverse of showError and
     * showErrorSsl. The command keeps this order.
     */
    @Override
    public void showErrorServerResponse(String message, boolean addRefreshFab) {
        ShowErrorServerResponseCommand command = new ShowErrorServerResponseCommand(message, addRefreshFab);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CategoryView p : mViews) {
            p.showErrorServerResponse(message, addRefreshFab);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorUndefined(boolean addRefreshFab) {
        ShowErrorUndefinedCommand command = new ShowErrorUndefinedCommand(addRefreshFab);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CategoryView p : mViews) {
            p.showErrorUndefined(addRefreshFab);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * message is passed on without a null or empty check, both here and in ShowErrorCommand.
     */
    @Override
    public void showError(boolean addRefreshFab, String message) {
        ShowErrorCommand command = new ShowErrorCommand(addRefreshFab, message);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CategoryView p : mViews) {
            p.showError(addRefreshFab, message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorNoInternetConnection(boolean addRefreshFab) {
        ShowErrorNoInternetConnectionCommand command = new ShowErrorNoInternetConnectionCommand(addRefreshFab);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CategoryView p : mViews) {
            p.showErrorNoInternetConnection(addRefreshFab);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The command stores imageUrl in a field named requestedImageUrl. Views receive the same value
     * either way.
     */
    @Override
    public void showErrorInvalidImage(boolean addRefreshFab, String imageUrl) {
        ShowErrorInvalidImageCommand command = new ShowErrorInvalidImageCommand(addRefreshFab, imageUrl);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CategoryView p : mViews) {
            p.showErrorInvalidImage(addRefreshFab, imageUrl);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showEmptyState() {
        ShowEmptyStateCommand command = new ShowEmptyStateCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CategoryView p : mViews) {
            p.showEmptyState();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorRequestTooLarge(boolean addRefreshFab) {
        ShowErrorRequestTooLargeCommand command = new ShowErrorRequestTooLargeCommand(addRefreshFab);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CategoryView p : mViews) {
            p.showErrorRequestTooLarge(addRefreshFab);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorSsl(boolean addRefreshFab, String url) {
        ShowErrorSslCommand command = new ShowErrorSslCommand(addRefreshFab, url);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CategoryView p : mViews) {
            p.showErrorSsl(addRefreshFab, url);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showInvalidResponseError(boolean addRefreshFab) {
        ShowInvalidResponseErrorCommand command = new ShowInvalidResponseErrorCommand(addRefreshFab);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CategoryView p : mViews) {
            p.showInvalidResponseError(addRefreshFab);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The list is neither copied nor checked here. A null or empty list reaches the views and the
     * command as given. The caller's instance is shared, so later edits to it are what
     * SetContentCommand.a hands on.
     */
    @Override
    public void setContent(List<CategoryModel> content) {
        SetContentCommand command = new SetContentCommand(content);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CategoryView p : mViews) {
            p.setContent(content);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorNoConnectionServer(boolean addRefreshFab) {
        ShowErrorNoConnectionServerCommand command = new ShowErrorNoConnectionServerCommand(addRefreshFab);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CategoryView p : mViews) {
            p.showErrorNoConnectionServer(addRefreshFab);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * This is the only non-error call whose command passes e.b.a.o.d.a_2 rather than
     * e.b.a.o.d.b_2.
     */
    @Override
    public void goToLoginScreen(boolean wasUserLoggedIn) {
        GoToLoginScreenCommand command = new GoToLoginScreenCommand(wasUserLoggedIn);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CategoryView p : mViews) {
            p.goToLoginScreen(wasUserLoggedIn);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showProgressLoadFirstPage(boolean show) {
        ShowProgressLoadFirstPageCommand command = new ShowProgressLoadFirstPageCommand(show);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CategoryView p : mViews) {
            p.showProgressLoadFirstPage(show);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showProgressSwipeToRefresh(boolean show) {
        ShowProgressSwipeToRefreshCommand command = new ShowProgressSwipeToRefreshCommand(show);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CategoryView p : mViews) {
            p.showProgressSwipeToRefresh(show);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The string given to super matches the CategoryView method that a(view) calls; keep the two
     * equal if the method is renamed. The progress, content and empty-state commands pass
     * e.b.a.o.d.b_2. All error commands and GoToLoginScreenCommand pass e.b.a.o.d.a_2.
     */
    public class ShowProgressLoadFirstPageCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CategoryView> {

        public final boolean show;

        ShowProgressLoadFirstPageCommand(boolean show) {
            super("showProgressLoadFirstPage", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(CategoryView view) {
            view.showProgressLoadFirstPage(show);
        }
    }

    public class ShowProgressSwipeToRefreshCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CategoryView> {

        public final boolean show;

        ShowProgressSwipeToRefreshCommand(boolean show) {
            super("showProgressSwipeToRefresh", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(CategoryView view) {
            view.showProgressSwipeToRefresh(show);
        }
    }

    /**
     * content holds the caller's list reference, so a(view) hands on its state at that moment, not
     * at construction.
     */
    public class SetContentCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CategoryView> {

        public final List<CategoryModel> content;

        SetContentCommand(List<CategoryModel> content) {
            super("setContent", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.content = content;
        }

        @Override
        public void apply(CategoryView view) {
            view.setContent(content);
        }
    }

    /**
     * This command holds no fields, so every instance calls the view the same way.
     */
    public class ShowEmptyStateCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CategoryView> {

        ShowEmptyStateCommand() {
            super("showEmptyState", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CategoryView view) {
            view.showEmptyState();
        }
    }

    public class GoToLoginScreenCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CategoryView> {

        public final boolean wasUserLoggedIn;

        GoToLoginScreenCommand(boolean wasUserLoggedIn) {
            super("goToLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.wasUserLoggedIn = wasUserLoggedIn;
        }

        @Override
        public void apply(CategoryView view) {
            view.goToLoginScreen(wasUserLoggedIn);
        }
    }

    /**
     * This command takes no arguments, like ShowEmptyStateCommand, but it passes e.b.a.o.d.a_2
     * with the other errors.
     */
    public class ShowAccessDeniedErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CategoryView> {

        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CategoryView view) {
            view.showAccessDeniedError();
        }
    }

    public class ShowErrorUndefinedCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CategoryView> {

        public final boolean addRefreshFab;

        ShowErrorUndefinedCommand(boolean addRefreshFab) {
            super("showErrorUndefined", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.addRefreshFab = addRefreshFab;
        }

        @Override
        public void apply(CategoryView view) {
            view.showErrorUndefined(addRefreshFab);
        }
    }

    public class ShowErrorRequestTooLargeCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CategoryView> {

        public final boolean addRefreshFab;

        ShowErrorRequestTooLargeCommand(boolean addRefreshFab) {
            super("showErrorRequestTooLarge", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.addRefreshFab = addRefreshFab;
        }

        @Override
        public void apply(CategoryView view) {
            view.showErrorRequestTooLarge(addRefreshFab);
        }
    }

    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CategoryView> {

        public final boolean addRefreshFab;

        public final String message;

        ShowErrorCommand(boolean addRefreshFab, String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.addRefreshFab = addRefreshFab;
            this.message = message;
        }

        @Override
        public void apply(CategoryView view) {
            view.showError(addRefreshFab, message);
        }
    }

    public class ShowErrorSslCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CategoryView> {

        public final boolean addRefreshFab;

        public final String url;

        ShowErrorSslCommand(boolean addRefreshFab, String url) {
            super("showErrorSsl", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.addRefreshFab = addRefreshFab;
            this.url = url;
        }

        @Override
        public void apply(CategoryView view) {
            view.showErrorSsl(addRefreshFab, url);
        }
    }

    public class ShowErrorNoInternetConnectionCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CategoryView> {

        public final boolean addRefreshFab;

        ShowErrorNoInternetConnectionCommand(boolean addRefreshFab) {
            super("showErrorNoInternetConnection", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.addRefreshFab = addRefreshFab;
        }

        @Override
        public void apply(CategoryView view) {
            view.showErrorNoInternetConnection(addRefreshFab);
        }
    }

    public class ShowErrorNoConnectionServerCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CategoryView> {

        public final boolean addRefreshFab;

        ShowErrorNoConnectionServerCommand(boolean addRefreshFab) {
            super("showErrorNoConnectionServer", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.addRefreshFab = addRefreshFab;
        }

        @Override
        public void apply(CategoryView view) {
            view.showErrorNoConnectionServer(addRefreshFab);
        }
    }

    /**
     * The field name differs from the presenter parameter imageUrl; the value is the same.
     */
    public class ShowErrorInvalidImageCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CategoryView> {

        public final boolean addRefreshFab;

        public final String requestedImageUrl;

        ShowErrorInvalidImageCommand(boolean addRefreshFab, String requestedImageUrl) {
            super("showErrorInvalidImage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.addRefreshFab = addRefreshFab;
            this.requestedImageUrl = requestedImageUrl;
        }

        @Override
        public void apply(CategoryView view) {
            view.showErrorInvalidImage(addRefreshFab, requestedImageUrl);
        }
    }

    /**
     * Fields and constructor follow the (message, addRefreshFab) order of showErrorServerResponse,
     * not the order of ShowErrorCommand.
     */
    public class ShowErrorServerResponseCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CategoryView> {

        public final String message;

        public final boolean addRefreshFab;

        ShowErrorServerResponseCommand(String message, boolean addRefreshFab) {
            super("showErrorServerResponse", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
            this.addRefreshFab = addRefreshFab;
        }

        @Override
        public void apply(CategoryView view) {
            view.showErrorServerResponse(message, addRefreshFab);
        }
    }

    public class ShowInvalidResponseErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CategoryView> {

        public final boolean addRefreshFab;

        ShowInvalidResponseErrorCommand(boolean addRefreshFab) {
            super("showInvalidResponseError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.addRefreshFab = addRefreshFab;
        }

        @Override
        public void apply(CategoryView view) {
            view.showInvalidResponseError(addRefreshFab);
        }
    }

    public class ShowErrorUserIsBlockedCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CategoryView> {

        public final String userMessage;

        ShowErrorUserIsBlockedCommand(String userMessage) {
            super("showErrorUserIsBlocked", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.userMessage = userMessage;
        }

        @Override
        public void apply(CategoryView view) {
            view.showErrorUserIsBlocked(userMessage);
        }
    }
}
