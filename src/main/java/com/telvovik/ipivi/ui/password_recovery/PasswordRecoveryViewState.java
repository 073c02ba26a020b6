/*
 * Forwards every PasswordRecoveryView call through a command object that carries its arguments.
 * Each method builds its matching inner command and hands it to a.b. It returns at once when U()
 * is true; otherwise it calls the same method with the same arguments on each view in b, then
 * hands the command to a.a. Each command's a(mvpView) repeats that one call on the view it is
 * given. All fifteen methods follow this order, and because the class implements
 * PasswordRecoveryView, any method added to that interface or its parents needs a method and a
 * command here written the same way.
 */
package com.telvovik.ipivi.ui.password_recovery;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import e.b.a.o.b_2;

/**
 * The fields a and b and the method U() are not declared in this class, so they come from the
 * superclass e.b.a.o.a_2.
 */
public class PasswordRecoveryViewState extends e.b.a.o.a_2<PasswordRecoveryView> implements PasswordRecoveryView {
    @Override
    public void showAccessDeniedError() {
        b_2<PasswordRecoveryView> command = new ShowAccessDeniedErrorCommand();
        // a.b gets the command before the U() check, so it is reached even on the early return
        // that skips a.a.
        a.b(command);

        if (U()) {
            return;
        }

        // Views in b are called directly here; the command object is not used for them.
        for (PasswordRecoveryView view : b) {
            view.showAccessDeniedError();
        }

        a.a(command);
    }

    /**
     * A non-static inner class, so each instance keeps a reference to the enclosing view state.
     */
    public class ShowAccessDeniedErrorCommand extends b_2<PasswordRecoveryView> {
        /**
         * The name string equals the view method name. Every command in this class passes the same
         * OneExecutionStateStrategy.class.
         */
        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(PasswordRecoveryView mvpView) {
            mvpView.showAccessDeniedError();
        }
    }

    /**
     * blockingDate is passed on as given, null included, and the command and each view receive the
     * same String reference.
     */
    @Override
    public void showErrorUserIsBlocked(String blockingDate) {
        b_2<PasswordRecoveryView> command = new ShowUserBlockedCommand(blockingDate);
        a.b(command);

        if (U()) {
            return;
        }

        for (PasswordRecoveryView view : b) {
            view.showErrorUserIsBlocked(blockingDate);
        }

        a.a(command);
    }

    public class ShowUserBlockedCommand extends b_2<PasswordRecoveryView> {
        /**
         * Final and set only in the constructor, so a later a(mvpView) delivers the date from the
         * original call.
         */
        public final String blockingDate$delegate;

        ShowUserBlockedCommand(String blockingDate) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.blockingDate$delegate = blockingDate;
        }

        @Override
        public void a(PasswordRecoveryView mvpView) {
            mvpView.showErrorUserIsBlocked(blockingDate$delegate);
        }
    }

    /**
     * reason and restartLastAction travel together: they are kept in one command and passed to
     * each view in the same order.
     */
    @Override
    public void showErrorServerResponse(String reason, boolean restartLastAction) {
        b_2<PasswordRecoveryView> command = new ShowServerResponseErrorCommand(reason, restartLastAction);
        a.b(command);

        if (U()) {
            return;
        }

        for (PasswordRecoveryView view : b) {
            view.showErrorServerResponse(reason, restartLastAction);
        }

        a.a(command);
    }

    public class ShowServerResponseErrorCommand extends b_2<PasswordRecoveryView> {
        public final String reason$delegate;
        public final boolean restartLastAction$delegate;

        ShowServerResponseErrorCommand(String reason, boolean restartLastAction) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.reason$delegate = reason;
            this.restartLastAction$delegate = restartLastAction;
        }

        @Override
        public void a(PasswordRecoveryView mvpView) {
            mvpView.showErrorServerResponse(reason$delegate, restartLastAction$delegate);
        }
    }

    /**
     * fromOnStart is only forwarded; nothing in this class reads or changes it.
     */
    @Override
    public void showErrorUndefined(boolean fromOnStart) {
        b_2<PasswordRecoveryView> command = new ShowUndefinedErrorCommand(fromOnStart);
        a.b(command);

        if (U()) {
            return;
        }

        for (PasswordRecoveryView view : b) {
            view.showErrorUndefined(fromOnStart);
        }

        a.a(command);
    }

    public class ShowUndefinedErrorCommand extends b_2<PasswordRecoveryView> {
        public final boolean fromOnStart$delegate;

        /**
         * Package-private, like every command constructor here, so commands can be built only
         * inside this package; in this class, only showErrorUndefined builds this one.
         */
        ShowUndefinedErrorCommand(boolean fromOnStart) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.fromOnStart$delegate = fromOnStart;
        }

        @Override
        public void a(PasswordRecoveryView mvpView) {
            mvpView.showErrorUndefined(fromOnStart$delegate);
        }
    }

    /**
     * The showError in PasswordRecoveryActivity shows only the message, but this layer still
     * stores and forwards both arguments.
     */
    @Override
    public void showError(boolean fromOnStart, String message) {
        b_2<PasswordRecoveryView> command = new ShowErrorCommand(fromOnStart, message);
        a.b(command);

        if (U()) {
            return;
        }

        for (PasswordRecoveryView view : b) {
            view.showError(fromOnStart, message);
        }

        a.a(command);
    }

    public class ShowErrorCommand extends b_2<PasswordRecoveryView> {
        public final boolean fromOnStart$delegate;
        public final String message$delegate;

        ShowErrorCommand(boolean fromOnStart, String message) {
            // Argument order matches the method: the flag first, then the message.
            super("showError", OneExecutionStateStrategy.class);
            this.fromOnStart$delegate = fromOnStart;
            this.message$delegate = message;
        }

        @Override
        public void a(PasswordRecoveryView mvpView) {
            mvpView.showError(fromOnStart$delegate, message$delegate);
        }
    }

    /**
     * The presenter's success branch calls this on its view state. With no arguments, the command
     * needs nothing but the view.
     */
    @Override
    public void showPasswordSentSuccessfully() {
        b_2<PasswordRecoveryView> command = new ShowPasswordSentSuccessCommand();
        a.b(command);

        if (U()) {
            return;
        }

        for (PasswordRecoveryView view : b) {
            view.showPasswordSentSuccessfully();
        }

        a.a(command);
    }

    public class ShowPasswordSentSuccessCommand extends b_2<PasswordRecoveryView> {
        ShowPasswordSentSuccessCommand() {
            super("showPasswordSentSuccessfully", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(PasswordRecoveryView mvpView) {
            mvpView.showPasswordSentSuccessfully();
        }
    }

    /**
     * The presenter calls this on its view state when the failure is a FormException whose form is
     * a PasswordRecoveryForm.
     */
    @Override
    public void showErrorValidation() {
        b_2<PasswordRecoveryView> command = new ShowValidationErrorCommand();
        a.b(command);

        if (U()) {
            return;
        }

        for (PasswordRecoveryView view : b) {
            view.showErrorValidation();
        }

        a.a(command);
    }

    /**
     * Like the success command, it holds no fields, so every replay behaves the same.
     */
    public class ShowValidationErrorCommand extends b_2<PasswordRecoveryView> {
        ShowValidationErrorCommand() {
            super("showErrorValidation", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(PasswordRecoveryView mvpView) {
            mvpView.showErrorValidation();
        }
    }

    /**
     * Follows the same pattern as showErrorUndefined, with fromOnStart as the only stored value.
     */
    @Override
    public void showErrorNoInternetConnection(boolean fromOnStart) {
        b_2<PasswordRecoveryView> command = new ShowNoInternetConnectionErrorCommand(fromOnStart);
        a.b(command);

        if (U()) {
            return;
        }

        for (PasswordRecoveryView view : b) {
            view.showErrorNoInternetConnection(fromOnStart);
        }

        a.a(command);
    }

    public class ShowNoInternetConnectionErrorCommand extends b_2<PasswordRecoveryView> {
        /**
         * One field, mirroring the method's single parameter.
         */
        public final boolean fromOnStart$delegate;

        ShowNoInternetConnectionErrorCommand(boolean fromOnStart) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.fromOnStart$delegate = fromOnStart;
        }

        @Override
        public void a(PasswordRecoveryView mvpView) {
            mvpView.showErrorNoInternetConnection(fromOnStart$delegate);
        }
    }

    /**
     * sku is forwarded unchanged, with no null or empty check at this layer.
     */
    @Override
    public void showErrorInvalidImage(boolean restartOnSuccess, String sku) {
        b_2<PasswordRecoveryView> command = new ShowErrorInvalidImageCommand(restartOnSuccess, sku);
        a.b(command);

        if (U()) {
            return;
        }

        for (PasswordRecoveryView view : b) {
            view.showErrorInvalidImage(restartOnSuccess, sku);
        }

        a.a(command);
    }

    public class ShowErrorInvalidImageCommand extends b_2<PasswordRecoveryView> {
        public final boolean restartOnSuccess$delegate;
        /**
         * Stored next to restartOnSuccess$delegate, and both are handed back in the method's own
         * argument order.
         */
        public final String sku$delegate;

        ShowErrorInvalidImageCommand(boolean restartOnSuccess, String sku) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.restartOnSuccess$delegate = restartOnSuccess;
            this.sku$delegate = sku;
        }

        @Override
        public void a(PasswordRecoveryView mvpView) {
            mvpView.showErrorInvalidImage(restartOnSuccess$delegate, sku$delegate);
        }
    }

    /**
     * fromOnStart is the only argument and the only field of its command.
     */
    @Override
    public void showErrorRequestTooLarge(boolean fromOnStart) {
        b_2<PasswordRecoveryView> command = new ShowRequestTooLargeErrorCommand(fromOnStart);
        a.b(command);

        if (U()) {
            return;
        }

        for (PasswordRecoveryView view : b) {
            view.showErrorRequestTooLarge(fromOnStart);
        }

        // Reached only when U() was false, after each view got showErrorRequestTooLarge.
        a.a(command);
    }

    public class ShowRequestTooLargeErrorCommand extends b_2<PasswordRecoveryView> {
        public final boolean fromOnStart$delegate;

        ShowRequestTooLargeErrorCommand(boolean fromOnStart) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.fromOnStart$delegate = fromOnStart;
        }

        @Override
        public void a(PasswordRecoveryView mvpView) {
            mvpView.showErrorRequestTooLarge(fromOnStart$delegate);
        }
    }

    /**
     * Carries the same two kinds of argument as showError, in the same order, under its own
     * command name.
     */
    @Override
    public void showErrorSsl(boolean fromOnStart, String message) {
        b_2<PasswordRecoveryView> command = new ShowSslErrorCommand(fromOnStart, message);
        a.b(command);

        if (U()) {
            return;
        }

        for (PasswordRecoveryView view : b) {
            view.showErrorSsl(fromOnStart, message);
        }

        // Skipped, like the loop above it, when U() returns true.
        a.a(command);
    }

    public class ShowSslErrorCommand extends b_2<PasswordRecoveryView> {
        public final boolean fromOnStart$delegate;
        public final String message$delegate;

        ShowSslErrorCommand(boolean fromOnStart, String message) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.fromOnStart$delegate = fromOnStart;
            this.message$delegate = message;
        }

        @Override
        public void a(PasswordRecoveryView mvpView) {
            mvpView.showErrorSsl(fromOnStart$delegate, message$delegate);
        }
    }

    /**
     * Breaks the showError naming prefix of its neighbours, so a search by that prefix misses it;
     * the pattern inside is the same.
     */
    @Override
    public void showInvalidResponseError(boolean fromOnStart) {
        b_2<PasswordRecoveryView> command = new ShowInvalidResponseErrorCommand(fromOnStart);
        a.b(command);

        if (U()) {
            return;
        }

        for (PasswordRecoveryView view : b) {
            view.showInvalidResponseError(fromOnStart);
        }

        a.a(command);
    }

    public class ShowInvalidResponseErrorCommand extends b_2<PasswordRecoveryView> {
        public final boolean fromOnStart$delegate;

        ShowInvalidResponseErrorCommand(boolean fromOnStart) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.fromOnStart$delegate = fromOnStart;
        }

        @Override
        public void a(PasswordRecoveryView mvpView) {
            mvpView.showInvalidResponseError(fromOnStart$delegate);
        }
    }

    /**
     * The presenter calls this with true on subscribe, with false in doFinally and with false in
     * cancelSubmitting, so one cancelled submit can bring more than one false.
     */
    @Override
    public void showProgressDialog(boolean visible) {
        b_2<PasswordRecoveryView> command = new ShowProgressDialogCommand(visible);
        a.b(command);

        if (U()) {
            return;
        }

        for (PasswordRecoveryView view : b) {
            view.showProgressDialog(visible);
        }

        a.a(command);
    }

    public class ShowProgressDialogCommand extends b_2<PasswordRecoveryView> {
        /**
         * Named visible here while the interface parameter is show; only the position matters.
         */
        public final boolean visible$delegate;

        ShowProgressDialogCommand(boolean visible) {
            super("showProgressDialog", OneExecutionStateStrategy.class);
            this.visible$delegate = visible;
        }

        @Override
        public void a(PasswordRecoveryView mvpView) {
            // For example, showProgressDialog(false) stores false, and replaying it calls
            // view.showProgressDialog(false) on the given view.
            mvpView.showProgressDialog(visible$delegate);
        }
    }

    /**
     * Only fromOnStart is stored, as in the other single-flag error commands.
     */
    @Override
    public void showErrorNoConnectionServer(boolean fromOnStart) {
        b_2<PasswordRecoveryView> command = new ShowNoConnectionServerErrorCommand(fromOnStart);
        a.b(command);

        if (U()) {
            return;
        }

        for (PasswordRecoveryView view : b) {
            view.showErrorNoConnectionServer(fromOnStart);
        }

        a.a(command);
    }

    public class ShowNoConnectionServerErrorCommand extends b_2<PasswordRecoveryView> {
        public final boolean fromOnStart$delegate;

        ShowNoConnectionServerErrorCommand(boolean fromOnStart) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.fromOnStart$delegate = fromOnStart;
        }

        @Override
        public void a(PasswordRecoveryView mvpView) {
            mvpView.showErrorNoConnectionServer(fromOnStart$delegate);
        }
    }

    /**
     * canPop is forwarded as given; this class makes no navigation choice of its own.
     */
    @Override
    public void goToLoginScreen(boolean canPop) {
        b_2<PasswordRecoveryView> command = new GoToLoginScreenCommand(canPop);
        a.b(command);

        if (U()) {
            return;
        }

        for (PasswordRecoveryView view : b) {
            view.goToLoginScreen(canPop);
        }

        // As in every method here, a.a comes last, after all views in b have had the call.
        a.a(command);
    }

    public class GoToLoginScreenCommand extends b_2<PasswordRecoveryView> {
        public final boolean canPop$delegate;

        GoToLoginScreenCommand(boolean canPop) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.canPop$delegate = canPop;
        }

        @Override
        public void a(PasswordRecoveryView mvpView) {
            // Repeats goToLoginScreen on the one view passed in, using the canPop saved at
            // construction.
            mvpView.goToLoginScreen(canPop$delegate);
        }
    }
}
