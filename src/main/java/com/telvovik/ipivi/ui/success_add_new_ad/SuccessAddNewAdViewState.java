/*
 * Implements every SuccessAddNewAdView command, including those inherited from BaseView, as an
 * event that is recorded and also forwarded. Each method wraps its arguments in a matching nested
 * event and passes it to a.b. It stops if U() returns true. Otherwise it calls the same method
 * with the same arguments on each view in b, and then passes the event to a.a. The nested events
 * keep their arguments in public final fields, give their superclass the method name and
 * OneExecutionStateStrategy, and repeat the call on any view passed to a(view). A new method on
 * the view interface therefore needs both a forwarding method here and its own event class.
 */
package com.telvovik.ipivi.ui.success_add_new_ad;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.data.model.PageModel;

import java.util.List;

/**
 * View state that records each view command and forwards it to the attached views.
 */
public class SuccessAddNewAdViewState extends e.b.a.o.a_2<SuccessAddNewAdView> implements SuccessAddNewAdView {
    /**
     * Takes no arguments, so its event has no fields. Every method below follows the same steps:
     * build the event, call a.b, check U(), loop over b, call a.a.
     */
    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorEvent event = new ShowAccessDeniedErrorEvent();
        // The event reaches a.b before the U() check, so it is handed over even when the loop and
        // a.a are skipped.
        a.b(event);
        // On this early return the event has gone to a.b but never to a.a, and no view in b is
        // called.
        if (U()) return;
        // If b is empty the loop does nothing, and the event still goes to a.a.
        for (SuccessAddNewAdView view : b) {
            view.showAccessDeniedError();
        }
        // a.a receives the same event instance that a.b received.
        a.a(event);
    }

    /**
     * The page reference, null included, is stored in the event and passed unchanged to each view.
     * Nothing here checks or copies it.
     */
    @Override
    public void goToSettingsScreen(PageModel page) {
        GoToSettingsScreenEvent event = new GoToSettingsScreenEvent(page);
        a.b(event);
        if (U()) return;
        for (SuccessAddNewAdView view : b) {
            view.goToSettingsScreen(page);
        }
        a.a(event);
    }

    /**
     * The message is forwarded as given. A null or empty message is not filtered here.
     */
    @Override
    public void showErrorUserIsBlocked(String message) {
        ShowErrorUserIsBlockedEvent event = new ShowErrorUserIsBlockedEvent(message);
        a.b(event);
        if (U()) return;
        for (SuccessAddNewAdView view : b) {
            view.showErrorUserIsBlocked(message);
        }
        a.a(event);
    }

    /**
     * Takes message before isCancelable, the reverse of showError, showErrorInvalidImage and
     * showErrorSsl. Its event constructor keeps the same order.
     */
    @Override
    public void showErrorServerResponse(String message, boolean isCancelable) {
        ShowErrorServerResponseEvent event = new ShowErrorServerResponseEvent(message, isCancelable);
        a.b(event);
        if (U()) return;
        for (SuccessAddNewAdView view : b) {
            view.showErrorServerResponse(message, isCancelable);
        }
        a.a(event);
    }

    /**
     * Carries only the isCancelable flag, which each view receives unchanged.
     */
    @Override
    public void showErrorUndefined(boolean isCancelable) {
        ShowErrorUndefinedEvent event = new ShowErrorUndefinedEvent(isCancelable);
        a.b(event);
        if (U()) return;
        for (SuccessAddNewAdView view : b) {
            view.showErrorUndefined(isCancelable);
        }
        a.a(event);
    }

    /**
     * Takes isCancelable first and message second. The event stores both and replays them in that
     * order.
     */
    @Override
    public void showError(boolean isCancelable, String message) {
        ShowErrorEvent event = new ShowErrorEvent(isCancelable, message);
        a.b(event);
        if (U()) return;
        for (SuccessAddNewAdView view : b) {
            view.showError(isCancelable, message);
        }
        a.a(event);
    }

    /**
     * Same sequence with only the isCancelable flag, which is not interpreted here.
     */
    @Override
    public void showErrorNoInternetConnection(boolean isCancelable) {
        ShowErrorNoInternetConnectionEvent event = new ShowErrorNoInternetConnectionEvent(isCancelable);
        a.b(event);
        if (U()) return;
        for (SuccessAddNewAdView view : b) {
            view.showErrorNoInternetConnection(isCancelable);
        }
        a.a(event);
    }

    /**
     * Forwards both the flag and the message untouched. No validation of the image or the text
     * happens in this class.
     */
    @Override
    public void showErrorInvalidImage(boolean isCancelable, String message) {
        ShowErrorInvalidImageEvent event = new ShowErrorInvalidImageEvent(isCancelable, message);
        a.b(event);
        if (U()) return;
        for (SuccessAddNewAdView view : b) {
            view.showErrorInvalidImage(isCancelable, message);
        }
        a.a(event);
    }

    /**
     * Same steps as the other flag-only errors. Only the event type and the view method differ.
     */
    @Override
    public void showErrorRequestTooLarge(boolean isCancelable) {
        ShowErrorRequestTooLargeEvent event = new ShowErrorRequestTooLargeEvent(isCancelable);
        a.b(event);
        if (U()) return;
        for (SuccessAddNewAdView view : b) {
            view.showErrorRequestTooLarge(isCancelable);
        }
        a.a(event);
    }

    /**
     * Takes isCancelable before message, like showError.
     */
    @Override
    public void showErrorSsl(boolean isCancelable, String message) {
        ShowErrorSslEvent event = new ShowErrorSslEvent(isCancelable, message);
        a.b(event);
        if (U()) return;
        for (SuccessAddNewAdView view : b) {
            view.showErrorSsl(isCancelable, message);
        }
        a.a(event);
    }

    /**
     * The event keeps the caller's list reference rather than a copy. Later changes to that list
     * are therefore visible to any later a(view) call on this event.
     */
    @Override
    public void showConfirmTermsBlock(List<PageModel> pageModelList) {
        ShowConfirmTermsBlockEvent event = new ShowConfirmTermsBlockEvent(pageModelList);
        a.b(event);
        if (U()) return;
        for (SuccessAddNewAdView view : b) {
            view.showConfirmTermsBlock(pageModelList);
        }
        a.a(event);
    }

    /**
     * Flag-only command. Its name order (Show…Error) differs from most error methods here, so keep
     * it as it is when matching the event class.
     */
    @Override
    public void showInvalidResponseError(boolean isCancelable) {
        ShowInvalidResponseErrorEvent event = new ShowInvalidResponseErrorEvent(isCancelable);
        a.b(event);
        if (U()) return;
        for (SuccessAddNewAdView view : b) {
            view.showInvalidResponseError(isCancelable);
        }
        a.a(event);
    }

    /**
     * Forwards the isCancelable flag through the same record-then-forward steps.
     */
    @Override
    public void showErrorNoConnectionServer(boolean isCancelable) {
        ShowErrorNoConnectionServerEvent event = new ShowErrorNoConnectionServerEvent(isCancelable);
        a.b(event);
        if (U()) return;
        for (SuccessAddNewAdView view : b) {
            view.showErrorNoConnectionServer(isCancelable);
        }
        a.a(event);
    }

    /**
     * isErrorAuth is forwarded as it is. This method does not branch on its value.
     */
    @Override
    public void goToLoginScreen(boolean isErrorAuth) {
        GoToLoginScreenEvent event = new GoToLoginScreenEvent(isErrorAuth);
        a.b(event);
        if (U()) return;
        for (SuccessAddNewAdView view : b) {
            view.goToLoginScreen(isErrorAuth);
        }
        a.a(event);
    }

    /**
     * A non-static inner class, so each instance also holds a reference to the enclosing view
     * state. Its constructor is package-private, so instances are built only within this package.
     */
    public class GoToSettingsScreenEvent extends e.b.a.o.b_2<SuccessAddNewAdView> {
        public final PageModel page;

        GoToSettingsScreenEvent(PageModel page) {
            // The string is the name of the interface method this event repeats.
            // OneExecutionStateStrategy is the strategy class handed to the base event.
            super("goToSettingsScreen", OneExecutionStateStrategy.class);
            this.page = page;
        }

        /**
         * Repeats goToSettingsScreen with the stored page, matching the body of the forwarding
         * method's loop.
         */
        @Override
        public void a(SuccessAddNewAdView view) {
            view.goToSettingsScreen(page);
        }
    }

    /**
     * Holds the isErrorAuth flag so the login navigation can be repeated on a view later.
     */
    public class GoToLoginScreenEvent extends e.b.a.o.b_2<SuccessAddNewAdView> {
        public final boolean isErrorAuth;

        GoToLoginScreenEvent(boolean isErrorAuth) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.isErrorAuth = isErrorAuth;
        }

        @Override
        public void a(SuccessAddNewAdView view) {
            view.goToLoginScreen(isErrorAuth);
        }
    }

    /**
     * Has no fields because showAccessDeniedError takes no arguments.
     */
    public class ShowAccessDeniedErrorEvent extends e.b.a.o.b_2<SuccessAddNewAdView> {
        ShowAccessDeniedErrorEvent() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(SuccessAddNewAdView view) {
            view.showAccessDeniedError();
        }
    }

    /**
     * Holds only the message. A null message is stored and replayed as null.
     */
    public class ShowErrorUserIsBlockedEvent extends e.b.a.o.b_2<SuccessAddNewAdView> {
        public final String message;

        ShowErrorUserIsBlockedEvent(String message) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void a(SuccessAddNewAdView view) {
            view.showErrorUserIsBlocked(message);
        }
    }

    /**
     * Field order matches the showErrorServerResponse parameters: message first, then
     * isCancelable.
     */
    public class ShowErrorServerResponseEvent extends e.b.a.o.b_2<SuccessAddNewAdView> {
        public final String message;
        public final boolean isCancelable;

        ShowErrorServerResponseEvent(String message, boolean isCancelable) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.isCancelable = isCancelable;
        }

        @Override
        public void a(SuccessAddNewAdView view) {
            view.showErrorServerResponse(message, isCancelable);
        }
    }

    /**
     * Stores just the flag. Replaying calls showErrorUndefined with that stored value.
     */
    public class ShowErrorUndefinedEvent extends e.b.a.o.b_2<SuccessAddNewAdView> {
        public final boolean isCancelable;

        ShowErrorUndefinedEvent(boolean isCancelable) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.isCancelable = isCancelable;
        }

        @Override
        public void a(SuccessAddNewAdView view) {
            view.showErrorUndefined(isCancelable);
        }
    }

    /**
     * Fields are kept in the same isCancelable, message order that showError uses.
     */
    public class ShowErrorEvent extends e.b.a.o.b_2<SuccessAddNewAdView> {
        public final boolean isCancelable;
        public final String message;

        ShowErrorEvent(boolean isCancelable, String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.isCancelable = isCancelable;
            this.message = message;
        }

        @Override
        public void a(SuccessAddNewAdView view) {
            view.showError(isCancelable, message);
        }
    }

    /**
     * Flag-only event. Its a(view) calls showErrorNoInternetConnection with the stored flag.
     */
    public class ShowErrorNoInternetConnectionEvent extends e.b.a.o.b_2<SuccessAddNewAdView> {
        public final boolean isCancelable;

        ShowErrorNoInternetConnectionEvent(boolean isCancelable) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.isCancelable = isCancelable;
        }

        @Override
        public void a(SuccessAddNewAdView view) {
            view.showErrorNoInternetConnection(isCancelable);
        }
    }

    /**
     * Stores the flag and the message in showErrorInvalidImage's parameter order.
     */
    public class ShowErrorInvalidImageEvent extends e.b.a.o.b_2<SuccessAddNewAdView> {
        public final boolean isCancelable;
        public final String message;

        ShowErrorInvalidImageEvent(boolean isCancelable, String message) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.isCancelable = isCancelable;
            this.message = message;
        }

        @Override
        public void a(SuccessAddNewAdView view) {
            view.showErrorInvalidImage(isCancelable, message);
        }
    }

    /**
     * The pageModelList field shares the list passed to showConfirmTermsBlock. The final modifier
     * only fixes the reference, not the list's contents.
     */
    public class ShowConfirmTermsBlockEvent extends e.b.a.o.b_2<SuccessAddNewAdView> {
        public final List<PageModel> pageModelList;

        ShowConfirmTermsBlockEvent(List<PageModel> pageModelList) {
            super("showConfirmTermsBlock", OneExecutionStateStrategy.class);
            this.pageModelList = pageModelList;
        }

        @Override
        public void a(SuccessAddNewAdView view) {
            view.showConfirmTermsBlock(pageModelList);
        }
    }

    /**
     * Flag-only event that replays showErrorRequestTooLarge.
     */
    public class ShowErrorRequestTooLargeEvent extends e.b.a.o.b_2<SuccessAddNewAdView> {
        public final boolean isCancelable;

        ShowErrorRequestTooLargeEvent(boolean isCancelable) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.isCancelable = isCancelable;
        }

        @Override
        public void a(SuccessAddNewAdView view) {
            view.showErrorRequestTooLarge(isCancelable);
        }
    }

    /**
     * Holds isCancelable and message in the order showErrorSsl takes them.
     */
    public class ShowErrorSslEvent extends e.b.a.o.b_2<SuccessAddNewAdView> {
        public final boolean isCancelable;
        public final String message;

        ShowErrorSslEvent(boolean isCancelable, String message) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.isCancelable = isCancelable;
            this.message = message;
        }

        @Override
        public void a(SuccessAddNewAdView view) {
            view.showErrorSsl(isCancelable, message);
        }
    }

    /**
     * The method-name string passed to super matches showInvalidResponseError exactly, including
     * its word order.
     */
    public class ShowInvalidResponseErrorEvent extends e.b.a.o.b_2<SuccessAddNewAdView> {
        public final boolean isCancelable;

        ShowInvalidResponseErrorEvent(boolean isCancelable) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.isCancelable = isCancelable;
        }

        @Override
        public void a(SuccessAddNewAdView view) {
            view.showInvalidResponseError(isCancelable);
        }
    }

    /**
     * Last flag-only event. It replays showErrorNoConnectionServer with the stored isCancelable
     * value.
     */
    public class ShowErrorNoConnectionServerEvent extends e.b.a.o.b_2<SuccessAddNewAdView> {
        public final boolean isCancelable;

        ShowErrorNoConnectionServerEvent(boolean isCancelable) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.isCancelable = isCancelable;
        }

        @Override
        public void a(SuccessAddNewAdView view) {
            view.showErrorNoConnectionServer(isCancelable);
        }
    }
}
