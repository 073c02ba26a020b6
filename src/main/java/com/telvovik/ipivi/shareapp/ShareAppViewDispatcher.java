/*
 * Implements ShareAppView by turning each call into a command object and fanning it out to every
 * view in b. Each method follows the same order: build the command from its arguments, pass it to
 * a.b, stop if U() returns true, otherwise call the matching method on each view, then pass the
 * command to a.a. The command classes hold the call's arguments in final fields so the call can be
 * repeated later against any view through a(view).
 */
package com.telvovik.ipivi.shareapp;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.data.model.RemoteConfigPromoModel;

public class ShareAppViewDispatcher extends e.b.a.o.a_2<ShareAppView> implements ShareAppView {

    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand command = new ShowAccessDeniedErrorCommand();
        // The command is passed to a.b before the U() check, so this happens even when the views
        // are skipped.
        a.b(command);
        // When U() is true neither the views nor a.a see this call.
        if (U()) {
            return;
        }
        // The views are called directly with the arguments here; the command's own a(view) is not
        // used on this path.
        for (ShareAppView view : b) {
            view.showAccessDeniedError();
        }
        // Reached only after every view in b has been called.
        a.a(command);
    }

    @Override
    public void showPromoData(RemoteConfigPromoModel promoModel) {
        // The same promoModel reference goes into the command and to each view.
        ShowPromoDataCommand command = new ShowPromoDataCommand(promoModel);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShareAppView view : b) {
            // Each view receives the presenter's model unchanged, in b's iteration order.
            view.showPromoData(promoModel);
        }
        a.a(command);
    }

    @Override
    public void showErrorUserIsBlocked(String message) {
        // The message is forwarded as given; null is neither checked nor replaced.
        ShowUserBlockedErrorCommand command = new ShowUserBlockedErrorCommand(message);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShareAppView view : b) {
            view.showErrorUserIsBlocked(message);
        }
        a.a(command);
    }

    @Override
    public void showErrorServerResponse(String message, boolean flag) {
        // Argument order here is message then flag, the reverse of showError and the other
        // flag-and-message methods.
        ShowServerResponseErrorCommand command = new ShowServerResponseErrorCommand(message, flag);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShareAppView view : b) {
            view.showErrorServerResponse(message, flag);
        }
        a.a(command);
    }

    @Override
    public void showErrorUndefined(boolean flag) {
        ShowUndefinedErrorCommand command = new ShowUndefinedErrorCommand(flag);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShareAppView view : b) {
            view.showErrorUndefined(flag);
        }
        a.a(command);
    }

    @Override
    public void showError(boolean flag, String message) {
        // flag comes first here, matching the view signature and ShowErrorCommand's constructor.
        ShowErrorCommand command = new ShowErrorCommand(flag, message);
        a.b(command);
        // Returning here also skips a.a, so a command passed to a.b may never reach a.a.
        if (U()) {
            return;
        }
        for (ShareAppView view : b) {
            view.showError(flag, message);
        }
        a.a(command);
    }

    @Override
    public void showErrorNoInternetConnection(boolean flag) {
        // The command is built before any check, so one object is created per call even when the
        // views are skipped.
        ShowNoInternetErrorCommand command = new ShowNoInternetErrorCommand(flag);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShareAppView view : b) {
            view.showErrorNoInternetConnection(flag);
        }
        a.a(command);
    }

    @Override
    public void showErrorInvalidImage(boolean flag, String message) {
        // Same two-argument order as showError: flag, then message.
        ShowInvalidImageErrorCommand command = new ShowInvalidImageErrorCommand(flag, message);
        a.b(command);
        if (U()) {
            return;
        }
        // Each view gets the same flag and message that the command stored.
        for (ShareAppView view : b) {
            view.showErrorInvalidImage(flag, message);
        }
        a.a(command);
    }

    @Override
    public void showErrorRequestTooLarge(boolean flag) {
        // As with the other single-flag errors, the flag is the only state kept for a later
        // replay.
        ShowRequestTooLargeErrorCommand command = new ShowRequestTooLargeErrorCommand(flag);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShareAppView view : b) {
            view.showErrorRequestTooLarge(flag);
        }
        a.a(command);
    }

    @Override
    public void showErrorSsl(boolean flag, String message) {
        // flag then message, as in showErrorInvalidImage.
        ShowSslErrorCommand command = new ShowSslErrorCommand(flag, message);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShareAppView view : b) {
            view.showErrorSsl(flag, message);
        }
        // a.a receives the same command object that was passed to a.b.
        a.a(command);
    }

    @Override
    public void showInvalidResponseError(boolean flag) {
        ShowInvalidResponseErrorCommand command = new ShowInvalidResponseErrorCommand(flag);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShareAppView view : b) {
            view.showInvalidResponseError(flag);
        }
        a.a(command);
    }

    @Override
    public void showErrorNoConnectionServer(boolean flag) {
        // The command class name differs from the view method; its super call carries
        // showErrorNoConnectionServer.
        ShowNoServerConnectionErrorCommand command = new ShowNoServerConnectionErrorCommand(flag);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShareAppView view : b) {
            view.showErrorNoConnectionServer(flag);
        }
        a.a(command);
    }

    @Override
    public void goToLoginScreen(boolean flag) {
        // Goes through the same command path as the errors, so the login navigation is also
        // skipped whenever U() is true.
        GoToLoginScreenCommand command = new GoToLoginScreenCommand(flag);
        a.b(command);
        if (U()) {
            return;
        }
        for (ShareAppView view : b) {
            view.goToLoginScreen(flag);
        }
        a.a(command);
    }

    /**
     * Every command here passes the view method's name and the same OneExecutionStateStrategy class to super.
     * a(view) repeats the call with the stored final fields.
     */
    public class GoToLoginScreenCommand extends e.b.a.o.b_2<ShareAppView> {
        /**
         * Only value the replay needs; set once in the constructor.
         */
        public final boolean flag;

        GoToLoginScreenCommand(boolean flag) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(ShareAppView view) {
            view.goToLoginScreen(flag);
        }
    }

    /**
     * Non-static inner class, so each instance also holds a reference to the dispatcher that built
     * it.
     */
    public class ShowInvalidImageErrorCommand extends e.b.a.o.b_2<ShareAppView> {
        public final boolean flag;
        /**
         * Both values are kept so a(view) can repeat the call with the original pair.
         */
        public final String message;

        ShowInvalidImageErrorCommand(boolean flag, String message) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;
        }

        @Override
        public void a(ShareAppView view) {
            view.showErrorInvalidImage(flag, message);
        }
    }

    public class ShowUserBlockedErrorCommand extends e.b.a.o.b_2<ShareAppView> {
        public final String message;

        ShowUserBlockedErrorCommand(String message) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void a(ShareAppView view) {
            view.showErrorUserIsBlocked(message);
        }
    }

    public class ShowAccessDeniedErrorCommand extends e.b.a.o.b_2<ShareAppView> {
        /**
         * Takes no arguments, so the command carries no state beyond what super receives.
         */
        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(ShareAppView view) {
            view.showAccessDeniedError();
        }
    }

    public class ShowRequestTooLargeErrorCommand extends e.b.a.o.b_2<ShareAppView> {
        public final boolean flag;

        ShowRequestTooLargeErrorCommand(boolean flag) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(ShareAppView view) {
            view.showErrorRequestTooLarge(flag);
        }
    }

    /**
     * Flag-only commands like this one differ only in the name string and the view method a(view)
     * calls.
     */
    public class ShowUndefinedErrorCommand extends e.b.a.o.b_2<ShareAppView> {
        public final boolean flag;

        ShowUndefinedErrorCommand(boolean flag) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(ShareAppView view) {
            view.showErrorUndefined(flag);
        }
    }

    public class ShowNoInternetErrorCommand extends e.b.a.o.b_2<ShareAppView> {
        public final boolean flag;

        ShowNoInternetErrorCommand(boolean flag) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(ShareAppView view) {
            view.showErrorNoInternetConnection(flag);
        }
    }

    public class ShowSslErrorCommand extends e.b.a.o.b_2<ShareAppView> {
        public final boolean flag;
        public final String message;

        ShowSslErrorCommand(boolean flag, String message) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;
        }

        @Override
        public void a(ShareAppView view) {
            view.showErrorSsl(flag, message);
        }
    }

    public class ShowInvalidResponseErrorCommand extends e.b.a.o.b_2<ShareAppView> {
        /**
         * Named after showInvalidResponseError, which lacks the showError prefix most other error
         * methods use.
         */
        public final boolean flag;

        ShowInvalidResponseErrorCommand(boolean flag) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(ShareAppView view) {
            view.showInvalidResponseError(flag);
        }
    }

    public class ShowNoServerConnectionErrorCommand extends e.b.a.o.b_2<ShareAppView> {
        public final boolean flag;

        ShowNoServerConnectionErrorCommand(boolean flag) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(ShareAppView view) {
            view.showErrorNoConnectionServer(flag);
        }
    }

    public class ShowServerResponseErrorCommand extends e.b.a.o.b_2<ShareAppView> {
        /**
         * Fields follow the view method's order, message before flag, unlike ShowErrorCommand.
         */
        public final String message;
        public final boolean flag;

        ShowServerResponseErrorCommand(String message, boolean flag) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.flag = flag;
        }

        @Override
        public void a(ShareAppView view) {
            view.showErrorServerResponse(message, flag);
        }
    }

    public class ShowErrorCommand extends e.b.a.o.b_2<ShareAppView> {
        public final boolean flag;
        public final String message;

        ShowErrorCommand(boolean flag, String message) {
            // Passes the name showError; the other commands use longer names that match their own
            // view methods.
            super("showError", OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;
        }

        @Override
        public void a(ShareAppView view) {
            view.showError(flag, message);
        }
    }

    public class ShowPromoDataCommand extends e.b.a.o.b_2<ShareAppView> {
        /**
         * Holds the model reference passed to showPromoData, so a replay shows the same model
         * object.
         */
        public final RemoteConfigPromoModel promoModel;

        ShowPromoDataCommand(RemoteConfigPromoModel promoModel) {
            super("showPromoData", OneExecutionStateStrategy.class);
            this.promoModel = promoModel;
        }

        @Override
        public void a(ShareAppView view) {
            // Works on whatever view is passed in, independent of the views b held when the
            // command was built.
            view.showPromoData(promoModel);
        }
    }
}
