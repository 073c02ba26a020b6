/*
 * Implements DialogsView by turning each view call shown here into a named event object and
 * routing it in a fixed order. Each method first builds an event holding its arguments and passes
 * it to this.a.b. Only if U() returns false does it call the same method on every view in this.b
 * and then pass the event to this.a.a. Each event class stores the arguments in final fields and
 * gives its superclass a tag plus OneExecutionStateStrategy. Its a method replays the original
 * call on whichever view it is given.
 */
package com.telvovik.ipivi.ui.dialogs.base;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.data.model.SelectableDialogModel;

import e.b.a.o.a_2;
import e.b.a.o.b_2;

/**
 * Implementing DialogsView lets callers invoke this object exactly like a view; the DialogsView
 * type argument to a_2 is what lets the loops below read this.b as DialogsView elements.
 */
public class DialogsViewDispatcher extends a_2<DialogsView> implements DialogsView {

    /**
     * The event goes to this.a.b before U() is checked, so it is passed on even when no view is
     * called. The loop calls views directly rather than through the event's a method, and this.a.a
     * runs only after every view has been called.
     */
    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorEvent showAccessDeniedErrorEvent = new ShowAccessDeniedErrorEvent();
        this.a.b(showAccessDeniedErrorEvent);
        if (!this.U()) {
            for (DialogsView dialogsView : this.b) {
                dialogsView.showAccessDeniedError();
            }
            this.a.a(showAccessDeniedErrorEvent);
        }
    }

    /**
     * The event and every view share the same model reference, so a null model reaches each view
     * as null.
     */
    @Override
    public void onDialogUpdated(SelectableDialogModel model) {
        EventUpdateDialogEvent updateDialogEvent = new EventUpdateDialogEvent(model);
        this.a.b(updateDialogEvent);
        if (!this.U()) {
            for (DialogsView dialogsView : this.b) {
                dialogsView.onDialogUpdated(model);
            }
            this.a.a(updateDialogEvent);
        }
    }

    /**
     * Only a message travels here, with no closeScreen flag.
     */
    @Override
    public void showErrorUserIsBlocked(String message) {
        ShowErrorUserIsBlockedEvent showErrorUserIsBlockedEvent = new ShowErrorUserIsBlockedEvent(message);
        this.a.b(showErrorUserIsBlockedEvent);
        if (!this.U()) {
            for (DialogsView dialogsView : this.b) {
                dialogsView.showErrorUserIsBlocked(message);
            }
            this.a.a(showErrorUserIsBlockedEvent);
        }
    }

    /**
     * Both the event constructor and the view call keep the arguments in error-then-flag order.
     */
    @Override
    public void showErrorServerResponse(String error, boolean closeScreen) {
        ShowErrorServerResponseEvent showErrorServerResponseEvent = new ShowErrorServerResponseEvent(error, closeScreen);
        this.a.b(showErrorServerResponseEvent);
        if (!this.U()) {
            for (DialogsView dialogsView : this.b) {
                dialogsView.showErrorServerResponse(error, closeScreen);
            }
            this.a.a(showErrorServerResponseEvent);
        }
    }

    /**
     * Carries just the closeScreen flag, routed like showAccessDeniedError.
     */
    @Override
    public void showErrorUndefined(boolean closeScreen) {
        ShowErrorUndefinedEvent showErrorUndefinedEvent = new ShowErrorUndefinedEvent(closeScreen);
        this.a.b(showErrorUndefinedEvent);
        if (!this.U()) {
            for (DialogsView dialogsView : this.b) {
                dialogsView.showErrorUndefined(closeScreen);
            }
            this.a.a(showErrorUndefinedEvent);
        }
    }

    /**
     * Unlike showErrorServerResponse, the flag comes first and the text second; ShowErrorEvent
     * keeps that order and stores the text in its message field.
     */
    @Override
    public void showError(boolean closeScreen, String error) {
        ShowErrorEvent showErrorEvent = new ShowErrorEvent(closeScreen, error);
        this.a.b(showErrorEvent);
        if (!this.U()) {
            for (DialogsView dialogsView : this.b) {
                dialogsView.showError(closeScreen, error);
            }
            this.a.a(showErrorEvent);
        }
    }

    /**
     * For example, showErrorNoInternetConnection(true) makes an event with enabled true and, when
     * U() is false, calls showErrorNoInternetConnection(true) on each view in this.b.
     */
    @Override
    public void showErrorNoInternetConnection(boolean closeScreen) {
        ShowErrorNoInternetConnectionEvent showErrorNoInternetConnectionEvent = new ShowErrorNoInternetConnectionEvent(closeScreen);
        this.a.b(showErrorNoInternetConnectionEvent);
        if (!this.U()) {
            for (DialogsView dialogsView : this.b) {
                dialogsView.showErrorNoInternetConnection(closeScreen);
            }
            this.a.a(showErrorNoInternetConnectionEvent);
        }
    }

    /**
     * The flag and the message go in the same order to the event and to each view.
     */
    @Override
    public void showErrorInvalidImage(boolean closeScreen, String message) {
        ShowErrorInvalidImageEvent showErrorInvalidImageEvent = new ShowErrorInvalidImageEvent(closeScreen, message);
        this.a.b(showErrorInvalidImageEvent);
        if (!this.U()) {
            for (DialogsView dialogsView : this.b) {
                dialogsView.showErrorInvalidImage(closeScreen, message);
            }
            this.a.a(showErrorInvalidImageEvent);
        }
    }

    /**
     * The closeScreen flag alone is stored and forwarded.
     */
    @Override
    public void showErrorRequestTooLarge(boolean closeScreen) {
        ShowErrorRequestTooLargeEvent showErrorRequestTooLargeEvent = new ShowErrorRequestTooLargeEvent(closeScreen);
        this.a.b(showErrorRequestTooLargeEvent);
        if (!this.U()) {
            for (DialogsView dialogsView : this.b) {
                dialogsView.showErrorRequestTooLarge(closeScreen);
            }
            this.a.a(showErrorRequestTooLargeEvent);
        }
    }

    /**
     * Same flag-then-message shape as showErrorInvalidImage.
     */
    @Override
    public void showErrorSsl(boolean closeScreen, String message) {
        ShowErrorSslEvent showErrorSslEvent = new ShowErrorSslEvent(closeScreen, message);
        this.a.b(showErrorSslEvent);
        if (!this.U()) {
            for (DialogsView dialogsView : this.b) {
                dialogsView.showErrorSsl(closeScreen, message);
            }
            this.a.a(showErrorSslEvent);
        }
    }

    /**
     * Carries only the closeScreen flag through the usual event-then-views order.
     */
    @Override
    public void showInvalidResponseError(boolean closeScreen) {
        ShowInvalidResponseErrorEvent showInvalidResponseErrorEvent = new ShowInvalidResponseErrorEvent(closeScreen);
        this.a.b(showInvalidResponseErrorEvent);
        if (!this.U()) {
            for (DialogsView dialogsView : this.b) {
                dialogsView.showInvalidResponseError(closeScreen);
            }
            this.a.a(showInvalidResponseErrorEvent);
        }
    }

    /**
     * Carries only the closeScreen flag; the views get exactly the value passed in.
     */
    @Override
    public void showErrorNoConnectionServer(boolean closeScreen) {
        ShowErrorNoConnectionServerEvent showErrorNoConnectionServerEvent = new ShowErrorNoConnectionServerEvent(closeScreen);
        this.a.b(showErrorNoConnectionServerEvent);
        if (!this.U()) {
            for (DialogsView dialogsView : this.b) {
                dialogsView.showErrorNoConnectionServer(closeScreen);
            }
            this.a.a(showErrorNoConnectionServerEvent);
        }
    }

    /**
     * Navigation goes through the same routing as the errors, so it too reaches views only when
     * U() returns false.
     */
    @Override
    public void goToLoginScreen(boolean closeScreen) {
        GoToLoginScreenEvent goToLoginScreenEvent = new GoToLoginScreenEvent(closeScreen);
        this.a.b(goToLoginScreenEvent);
        if (!this.U()) {
            for (DialogsView dialogsView : this.b) {
                dialogsView.goToLoginScreen(closeScreen);
            }
            this.a.a(goToLoginScreenEvent);
        }
    }

    /**
     * Written with unqualified a, b and U(), which refer to the same inherited members as the
     * this-qualified calls in the other methods.
     */
    @Override
    public void onChannelSelected(String channelId) {
        OnChannelSelectedEvent onChannelSelectedEvent = new OnChannelSelectedEvent(channelId);
        a.b(onChannelSelectedEvent);
        if (!U()) {
            for (DialogsView dialogsView : b) {
                dialogsView.onChannelSelected(channelId);
            }
            a.a(onChannelSelectedEvent);
        }
    }

    /**
     * Holds the closeScreen value passed by showErrorRequestTooLarge in a field named enabled; the
     * tag string matches the DialogsView method name.
     */
    public class ShowErrorRequestTooLargeEvent extends b_2<DialogsView> {
        public final boolean enabled;

        ShowErrorRequestTooLargeEvent(boolean enabled) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        /**
         * The parameter shares the type's name, and Java resolves that name to the variable first,
         * so the call goes to the passed instance; the same holds in every event below.
         */
        @Override
        public void a(DialogsView DialogsView) {
            DialogsView.showErrorRequestTooLarge(this.enabled);
        }
    }

    /**
     * Keeps the flag and the message so that a can replay showErrorSsl later.
     */
    public class ShowErrorSslEvent extends b_2<DialogsView> {
        public final boolean enabled;
        public final String message;

        ShowErrorSslEvent(boolean enabled, String message) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.enabled = enabled;
            this.message = message;
        }

        @Override
        public void a(DialogsView DialogsView) {
            DialogsView.showErrorSsl(this.enabled, this.message);
        }
    }

    /**
     * Used by showError; message holds the text that the view method receives as its second
     * argument.
     */
    public class ShowErrorEvent extends b_2<DialogsView> {
        public final boolean enabled;
        public final String message;

        ShowErrorEvent(boolean enabled, String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.enabled = enabled;
            this.message = message;
        }

        @Override
        public void a(DialogsView DialogsView) {
            DialogsView.showError(this.enabled, this.message);
        }
    }

    /**
     * Stores the flag from showErrorNoInternetConnection under the matching tag.
     */
    public class ShowErrorNoInternetConnectionEvent extends b_2<DialogsView> {
        public final boolean enabled;

        ShowErrorNoInternetConnectionEvent(boolean enabled) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void a(DialogsView DialogsView) {
            DialogsView.showErrorNoInternetConnection(this.enabled);
        }
    }

    /**
     * The constructor takes the text as error, stores it as message, and a replays the call in
     * text-then-flag order.
     */
    public class ShowErrorServerResponseEvent extends b_2<DialogsView> {
        public final String message;
        public final boolean enabled;

        ShowErrorServerResponseEvent(String error, boolean enabled) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = error;
            this.enabled = enabled;
        }

        @Override
        public void a(DialogsView DialogsView) {
            DialogsView.showErrorServerResponse(this.message, this.enabled);
        }
    }

    /**
     * Has no arguments, so only its tag and strategy set it apart.
     */
    public class ShowAccessDeniedErrorEvent extends b_2<DialogsView> {
        ShowAccessDeniedErrorEvent() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(DialogsView DialogsView) {
            DialogsView.showAccessDeniedError();
        }
    }

    /**
     * The only event carrying a single String and no flag.
     */
    public class ShowErrorUserIsBlockedEvent extends b_2<DialogsView> {
        public final String message;

        ShowErrorUserIsBlockedEvent(String message) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void a(DialogsView DialogsView) {
            DialogsView.showErrorUserIsBlocked(this.message);
        }
    }

    /**
     * Replays goToLoginScreen with the stored flag; enabled is the closeScreen value from the
     * dispatcher.
     */
    public class GoToLoginScreenEvent extends b_2<DialogsView> {
        public final boolean enabled;

        GoToLoginScreenEvent(boolean enabled) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void a(DialogsView DialogsView) {
            DialogsView.goToLoginScreen(this.enabled);
        }
    }

    /**
     * Flag first, message second, matching showErrorInvalidImage's parameter order.
     */
    public class ShowErrorInvalidImageEvent extends b_2<DialogsView> {
        public final boolean enabled;
        public final String message;

        ShowErrorInvalidImageEvent(boolean enabled, String message) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.enabled = enabled;
            this.message = message;
        }

        @Override
        public void a(DialogsView DialogsView) {
            DialogsView.showErrorInvalidImage(this.enabled, this.message);
        }
    }

    /**
     * Stores the flag for a replay of showInvalidResponseError.
     */
    public class ShowInvalidResponseErrorEvent extends b_2<DialogsView> {
        public final boolean enabled;

        ShowInvalidResponseErrorEvent(boolean enabled) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void a(DialogsView DialogsView) {
            DialogsView.showInvalidResponseError(this.enabled);
        }
    }

    /**
     * Stores the flag for a replay of showErrorNoConnectionServer.
     */
    public class ShowErrorNoConnectionServerEvent extends b_2<DialogsView> {
        public final boolean enabled;

        ShowErrorNoConnectionServerEvent(boolean enabled) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void a(DialogsView DialogsView) {
            DialogsView.showErrorNoConnectionServer(this.enabled);
        }
    }

    /**
     * Its tag is eventUpdateDialog rather than the method name onDialogUpdated; a replays
     * onDialogUpdated with the stored model.
     */
    public class EventUpdateDialogEvent extends b_2<DialogsView> {
        public final SelectableDialogModel dialogModel;

        EventUpdateDialogEvent(SelectableDialogModel dialogModel) {
            super("eventUpdateDialog", OneExecutionStateStrategy.class);
            this.dialogModel = dialogModel;
        }

        @Override
        public void a(DialogsView DialogsView) {
            DialogsView.onDialogUpdated(this.dialogModel);
        }
    }

    /**
     * Stores the flag for a replay of showErrorUndefined.
     */
    public class ShowErrorUndefinedEvent extends b_2<DialogsView> {
        public final boolean enabled;

        ShowErrorUndefinedEvent(boolean enabled) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void a(DialogsView DialogsView) {
            DialogsView.showErrorUndefined(this.enabled);
        }
    }

    /**
     * Stores the channel id string as given, null included, and replays onChannelSelected with it.
     */
    public class OnChannelSelectedEvent extends b_2<DialogsView> {
        public final String channelId;

        OnChannelSelectedEvent(String channelId) {
            super("onChannelSelected", OneExecutionStateStrategy.class);
            this.channelId = channelId;
        }

        @Override
        public void a(DialogsView DialogsView) {
            DialogsView.onChannelSelected(this.channelId);
        }
    }
}
