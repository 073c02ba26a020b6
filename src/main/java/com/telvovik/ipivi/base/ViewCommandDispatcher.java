/*
 * Implements every AppDialogView method by wrapping its arguments in a matching command object and
 * handing that object to a.b. If U() is true the method then returns; otherwise it makes the same
 * call with the same arguments on every view in b and finally hands the command to a.a. Each
 * command's a(view) replays its stored call on one given view. Its constructor gives the method
 * name and a Moxy strategy class: OneExecutionStateStrategy for the errors and login, and
 * SkipStrategy for the share and rate dialogs.
 */
package com.telvovik.ipivi.base;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * View state for {@link AppDialogView}: every call is recorded as a command and
 * forwarded to the attached views.
 */
public class ViewCommandDispatcher extends e.b.a.o.a_2<AppDialogView> implements AppDialogView {
    public class ShowAccessDeniedErrorCommand extends e.b.a.o.b_2<AppDialogView> {
        ShowAccessDeniedErrorCommand() {
            // The name passed to super matches the interface method the command repeats; all error
            // commands share OneExecutionStateStrategy as the second argument.
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(AppDialogView view) {
            view.showAccessDeniedError();
        }
    }

    public class ShowErrorUserIsBlockedCommand extends e.b.a.o.b_2<AppDialogView> {
        /**
         * Stores the message argument of showErrorUserIsBlocked, and a(view) passes it back
         * unchanged as that message.
         */
        public final String userId;

        ShowErrorUserIsBlockedCommand(String bannedUser) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.userId = bannedUser;
        }

        @Override
        public void a(AppDialogView view) {
            view.showErrorUserIsBlocked(this.userId);
        }
    }

    public class ShowErrorServerResponseCommand extends e.b.a.o.b_2<AppDialogView> {
        public final String response;
        /**
         * Carries the boolean second argument of showErrorServerResponse. a(view) passes response
         * first and this flag second, matching the interface order.
         */
        public final boolean withRunnable;

        ShowErrorServerResponseCommand(String response, boolean withRunnable) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.response = response;
            this.withRunnable = withRunnable;
        }

        @Override
        public void a(AppDialogView view) {
            view.showErrorServerResponse(this.response, this.withRunnable);
        }
    }

    public class ShowErrorUndefinedCommand extends e.b.a.o.b_2<AppDialogView> {
        public final boolean withRunnable;

        ShowErrorUndefinedCommand(boolean withRunnable) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.withRunnable = withRunnable;
        }

        @Override
        public void a(AppDialogView view) {
            view.showErrorUndefined(this.withRunnable);
        }
    }

    /**
     * Unlike showErrorServerResponse, the flag comes first and the message second here, matching
     * showError's parameter order.
     */
    public class ShowErrorCommand extends e.b.a.o.b_2<AppDialogView> {
        public final boolean withRunnable;
        public final String message;

        ShowErrorCommand(boolean withRunnable, String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.withRunnable = withRunnable;
            this.message = message;
        }

        @Override
        public void a(AppDialogView view) {
            view.showError(this.withRunnable, this.message);
        }
    }

    public class ShowErrorNoInternetConnectionCommand extends e.b.a.o.b_2<AppDialogView> {
        public final boolean withRunnable;

        ShowErrorNoInternetConnectionCommand(boolean withRunnable) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.withRunnable = withRunnable;
        }

        @Override
        public void a(AppDialogView view) {
            view.showErrorNoInternetConnection(this.withRunnable);
        }
    }

    public class ShowErrorInvalidImageCommand extends e.b.a.o.b_2<AppDialogView> {
        public final boolean withRunnable;
        public final String fileName;

        ShowErrorInvalidImageCommand(boolean withRunnable, String fileName) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.withRunnable = withRunnable;
            this.fileName = fileName;
        }

        @Override
        public void a(AppDialogView view) {
            view.showErrorInvalidImage(this.withRunnable, this.fileName);
        }
    }

    public class ShowErrorRequestTooLargeCommand extends e.b.a.o.b_2<AppDialogView> {
        public final boolean withRunnable;

        ShowErrorRequestTooLargeCommand(boolean withRunnable) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.withRunnable = withRunnable;
        }

        @Override
        public void a(AppDialogView view) {
            view.showErrorRequestTooLarge(this.withRunnable);
        }
    }

    public class ShowErrorSslCommand extends e.b.a.o.b_2<AppDialogView> {
        public final String exceptionId;
        public final boolean withRunnable;

        /**
         * Constructor arguments follow showErrorSsl's order, flag then exceptionId, so callers
         * must not swap them even though the fields are declared the other way round.
         */
        ShowErrorSslCommand(boolean withRunnable, String exceptionId) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.exceptionId = exceptionId;
            this.withRunnable = withRunnable;
        }

        @Override
        public void a(AppDialogView view) {
            view.showErrorSsl(this.withRunnable, this.exceptionId);
        }
    }

    public class ShowInvalidResponseErrorCommand extends e.b.a.o.b_2<AppDialogView> {
        public final boolean withRunnable;

        ShowInvalidResponseErrorCommand(boolean withRunnable) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.withRunnable = withRunnable;
        }

        @Override
        public void a(AppDialogView view) {
            view.showInvalidResponseError(this.withRunnable);
        }
    }

    public class ShowShareAppDialogCommand extends e.b.a.o.b_2<AppDialogView> {
        /**
         * a(view) passes this id back unchanged, so a replayed share dialog targets the same
         * screen value.
         */
        public final int screenId;

        /**
         * In Moxy, SkipStrategy names a command that is not queued for views attaching later,
         * while OneExecutionStateStrategy names one that is kept until it has run once.
         */
        ShowShareAppDialogCommand(int screenId) {
            // The share and rate dialog commands pass SkipStrategy here, unlike every error
            // command, which passes OneExecutionStateStrategy.
            super("showShareAppDialog", SkipStrategy.class);
            this.screenId = screenId;
        }

        @Override
        public void a(AppDialogView view) {
            view.showShareAppDialog(this.screenId);
        }
    }

    public class ShowRateAppDialogCommand extends e.b.a.o.b_2<AppDialogView> {
        ShowRateAppDialogCommand() {
            super("showRateAppDialog", SkipStrategy.class);
        }

        @Override
        public void a(AppDialogView view) {
            view.showRateAppDialog();
        }
    }

    public class ShowErrorNoConnectionServerCommand extends e.b.a.o.b_2<AppDialogView> {
        /**
         * Holds the same kind of boolean that the other error commands store as withRunnable, and
         * it is passed back as showErrorNoConnectionServer's only argument.
         */
        public final boolean withLoader;

        ShowErrorNoConnectionServerCommand(boolean withLoader) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.withLoader = withLoader;
        }

        @Override
        public void a(AppDialogView view) {
            view.showErrorNoConnectionServer(this.withLoader);
        }
    }

    public class GoToLoginScreenCommand extends e.b.a.o.b_2<AppDialogView> {
        /**
         * Passed back as goToLoginScreen's only argument. The view classes name that parameter
         * withLoader or removeToken.
         */
        public final boolean withRunnable;

        GoToLoginScreenCommand(boolean withRunnable) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.withRunnable = withRunnable;
        }

        @Override
        public void a(AppDialogView view) {
            view.goToLoginScreen(this.withRunnable);
        }
    }

    /**
     * The command reaches a.b before the U() check, so it is handed over even when no view gets a
     * direct call. a.a receives it only after every view in b has been called.
     */
    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand viewCommand = new ShowAccessDeniedErrorCommand();
        a.b(viewCommand);

        // When U() is true, the method returns before touching any view and before a.a.
        if (U()) return;

        // Calls each view in b directly with the original arguments rather than going through the
        // command's a(view).
        for (AppDialogView view : b) {
            view.showAccessDeniedError();
        }
        a.a(viewCommand);
    }

    @Override
    public void showErrorUserIsBlocked(String message) {
        // The same message string goes into the command and straight to each view, so a replay and
        // the live call see identical input.
        ShowErrorUserIsBlockedCommand viewCommand = new ShowErrorUserIsBlockedCommand(message);
        a.b(viewCommand);

        if (U()) return;

        for (AppDialogView view : b) {
            view.showErrorUserIsBlocked(message);
        }
        a.a(viewCommand);
    }

    @Override
    public void showErrorServerResponse(String response, boolean withRunnable) {
        // Same sequence as showAccessDeniedError, with both arguments kept in the interface order.
        ShowErrorServerResponseCommand viewCommand = new ShowErrorServerResponseCommand(response, withRunnable);
        a.b(viewCommand);

        if (U()) return;

        for (AppDialogView view : b) {
            view.showErrorServerResponse(response, withRunnable);
        }
        a.a(viewCommand);
    }

    @Override
    public void showErrorUndefined(boolean withRunnable) {
        ShowErrorUndefinedCommand viewCommand = new ShowErrorUndefinedCommand(withRunnable);
        a.b(viewCommand);

        if (U()) return;

        for (AppDialogView view : b) {
            view.showErrorUndefined(withRunnable);
        }
        a.a(viewCommand);
    }

    @Override
    public void showError(boolean withRunnable, String message) {
        ShowErrorCommand viewCommand = new ShowErrorCommand(withRunnable, message);
        a.b(viewCommand);

        if (U()) return;

        for (AppDialogView view : b) {
            view.showError(withRunnable, message);
        }
        a.a(viewCommand);
    }

    @Override
    public void showErrorNoInternetConnection(boolean withRunnable) {
        ShowErrorNoInternetConnectionCommand viewCommand = new ShowErrorNoInternetConnectionCommand(withRunnable);
        a.b(viewCommand);

        if (U()) return;

        for (AppDialogView view : b) {
            view.showErrorNoInternetConnection(withRunnable);
        }
        a.a(viewCommand);
    }

    @Override
    public void showErrorInvalidImage(boolean withRunnable, String fileName) {
        ShowErrorInvalidImageCommand viewCommand = new ShowErrorInvalidImageCommand(withRunnable, fileName);
        a.b(viewCommand);

        if (U()) return;

        for (AppDialogView view : b) {
            view.showErrorInvalidImage(withRunnable, fileName);
        }
        a.a(viewCommand);
    }

    @Override
    public void showErrorRequestTooLarge(boolean withRunnable) {
        ShowErrorRequestTooLargeCommand viewCommand = new ShowErrorRequestTooLargeCommand(withRunnable);
        a.b(viewCommand);

        if (U()) return;

        for (AppDialogView view : b) {
            view.showErrorRequestTooLarge(withRunnable);
        }
        a.a(viewCommand);
    }

    @Override
    public void showErrorSsl(boolean withRunnable, String exceptionId) {
        // Both the command and the direct calls keep the interface order of the flag followed by
        // exceptionId.
        ShowErrorSslCommand viewCommand = new ShowErrorSslCommand(withRunnable, exceptionId);
        a.b(viewCommand);

        if (U()) return;

        for (AppDialogView view : b) {
            view.showErrorSsl(withRunnable, exceptionId);
        }
        a.a(viewCommand);
    }

    @Override
    public void showInvalidResponseError(boolean withRunnable) {
        ShowInvalidResponseErrorCommand viewCommand = new ShowInvalidResponseErrorCommand(withRunnable);
        a.b(viewCommand);

        if (U()) return;

        for (AppDialogView view : b) {
            view.showInvalidResponseError(withRunnable);
        }
        a.a(viewCommand);
    }

    @Override
    public void showShareAppDialog(int screenId) {
        // Runs through the same a.b, U(), loop and a.a sequence as the errors; only the strategy
        // class chosen in the command differs.
        ShowShareAppDialogCommand viewCommand = new ShowShareAppDialogCommand(screenId);
        a.b(viewCommand);

        if (U()) return;

        for (AppDialogView view : b) {
            view.showShareAppDialog(screenId);
        }
        a.a(viewCommand);
    }

    @Override
    public void showErrorNoConnectionServer(boolean withRunnable) {
        ShowErrorNoConnectionServerCommand viewCommand = new ShowErrorNoConnectionServerCommand(withRunnable);
        a.b(viewCommand);

        if (U()) return;

        for (AppDialogView view : b) {
            view.showErrorNoConnectionServer(withRunnable);
        }
        a.a(viewCommand);
    }

    /**
     * Login navigation goes through the same record-and-forward path as the errors and uses the
     * OneExecutionStateStrategy argument like them.
     */
    @Override
    public void goToLoginScreen(boolean withRunnable) {
        GoToLoginScreenCommand viewCommand = new GoToLoginScreenCommand(withRunnable);
        a.b(viewCommand);

        if (U()) return;

        for (AppDialogView view : b) {
            view.goToLoginScreen(withRunnable);
        }
        a.a(viewCommand);
    }

    @Override
    public void showRateAppDialog() {
        // Has no arguments, so each call simply builds a new empty command object before the usual
        // sequence.
        ShowRateAppDialogCommand viewCommand = new ShowRateAppDialogCommand();
        a.b(viewCommand);

        if (U()) return;

        for (AppDialogView view : b) {
            view.showRateAppDialog();
        }
        a.a(viewCommand);
    }
}
