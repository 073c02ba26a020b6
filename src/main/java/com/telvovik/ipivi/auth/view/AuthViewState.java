/*
 * Turns each AuthView call into a b_2 command holding the view method's name,
 * OneExecutionStateStrategy.class and the call's arguments, and also delivers the call directly to
 * the views in this.b. Direct delivery never goes through the command. The command's a(view) is a
 * separate path that repeats the stored call on whatever AuthView it is given. All methods share
 * state inherited from a_2: this.a, which gets the command before delivery and, when delivery
 * happens, after it; the view collection this.b; and the U() test that can stop delivery.
 */
package com.telvovik.ipivi.auth.view;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import e.b.a.o.a_2;
import e.b.a.o.b_2;

/**
 * Implements AuthView by wrapping every call in a command object. Each method keeps one order:
 * pass the command to this.a.b, return when U() is true, call the same method on each view in
 * this.b, then pass the command to this.a.a. An early return skips both the views and this.a.a.
 */
public class AuthViewState extends a_2<AuthView> implements AuthView {

    /**
     * Each command stores its call's arguments, so a(view) repeats the exact call on any view
     * given to it.
     */
    public class ShowAccessDeniedErrorCommand extends b_2<AuthView> {
        /**
         * Has no parameters because showAccessDeniedError has none, so every instance replays the
         * identical call.
         */
        ShowAccessDeniedErrorCommand() {
            // The string is the view method's name. Every command in this class passes the same
            // OneExecutionStateStrategy class.
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        /**
         * Touches only the view passed in; a replay neither consults U() nor calls the views in
         * this.b.
         */
        @Override
        public void a(AuthView viewStatePresenter) {
            viewStatePresenter.showAccessDeniedError();
        }
    }

    @Override
    public void showAccessDeniedError() {
        // A new command is built on every call, so two calls hand this.a two distinct objects even
        // when their arguments match.
        ShowAccessDeniedErrorCommand showAccessDeniedErrorCommand = new ShowAccessDeniedErrorCommand();
        // Handed over before the U() check, so this step runs even when no view is called.
        this.a.b(showAccessDeniedErrorCommand);
        if (U()) {
            return;
        }
        // Views are called directly with the arguments, not through the command.
        for (AuthView accessDeniedErrorCommand : this.b) {
            // With an empty this.b this loop does nothing, and the command still goes to this.a.a
            // below.
            accessDeniedErrorCommand.showAccessDeniedError();
        }
        // Reached only when U() was false and every view in this.b has been called.
        this.a.a(showAccessDeniedErrorCommand);
    }

    /**
     * Replays showInvalidResponseError with the boolean given at construction; e.g.
     * showInvalidResponseError(true) builds a command with flag true, and a later a(view) calls
     * view.showInvalidResponseError(true).
     */
    public class ShowInvalidResponseErrorCommand extends b_2<AuthView> {
        /**
         * Captured at construction and final, so a later a(view) uses the original value.
         */
        public final boolean flag;

        ShowInvalidResponseErrorCommand(boolean z) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void a(AuthView viewStatePresenter) {
            viewStatePresenter.showInvalidResponseError(this.flag);
        }
    }

    @Override
    public void showInvalidResponseError(boolean flag) {
        // The flag is copied into the command before any view is called, so the command and the
        // direct calls carry the same value.
        ShowInvalidResponseErrorCommand viewCommand = new ShowInvalidResponseErrorCommand(flag);
        // Keep this ahead of the U() check, as in every other method here.
        this.a.b(viewCommand);
        if (U()) {
            return;
        }
        // Views receive the flag parameter directly rather than viewCommand.flag; both hold the
        // same value at this point.
        for (AuthView invalidResponseErrorCommand : this.b) {
            invalidResponseErrorCommand.showInvalidResponseError(flag);
        }
        // Skipped whenever U() returned true.
        this.a.a(viewCommand);
    }


    /**
     * Same shape as ShowInvalidResponseErrorCommand: one final boolean, replayed through
     * showErrorNoInternetConnection.
     */
    public class ShowErrorNoInternetConnectionCommand extends b_2<AuthView> {
        public final boolean flag;

        ShowErrorNoInternetConnectionCommand(boolean z) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void a(AuthView viewStatePresenter) {
            // Replays with the flag captured when the command was built.
            viewStatePresenter.showErrorNoInternetConnection(this.flag);
        }
    }

    @Override
    public void showErrorNoInternetConnection(boolean flag) {
        // This one object goes to this.a.b now and to this.a.a after the loop; no second command
        // is built.
        ShowErrorNoInternetConnectionCommand viewCommand = new ShowErrorNoInternetConnectionCommand(flag);
        // The command is handed over before the early return, as in the methods above.
        this.a.b(viewCommand);
        if (U()) {
            return;
        }
        // Views are called in this.b's iteration order, each once per call of this method.
        for (AuthView invalidInternetErrorCommand : this.b) {
            invalidInternetErrorCommand.showErrorNoInternetConnection(flag);
        }
        this.a.a(viewCommand);
    }

    /**
     * Holds two values for a two-argument replay; e.g. showErrorSsl(false, "m") stores flag false
     * and message "m", and a(view) calls view.showErrorSsl(false, "m").
     */
    public class ShowErrorSslCommand extends b_2<AuthView> {
        public final boolean flag;
        /**
         * No null check. str is stored and forwarded exactly as given.
         */
        public final String message;

        ShowErrorSslCommand(boolean z, String str) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.flag = z;
            this.message = str;
        }

        @Override
        public void a(AuthView viewStatePresenter) {
            // Argument order is flag, then message, matching showErrorSsl.
            viewStatePresenter.showErrorSsl(this.flag, this.message);
        }
    }

    @Override
    public void showErrorSsl(boolean flag, String str) {
        ShowErrorSslCommand viewCommand = new ShowErrorSslCommand(flag, str);
        // Same order as the other methods: this.a.b, then U(), then the views, then this.a.a.
        this.a.b(viewCommand);
        if (U()) {
            return;
        }
        // Views get the flag and str parameters themselves and never see the command object.
        for (AuthView errorSslCommand : this.b) {
            errorSslCommand.showErrorSsl(flag, str);
        }
        this.a.a(viewCommand);
    }

    /**
     * One boolean is this command's whole state, replayed through showErrorRequestTooLarge.
     */
    public class ShowErrorRequestTooLargeCommand extends b_2<AuthView> {
        public final boolean flag;

        ShowErrorRequestTooLargeCommand(boolean z) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void a(AuthView viewStatePresenter) {
            viewStatePresenter.showErrorRequestTooLarge(this.flag);
        }
    }

    @Override
    public void showErrorRequestTooLarge(boolean flag) {
        ShowErrorRequestTooLargeCommand viewCommand = new ShowErrorRequestTooLargeCommand(flag);
        // this.a receives every showErrorRequestTooLarge command here, whether or not U() lets any
        // view be called.
        this.a.b(viewCommand);
        if (U()) {
            return;
        }
        for (AuthView errorRequestTooLargeCommand : this.b) {
            errorRequestTooLargeCommand.showErrorRequestTooLarge(flag);
        }
        // Runs only after the loop finishes, so if any view throws, the exception propagates out
        // and this.a.a never receives the command.
        this.a.a(viewCommand);
    }


    /**
     * Carries flag then message, the order of showErrorInvalidImage's parameters.
     */
    public class ShowErrorInvalidImageCommand extends b_2<AuthView> {
        public final boolean flag;
        /**
         * Stored unchanged. A null str reaches every view as null.
         */
        public final String message;

        /**
         * Both fields are final and set only here, so a command's replay arguments cannot change
         * after it is built.
         */
        ShowErrorInvalidImageCommand(boolean z, String str) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.flag = z;
            this.message = str;
        }

        @Override
        public void a(AuthView viewStatePresenter) {
            viewStatePresenter.showErrorInvalidImage(this.flag, this.message);
        }
    }

    @Override
    public void showErrorInvalidImage(boolean flag, String str) {
        ShowErrorInvalidImageCommand viewCommand = new ShowErrorInvalidImageCommand(flag, str);
        // This runs even when U() stops the method early.
        this.a.b(viewCommand);
        if (U()) {
            return;
        }
        for (AuthView errorInvalidImageCommand : this.b) {
            errorInvalidImageCommand.showErrorInvalidImage(flag, str);
        }
        this.a.a(viewCommand);
    }


    /**
     * Differs from the other flag-only commands only in its name string and the view method it
     * replays.
     */
    public class ShowErrorNoConnectionServerCommand extends b_2<AuthView> {
        public final boolean flag;

        ShowErrorNoConnectionServerCommand(boolean z) {
            // The name string must match the method this command replays.
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void a(AuthView viewStatePresenter) {
            viewStatePresenter.showErrorNoConnectionServer(this.flag);
        }
    }

    @Override
    public void showErrorNoConnectionServer(boolean flag) {
        ShowErrorNoConnectionServerCommand viewCommand = new ShowErrorNoConnectionServerCommand(flag);
        this.a.b(viewCommand);
        // Returning here leaves every view in this.b uncalled for this error.
        if (U()) {
            return;
        }
        for (AuthView errorNoConnectionServerCommand : this.b) {
            errorNoConnectionServerCommand.showErrorNoConnectionServer(flag);
        }
        // Receives the same object that was passed to this.a.b above.
        this.a.a(viewCommand);
    }

    /**
     * Command for showErrorUndefined; like the other flag-only commands it stores the boolean and
     * nothing else.
     */
    public class ShowErrorUndefinedCommand extends b_2<AuthView> {
        public final boolean flag;

        ShowErrorUndefinedCommand(boolean z) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void a(AuthView viewStatePresenter) {
            viewStatePresenter.showErrorUndefined(this.flag);
        }
    }

    @Override
    public void showErrorUndefined(boolean flag) {
        ShowErrorUndefinedCommand viewCommand = new ShowErrorUndefinedCommand(flag);
        // Handed over first, whatever U() returns.
        this.a.b(viewCommand);
        if (U()) {
            return;
        }
        // Only views in this.b at this moment get the direct call; a view outside it can get this
        // error only through the command's a(view).
        for (AuthView undefinedErrorCommand : this.b) {
            undefinedErrorCommand.showErrorUndefined(flag);
        }
        this.a.a(viewCommand);
    }


    /**
     * Fields are declared message first, flag second, the order in which showErrorServerResponse
     * takes its parameters.
     */
    public class ShowErrorServerResponseCommand extends b_2<AuthView> {
        public final String message;
        public final boolean flag;

        /**
         * Takes message, then flag, which is the reverse of ShowErrorCommand and
         * ShowErrorSslCommand.
         */
        ShowErrorServerResponseCommand(String message, boolean flag) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.flag = flag;
        }

        @Override
        public void a(AuthView viewStatePresenter) {
            // Replays in message, flag order to match the interface method.
            viewStatePresenter.showErrorServerResponse(message, flag);
        }
    }

    @Override
    public void showErrorServerResponse(String str, boolean flag) {
        // str comes first, matching the constructor; passing flag first would not compile, because
        // the parameter types differ.
        ShowErrorServerResponseCommand viewCommand = new ShowErrorServerResponseCommand(str, flag);
        this.a.b(viewCommand);
        if (U()) {
            return;
        }

        // Every view gets the same str and flag.
        for (AuthView errorServiceUnavailableCommand : this.b) {
            errorServiceUnavailableCommand.showErrorServerResponse(str, flag);
        }
        this.a.a(viewCommand);
    }

    /**
     * Carries only a message; this error has no flag.
     */
    public class ShowErrorUserIsBlockedCommand
            extends b_2<AuthView> {
        /**
         * Holds the message as given; e.g. showErrorUserIsBlocked("x") later replays as
         * view.showErrorUserIsBlocked("x").
         */
        public final String message;

        ShowErrorUserIsBlockedCommand(String str) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = str;
        }

        @Override
        public void a(AuthView viewStatePresenter) {
            viewStatePresenter.showErrorUserIsBlocked(this.message);
        }
    }

    @Override
    public void showErrorUserIsBlocked(String str) {
        ShowErrorUserIsBlockedCommand viewCommand = new ShowErrorUserIsBlockedCommand(str);
        // Passed on before the U() check, like every command here.
        this.a.b(viewCommand);
        if (U()) {
            return;
        }
        for (AuthView errorIsBlockedCommand : this.b) {
            errorIsBlockedCommand.showErrorUserIsBlocked(str);
        }
        // Skipped when U() returned true; in that case this.a has seen this command only through
        // this.a.b.
        this.a.a(viewCommand);
    }

    /**
     * General error command whose flag and message are replayed to showError in that order.
     */
    public class ShowErrorCommand extends b_2<AuthView> {
        public final boolean flag;
        public final String message;

        /**
         * Takes flag, then message, unlike ShowErrorServerResponseCommand.
         */
        ShowErrorCommand(boolean z, String str) {
            super("showError", OneExecutionStateStrategy.class);
            this.flag = z;
            this.message = str;
        }

        @Override
        public void a(AuthView viewStatePresenter) {
            viewStatePresenter.showError(this.flag, this.message);
        }
    }

    @Override
    public void showError(boolean flag, String str) {
        ShowErrorCommand viewCommand = new ShowErrorCommand(flag, str);
        // The command is passed on before U() can return early.
        this.a.b(viewCommand);
        if (U()) {
            return;
        }
        // Every view gets the same flag and str, and a null str is passed on unchanged.
        for (AuthView showErrorCommand : this.b) {
            showErrorCommand.showError(flag, str);
        }
        this.a.a(viewCommand);
    }


    /**
     * Stores the flag for goToLoginScreen; a(view) calls view.goToLoginScreen with that stored
     * value.
     */
    public class GoToLoginScreenCommand extends b_2<AuthView> {
        public final boolean flag;

        GoToLoginScreenCommand(boolean z) {
            // The flag is fixed here, so a replay navigates with the original value.
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void a(AuthView viewStatePresenter) {
            viewStatePresenter.goToLoginScreen(this.flag);
        }
    }

    @Override
    public void goToLoginScreen(boolean flag) {
        GoToLoginScreenCommand viewCommand = new GoToLoginScreenCommand(flag);
        // Handed over even when U() returns true.
        this.a.b(viewCommand);
        if (U()) {
            return;
        }
        // When U() is false, every view in this.b gets goToLoginScreen(flag), not just the first.
        for (AuthView goToLoginScreenCommand : this.b) {
            goToLoginScreenCommand.goToLoginScreen(flag);
        }
        this.a.a(viewCommand);
    }


    /**
     * Takes no arguments, so every StopWorkCommand replays identically.
     */
    public class StopWorkCommand extends b_2<AuthView> {
        /**
         * No fields: the name string and strategy class are the command's entire state.
         */
        StopWorkCommand() {
            super("stopWork", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(AuthView viewStatePresenter) {
            viewStatePresenter.stopWork();
        }
    }

    @Override
    public void stopWork() {
        StopWorkCommand viewCommand = new StopWorkCommand();
        // For a BaseActivity in this.b, each stopWork call in the loop below runs finish().
        this.a.b(viewCommand);
        if (U()) {
            return;
        }
        for (AuthView stopWorkCommand : this.b) {
            // In BaseAuthActivity and BaseMvpActivity this finishes the activity.
            stopWorkCommand.stopWork();
        }
        this.a.a(viewCommand);
    }

    /**
     * Takes no arguments, like StopWorkCommand.
     */
    public class ContinueWorkCommand extends b_2<AuthView> {
        ContinueWorkCommand() {
            super("continueWork", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(AuthView viewStatePresenter) {
            viewStatePresenter.continueWork();
        }
    }

    @Override
    public void continueWork() {
        ContinueWorkCommand viewCommand = new ContinueWorkCommand();
        this.a.b(viewCommand);
        if (U()) {
            return;
        }
        // For a BaseActivity view this call runs onReady(), which is empty unless a subclass
        // overrides it.
        for (AuthView continueWorkCommand : this.b) {
            // Both base activities leave continueWork empty, so there this call has no effect.
            continueWorkCommand.continueWork();
        }
        // Reached after continueWork has run on every view, and never if U() returned true.
        this.a.a(viewCommand);
    }
}
