package com.telvovik.ipivi.ui.password_recovery;

import com.arellomobile.mvp.viewstate.ViewCommand;

/**
 * Every view method here follows one pattern. It wraps the call and its arguments in a command and
 * passes that to a.b. Unless U() returns true, it then calls the same method on every view in b
 * and passes the command to a.a.
 */
public class PasswordRecoveryViewState extends com.arellomobile.mvp.viewstate.MvpViewState<PasswordRecoveryView> implements PasswordRecoveryView {
    @Override
    public void showAccessDeniedError() {
        // The command is built before any view is called, so it carries exactly the arguments
        // given here.
        ViewCommand<PasswordRecoveryView> command = new ShowAccessDeniedErrorCommand();
        // This runs before the U() check, so a.b sees the command even when no view is called.
        mViewCommands.beforeApply(command);

        // When U() is true, both the loop and a.a are skipped.
        if (hasNotView()) {
            return;
        }

        for (PasswordRecoveryView view : mViews) {
            view.showAccessDeniedError();
        }

        // a.a runs only after every view in b has received the call.
        mViewCommands.afterApply(command);
    }

    public class ShowAccessDeniedErrorCommand extends ViewCommand<PasswordRecoveryView> {
        /**
         * The name string equals the view method name. Every command in this class passes the same
         * e.b.a.o.d.a_2.class.
         */
        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            // Replays the call with no arguments, so every replay is identical.
            mvpView.showAccessDeniedError();
        }
    }

    @Override
    public void showErrorUserIsBlocked(String blockingDate) {
        // blockingDate is stored as given, null included, and replayed unchanged.
        ViewCommand<PasswordRecoveryView> command = new ShowUserBlockedCommand(blockingDate);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PasswordRecoveryView view : mViews) {
            view.showErrorUserIsBlocked(blockingDate);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowUserBlockedCommand extends ViewCommand<PasswordRecoveryView> {
        public final String blockingDate$delegate;

        ShowUserBlockedCommand(String blockingDate) {
            super("showErrorUserIsBlocked", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.blockingDate$delegate = blockingDate;
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.showErrorUserIsBlocked(blockingDate$delegate);
        }
    }

    @Override
    public void showErrorServerResponse(String reason, boolean restartLastAction) {
        // reason and restartLastAction are stored together, so a replay repeats the pair exactly
        // as first sent.
        ViewCommand<PasswordRecoveryView> command = new ShowServerResponseErrorCommand(reason, restartLastAction);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PasswordRecoveryView view : mViews) {
            view.showErrorServerResponse(reason, restartLastAction);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowServerResponseErrorCommand extends ViewCommand<PasswordRecoveryView> {
        public final String reason$delegate;
        public final boolean restartLastAction$delegate;

        ShowServerResponseErrorCommand(String reason, boolean restartLastAction) {
            super("showErrorServerResponse", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.reason$delegate = reason;
            this.restartLastAction$delegate = restartLastAction;
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.showErrorServerResponse(reason$delegate, restartLastAction$delegate);
        }
    }

    @Override
    public void showErrorUndefined(boolean fromOnStart) {
        // fromOnStart is kept so that a replay repeats the same value.
        ViewCommand<PasswordRecoveryView> command = new ShowUndefinedErrorCommand(fromOnStart);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PasswordRecoveryView view : mViews) {
            view.showErrorUndefined(fromOnStart);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowUndefinedErrorCommand extends ViewCommand<PasswordRecoveryView> {
        public final boolean fromOnStart$delegate;

        ShowUndefinedErrorCommand(boolean fromOnStart) {
            super("showErrorUndefined", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.fromOnStart$delegate = fromOnStart;
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.showErrorUndefined(fromOnStart$delegate);
        }
    }

    @Override
    public void showError(boolean fromOnStart, String message) {
        // Both arguments are kept. The activity's showError ignores fromOnStart, but the command
        // still stores and replays it.
        ViewCommand<PasswordRecoveryView> command = new ShowErrorCommand(fromOnStart, message);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PasswordRecoveryView view : mViews) {
            view.showError(fromOnStart, message);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<PasswordRecoveryView> {
        public final boolean fromOnStart$delegate;
        public final String message$delegate;

        ShowErrorCommand(boolean fromOnStart, String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.fromOnStart$delegate = fromOnStart;
            this.message$delegate = message;
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.showError(fromOnStart$delegate, message$delegate);
        }
    }

    @Override
    public void showPasswordSentSuccessfully() {
        // Takes no arguments. The activity answers it by opening the dialog that finishes the
        // screen.
        ViewCommand<PasswordRecoveryView> command = new ShowPasswordSentSuccessCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PasswordRecoveryView view : mViews) {
            view.showPasswordSentSuccessfully();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowPasswordSentSuccessCommand extends ViewCommand<PasswordRecoveryView> {
        ShowPasswordSentSuccessCommand() {
            super("showPasswordSentSuccessfully", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.showPasswordSentSuccessfully();
        }
    }

    @Override
    public void showErrorValidation() {
        // The presenter sends this only for a FormException whose form is a PasswordRecoveryForm.
        ViewCommand<PasswordRecoveryView> command = new ShowValidationErrorCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PasswordRecoveryView view : mViews) {
            view.showErrorValidation();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowValidationErrorCommand extends ViewCommand<PasswordRecoveryView> {
        ShowValidationErrorCommand() {
            super("showErrorValidation", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.showErrorValidation();
        }
    }

    @Override
    public void showErrorNoInternetConnection(boolean fromOnStart) {
        // fromOnStart is stored and replayed unchanged.
        ViewCommand<PasswordRecoveryView> command = new ShowNoInternetConnectionErrorCommand(fromOnStart);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PasswordRecoveryView view : mViews) {
            view.showErrorNoInternetConnection(fromOnStart);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowNoInternetConnectionErrorCommand extends ViewCommand<PasswordRecoveryView> {
        public final boolean fromOnStart$delegate;

        ShowNoInternetConnectionErrorCommand(boolean fromOnStart) {
            super("showErrorNoInternetConnection", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.fromOnStart$delegate = fromOnStart;
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.showErrorNoInternetConnection(fromOnStart$delegate);
        }
    }

    @Override
    public void showErrorInvalidImage(boolean restartOnSuccess, String sku) {
        // restartOnSuccess and sku are stored together. sku is passed through as given, null
        // included.
        ViewCommand<PasswordRecoveryView> command = new ShowErrorInvalidImageCommand(restartOnSuccess, sku);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PasswordRecoveryView view : mViews) {
            view.showErrorInvalidImage(restartOnSuccess, sku);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowErrorInvalidImageCommand extends ViewCommand<PasswordRecoveryView> {
        public final boolean restartOnSuccess$delegate;
        public final String sku$delegate;

        ShowErrorInvalidImageCommand(boolean restartOnSuccess, String sku) {
            super("showErrorInvalidImage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.restartOnSuccess$delegate = restartOnSuccess;
            this.sku$delegate = sku;
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.showErrorInvalidImage(restartOnSuccess$delegate, sku$delegate);
        }
    }

    @Override
    public void showErrorRequestTooLarge(boolean fromOnStart) {
        // fromOnStart is stored and replayed unchanged.
        ViewCommand<PasswordRecoveryView> command = new ShowRequestTooLargeErrorCommand(fromOnStart);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PasswordRecoveryView view : mViews) {
            view.showErrorRequestTooLarge(fromOnStart);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowRequestTooLargeErrorCommand extends ViewCommand<PasswordRecoveryView> {
        public final boolean fromOnStart$delegate;

        ShowRequestTooLargeErrorCommand(boolean fromOnStart) {
            super("showErrorRequestTooLarge", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.fromOnStart$delegate = fromOnStart;
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.showErrorRequestTooLarge(fromOnStart$delegate);
        }
    }

    @Override
    public void showErrorSsl(boolean fromOnStart, String message) {
        // fromOnStart and message are stored together and replayed as a pair.
        ViewCommand<PasswordRecoveryView> command = new ShowSslErrorCommand(fromOnStart, message);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PasswordRecoveryView view : mViews) {
            view.showErrorSsl(fromOnStart, message);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowSslErrorCommand extends ViewCommand<PasswordRecoveryView> {
        public final boolean fromOnStart$delegate;
        public final String message$delegate;

        ShowSslErrorCommand(boolean fromOnStart, String message) {
            super("showErrorSsl", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.fromOnStart$delegate = fromOnStart;
            this.message$delegate = message;
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.showErrorSsl(fromOnStart$delegate, message$delegate);
        }
    }

    @Override
    public void showInvalidResponseError(boolean fromOnStart) {
        // fromOnStart is stored and replayed unchanged.
        ViewCommand<PasswordRecoveryView> command = new ShowInvalidResponseErrorCommand(fromOnStart);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PasswordRecoveryView view : mViews) {
            view.showInvalidResponseError(fromOnStart);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowInvalidResponseErrorCommand extends ViewCommand<PasswordRecoveryView> {
        public final boolean fromOnStart$delegate;

        ShowInvalidResponseErrorCommand(boolean fromOnStart) {
            super("showInvalidResponseError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.fromOnStart$delegate = fromOnStart;
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.showInvalidResponseError(fromOnStart$delegate);
        }
    }

    @Override
    public void showProgressDialog(boolean visible) {
        // Each visibility change becomes its own command. The presenter sends true and false
        // around every submit, and false again in cancelSubmitting.
        ViewCommand<PasswordRecoveryView> command = new ShowProgressDialogCommand(visible);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PasswordRecoveryView view : mViews) {
            view.showProgressDialog(visible);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowProgressDialogCommand extends ViewCommand<PasswordRecoveryView> {
        public final boolean visible$delegate;

        ShowProgressDialogCommand(boolean visible) {
            super("showProgressDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.visible$delegate = visible;
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.showProgressDialog(visible$delegate);
        }
    }

    @Override
    public void showErrorNoConnectionServer(boolean fromOnStart) {
        // fromOnStart is stored and replayed unchanged.
        ViewCommand<PasswordRecoveryView> command = new ShowNoConnectionServerErrorCommand(fromOnStart);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PasswordRecoveryView view : mViews) {
            view.showErrorNoConnectionServer(fromOnStart);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowNoConnectionServerErrorCommand extends ViewCommand<PasswordRecoveryView> {
        public final boolean fromOnStart$delegate;

        ShowNoConnectionServerErrorCommand(boolean fromOnStart) {
            super("showErrorNoConnectionServer", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.fromOnStart$delegate = fromOnStart;
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.showErrorNoConnectionServer(fromOnStart$delegate);
        }
    }

    @Override
    public void goToLoginScreen(boolean canPop) {
        // canPop is stored and replayed unchanged.
        ViewCommand<PasswordRecoveryView> command = new GoToLoginScreenCommand(canPop);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PasswordRecoveryView view : mViews) {
            view.goToLoginScreen(canPop);
        }

        mViewCommands.afterApply(command);
    }

    public class GoToLoginScreenCommand extends ViewCommand<PasswordRecoveryView> {
        public final boolean canPop$delegate;

        GoToLoginScreenCommand(boolean canPop) {
            super("goToLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.canPop$delegate = canPop;
        }

        @Override
        public void apply(PasswordRecoveryView mvpView) {
            mvpView.goToLoginScreen(canPop$delegate);
        }
    }
}
