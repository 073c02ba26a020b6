package com.telvovik.ipivi.auth.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

/**
 * Implements AuthView by wrapping every call in a command object. Each method keeps one order:
 * pass the command to this.a.b, return when U() is true, call the same method on each view in
 * this.b, then pass the command to this.a.a. An early return skips both the views and this.a.a.
 */
public class AuthViewStatePresenter extends MvpViewState<AuthView> implements AuthView {

    /**
     * Each command stores its call's arguments, so a(view) repeats the exact call on any view
     * given to it.
     */
    public class ShowAccessDeniedErrorCommand extends ViewCommand<AuthView> {
        ShowAccessDeniedErrorCommand() {
            // The string is the view method's name. Every command in this class passes the same
            // e.b.a.o.d.a_2 class.
            super("showAccessDeniedError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthView viewStatePresenter) {
            viewStatePresenter.showAccessDeniedError();
        }
    }

    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand showAccessDeniedErrorCommand = new ShowAccessDeniedErrorCommand();
        // Handed over before the U() check, so this step runs even when no view is called.
        this.mViewCommands.beforeApply(showAccessDeniedErrorCommand);
        if (hasNotView()) {
            return;
        }
        // Views are called directly with the arguments, not through the command.
        for (AuthView accessDeniedErrorCommand : this.mViews) {
            accessDeniedErrorCommand.showAccessDeniedError();
        }
        // Reached only when U() was false and every view in this.b has been called.
        this.mViewCommands.afterApply(showAccessDeniedErrorCommand);
    }

    public class ShowInvalidResponseErrorCommand extends ViewCommand<AuthView> {
        /**
         * Captured at construction and final, so a later a(view) uses the original value.
         */
        public final boolean flag;

        ShowInvalidResponseErrorCommand(boolean z) {
            super("showInvalidResponseError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void apply(AuthView viewStatePresenter) {
            viewStatePresenter.showInvalidResponseError(this.flag);
        }
    }

    @Override
    public void showInvalidResponseError(boolean flag) {
        ShowInvalidResponseErrorCommand viewCommand = new ShowInvalidResponseErrorCommand(flag);
        // Keep this ahead of the U() check, as in every other method here.
        this.mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthView invalidResponseErrorCommand : this.mViews) {
            invalidResponseErrorCommand.showInvalidResponseError(flag);
        }
        // Skipped whenever U() returned true.
        this.mViewCommands.afterApply(viewCommand);
    }


    public class ShowErrorNoInternetConnectionCommand extends ViewCommand<AuthView> {
        public final boolean flag;

        ShowErrorNoInternetConnectionCommand(boolean z) {
            super("showErrorNoInternetConnection", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void apply(AuthView viewStatePresenter) {
            // Replays with the flag captured when the command was built.
            viewStatePresenter.showErrorNoInternetConnection(this.flag);
        }
    }

    @Override
    public void showErrorNoInternetConnection(boolean flag) {
        ShowErrorNoInternetConnectionCommand viewCommand = new ShowErrorNoInternetConnectionCommand(flag);
        // The command is handed over before the early return, as in the methods above.
        this.mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthView invalidInternetErrorCommand : this.mViews) {
            invalidInternetErrorCommand.showErrorNoInternetConnection(flag);
        }
        this.mViewCommands.afterApply(viewCommand);
    }

    public class ShowErrorSslCommand extends ViewCommand<AuthView> {
        public final boolean flag;
        /**
         * No null check. str is stored and forwarded exactly as given.
         */
        public final String message;

        ShowErrorSslCommand(boolean z, String str) {
            super("showErrorSsl", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = z;
            this.message = str;
        }

        @Override
        public void apply(AuthView viewStatePresenter) {
            // Argument order is flag, then message, matching showErrorSsl.
            viewStatePresenter.showErrorSsl(this.flag, this.message);
        }
    }

    @Override
    public void showErrorSsl(boolean flag, String str) {
        ShowErrorSslCommand viewCommand = new ShowErrorSslCommand(flag, str);
        // Same order as the other methods: this.a.b, then U(), then the views, then this.a.a.
        this.mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthView errorSslCommand : this.mViews) {
            errorSslCommand.showErrorSsl(flag, str);
        }
        this.mViewCommands.afterApply(viewCommand);
    }

    public class ShowErrorRequestTooLargeCommand extends ViewCommand<AuthView> {
        public final boolean flag;

        ShowErrorRequestTooLargeCommand(boolean z) {
            super("showErrorRequestTooLarge", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void apply(AuthView viewStatePresenter) {
            viewStatePresenter.showErrorRequestTooLarge(this.flag);
        }
    }

    @Override
    public void showErrorRequestTooLarge(boolean flag) {
        ShowErrorRequestTooLargeCommand viewCommand = new ShowErrorRequestTooLargeCommand(flag);
        this.mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthView errorRequestTooLargeCommand : this.mViews) {
            errorRequestTooLargeCommand.showErrorRequestTooLarge(flag);
        }
        this.mViewCommands.afterApply(viewCommand);
    }


    public class ShowErrorInvalidImageCommand extends ViewCommand<AuthView> {
        public final boolean flag;
        /**
         * Stored unchanged. A null str reaches every view as null.
         */
        public final String message;

        ShowErrorInvalidImageCommand(boolean z, String str) {
            super("showErrorInvalidImage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = z;
            this.message = str;
        }

        @Override
        public void apply(AuthView viewStatePresenter) {
            viewStatePresenter.showErrorInvalidImage(this.flag, this.message);
        }
    }

    @Override
    public void showErrorInvalidImage(boolean flag, String str) {
        ShowErrorInvalidImageCommand viewCommand = new ShowErrorInvalidImageCommand(flag, str);
        // This runs even when U() stops the method early.
        this.mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthView errorInvalidImageCommand : this.mViews) {
            errorInvalidImageCommand.showErrorInvalidImage(flag, str);
        }
        this.mViewCommands.afterApply(viewCommand);
    }


    public class ShowErrorNoConnectionServerCommand extends ViewCommand<AuthView> {
        public final boolean flag;

        ShowErrorNoConnectionServerCommand(boolean z) {
            // The name string must match the method this command replays.
            super("showErrorNoConnectionServer", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void apply(AuthView viewStatePresenter) {
            viewStatePresenter.showErrorNoConnectionServer(this.flag);
        }
    }

    @Override
    public void showErrorNoConnectionServer(boolean flag) {
        ShowErrorNoConnectionServerCommand viewCommand = new ShowErrorNoConnectionServerCommand(flag);
        this.mViewCommands.beforeApply(viewCommand);
        // Returning here leaves every view in this.b uncalled for this error.
        if (hasNotView()) {
            return;
        }
        for (AuthView errorNoConnectionServerCommand : this.mViews) {
            errorNoConnectionServerCommand.showErrorNoConnectionServer(flag);
        }
        this.mViewCommands.afterApply(viewCommand);
    }

    public class ShowErrorUndefinedCommand extends ViewCommand<AuthView> {
        public final boolean flag;

        ShowErrorUndefinedCommand(boolean z) {
            super("showErrorUndefined", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void apply(AuthView viewStatePresenter) {
            viewStatePresenter.showErrorUndefined(this.flag);
        }
    }

    @Override
    public void showErrorUndefined(boolean flag) {
        ShowErrorUndefinedCommand viewCommand = new ShowErrorUndefinedCommand(flag);
        // Handed over first, whatever U() returns.
        this.mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthView undefinedErrorCommand : this.mViews) {
            undefinedErrorCommand.showErrorUndefined(flag);
        }
        this.mViewCommands.afterApply(viewCommand);
    }


    public class ShowErrorServerResponseCommand extends ViewCommand<AuthView> {
        public final String message;
        public final boolean flag;

        /**
         * Takes message, then flag, which is the reverse of ShowErrorCommand and
         * ShowErrorSslCommand.
         */
        ShowErrorServerResponseCommand(String message, boolean flag) {
            super("showErrorServerResponse", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
            this.flag = flag;
        }

        @Override
        public void apply(AuthView viewStatePresenter) {
            // Replays in message, flag order to match the interface method.
            viewStatePresenter.showErrorServerResponse(message, flag);
        }
    }

    @Override
    public void showErrorServerResponse(String str, boolean flag) {
        ShowErrorServerResponseCommand viewCommand = new ShowErrorServerResponseCommand(str, flag);
        this.mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        // Every view gets the same str and flag.
        for (AuthView errorServiceUnavailableCommand : this.mViews) {
            errorServiceUnavailableCommand.showErrorServerResponse(str, flag);
        }
        this.mViewCommands.afterApply(viewCommand);
    }

    /**
     * Carries only a message; this error has no flag.
     */
    public class ShowErrorUserIsBlockedCommand
            extends ViewCommand<AuthView> {
        public final String message;

        ShowErrorUserIsBlockedCommand(String str) {
            super("showErrorUserIsBlocked", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = str;
        }

        @Override
        public void apply(AuthView viewStatePresenter) {
            viewStatePresenter.showErrorUserIsBlocked(this.message);
        }
    }

    @Override
    public void showErrorUserIsBlocked(String str) {
        ShowErrorUserIsBlockedCommand viewCommand = new ShowErrorUserIsBlockedCommand(str);
        // Passed on before the U() check, like every command here.
        this.mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthView errorIsBlockedCommand : this.mViews) {
            errorIsBlockedCommand.showErrorUserIsBlocked(str);
        }
        this.mViewCommands.afterApply(viewCommand);
    }

    public class ShowErrorCommand extends ViewCommand<AuthView> {
        public final boolean flag;
        public final String message;

        /**
         * Takes flag, then message, unlike ShowErrorServerResponseCommand.
         */
        ShowErrorCommand(boolean z, String str) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = z;
            this.message = str;
        }

        @Override
        public void apply(AuthView viewStatePresenter) {
            viewStatePresenter.showError(this.flag, this.message);
        }
    }

    @Override
    public void showError(boolean flag, String str) {
        ShowErrorCommand viewCommand = new ShowErrorCommand(flag, str);
        // The command is passed on before U() can return early.
        this.mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthView showErrorCommand : this.mViews) {
            showErrorCommand.showError(flag, str);
        }
        this.mViewCommands.afterApply(viewCommand);
    }


    public class GoToLoginScreenCommand extends ViewCommand<AuthView> {
        public final boolean flag;

        GoToLoginScreenCommand(boolean z) {
            // The flag is fixed here, so a replay navigates with the original value.
            super("goToLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void apply(AuthView viewStatePresenter) {
            viewStatePresenter.goToLoginScreen(this.flag);
        }
    }

    @Override
    public void goToLoginScreen(boolean flag) {
        GoToLoginScreenCommand viewCommand = new GoToLoginScreenCommand(flag);
        // Handed over even when U() returns true.
        this.mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthView goToLoginScreenCommand : this.mViews) {
            goToLoginScreenCommand.goToLoginScreen(flag);
        }
        this.mViewCommands.afterApply(viewCommand);
    }


    /**
     * Takes no arguments, so every StopWorkCommand replays identically.
     */
    public class StopWorkCommand extends ViewCommand<AuthView> {
        StopWorkCommand() {
            super("stopWork", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthView viewStatePresenter) {
            viewStatePresenter.stopWork();
        }
    }

    @Override
    public void stopWork() {
        StopWorkCommand viewCommand = new StopWorkCommand();
        this.mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthView stopWorkCommand : this.mViews) {
            // In BaseAuthActivity and BaseMvpActivity this finishes the activity.
            stopWorkCommand.stopWork();
        }
        this.mViewCommands.afterApply(viewCommand);
    }

    /**
     * Takes no arguments, like StopWorkCommand.
     */
    public class ContinueWorkCommand extends ViewCommand<AuthView> {
        ContinueWorkCommand() {
            super("continueWork", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthView viewStatePresenter) {
            viewStatePresenter.continueWork();
        }
    }

    @Override
    public void continueWork() {
        ContinueWorkCommand viewCommand = new ContinueWorkCommand();
        this.mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthView continueWorkCommand : this.mViews) {
            // Both base activities leave continueWork empty, so there this call has no effect.
            continueWorkCommand.continueWork();
        }
        this.mViewCommands.afterApply(viewCommand);
    }
}
