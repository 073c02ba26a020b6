package com.telvovik.ipivi.ui.dialogs.base;

import com.telvovik.ipivi.data.model.SelectableDialogModel;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

/**
 * Fans each DialogsView call out to every view in b and wraps it in an event object. Every method
 * keeps the same order. The event goes to a.b first. Then, only when U() returns false, each view
 * in b is called directly, and after that the event is passed to a.a. New methods should follow
 * this order.
 */
public class DialogsViewDispatcher extends MvpViewState<DialogsView> implements DialogsView {

    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorEvent showAccessDeniedErrorEvent = new ShowAccessDeniedErrorEvent();
        this.mViewCommands.beforeApply(showAccessDeniedErrorEvent);
        // When U() is true, no view is called and a.a is skipped, but a.b has already received the
        // event.
        if (!this.hasNotView()) {
            // An exception from one view ends the loop, so the views after it are not called and
            // a.a does not run.
            for (DialogsView dialogsView : this.mViews) {
                dialogsView.showAccessDeniedError();
            }
            this.mViewCommands.afterApply(showAccessDeniedErrorEvent);
        }
    }

    @Override
    public void onDialogUpdated(SelectableDialogModel model) {
        // The model goes unchanged to the event and to every view.
        EventUpdateDialogEvent updateDialogEvent = new EventUpdateDialogEvent(model);
        this.mViewCommands.beforeApply(updateDialogEvent);
        if (!this.hasNotView()) {
            for (DialogsView dialogsView : this.mViews) {
                dialogsView.onDialogUpdated(model);
            }
            this.mViewCommands.afterApply(updateDialogEvent);
        }
    }

    @Override
    public void showErrorUserIsBlocked(String message) {
        // message is passed on unchanged, whether or not it is null.
        ShowErrorUserIsBlockedEvent showErrorUserIsBlockedEvent = new ShowErrorUserIsBlockedEvent(message);
        this.mViewCommands.beforeApply(showErrorUserIsBlockedEvent);
        if (!this.hasNotView()) {
            for (DialogsView dialogsView : this.mViews) {
                dialogsView.showErrorUserIsBlocked(message);
            }
            this.mViewCommands.afterApply(showErrorUserIsBlockedEvent);
        }
    }

    @Override
    public void showErrorServerResponse(String error, boolean closeScreen) {
        // Here the error text comes first and closeScreen second, the reverse of showError.
        ShowErrorServerResponseEvent showErrorServerResponseEvent = new ShowErrorServerResponseEvent(error, closeScreen);
        this.mViewCommands.beforeApply(showErrorServerResponseEvent);
        if (!this.hasNotView()) {
            for (DialogsView dialogsView : this.mViews) {
                dialogsView.showErrorServerResponse(error, closeScreen);
            }
            this.mViewCommands.afterApply(showErrorServerResponseEvent);
        }
    }

    @Override
    public void showErrorUndefined(boolean closeScreen) {
        // Only the closeScreen flag travels. No message is carried.
        ShowErrorUndefinedEvent showErrorUndefinedEvent = new ShowErrorUndefinedEvent(closeScreen);
        this.mViewCommands.beforeApply(showErrorUndefinedEvent);
        if (!this.hasNotView()) {
            for (DialogsView dialogsView : this.mViews) {
                dialogsView.showErrorUndefined(closeScreen);
            }
            this.mViewCommands.afterApply(showErrorUndefinedEvent);
        }
    }

    @Override
    public void showError(boolean closeScreen, String error) {
        // closeScreen comes first and the message second. The event keeps the same order.
        ShowErrorEvent showErrorEvent = new ShowErrorEvent(closeScreen, error);
        this.mViewCommands.beforeApply(showErrorEvent);
        if (!this.hasNotView()) {
            for (DialogsView dialogsView : this.mViews) {
                dialogsView.showError(closeScreen, error);
            }
            this.mViewCommands.afterApply(showErrorEvent);
        }
    }

    @Override
    public void showErrorNoInternetConnection(boolean closeScreen) {
        ShowErrorNoInternetConnectionEvent showErrorNoInternetConnectionEvent = new ShowErrorNoInternetConnectionEvent(closeScreen);
        this.mViewCommands.beforeApply(showErrorNoInternetConnectionEvent);
        if (!this.hasNotView()) {
            for (DialogsView dialogsView : this.mViews) {
                dialogsView.showErrorNoInternetConnection(closeScreen);
            }
            this.mViewCommands.afterApply(showErrorNoInternetConnectionEvent);
        }
    }

    @Override
    public void showErrorInvalidImage(boolean closeScreen, String message) {
        // closeScreen leads and message follows, matching the event constructor.
        ShowErrorInvalidImageEvent showErrorInvalidImageEvent = new ShowErrorInvalidImageEvent(closeScreen, message);
        this.mViewCommands.beforeApply(showErrorInvalidImageEvent);
        if (!this.hasNotView()) {
            for (DialogsView dialogsView : this.mViews) {
                dialogsView.showErrorInvalidImage(closeScreen, message);
            }
            this.mViewCommands.afterApply(showErrorInvalidImageEvent);
        }
    }

    @Override
    public void showErrorRequestTooLarge(boolean closeScreen) {
        ShowErrorRequestTooLargeEvent showErrorRequestTooLargeEvent = new ShowErrorRequestTooLargeEvent(closeScreen);
        this.mViewCommands.beforeApply(showErrorRequestTooLargeEvent);
        if (!this.hasNotView()) {
            for (DialogsView dialogsView : this.mViews) {
                dialogsView.showErrorRequestTooLarge(closeScreen);
            }
            this.mViewCommands.afterApply(showErrorRequestTooLargeEvent);
        }
    }

    @Override
    public void showErrorSsl(boolean closeScreen, String message) {
        ShowErrorSslEvent showErrorSslEvent = new ShowErrorSslEvent(closeScreen, message);
        this.mViewCommands.beforeApply(showErrorSslEvent);
        if (!this.hasNotView()) {
            for (DialogsView dialogsView : this.mViews) {
                dialogsView.showErrorSsl(closeScreen, message);
            }
            this.mViewCommands.afterApply(showErrorSslEvent);
        }
    }

    @Override
    public void showInvalidResponseError(boolean closeScreen) {
        ShowInvalidResponseErrorEvent showInvalidResponseErrorEvent = new ShowInvalidResponseErrorEvent(closeScreen);
        this.mViewCommands.beforeApply(showInvalidResponseErrorEvent);
        if (!this.hasNotView()) {
            for (DialogsView dialogsView : this.mViews) {
                dialogsView.showInvalidResponseError(closeScreen);
            }
            this.mViewCommands.afterApply(showInvalidResponseErrorEvent);
        }
    }

    @Override
    public void showErrorNoConnectionServer(boolean closeScreen) {
        ShowErrorNoConnectionServerEvent showErrorNoConnectionServerEvent = new ShowErrorNoConnectionServerEvent(closeScreen);
        this.mViewCommands.beforeApply(showErrorNoConnectionServerEvent);
        if (!this.hasNotView()) {
            for (DialogsView dialogsView : this.mViews) {
                dialogsView.showErrorNoConnectionServer(closeScreen);
            }
            this.mViewCommands.afterApply(showErrorNoConnectionServerEvent);
        }
    }

    @Override
    public void goToLoginScreen(boolean closeScreen) {
        GoToLoginScreenEvent goToLoginScreenEvent = new GoToLoginScreenEvent(closeScreen);
        this.mViewCommands.beforeApply(goToLoginScreenEvent);
        if (!this.hasNotView()) {
            for (DialogsView dialogsView : this.mViews) {
                dialogsView.goToLoginScreen(closeScreen);
            }
            this.mViewCommands.afterApply(goToLoginScreenEvent);
        }
    }

    @Override
    public void onChannelSelected(String channelId) {
        OnChannelSelectedEvent onChannelSelectedEvent = new OnChannelSelectedEvent(channelId);
        this.mViewCommands.beforeApply(onChannelSelectedEvent);
        if (!this.hasNotView()) {
            for (DialogsView dialogsView : this.mViews) {
                dialogsView.onChannelSelected(channelId);
            }
            this.mViewCommands.afterApply(onChannelSelectedEvent);
        }
    }

    /**
     * In each event class, the constructor stores the call's arguments and the first super
     * argument is the view method's name. a(view) repeats that call on one view with the stored
     * arguments. Fields named enabled hold the closeScreen flag.
     */
    public class ShowErrorRequestTooLargeEvent extends ViewCommand<DialogsView> {
        public final boolean enabled;

        ShowErrorRequestTooLargeEvent(boolean enabled) {
            super("showErrorRequestTooLarge", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(DialogsView DialogsView) {
            DialogsView.showErrorRequestTooLarge(this.enabled);
        }
    }

    public class ShowErrorSslEvent extends ViewCommand<DialogsView> {
        public final boolean enabled;
        public final String message;

        ShowErrorSslEvent(boolean enabled, String message) {
            super("showErrorSsl", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.enabled = enabled;
            this.message = message;
        }

        @Override
        public void apply(DialogsView DialogsView) {
            DialogsView.showErrorSsl(this.enabled, this.message);
        }
    }

    public class ShowErrorEvent extends ViewCommand<DialogsView> {
        public final boolean enabled;
        public final String message;

        ShowErrorEvent(boolean enabled, String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.enabled = enabled;
            this.message = message;
        }

        @Override
        public void apply(DialogsView DialogsView) {
            DialogsView.showError(this.enabled, this.message);
        }
    }

    public class ShowErrorNoInternetConnectionEvent extends ViewCommand<DialogsView> {
        public final boolean enabled;

        ShowErrorNoInternetConnectionEvent(boolean enabled) {
            super("showErrorNoInternetConnection", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(DialogsView DialogsView) {
            DialogsView.showErrorNoInternetConnection(this.enabled);
        }
    }

    public class ShowErrorServerResponseEvent extends ViewCommand<DialogsView> {
        /**
         * The fields are declared message-first to mirror showErrorServerResponse(error,
         * closeScreen).
         */
        public final String message;
        public final boolean enabled;

        ShowErrorServerResponseEvent(String error, boolean enabled) {
            super("showErrorServerResponse", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = error;
            this.enabled = enabled;
        }

        @Override
        public void apply(DialogsView DialogsView) {
            DialogsView.showErrorServerResponse(this.message, this.enabled);
        }
    }

    /**
     * Stores nothing. a(view) makes the same argument-free call.
     */
    public class ShowAccessDeniedErrorEvent extends ViewCommand<DialogsView> {
        ShowAccessDeniedErrorEvent() {
            super("showAccessDeniedError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DialogsView DialogsView) {
            DialogsView.showAccessDeniedError();
        }
    }

    public class ShowErrorUserIsBlockedEvent extends ViewCommand<DialogsView> {
        public final String message;

        ShowErrorUserIsBlockedEvent(String message) {
            super("showErrorUserIsBlocked", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DialogsView DialogsView) {
            DialogsView.showErrorUserIsBlocked(this.message);
        }
    }

    public class GoToLoginScreenEvent extends ViewCommand<DialogsView> {
        public final boolean enabled;

        GoToLoginScreenEvent(boolean enabled) {
            super("goToLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(DialogsView DialogsView) {
            DialogsView.goToLoginScreen(this.enabled);
        }
    }

    public class ShowErrorInvalidImageEvent extends ViewCommand<DialogsView> {
        public final boolean enabled;
        public final String message;

        ShowErrorInvalidImageEvent(boolean enabled, String message) {
            super("showErrorInvalidImage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.enabled = enabled;
            this.message = message;
        }

        @Override
        public void apply(DialogsView DialogsView) {
            DialogsView.showErrorInvalidImage(this.enabled, this.message);
        }
    }

    public class ShowInvalidResponseErrorEvent extends ViewCommand<DialogsView> {
        public final boolean enabled;

        ShowInvalidResponseErrorEvent(boolean enabled) {
            super("showInvalidResponseError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(DialogsView DialogsView) {
            DialogsView.showInvalidResponseError(this.enabled);
        }
    }

    public class ShowErrorNoConnectionServerEvent extends ViewCommand<DialogsView> {
        public final boolean enabled;

        ShowErrorNoConnectionServerEvent(boolean enabled) {
            super("showErrorNoConnectionServer", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(DialogsView DialogsView) {
            DialogsView.showErrorNoConnectionServer(this.enabled);
        }
    }

    public class EventUpdateDialogEvent extends ViewCommand<DialogsView> {
        /**
         * Stored by reference, so a(view) passes the model as it is when a(view) runs, not as it
         * was at the original call.
         */
        public final SelectableDialogModel dialogModel;

        EventUpdateDialogEvent(SelectableDialogModel dialogModel) {
            // The name string is eventUpdateDialog, not onDialogUpdated, so it does not follow the
            // method-name pattern of the other events.
            super("eventUpdateDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.dialogModel = dialogModel;
        }

        @Override
        public void apply(DialogsView DialogsView) {
            DialogsView.onDialogUpdated(this.dialogModel);
        }
    }

    public class ShowErrorUndefinedEvent extends ViewCommand<DialogsView> {
        public final boolean enabled;

        ShowErrorUndefinedEvent(boolean enabled) {
            super("showErrorUndefined", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(DialogsView DialogsView) {
            DialogsView.showErrorUndefined(this.enabled);
        }
    }

    public class OnChannelSelectedEvent extends ViewCommand<DialogsView> {
        public final String channelId;

        OnChannelSelectedEvent(String channelId) {
            super("onChannelSelected", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.channelId = channelId;
        }

        @Override
        public void apply(DialogsView DialogsView) {
            DialogsView.onChannelSelected(this.channelId);
        }
    }
}
