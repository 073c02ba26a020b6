/*
 * View-state object the presenter talks to in place of the screen. Every view method follows one
 * pattern. It wraps its arguments in a command object and passes that to this.a.b, then stops if
 * U() returns true. Otherwise it calls the same method on each view in this.b and finally passes
 * the command to this.a.a. Each command's a method replays the original call on a given view with
 * the stored arguments. All commands use OneExecutionStateStrategy, and most use their method's
 * name as the tag string, with a few exceptions noted below.
 */
package com.telvovik.ipivi.ui.profile.email;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class EditEmailViewState extends e.b.a.o.a_2<EditEmailView> implements EditEmailView {
    /**
     * Not declared in EditEmailView itself, but it follows the same command pattern as the
     * screen's own callbacks.
     */
    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand showAccessDeniedErrorCommand = new ShowAccessDeniedErrorCommand();
        // The command reaches this.a.b before the U() check, so that call happens even when the
        // method returns early.
        this.a.b(showAccessDeniedErrorCommand);
        if (U()) {
            return;
        }
        // Calls the method directly on every view in this.b; when there are none, the loop does
        // nothing.
        for (EditEmailView view : this.b) {
            view.showAccessDeniedError();
        }
        // this.a.a receives the command only after every view was called, and never on the
        // early-return path.
        this.a.a(showAccessDeniedErrorCommand);
    }

    /**
     * Has no arguments; a(view) just repeats showAccessDeniedError on that view.
     */
    public class ShowAccessDeniedErrorCommand extends e.b.a.o.b_2<EditEmailView> {
        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(EditEmailView editEmailView) {
            editEmailView.showAccessDeniedError();
        }
    }

    /**
     * Same pattern, with the string argument captured in the command for replay.
     */
    @Override
    public void showErrorUserIsBlocked(String str) {
        ShowErrorUserIsBlockedCommand showErrorUserIsBlockedCommand = new ShowErrorUserIsBlockedCommand(str);
        this.a.b(showErrorUserIsBlockedCommand);
        if (U()) {
            return;
        }
        for (EditEmailView view : this.b) {
            view.showErrorUserIsBlocked(str);
        }
        this.a.a(showErrorUserIsBlockedCommand);
    }

    public class ShowErrorUserIsBlockedCommand extends e.b.a.o.b_2<EditEmailView> {
        /**
         * Holds the string given to showErrorUserIsBlocked under the name userEmail and passes it
         * back unchanged on replay.
         */
        public final String userEmail;

        ShowErrorUserIsBlockedCommand(String str) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.userEmail = str;
        }

        @Override
        public void a(EditEmailView editEmailView) {
            editEmailView.showErrorUserIsBlocked(this.userEmail);
        }
    }

    /**
     * Takes the message first and the flag second, unlike showError, showErrorInvalidImage and
     * showErrorSsl, which take the flag first.
     */
    @Override
    public void showErrorServerResponse(String str, boolean z) {
        ShowErrorServerResponseCommand showErrorServerResponseCommand = new ShowErrorServerResponseCommand(str, z);
        this.a.b(showErrorServerResponseCommand);
        if (U()) {
            return;
        }
        for (EditEmailView view : this.b) {
            view.showErrorServerResponse(str, z);
        }
        this.a.a(showErrorServerResponseCommand);
    }

    /**
     * Keeps both arguments in named fields so a(view) can repeat the call in the original argument
     * order.
     */
    public class ShowErrorServerResponseCommand extends e.b.a.o.b_2<EditEmailView> {
        public final String message;
        public final boolean retryAction;

        ShowErrorServerResponseCommand(String str, boolean z) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = str;
            this.retryAction = z;
        }

        @Override
        public void a(EditEmailView editEmailView) {
            editEmailView.showErrorServerResponse(this.message, this.retryAction);
        }
    }

    /**
     * Only the boolean is captured; it is stored as retryAction and passed back on replay.
     */
    @Override
    public void showErrorUndefined(boolean z) {
        ShowErrorUndefinedCommand showErrorUndefinedCommand = new ShowErrorUndefinedCommand(z);
        this.a.b(showErrorUndefinedCommand);
        if (U()) {
            return;
        }
        for (EditEmailView view : this.b) {
            view.showErrorUndefined(z);
        }
        this.a.a(showErrorUndefinedCommand);
    }

    public class ShowErrorUndefinedCommand extends e.b.a.o.b_2<EditEmailView> {
        public final boolean retryAction;

        ShowErrorUndefinedCommand(boolean z) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.retryAction = z;
        }

        @Override
        public void a(EditEmailView editEmailView) {
            editEmailView.showErrorUndefined(this.retryAction);
        }
    }

    /**
     * Flag first, then message; the command constructor keeps that same order.
     */
    @Override
    public void showError(boolean z, String str) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(z, str);
        this.a.b(showErrorCommand);
        if (U()) {
            return;
        }
        for (EditEmailView view : this.b) {
            view.showError(z, str);
        }
        this.a.a(showErrorCommand);
    }

    /**
     * a(view) passes retryAction and message back in the order showError declares them.
     */
    public class ShowErrorCommand extends e.b.a.o.b_2<EditEmailView> {
        public final String message;
        public final boolean retryAction;

        ShowErrorCommand(boolean z, String str) {
            super("showError", OneExecutionStateStrategy.class);
            this.retryAction = z;
            this.message = str;
        }

        @Override
        public void a(EditEmailView editEmailView) {
            editEmailView.showError(this.retryAction, this.message);
        }
    }

    /**
     * The presenter calls this for a FormException about an EmailForm; its command is tagged
     * showErrorValidation rather than the method name.
     */
    @Override
    public void showValidationError() {
        ShowErrorValidationCommand showErrorValidationCommand = new ShowErrorValidationCommand();
        this.a.b(showErrorValidationCommand);
        if (U()) {
            return;
        }
        for (EditEmailView view : this.b) {
            view.showValidationError();
        }
        this.a.a(showErrorValidationCommand);
    }

    /**
     * Despite the different tag, a(view) calls showValidationError, so a replay reaches the same
     * method.
     */
    public class ShowErrorValidationCommand extends e.b.a.o.b_2<EditEmailView> {
        ShowErrorValidationCommand() {
            super("showErrorValidation", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(EditEmailView editEmailView) {
            editEmailView.showValidationError();
        }
    }

    /**
     * Captures only the boolean and otherwise matches showErrorUndefined.
     */
    @Override
    public void showErrorNoInternetConnection(boolean z) {
        ShowErrorNoInternetConnectionCommand showErrorNoInternetConnectionCommand = new ShowErrorNoInternetConnectionCommand(z);
        this.a.b(showErrorNoInternetConnectionCommand);
        if (U()) {
            return;
        }
        for (EditEmailView view : this.b) {
            view.showErrorNoInternetConnection(z);
        }
        this.a.a(showErrorNoInternetConnectionCommand);
    }

    public class ShowErrorNoInternetConnectionCommand extends e.b.a.o.b_2<EditEmailView> {
        public final boolean retryAction;

        ShowErrorNoInternetConnectionCommand(boolean z) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.retryAction = z;
        }

        @Override
        public void a(EditEmailView editEmailView) {
            editEmailView.showErrorNoInternetConnection(this.retryAction);
        }
    }

    /**
     * Flag first, then message, the same layout as showError.
     */
    @Override
    public void showErrorInvalidImage(boolean z, String str) {
        ShowErrorInvalidImageCommand showErrorInvalidImageCommand = new ShowErrorInvalidImageCommand(z, str);
        this.a.b(showErrorInvalidImageCommand);
        if (U()) {
            return;
        }
        for (EditEmailView view : this.b) {
            view.showErrorInvalidImage(z, str);
        }
        this.a.a(showErrorInvalidImageCommand);
    }

    public class ShowErrorInvalidImageCommand extends e.b.a.o.b_2<EditEmailView> {
        public final String message;
        public final boolean retryAction;

        ShowErrorInvalidImageCommand(boolean z, String str) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.retryAction = z;
            this.message = str;
        }

        @Override
        public void a(EditEmailView editEmailView) {
            editEmailView.showErrorInvalidImage(this.retryAction, this.message);
        }
    }

    /**
     * Boolean-only command, handled like showErrorNoInternetConnection.
     */
    @Override
    public void showErrorRequestTooLarge(boolean z) {
        ShowErrorRequestTooLargeCommand showErrorRequestTooLargeCommand = new ShowErrorRequestTooLargeCommand(z);
        this.a.b(showErrorRequestTooLargeCommand);
        if (U()) {
            return;
        }
        for (EditEmailView view : this.b) {
            view.showErrorRequestTooLarge(z);
        }
        this.a.a(showErrorRequestTooLargeCommand);
    }

    public class ShowErrorRequestTooLargeCommand extends e.b.a.o.b_2<EditEmailView> {
        public final boolean retryAction;

        ShowErrorRequestTooLargeCommand(boolean z) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.retryAction = z;
        }

        @Override
        public void a(EditEmailView editEmailView) {
            editEmailView.showErrorRequestTooLarge(this.retryAction);
        }
    }

    /**
     * Flag first, then message, stored in the same two fields as ShowErrorCommand.
     */
    @Override
    public void showErrorSsl(boolean z, String str) {
        ShowErrorSslCommand showErrorSslCommand = new ShowErrorSslCommand(z, str);
        this.a.b(showErrorSslCommand);
        if (U()) {
            return;
        }
        for (EditEmailView view : this.b) {
            view.showErrorSsl(z, str);
        }
        this.a.a(showErrorSslCommand);
    }

    public class ShowErrorSslCommand extends e.b.a.o.b_2<EditEmailView> {
        public final String message;
        public final boolean retryAction;

        ShowErrorSslCommand(boolean z, String str) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.retryAction = z;
            this.message = str;
        }

        @Override
        public void a(EditEmailView editEmailView) {
            editEmailView.showErrorSsl(this.retryAction, this.message);
        }
    }

    /**
     * Boolean-only command; the tag string matches the method name.
     */
    @Override
    public void showInvalidResponseError(boolean z) {
        ShowInvalidResponseErrorCommand showInvalidResponseErrorCommand = new ShowInvalidResponseErrorCommand(z);
        this.a.b(showInvalidResponseErrorCommand);
        if (U()) {
            return;
        }
        for (EditEmailView view : this.b) {
            view.showInvalidResponseError(z);
        }
        this.a.a(showInvalidResponseErrorCommand);
    }

    public class ShowInvalidResponseErrorCommand extends e.b.a.o.b_2<EditEmailView> {
        public final boolean retryAction;

        ShowInvalidResponseErrorCommand(boolean z) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.retryAction = z;
        }

        @Override
        public void a(EditEmailView editEmailView) {
            editEmailView.showInvalidResponseError(this.retryAction);
        }
    }

    /**
     * Boolean-only command, stored as retryAction like the other connection errors.
     */
    @Override
    public void showErrorNoConnectionServer(boolean z) {
        ShowErrorNoConnectionServerCommand showErrorNoConnectionServerCommand = new ShowErrorNoConnectionServerCommand(z);
        this.a.b(showErrorNoConnectionServerCommand);
        if (U()) {
            return;
        }
        for (EditEmailView view : this.b) {
            view.showErrorNoConnectionServer(z);
        }
        this.a.a(showErrorNoConnectionServerCommand);
    }

    public class ShowErrorNoConnectionServerCommand extends e.b.a.o.b_2<EditEmailView> {
        public final boolean retryAction;

        ShowErrorNoConnectionServerCommand(boolean z) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.retryAction = z;
        }

        @Override
        public void a(EditEmailView editEmailView) {
            editEmailView.showErrorNoConnectionServer(this.retryAction);
        }
    }

    /**
     * Navigation goes through the same command pattern; its boolean is also stored under the name
     * retryAction.
     */
    @Override
    public void goToLoginScreen(boolean z) {
        GoToLoginScreenCommand goToLoginScreenCommand = new GoToLoginScreenCommand(z);
        this.a.b(goToLoginScreenCommand);
        if (U()) {
            return;
        }
        for (EditEmailView view : this.b) {
            view.goToLoginScreen(z);
        }
        this.a.a(goToLoginScreenCommand);
    }

    public class GoToLoginScreenCommand extends e.b.a.o.b_2<EditEmailView> {
        public final boolean retryAction;

        GoToLoginScreenCommand(boolean z) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.retryAction = z;
        }

        @Override
        public void a(EditEmailView editEmailView) {
            editEmailView.goToLoginScreen(this.retryAction);
        }
    }

    /**
     * Tagged showLoading although the method is setLoading. The presenter calls it with true on
     * subscribe and false in doFinally, so each submit yields a true command and then a false one.
     */
    @Override
    public void setLoading(boolean z) {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(z);
        this.a.b(showLoadingCommand);
        if (U()) {
            return;
        }
        for (EditEmailView view : this.b) {
            view.setLoading(z);
        }
        this.a.a(showLoadingCommand);
    }

    public class ShowLoadingCommand extends e.b.a.o.b_2<EditEmailView> {
        /**
         * The setLoading flag; EditEmailActivity uses it to show or hide its progress block.
         */
        public final boolean visible;

        ShowLoadingCommand(boolean z) {
            super("showLoading", OneExecutionStateStrategy.class);
            this.visible = z;
        }

        @Override
        public void a(EditEmailView editEmailView) {
            editEmailView.setLoading(this.visible);
        }
    }

    /**
     * Tagged successChangeEmail. The string is the use case's success value, which the activity
     * shows in a dialog before finishing.
     */
    @Override
    public void showSuccess(String str) {
        SuccessChangeEmailCommand successChangeEmailCommand = new SuccessChangeEmailCommand(str);
        this.a.b(successChangeEmailCommand);
        if (U()) {
            return;
        }
        for (EditEmailView view : this.b) {
            view.showSuccess(str);
        }
        this.a.a(successChangeEmailCommand);
    }

    public class SuccessChangeEmailCommand extends e.b.a.o.b_2<EditEmailView> {
        /**
         * Holds the showSuccess string under the name newEmail; a(view) hands it back to
         * showSuccess unchanged.
         */
        public final String newEmail;

        SuccessChangeEmailCommand(String str) {
            super("successChangeEmail", OneExecutionStateStrategy.class);
            this.newEmail = str;
        }

        @Override
        public void a(EditEmailView editEmailView) {
            editEmailView.showSuccess(this.newEmail);
        }
    }
}
