/*
 * Implements EnterEmailView by turning each call into an event object and then calling the same
 * method on each view held in b. Every method follows the same steps: build the event with the
 * call's arguments, pass it to a.b, stop if U() returns true, otherwise call each view from b
 * directly, and finally pass the same event to a.a. Each nested event class keeps its arguments in
 * final fields. Its a(view) repeats the original call with those stored values on whatever view it
 * is given. Every event is constructed with its method name and OneExecutionStateStrategy.
 */
package com.telvovik.ipivi.ui.enter_email;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import java.util.Iterator;

public class EnterEmailViewState extends e.b.a.o.a_2<EnterEmailView> implements EnterEmailView {

    @Override
    public void showAccessDeniedError() {
        // The event is built first so that one object reaches both a.b and a.a.
        ShowAccessDeniedErrorEvent event = new ShowAccessDeniedErrorEvent();

        a.b(event);

        // When U() returns true, no view is called and a.a is skipped; the event has only been
        // handed to a.b.
        if (U()) {
            return;
        }

        // Views receive the call directly with the live arguments rather than through the event's
        // a(view).
        Iterator<EnterEmailView> iterator = b.iterator();
        while (iterator.hasNext()) {
            iterator.next().showAccessDeniedError();
        }
        // a.a receives the same event instance, only after every view from b has been called.
        a.a(event);
    }

    /**
     * Carries no fields. Its a(view) calls showAccessDeniedError on the given view.
     */
    public class ShowAccessDeniedErrorEvent
            extends e.b.a.o.b_2<EnterEmailView> {
        ShowAccessDeniedErrorEvent() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(EnterEmailView viewMethod) {
            viewMethod.showAccessDeniedError();
        }
    }

    @Override
    public void showErrorUserIsBlocked(String message) {
        // The message is captured unchanged, with no null check, so a stored event repeats exactly
        // the string passed here.
        ShowErrorUserIsBlockedEvent event = new ShowErrorUserIsBlockedEvent(message);

        a.b(event);

        if (U()) {
            return;
        }

        Iterator<EnterEmailView> iterator = b.iterator();
        while (iterator.hasNext()) {
            iterator.next().showErrorUserIsBlocked(message);
        }
        a.a(event);
    }

    public class ShowErrorUserIsBlockedEvent
            extends e.b.a.o.b_2<EnterEmailView> {
        public final String message;

        ShowErrorUserIsBlockedEvent(String message) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void a(EnterEmailView viewMethod) {
            viewMethod.showErrorUserIsBlocked(message);
        }
    }

    @Override
    public void showErrorServerResponse(String message, boolean force) {
        // Arguments are captured in the order message then force, matching the view method's
        // parameter order.
        ShowErrorServerResponseEvent event = new ShowErrorServerResponseEvent(message, force);

        a.b(event);

        if (U()) {
            return;
        }

        Iterator<EnterEmailView> iterator = b.iterator();
        while (iterator.hasNext()) {
            iterator.next().showErrorServerResponse(message, force);
        }
        a.a(event);
    }

    public class ShowErrorServerResponseEvent
            extends e.b.a.o.b_2<EnterEmailView> {
        public final String message;
        public final boolean force;

        ShowErrorServerResponseEvent(String message, boolean force) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.force = force;
        }

        @Override
        public void a(EnterEmailView viewMethod) {
            viewMethod.showErrorServerResponse(message, force);
        }
    }

    @Override
    public void showErrorUndefined(boolean force) {
        // Only the force flag is captured.
        ShowErrorUndefinedEvent event = new ShowErrorUndefinedEvent(force);

        a.b(event);

        if (U()) {
            return;
        }

        Iterator<EnterEmailView> iterator = b.iterator();
        while (iterator.hasNext()) {
            iterator.next().showErrorUndefined(force);
        }
        a.a(event);
    }

    public class ShowErrorUndefinedEvent
            extends e.b.a.o.b_2<EnterEmailView> {
        public final boolean force;

        ShowErrorUndefinedEvent(boolean force) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.force = force;
        }

        @Override
        public void a(EnterEmailView viewMethod) {
            viewMethod.showErrorUndefined(force);
        }
    }

    @Override
    public void showError(boolean force, String message) {
        // Unlike showErrorServerResponse, this call takes force first and message second, and the
        // event constructor follows that same order.
        ShowErrorEvent event = new ShowErrorEvent(force, message);

        a.b(event);

        if (U()) {
            return;
        }

        Iterator<EnterEmailView> iterator = b.iterator();
        while (iterator.hasNext()) {
            iterator.next().showError(force, message);
        }
        a.a(event);
    }

    public class ShowErrorEvent
            extends e.b.a.o.b_2<EnterEmailView> {
        public final boolean force;
        public final String message;

        ShowErrorEvent(boolean force, String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.force = force;
            this.message = message;
        }

        @Override
        public void a(EnterEmailView viewMethod) {
            viewMethod.showError(force, message);
        }
    }

    @Override
    public void showErrorValidation() {
        // Carries no arguments, so every call produces an identical, field-less event.
        ShowErrorValidationEvent event = new ShowErrorValidationEvent();

        a.b(event);

        if (U()) {
            return;
        }

        Iterator<EnterEmailView> iterator = b.iterator();
        while (iterator.hasNext()) {
            iterator.next().showErrorValidation();
        }
        a.a(event);
    }

    public class ShowErrorValidationEvent
            extends e.b.a.o.b_2<EnterEmailView> {
        ShowErrorValidationEvent() {
            super("showErrorValidation", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(EnterEmailView viewMethod) {
            viewMethod.showErrorValidation();
        }
    }

    @Override
    public void showErrorNoInternetConnection(boolean force) {
        // Only the force flag is captured and repeated by the event.
        ShowErrorNoInternetConnectionEvent event = new ShowErrorNoInternetConnectionEvent(force);

        a.b(event);

        if (U()) {
            return;
        }

        Iterator<EnterEmailView> iterator = b.iterator();
        while (iterator.hasNext()) {
            iterator.next().showErrorNoInternetConnection(force);
        }
        a.a(event);
    }

    public class ShowErrorNoInternetConnectionEvent
            extends e.b.a.o.b_2<EnterEmailView> {
        public final boolean force;

        ShowErrorNoInternetConnectionEvent(boolean force) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.force = force;
        }

        @Override
        public void a(EnterEmailView viewMethod) {
            viewMethod.showErrorNoInternetConnection(force);
        }
    }

    @Override
    public void showErrorInvalidImage(boolean force, String message) {
        // Same argument order as showError: force first, then message.
        ShowErrorInvalidImageEvent event = new ShowErrorInvalidImageEvent(force, message);

        a.b(event);

        if (U()) {
            return;
        }

        Iterator<EnterEmailView> iterator = b.iterator();
        while (iterator.hasNext()) {
            iterator.next().showErrorInvalidImage(force, message);
        }
        a.a(event);
    }

    public class ShowErrorInvalidImageEvent
            extends e.b.a.o.b_2<EnterEmailView> {
        public final boolean force;
        public final String message;

        ShowErrorInvalidImageEvent(boolean force, String message) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.force = force;
            this.message = message;
        }

        @Override
        public void a(EnterEmailView viewMethod) {
            viewMethod.showErrorInvalidImage(force, message);
        }
    }

    @Override
    public void showErrorRequestTooLarge(boolean force) {
        // Only the force flag is captured.
        ShowErrorRequestTooLargeEvent event = new ShowErrorRequestTooLargeEvent(force);

        a.b(event);

        if (U()) {
            return;
        }

        Iterator<EnterEmailView> iterator = b.iterator();
        while (iterator.hasNext()) {
            iterator.next().showErrorRequestTooLarge(force);
        }
        a.a(event);
    }

    public class ShowErrorRequestTooLargeEvent
            extends e.b.a.o.b_2<EnterEmailView> {
        public final boolean force;

        ShowErrorRequestTooLargeEvent(boolean force) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.force = force;
        }

        @Override
        public void a(EnterEmailView viewMethod) {
            viewMethod.showErrorRequestTooLarge(force);
        }
    }

    @Override
    public void showErrorSsl(boolean force, String message) {
        // Same argument order as showError: force first, then message.
        ShowErrorSslEvent event = new ShowErrorSslEvent(force, message);

        a.b(event);

        if (U()) {
            return;
        }

        Iterator<EnterEmailView> iterator = b.iterator();
        while (iterator.hasNext()) {
            iterator.next().showErrorSsl(force, message);
        }
        a.a(event);
    }

    public class ShowErrorSslEvent
            extends e.b.a.o.b_2<EnterEmailView> {
        public final boolean force;
        public final String message;

        ShowErrorSslEvent(boolean force, String message) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.force = force;
            this.message = message;
        }

        @Override
        public void a(EnterEmailView viewMethod) {
            viewMethod.showErrorSsl(force, message);
        }
    }

    @Override
    public void showInvalidResponseError(boolean force) {
        // Only the force flag is captured.
        ShowInvalidResponseErrorEvent event = new ShowInvalidResponseErrorEvent(force);

        a.b(event);

        if (U()) {
            return;
        }

        Iterator<EnterEmailView> iterator = b.iterator();
        while (iterator.hasNext()) {
            iterator.next().showInvalidResponseError(force);
        }
        a.a(event);
    }

    public class ShowInvalidResponseErrorEvent
            extends e.b.a.o.b_2<EnterEmailView> {
        public final boolean force;

        ShowInvalidResponseErrorEvent(boolean force) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.force = force;
        }

        @Override
        public void a(EnterEmailView viewMethod) {
            viewMethod.showInvalidResponseError(force);
        }
    }

    @Override
    public void showErrorNoConnectionServer(boolean force) {
        // Only the force flag is captured.
        ShowErrorNoConnectionServerEvent event = new ShowErrorNoConnectionServerEvent(force);

        a.b(event);

        if (U()) {
            return;
        }

        Iterator<EnterEmailView> iterator = b.iterator();
        while (iterator.hasNext()) {
            iterator.next().showErrorNoConnectionServer(force);
        }
        a.a(event);
    }

    public class ShowErrorNoConnectionServerEvent
            extends e.b.a.o.b_2<EnterEmailView> {
        public final boolean force;

        ShowErrorNoConnectionServerEvent(boolean force) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.force = force;
        }

        @Override
        public void a(EnterEmailView viewMethod) {
            viewMethod.showErrorNoConnectionServer(force);
        }
    }

    @Override
    public void goToLoginScreen(boolean force) {
        // Only the force flag is captured; the event repeats goToLoginScreen with it.
        GoToLoginScreenEvent event = new GoToLoginScreenEvent(force);

        a.b(event);

        if (U()) {
            return;
        }

        Iterator<EnterEmailView> iterator = b.iterator();
        while (iterator.hasNext()) {
            iterator.next().goToLoginScreen(force);
        }
        a.a(event);
    }

    public class GoToLoginScreenEvent
            extends e.b.a.o.b_2<EnterEmailView> {
        public final boolean force;

        GoToLoginScreenEvent(boolean force) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.force = force;
        }

        @Override
        public void a(EnterEmailView viewMethod) {
            viewMethod.goToLoginScreen(force);
        }
    }

    @Override
    public void showLoading(boolean show2) {
        // Each toggle makes its own event, so showing and then hiding the overlay produces two
        // events, one with true and one with false.
        ShowLoadingEvent event = new ShowLoadingEvent(show2);

        a.b(event);

        if (U()) {
            return;
        }

        Iterator<EnterEmailView> iterator = b.iterator();
        while (iterator.hasNext()) {
            iterator.next().showLoading(show2);
        }
        a.a(event);
    }

    public class ShowLoadingEvent
            extends e.b.a.o.b_2<EnterEmailView> {
        /**
         * Holds the show flag under the same name as the parameter; a(view) passes it back
         * unchanged.
         */
        public final boolean show2;

        ShowLoadingEvent(boolean show2) {
            super("showLoading", OneExecutionStateStrategy.class);
            this.show2 = show2;
        }

        @Override
        public void a(EnterEmailView viewMethod) {
            viewMethod.showLoading(show2);
        }
    }

    @Override
    public void successSaveEmail() {
        // Carries no arguments. The views from b get successSaveEmail before a.a sees the event.
        SuccessSaveEmailEvent event = new SuccessSaveEmailEvent();

        a.b(event);

        if (U()) {
            return;
        }

        Iterator<EnterEmailView> iterator = b.iterator();
        while (iterator.hasNext()) {
            iterator.next().successSaveEmail();
        }
        a.a(event);
    }

    public class SuccessSaveEmailEvent
            extends e.b.a.o.b_2<EnterEmailView> {
        SuccessSaveEmailEvent() {
            super("successSaveEmail", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(EnterEmailView viewMethod) {
            viewMethod.successSaveEmail();
        }
    }
}
