package com.telvovik.ipivi.ui.success_add_new_ad;

import com.telvovik.ipivi.data.model.PageModel;

import java.util.List;

/**
 * View state that records each view command and forwards it to the attached views.
 */
public class SuccessAddNewAdPresenter2 extends com.arellomobile.mvp.viewstate.MvpViewState<SuccessAddNewAdView> implements SuccessAddNewAdView {
    /**
     * Every command in this class keeps one order: build an event from the arguments, hand it to
     * a.b, return if U() is true, call the same method on each view in b, then hand the same event
     * to a.a. Keep new commands in this order.
     */
    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorEvent event = new ShowAccessDeniedErrorEvent();
        mViewCommands.beforeApply(event);
        // If U() is true the views are not called and a.a never receives this event, although a.b
        // already has it.
        if (hasNotView()) return;
        // An empty b still falls through to a.a below, so the event is passed on even when no view
        // is called now.
        for (SuccessAddNewAdView view : mViews) {
            view.showAccessDeniedError();
        }
        // Runs only after every view returned normally; an exception thrown by a view skips this
        // call and leaves the event with a.b alone.
        mViewCommands.afterApply(event);
    }

    /**
     * Same order as above; the page reference goes into the event unchanged, null included.
     */
    @Override
    public void goToSettingsScreen(PageModel page) {
        GoToSettingsScreenEvent event = new GoToSettingsScreenEvent(page);
        mViewCommands.beforeApply(event);
        if (hasNotView()) return;
        for (SuccessAddNewAdView view : mViews) {
            view.goToSettingsScreen(page);
        }
        mViewCommands.afterApply(event);
    }

    @Override
    public void showErrorUserIsBlocked(String message) {
        // The message is passed through as given, null included; nothing here checks it.
        ShowErrorUserIsBlockedEvent event = new ShowErrorUserIsBlockedEvent(message);
        mViewCommands.beforeApply(event);
        if (hasNotView()) return;
        for (SuccessAddNewAdView view : mViews) {
            view.showErrorUserIsBlocked(message);
        }
        mViewCommands.afterApply(event);
    }

    @Override
    public void showErrorServerResponse(String message, boolean isCancelable) {
        ShowErrorServerResponseEvent event = new ShowErrorServerResponseEvent(message, isCancelable);
        mViewCommands.beforeApply(event);
        if (hasNotView()) return;
        for (SuccessAddNewAdView view : mViews) {
            view.showErrorServerResponse(message, isCancelable);
        }
        mViewCommands.afterApply(event);
    }

    @Override
    public void showErrorUndefined(boolean isCancelable) {
        ShowErrorUndefinedEvent event = new ShowErrorUndefinedEvent(isCancelable);
        mViewCommands.beforeApply(event);
        if (hasNotView()) return;
        for (SuccessAddNewAdView view : mViews) {
            view.showErrorUndefined(isCancelable);
        }
        mViewCommands.afterApply(event);
    }

    @Override
    public void showError(boolean isCancelable, String message) {
        ShowErrorEvent event = new ShowErrorEvent(isCancelable, message);
        mViewCommands.beforeApply(event);
        if (hasNotView()) return;
        for (SuccessAddNewAdView view : mViews) {
            view.showError(isCancelable, message);
        }
        mViewCommands.afterApply(event);
    }

    @Override
    public void showErrorNoInternetConnection(boolean isCancelable) {
        ShowErrorNoInternetConnectionEvent event = new ShowErrorNoInternetConnectionEvent(isCancelable);
        mViewCommands.beforeApply(event);
        if (hasNotView()) return;
        for (SuccessAddNewAdView view : mViews) {
            view.showErrorNoInternetConnection(isCancelable);
        }
        mViewCommands.afterApply(event);
    }

    @Override
    public void showErrorInvalidImage(boolean isCancelable, String message) {
        ShowErrorInvalidImageEvent event = new ShowErrorInvalidImageEvent(isCancelable, message);
        mViewCommands.beforeApply(event);
        if (hasNotView()) return;
        for (SuccessAddNewAdView view : mViews) {
            view.showErrorInvalidImage(isCancelable, message);
        }
        mViewCommands.afterApply(event);
    }

    @Override
    public void showErrorRequestTooLarge(boolean isCancelable) {
        ShowErrorRequestTooLargeEvent event = new ShowErrorRequestTooLargeEvent(isCancelable);
        mViewCommands.beforeApply(event);
        if (hasNotView()) return;
        for (SuccessAddNewAdView view : mViews) {
            view.showErrorRequestTooLarge(isCancelable);
        }
        mViewCommands.afterApply(event);
    }

    @Override
    public void showErrorSsl(boolean isCancelable, String message) {
        ShowErrorSslEvent event = new ShowErrorSslEvent(isCancelable, message);
        mViewCommands.beforeApply(event);
        if (hasNotView()) return;
        for (SuccessAddNewAdView view : mViews) {
            view.showErrorSsl(isCancelable, message);
        }
        mViewCommands.afterApply(event);
    }

    @Override
    public void showConfirmTermsBlock(List<PageModel> pageModelList) {
        // The event keeps the caller's list itself, not a copy, so changes made to that list later
        // show up whenever this event is replayed on a view.
        ShowConfirmTermsBlockEvent event = new ShowConfirmTermsBlockEvent(pageModelList);
        mViewCommands.beforeApply(event);
        if (hasNotView()) return;
        for (SuccessAddNewAdView view : mViews) {
            view.showConfirmTermsBlock(pageModelList);
        }
        mViewCommands.afterApply(event);
    }

    @Override
    public void showInvalidResponseError(boolean isCancelable) {
        ShowInvalidResponseErrorEvent event = new ShowInvalidResponseErrorEvent(isCancelable);
        mViewCommands.beforeApply(event);
        if (hasNotView()) return;
        for (SuccessAddNewAdView view : mViews) {
            view.showInvalidResponseError(isCancelable);
        }
        mViewCommands.afterApply(event);
    }

    @Override
    public void showErrorNoConnectionServer(boolean isCancelable) {
        ShowErrorNoConnectionServerEvent event = new ShowErrorNoConnectionServerEvent(isCancelable);
        mViewCommands.beforeApply(event);
        if (hasNotView()) return;
        for (SuccessAddNewAdView view : mViews) {
            view.showErrorNoConnectionServer(isCancelable);
        }
        mViewCommands.afterApply(event);
    }

    @Override
    public void goToLoginScreen(boolean isErrorAuth) {
        GoToLoginScreenEvent event = new GoToLoginScreenEvent(isErrorAuth);
        mViewCommands.beforeApply(event);
        if (hasNotView()) return;
        for (SuccessAddNewAdView view : mViews) {
            view.goToLoginScreen(isErrorAuth);
        }
        mViewCommands.afterApply(event);
    }

    /**
     * Each event stores its call's arguments in final fields so a(view) can repeat the exact call
     * on any view later. As non-static inner classes, events also hold a reference to the
     * presenter that created them.
     */
    public class GoToSettingsScreenEvent extends com.arellomobile.mvp.viewstate.ViewCommand<SuccessAddNewAdView> {
        public final PageModel page;

        GoToSettingsScreenEvent(PageModel page) {
            // The name string is the interface method's name; nothing checks this, so renaming a
            // method leaves the string stale.
            super("goToSettingsScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.page = page;
        }

        /**
         * Uses only the stored fields, so a replay gives the view the same arguments the original
         * call received.
         */
        @Override
        public void apply(SuccessAddNewAdView view) {
            view.goToSettingsScreen(page);
        }
    }

    public class GoToLoginScreenEvent extends com.arellomobile.mvp.viewstate.ViewCommand<SuccessAddNewAdView> {
        public final boolean isErrorAuth;

        GoToLoginScreenEvent(boolean isErrorAuth) {
            super("goToLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isErrorAuth = isErrorAuth;
        }

        @Override
        public void apply(SuccessAddNewAdView view) {
            view.goToLoginScreen(isErrorAuth);
        }
    }

    /**
     * Carries no fields, so replaying it needs nothing from the original call.
     */
    public class ShowAccessDeniedErrorEvent extends com.arellomobile.mvp.viewstate.ViewCommand<SuccessAddNewAdView> {
        ShowAccessDeniedErrorEvent() {
            super("showAccessDeniedError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SuccessAddNewAdView view) {
            view.showAccessDeniedError();
        }
    }

    public class ShowErrorUserIsBlockedEvent extends com.arellomobile.mvp.viewstate.ViewCommand<SuccessAddNewAdView> {
        public final String message;

        ShowErrorUserIsBlockedEvent(String message) {
            super("showErrorUserIsBlocked", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SuccessAddNewAdView view) {
            view.showErrorUserIsBlocked(message);
        }
    }

    public class ShowErrorServerResponseEvent extends com.arellomobile.mvp.viewstate.ViewCommand<SuccessAddNewAdView> {
        public final String message;
        public final boolean isCancelable;

        ShowErrorServerResponseEvent(String message, boolean isCancelable) {
            super("showErrorServerResponse", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
            this.isCancelable = isCancelable;
        }

        @Override
        public void apply(SuccessAddNewAdView view) {
            view.showErrorServerResponse(message, isCancelable);
        }
    }

    public class ShowErrorUndefinedEvent extends com.arellomobile.mvp.viewstate.ViewCommand<SuccessAddNewAdView> {
        public final boolean isCancelable;

        ShowErrorUndefinedEvent(boolean isCancelable) {
            super("showErrorUndefined", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isCancelable = isCancelable;
        }

        @Override
        public void apply(SuccessAddNewAdView view) {
            view.showErrorUndefined(isCancelable);
        }
    }

    public class ShowErrorEvent extends com.arellomobile.mvp.viewstate.ViewCommand<SuccessAddNewAdView> {
        public final boolean isCancelable;
        public final String message;

        ShowErrorEvent(boolean isCancelable, String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isCancelable = isCancelable;
            this.message = message;
        }

        @Override
        public void apply(SuccessAddNewAdView view) {
            view.showError(isCancelable, message);
        }
    }

    public class ShowErrorNoInternetConnectionEvent extends com.arellomobile.mvp.viewstate.ViewCommand<SuccessAddNewAdView> {
        public final boolean isCancelable;

        ShowErrorNoInternetConnectionEvent(boolean isCancelable) {
            super("showErrorNoInternetConnection", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isCancelable = isCancelable;
        }

        @Override
        public void apply(SuccessAddNewAdView view) {
            view.showErrorNoInternetConnection(isCancelable);
        }
    }

    public class ShowErrorInvalidImageEvent extends com.arellomobile.mvp.viewstate.ViewCommand<SuccessAddNewAdView> {
        public final boolean isCancelable;
        public final String message;

        ShowErrorInvalidImageEvent(boolean isCancelable, String message) {
            super("showErrorInvalidImage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isCancelable = isCancelable;
            this.message = message;
        }

        @Override
        public void apply(SuccessAddNewAdView view) {
            view.showErrorInvalidImage(isCancelable, message);
        }
    }

    public class ShowConfirmTermsBlockEvent extends com.arellomobile.mvp.viewstate.ViewCommand<SuccessAddNewAdView> {
        /**
         * final fixes only the reference; the list's contents can still change.
         */
        public final List<PageModel> pageModelList;

        ShowConfirmTermsBlockEvent(List<PageModel> pageModelList) {
            super("showConfirmTermsBlock", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.pageModelList = pageModelList;
        }

        @Override
        public void apply(SuccessAddNewAdView view) {
            view.showConfirmTermsBlock(pageModelList);
        }
    }

    public class ShowErrorRequestTooLargeEvent extends com.arellomobile.mvp.viewstate.ViewCommand<SuccessAddNewAdView> {
        public final boolean isCancelable;

        ShowErrorRequestTooLargeEvent(boolean isCancelable) {
            super("showErrorRequestTooLarge", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isCancelable = isCancelable;
        }

        @Override
        public void apply(SuccessAddNewAdView view) {
            view.showErrorRequestTooLarge(isCancelable);
        }
    }

    public class ShowErrorSslEvent extends com.arellomobile.mvp.viewstate.ViewCommand<SuccessAddNewAdView> {
        public final boolean isCancelable;
        public final String message;

        ShowErrorSslEvent(boolean isCancelable, String message) {
            super("showErrorSsl", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isCancelable = isCancelable;
            this.message = message;
        }

        @Override
        public void apply(SuccessAddNewAdView view) {
            view.showErrorSsl(isCancelable, message);
        }
    }

    public class ShowInvalidResponseErrorEvent extends com.arellomobile.mvp.viewstate.ViewCommand<SuccessAddNewAdView> {
        public final boolean isCancelable;

        ShowInvalidResponseErrorEvent(boolean isCancelable) {
            super("showInvalidResponseError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isCancelable = isCancelable;
        }

        @Override
        public void apply(SuccessAddNewAdView view) {
            view.showInvalidResponseError(isCancelable);
        }
    }

    public class ShowErrorNoConnectionServerEvent extends com.arellomobile.mvp.viewstate.ViewCommand<SuccessAddNewAdView> {
        public final boolean isCancelable;

        ShowErrorNoConnectionServerEvent(boolean isCancelable) {
            super("showErrorNoConnectionServer", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isCancelable = isCancelable;
        }

        @Override
        public void apply(SuccessAddNewAdView view) {
            view.showErrorNoConnectionServer(isCancelable);
        }
    }
}
