package com.telvovik.ipivi.base;

/**
 * View state for {@link AppDialogView}: every call is recorded as a command and
 * forwarded to the attached views.
 */
public class ViewCommandDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<AppDialogView> implements AppDialogView {
    /**
     * Each nested command captures the arguments of one call; a(view) repeats that call on the
     * given view with the captured values.
     */
    public class ShowAccessDeniedErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AppDialogView> {
        ShowAccessDeniedErrorCommand() {
            // The name passed to super matches the interface method the command repeats; all error
            // commands share e.b.a.o.d.a_2 as the second argument.
            super("showAccessDeniedError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AppDialogView view) {
            view.showAccessDeniedError();
        }
    }

    public class ShowErrorUserIsBlockedCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AppDialogView> {
        public final String userId;

        ShowErrorUserIsBlockedCommand(String bannedUser) {
            super("showErrorUserIsBlocked", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            // The blocked-user message is kept under the name userId; a(view) passes it back
            // unchanged as the message argument.
            this.userId = bannedUser;
        }

        @Override
        public void apply(AppDialogView view) {
            view.showErrorUserIsBlocked(this.userId);
        }
    }

    public class ShowErrorServerResponseCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AppDialogView> {
        public final String response;
        public final boolean withRunnable;

        ShowErrorServerResponseCommand(String response, boolean withRunnable) {
            super("showErrorServerResponse", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.response = response;
            this.withRunnable = withRunnable;
        }

        @Override
        public void apply(AppDialogView view) {
            view.showErrorServerResponse(this.response, this.withRunnable);
        }
    }

    public class ShowErrorUndefinedCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AppDialogView> {
        public final boolean withRunnable;

        ShowErrorUndefinedCommand(boolean withRunnable) {
            super("showErrorUndefined", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.withRunnable = withRunnable;
        }

        @Override
        public void apply(AppDialogView view) {
            view.showErrorUndefined(this.withRunnable);
        }
    }

    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AppDialogView> {
        public final boolean withRunnable;
        public final String message;

        ShowErrorCommand(boolean withRunnable, String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.withRunnable = withRunnable;
            this.message = message;
        }

        @Override
        public void apply(AppDialogView view) {
            view.showError(this.withRunnable, this.message);
        }
    }

    public class ShowErrorNoInternetConnectionCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AppDialogView> {
        public final boolean withRunnable;

        ShowErrorNoInternetConnectionCommand(boolean withRunnable) {
            super("showErrorNoInternetConnection", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.withRunnable = withRunnable;
        }

        @Override
        public void apply(AppDialogView view) {
            view.showErrorNoInternetConnection(this.withRunnable);
        }
    }

    public class ShowErrorInvalidImageCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AppDialogView> {
        public final boolean withRunnable;
        public final String fileName;

        ShowErrorInvalidImageCommand(boolean withRunnable, String fileName) {
            super("showErrorInvalidImage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.withRunnable = withRunnable;
            this.fileName = fileName;
        }

        @Override
        public void apply(AppDialogView view) {
            view.showErrorInvalidImage(this.withRunnable, this.fileName);
        }
    }

    public class ShowErrorRequestTooLargeCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AppDialogView> {
        public final boolean withRunnable;

        ShowErrorRequestTooLargeCommand(boolean withRunnable) {
            super("showErrorRequestTooLarge", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.withRunnable = withRunnable;
        }

        @Override
        public void apply(AppDialogView view) {
            view.showErrorRequestTooLarge(this.withRunnable);
        }
    }

    public class ShowErrorSslCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AppDialogView> {
        public final String exceptionId;
        public final boolean withRunnable;

        /**
         * Parameters arrive as (withRunnable, exceptionId) but the fields are assigned in the
         * other order; a(view) restores the order showErrorSsl expects.
         */
        ShowErrorSslCommand(boolean withRunnable, String exceptionId) {
            super("showErrorSsl", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.exceptionId = exceptionId;
            this.withRunnable = withRunnable;
        }

        @Override
        public void apply(AppDialogView view) {
            view.showErrorSsl(this.withRunnable, this.exceptionId);
        }
    }

    public class ShowInvalidResponseErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AppDialogView> {
        public final boolean withRunnable;

        ShowInvalidResponseErrorCommand(boolean withRunnable) {
            super("showInvalidResponseError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.withRunnable = withRunnable;
        }

        @Override
        public void apply(AppDialogView view) {
            view.showInvalidResponseError(this.withRunnable);
        }
    }

    public class ShowShareAppDialogCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AppDialogView> {
        public final int screenId;

        ShowShareAppDialogCommand(int screenId) {
            // The share and rate dialog commands pass e.b.a.o.d.c_2 here, unlike every error
            // command, which passes a_2.
            super("showShareAppDialog", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.screenId = screenId;
        }

        @Override
        public void apply(AppDialogView view) {
            view.showShareAppDialog(this.screenId);
        }
    }

    public class ShowRateAppDialogCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AppDialogView> {
        ShowRateAppDialogCommand() {
            super("showRateAppDialog", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(AppDialogView view) {
            view.showRateAppDialog();
        }
    }

    public class ShowErrorNoConnectionServerCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AppDialogView> {
        /**
         * Stored as withLoader, though the dispatcher method names the same boolean withRunnable.
         */
        public final boolean withLoader;

        ShowErrorNoConnectionServerCommand(boolean withLoader) {
            super("showErrorNoConnectionServer", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.withLoader = withLoader;
        }

        @Override
        public void apply(AppDialogView view) {
            view.showErrorNoConnectionServer(this.withLoader);
        }
    }

    public class GoToLoginScreenCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AppDialogView> {
        public final boolean withRunnable;

        GoToLoginScreenCommand(boolean withRunnable) {
            super("goToLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.withRunnable = withRunnable;
        }

        @Override
        public void apply(AppDialogView view) {
            view.goToLoginScreen(this.withRunnable);
        }
    }

    /**
     * Every public method follows the same order: build the command, hand it to a.b, stop if U()
     * is true, call each view in b, then hand the same command to a.a. Keep that order when adding
     * methods, since a.b sees the command even when U() stops forwarding.
     */
    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand viewCommand = new ShowAccessDeniedErrorCommand();
        mViewCommands.beforeApply(viewCommand);

        // When U() returns true, no view is called and a.a never receives this command; only a.b
        // has seen it.
        if (hasNotView()) return;

        // Views get the raw arguments rather than the command object; a.a is reached only after
        // every view has returned, so an exception from a view skips it.
        for (AppDialogView view : mViews) {
            view.showAccessDeniedError();
        }
        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void showErrorUserIsBlocked(String message) {
        // Each call creates a new command object, so two identical calls produce two distinct
        // commands.
        ShowErrorUserIsBlockedCommand viewCommand = new ShowErrorUserIsBlockedCommand(message);
        mViewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (AppDialogView view : mViews) {
            view.showErrorUserIsBlocked(message);
        }
        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void showErrorServerResponse(String response, boolean withRunnable) {
        ShowErrorServerResponseCommand viewCommand = new ShowErrorServerResponseCommand(response, withRunnable);
        mViewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (AppDialogView view : mViews) {
            view.showErrorServerResponse(response, withRunnable);
        }
        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void showErrorUndefined(boolean withRunnable) {
        ShowErrorUndefinedCommand viewCommand = new ShowErrorUndefinedCommand(withRunnable);
        mViewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (AppDialogView view : mViews) {
            view.showErrorUndefined(withRunnable);
        }
        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void showError(boolean withRunnable, String message) {
        ShowErrorCommand viewCommand = new ShowErrorCommand(withRunnable, message);
        mViewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (AppDialogView view : mViews) {
            view.showError(withRunnable, message);
        }
        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void showErrorNoInternetConnection(boolean withRunnable) {
        ShowErrorNoInternetConnectionCommand viewCommand = new ShowErrorNoInternetConnectionCommand(withRunnable);
        mViewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (AppDialogView view : mViews) {
            view.showErrorNoInternetConnection(withRunnable);
        }
        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void showErrorInvalidImage(boolean withRunnable, String fileName) {
        ShowErrorInvalidImageCommand viewCommand = new ShowErrorInvalidImageCommand(withRunnable, fileName);
        mViewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (AppDialogView view : mViews) {
            view.showErrorInvalidImage(withRunnable, fileName);
        }
        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void showErrorRequestTooLarge(boolean withRunnable) {
        ShowErrorRequestTooLargeCommand viewCommand = new ShowErrorRequestTooLargeCommand(withRunnable);
        mViewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (AppDialogView view : mViews) {
            view.showErrorRequestTooLarge(withRunnable);
        }
        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void showErrorSsl(boolean withRunnable, String exceptionId) {
        ShowErrorSslCommand viewCommand = new ShowErrorSslCommand(withRunnable, exceptionId);
        mViewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (AppDialogView view : mViews) {
            view.showErrorSsl(withRunnable, exceptionId);
        }
        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void showInvalidResponseError(boolean withRunnable) {
        ShowInvalidResponseErrorCommand viewCommand = new ShowInvalidResponseErrorCommand(withRunnable);
        mViewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (AppDialogView view : mViews) {
            view.showInvalidResponseError(withRunnable);
        }
        mViewCommands.afterApply(viewCommand);
    }

    /**
     * screenId is passed through as is; no range check happens at this level.
     */
    @Override
    public void showShareAppDialog(int screenId) {
        ShowShareAppDialogCommand viewCommand = new ShowShareAppDialogCommand(screenId);
        mViewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (AppDialogView view : mViews) {
            view.showShareAppDialog(screenId);
        }
        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void showErrorNoConnectionServer(boolean withRunnable) {
        ShowErrorNoConnectionServerCommand viewCommand = new ShowErrorNoConnectionServerCommand(withRunnable);
        mViewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (AppDialogView view : mViews) {
            view.showErrorNoConnectionServer(withRunnable);
        }
        mViewCommands.afterApply(viewCommand);
    }

    /**
     * Login navigation goes through the same record-and-forward path as the errors and uses the
     * a_2 argument like them.
     */
    @Override
    public void goToLoginScreen(boolean withRunnable) {
        GoToLoginScreenCommand viewCommand = new GoToLoginScreenCommand(withRunnable);
        mViewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (AppDialogView view : mViews) {
            view.goToLoginScreen(withRunnable);
        }
        mViewCommands.afterApply(viewCommand);
    }

    /**
     * The rate dialog takes no arguments, so its command carries no fields and every instance
     * calls the view identically.
     */
    @Override
    public void showRateAppDialog() {
        ShowRateAppDialogCommand viewCommand = new ShowRateAppDialogCommand();
        mViewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (AppDialogView view : mViews) {
            view.showRateAppDialog();
        }
        mViewCommands.afterApply(viewCommand);
    }
}
