package com.telvovik.ipivi.ui.enter_email;

import java.util.Iterator;

/**
 * Every view method here follows one order. It wraps the call and its arguments in an event,
 * passes it to a.b, and returns if U() is true. Otherwise it calls the same method on each
 * EnterEmailView from b, then passes the event to a.a. a.b always gets the event before the U()
 * check, and a.a gets it only after every view was called.
 */
public class EnterEmailViewState extends com.arellomobile.mvp.viewstate.MvpViewState<EnterEmailView> implements EnterEmailView {

    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorEvent event = new ShowAccessDeniedErrorEvent();

        mViewCommands.beforeApply(event);

        if (hasNotView()) {
            return;
        }

        Iterator<EnterEmailView> iterator = mViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().showAccessDeniedError();
        }
        mViewCommands.afterApply(event);
    }

    /**
     * Replays showAccessDeniedError. The name given to super matches the view method it calls.
     */
    public class ShowAccessDeniedErrorEvent
            extends com.arellomobile.mvp.viewstate.ViewCommand<EnterEmailView> {
        ShowAccessDeniedErrorEvent() {
            super("showAccessDeniedError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EnterEmailView viewMethod) {
            viewMethod.showAccessDeniedError();
        }
    }

    @Override
    public void showErrorUserIsBlocked(String message) {
        // The message is captured in the event, so a replay shows the text from this call,
        // including a null one.
        ShowErrorUserIsBlockedEvent event = new ShowErrorUserIsBlockedEvent(message);

        mViewCommands.beforeApply(event);

        if (hasNotView()) {
            return;
        }

        Iterator<EnterEmailView> iterator = mViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().showErrorUserIsBlocked(message);
        }
        mViewCommands.afterApply(event);
    }

    /**
     * Holds the message unchanged for replay.
     */
    public class ShowErrorUserIsBlockedEvent
            extends com.arellomobile.mvp.viewstate.ViewCommand<EnterEmailView> {
        public final String message;

        ShowErrorUserIsBlockedEvent(String message) {
            super("showErrorUserIsBlocked", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(EnterEmailView viewMethod) {
            viewMethod.showErrorUserIsBlocked(message);
        }
    }

    @Override
    public void showErrorServerResponse(String message, boolean force) {
        // Both arguments are frozen in the event at call time. A later call creates a separate
        // event rather than updating this one.
        ShowErrorServerResponseEvent event = new ShowErrorServerResponseEvent(message, force);

        mViewCommands.beforeApply(event);

        if (hasNotView()) {
            return;
        }

        Iterator<EnterEmailView> iterator = mViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().showErrorServerResponse(message, force);
        }
        mViewCommands.afterApply(event);
    }

    /**
     * Replays showErrorServerResponse with the original message and force flag.
     */
    public class ShowErrorServerResponseEvent
            extends com.arellomobile.mvp.viewstate.ViewCommand<EnterEmailView> {
        public final String message;
        public final boolean force;

        ShowErrorServerResponseEvent(String message, boolean force) {
            super("showErrorServerResponse", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
            this.force = force;
        }

        @Override
        public void apply(EnterEmailView viewMethod) {
            viewMethod.showErrorServerResponse(message, force);
        }
    }

    @Override
    public void showErrorUndefined(boolean force) {
        // Only the force flag is captured; this error carries no message.
        ShowErrorUndefinedEvent event = new ShowErrorUndefinedEvent(force);

        mViewCommands.beforeApply(event);

        if (hasNotView()) {
            return;
        }

        Iterator<EnterEmailView> iterator = mViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().showErrorUndefined(force);
        }
        mViewCommands.afterApply(event);
    }

    public class ShowErrorUndefinedEvent
            extends com.arellomobile.mvp.viewstate.ViewCommand<EnterEmailView> {
        public final boolean force;

        ShowErrorUndefinedEvent(boolean force) {
            super("showErrorUndefined", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.force = force;
        }

        @Override
        public void apply(EnterEmailView viewMethod) {
            viewMethod.showErrorUndefined(force);
        }
    }

    @Override
    public void showError(boolean force, String message) {
        // Note the argument order force, message, which differs from showErrorServerResponse's
        // message, force.
        ShowErrorEvent event = new ShowErrorEvent(force, message);

        mViewCommands.beforeApply(event);

        if (hasNotView()) {
            return;
        }

        Iterator<EnterEmailView> iterator = mViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().showError(force, message);
        }
        mViewCommands.afterApply(event);
    }

    /**
     * Replays showError with the same force-then-message order as the view method.
     */
    public class ShowErrorEvent
            extends com.arellomobile.mvp.viewstate.ViewCommand<EnterEmailView> {
        public final boolean force;
        public final String message;

        ShowErrorEvent(boolean force, String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.force = force;
            this.message = message;
        }

        @Override
        public void apply(EnterEmailView viewMethod) {
            viewMethod.showError(force, message);
        }
    }

    @Override
    public void showErrorValidation() {
        // This is what the presenter calls for a FormException holding an EmailForm.
        ShowErrorValidationEvent event = new ShowErrorValidationEvent();

        mViewCommands.beforeApply(event);

        if (hasNotView()) {
            return;
        }

        Iterator<EnterEmailView> iterator = mViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().showErrorValidation();
        }
        mViewCommands.afterApply(event);
    }

    public class ShowErrorValidationEvent
            extends com.arellomobile.mvp.viewstate.ViewCommand<EnterEmailView> {
        ShowErrorValidationEvent() {
            super("showErrorValidation", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EnterEmailView viewMethod) {
            viewMethod.showErrorValidation();
        }
    }

    @Override
    public void showErrorNoInternetConnection(boolean force) {
        // Captures only force; the event holds no other state.
        ShowErrorNoInternetConnectionEvent event = new ShowErrorNoInternetConnectionEvent(force);

        mViewCommands.beforeApply(event);

        if (hasNotView()) {
            return;
        }

        Iterator<EnterEmailView> iterator = mViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().showErrorNoInternetConnection(force);
        }
        mViewCommands.afterApply(event);
    }

    public class ShowErrorNoInternetConnectionEvent
            extends com.arellomobile.mvp.viewstate.ViewCommand<EnterEmailView> {
        public final boolean force;

        ShowErrorNoInternetConnectionEvent(boolean force) {
            super("showErrorNoInternetConnection", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.force = force;
        }

        @Override
        public void apply(EnterEmailView viewMethod) {
            viewMethod.showErrorNoInternetConnection(force);
        }
    }

    @Override
    public void showErrorInvalidImage(boolean force, String message) {
        // Same force-then-message order as showError.
        ShowErrorInvalidImageEvent event = new ShowErrorInvalidImageEvent(force, message);

        mViewCommands.beforeApply(event);

        if (hasNotView()) {
            return;
        }

        Iterator<EnterEmailView> iterator = mViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().showErrorInvalidImage(force, message);
        }
        mViewCommands.afterApply(event);
    }

    public class ShowErrorInvalidImageEvent
            extends com.arellomobile.mvp.viewstate.ViewCommand<EnterEmailView> {
        public final boolean force;
        public final String message;

        ShowErrorInvalidImageEvent(boolean force, String message) {
            super("showErrorInvalidImage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.force = force;
            this.message = message;
        }

        @Override
        public void apply(EnterEmailView viewMethod) {
            viewMethod.showErrorInvalidImage(force, message);
        }
    }

    @Override
    public void showErrorRequestTooLarge(boolean force) {
        // Only force is kept for replay.
        ShowErrorRequestTooLargeEvent event = new ShowErrorRequestTooLargeEvent(force);

        mViewCommands.beforeApply(event);

        if (hasNotView()) {
            return;
        }

        Iterator<EnterEmailView> iterator = mViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().showErrorRequestTooLarge(force);
        }
        mViewCommands.afterApply(event);
    }

    public class ShowErrorRequestTooLargeEvent
            extends com.arellomobile.mvp.viewstate.ViewCommand<EnterEmailView> {
        public final boolean force;

        ShowErrorRequestTooLargeEvent(boolean force) {
            super("showErrorRequestTooLarge", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.force = force;
        }

        @Override
        public void apply(EnterEmailView viewMethod) {
            viewMethod.showErrorRequestTooLarge(force);
        }
    }

    @Override
    public void showErrorSsl(boolean force, String message) {
        // Force and message are captured together; the event holds no other state.
        ShowErrorSslEvent event = new ShowErrorSslEvent(force, message);

        mViewCommands.beforeApply(event);

        if (hasNotView()) {
            return;
        }

        Iterator<EnterEmailView> iterator = mViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().showErrorSsl(force, message);
        }
        mViewCommands.afterApply(event);
    }

    public class ShowErrorSslEvent
            extends com.arellomobile.mvp.viewstate.ViewCommand<EnterEmailView> {
        public final boolean force;
        public final String message;

        ShowErrorSslEvent(boolean force, String message) {
            super("showErrorSsl", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.force = force;
            this.message = message;
        }

        @Override
        public void apply(EnterEmailView viewMethod) {
            viewMethod.showErrorSsl(force, message);
        }
    }

    @Override
    public void showInvalidResponseError(boolean force) {
        // Only force is kept for replay.
        ShowInvalidResponseErrorEvent event = new ShowInvalidResponseErrorEvent(force);

        mViewCommands.beforeApply(event);

        if (hasNotView()) {
            return;
        }

        Iterator<EnterEmailView> iterator = mViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().showInvalidResponseError(force);
        }
        mViewCommands.afterApply(event);
    }

    public class ShowInvalidResponseErrorEvent
            extends com.arellomobile.mvp.viewstate.ViewCommand<EnterEmailView> {
        public final boolean force;

        ShowInvalidResponseErrorEvent(boolean force) {
            super("showInvalidResponseError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.force = force;
        }

        @Override
        public void apply(EnterEmailView viewMethod) {
            viewMethod.showInvalidResponseError(force);
        }
    }

    @Override
    public void showErrorNoConnectionServer(boolean force) {
        // Captures force only.
        ShowErrorNoConnectionServerEvent event = new ShowErrorNoConnectionServerEvent(force);

        mViewCommands.beforeApply(event);

        if (hasNotView()) {
            return;
        }

        Iterator<EnterEmailView> iterator = mViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().showErrorNoConnectionServer(force);
        }
        mViewCommands.afterApply(event);
    }

    public class ShowErrorNoConnectionServerEvent
            extends com.arellomobile.mvp.viewstate.ViewCommand<EnterEmailView> {
        public final boolean force;

        ShowErrorNoConnectionServerEvent(boolean force) {
            super("showErrorNoConnectionServer", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.force = force;
        }

        @Override
        public void apply(EnterEmailView viewMethod) {
            viewMethod.showErrorNoConnectionServer(force);
        }
    }

    @Override
    public void goToLoginScreen(boolean force) {
        // The force flag travels unchanged to every view and to the stored event.
        GoToLoginScreenEvent event = new GoToLoginScreenEvent(force);

        mViewCommands.beforeApply(event);

        if (hasNotView()) {
            return;
        }

        Iterator<EnterEmailView> iterator = mViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().goToLoginScreen(force);
        }
        mViewCommands.afterApply(event);
    }

    /**
     * Replays goToLoginScreen with the captured force flag.
     */
    public class GoToLoginScreenEvent
            extends com.arellomobile.mvp.viewstate.ViewCommand<EnterEmailView> {
        public final boolean force;

        GoToLoginScreenEvent(boolean force) {
            super("goToLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.force = force;
        }

        @Override
        public void apply(EnterEmailView viewMethod) {
            viewMethod.goToLoginScreen(force);
        }
    }

    @Override
    public void showLoading(boolean show2) {
        // The presenter calls this twice per submit, first with true, then with false. Each call
        // creates its own event.
        ShowLoadingEvent event = new ShowLoadingEvent(show2);

        mViewCommands.beforeApply(event);

        if (hasNotView()) {
            return;
        }

        Iterator<EnterEmailView> iterator = mViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().showLoading(show2);
        }
        mViewCommands.afterApply(event);
    }

    /**
     * The field is named show2, but the name given to super is "showLoading", matching the view
     * method.
     */
    public class ShowLoadingEvent
            extends com.arellomobile.mvp.viewstate.ViewCommand<EnterEmailView> {
        public final boolean show2;

        ShowLoadingEvent(boolean show2) {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.show2 = show2;
        }

        @Override
        public void apply(EnterEmailView viewMethod) {
            viewMethod.showLoading(show2);
        }
    }

    @Override
    public void successSaveEmail() {
        // Follows the same order as every other method, so the event reaches a.b even when U() is
        // true.
        SuccessSaveEmailEvent event = new SuccessSaveEmailEvent();

        mViewCommands.beforeApply(event);

        if (hasNotView()) {
            return;
        }

        Iterator<EnterEmailView> iterator = mViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().successSaveEmail();
        }
        mViewCommands.afterApply(event);
    }

    /**
     * Has no arguments; replaying it calls successSaveEmail again.
     */
    public class SuccessSaveEmailEvent
            extends com.arellomobile.mvp.viewstate.ViewCommand<EnterEmailView> {
        SuccessSaveEmailEvent() {
            super("successSaveEmail", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EnterEmailView viewMethod) {
            viewMethod.successSaveEmail();
        }
    }
}
