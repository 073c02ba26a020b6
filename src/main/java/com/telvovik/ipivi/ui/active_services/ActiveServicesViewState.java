/*
 * Stands in for an ActiveServicesView by implementing the interface itself. A caller holding it as
 * a view therefore has every call wrapped in a command as well as forwarded to the views held in
 * b. Each interface method has one matching inner command class whose a method repeats the call
 * with the captured arguments, so a method and its command must change together when the interface
 * changes. The fields a and b and the method U() are inherited from e.b.a.o.a_2, not declared
 * here.
 */
package com.telvovik.ipivi.ui.active_services;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.ui.active_services.state.ActiveServiceGroup;

import java.util.Iterator;

/**
 * Every view call in this class follows one pattern. The arguments are wrapped in a command and
 * handed to a.b. Only when U() returns false does each view in b get the call directly, after
 * which the same command goes to a.a. Keep that order when adding a method: a.b first, then the
 * loop, then a.a.
 */
public class ActiveServicesViewState extends e.b.a.o.a_2<ActiveServicesView>
        implements ActiveServicesView {

    /**
     * Example: with two views in b and U() false, showError(true, msg) calls showError(true, msg)
     * on the first view, then on the second, and only afterwards gives the command to a.a.
     */
    @Override
    public void showError(boolean flag, String message) {
        // A new command is built on every call, so two identical calls produce two separate
        // command objects, each with its own flag and message.
        ActiveServicesViewState.ShowErrorCommand command = new ActiveServicesViewState.ShowErrorCommand(flag, message);
        // The command reaches a.b on both branches, so a.b sees every call whether or not U() is
        // true.
        this.a.b(command);
        // When U() is true, neither the view loop nor a.a runs for this call.
        if (!this.U()) {
            // Every element of b is cast to ActiveServicesView, so any other type in b throws
            // ClassCastException here.
            Iterator iterator = this.b.iterator();

            while(iterator.hasNext()) {
                ActiveServicesView view = (ActiveServicesView)iterator.next();
                view.showError(flag, message);
            }

            // a.a receives the same command instance that went to a.b, not a new one.
            this.a.a(command);
        }
    }

    /**
     * Same flow as showError. flag comes before message in the parameters, in the command
     * constructor and in the replayed call.
     */
    @Override
    public void showErrorInvalidImage(boolean flag, String message) {
        ActiveServicesViewState.ShowErrorInvalidImageCommand command = new ActiveServicesViewState.ShowErrorInvalidImageCommand(flag, message);
        this.a.b(command);
        if (!this.U()) {
            Iterator iterator = this.b.iterator();

            while(iterator.hasNext()) {
                ActiveServicesView view = (ActiveServicesView)iterator.next();
                // If a view throws here, the exception leaves the method: the remaining views are
                // skipped and a.a never receives this command, although a.b already has it.
                view.showErrorInvalidImage(flag, message);
            }

            this.a.a(command);
        }
    }

    /**
     * Carries only a flag; the command stores nothing else.
     */
    @Override
    public void showErrorNoInternetConnection(boolean flag) {
        ActiveServicesViewState.ShowErrorNoInternetConnectionCommand command = new ActiveServicesViewState.ShowErrorNoInternetConnectionCommand(flag);
        this.a.b(command);
        if (!this.U()) {
            // With b empty, the loop runs zero times and the command still goes on to a.a.
            Iterator iterator = this.b.iterator();

            while(iterator.hasNext()) {
                ActiveServicesView view = (ActiveServicesView)iterator.next();
                view.showErrorNoInternetConnection(flag);
            }

            this.a.a(command);
        }
    }

    /**
     * Flag-only, with the same flow as showErrorNoInternetConnection. The command name string is
     * showErrorRequestTooLarge.
     */
    @Override
    public void showErrorRequestTooLarge(boolean flag) {
        ActiveServicesViewState.ShowErrorRequestTooLargeCommand command = new ActiveServicesViewState.ShowErrorRequestTooLargeCommand(flag);
        this.a.b(command);
        if (!this.U()) {
            Iterator iterator = this.b.iterator();

            while(iterator.hasNext()) {
                ActiveServicesView view = (ActiveServicesView)iterator.next();
                view.showErrorRequestTooLarge(flag);
            }

            // a.a is reached only after every view in b has returned normally.
            this.a.a(command);
        }
    }

    /**
     * Same flow as showError. The message reference passed in is the one every view and the
     * command receive, with no copy or null check.
     */
    @Override
    public void showErrorSsl(boolean flag, String message) {
        ActiveServicesViewState.ShowErrorSslCommand command = new ActiveServicesViewState.ShowErrorSslCommand(flag, message);
        this.a.b(command);
        if (!this.U()) {
            Iterator iterator = this.b.iterator();

            while(iterator.hasNext()) {
                ActiveServicesView view = (ActiveServicesView)iterator.next();
                view.showErrorSsl(flag, message);
            }

            this.a.a(command);
        }
    }

    /**
     * The command name string is showInvalidResponseError, matching this method's name even though
     * it breaks the showError prefix used by its neighbours.
     */
    @Override
    public void showInvalidResponseError(boolean flag) {
        ActiveServicesViewState.ShowInvalidResponseErrorCommand command = new ActiveServicesViewState.ShowInvalidResponseErrorCommand(flag);
        this.a.b(command);
        if (!this.U()) {
            Iterator iterator = this.b.iterator();

            while(iterator.hasNext()) {
                ActiveServicesView view = (ActiveServicesView)iterator.next();
                view.showInvalidResponseError(flag);
            }

            this.a.a(command);
        }
    }

    /**
     * The flag is passed through untouched; this class never branches on it.
     */
    @Override
    public void showErrorNoConnectionServer(boolean flag) {
        ActiveServicesViewState.ShowErrorNoConnectionServerCommand command = new ActiveServicesViewState.ShowErrorNoConnectionServerCommand(flag);
        this.a.b(command);
        if (!this.U()) {
            Iterator iterator = this.b.iterator();

            while(iterator.hasNext()) {
                ActiveServicesView view = (ActiveServicesView)iterator.next();
                view.showErrorNoConnectionServer(flag);
            }

            this.a.a(command);
        }
    }

    /**
     * Navigation to login takes the same command path as the error calls, so a.b and a.a handle it
     * like them.
     */
    @Override
    public void goToLoginScreen(boolean flag) {
        ActiveServicesViewState.GoToLoginScreenCommand command = new ActiveServicesViewState.GoToLoginScreenCommand(flag);
        this.a.b(command);
        if (!this.U()) {
            Iterator iterator = this.b.iterator();

            while(iterator.hasNext()) {
                ActiveServicesView view = (ActiveServicesView)iterator.next();
                view.goToLoginScreen(flag);
            }

            this.a.a(command);
        }
    }

    /**
     * Standard flag-only flow, using ShowErrorUndefinedCommand.
     */
    @Override
    public void showErrorUndefined(boolean flag) {
        ActiveServicesViewState.ShowErrorUndefinedCommand command = new ActiveServicesViewState.ShowErrorUndefinedCommand(flag);
        this.a.b(command);
        if (!this.U()) {
            Iterator iterator = this.b.iterator();

            while(iterator.hasNext()) {
                ActiveServicesView view = (ActiveServicesView)iterator.next();
                view.showErrorUndefined(flag);
            }

            this.a.a(command);
        }
    }

    /**
     * Argument order here is message first, then flag, unlike showError and showErrorSsl; the
     * command constructor keeps that order.
     */
    @Override
    public void showErrorServerResponse(String message, boolean flag) {
        // Both the command and each view get the arguments as (message, flag), following this
        // method's signature.
        ActiveServicesViewState.ShowErrorServerResponseCommand command = new ActiveServicesViewState.ShowErrorServerResponseCommand(message, flag);
        this.a.b(command);
        if (!this.U()) {
            Iterator iterator = this.b.iterator();

            while(iterator.hasNext()) {
                ActiveServicesView view = (ActiveServicesView)iterator.next();
                view.showErrorServerResponse(message, flag);
            }

            this.a.a(command);
        }
    }

    /**
     * The only error call with a message and no flag; the command stores just that string.
     */
    @Override
    public void showErrorUserIsBlocked(String message) {
        ActiveServicesViewState.ShowErrorUserIsBlockedCommand command = new ActiveServicesViewState.ShowErrorUserIsBlockedCommand(message);
        this.a.b(command);
        if (!this.U()) {
            Iterator iterator = this.b.iterator();

            while(iterator.hasNext()) {
                ActiveServicesView view = (ActiveServicesView)iterator.next();
                view.showErrorUserIsBlocked(message);
            }

            this.a.a(command);
        }
    }

    /**
     * Takes no arguments, yet a new ShowAccessDeniedErrorCommand is still created on each call and
     * passed to a.b.
     */
    @Override
    public void showAccessDeniedError() {
        ActiveServicesViewState.ShowAccessDeniedErrorCommand command = new ActiveServicesViewState.ShowAccessDeniedErrorCommand();
        this.a.b(command);
        if (!this.U()) {
            Iterator iterator = this.b.iterator();

            while(iterator.hasNext()) {
                ActiveServicesView view = (ActiveServicesView)iterator.next();
                view.showAccessDeniedError();
            }

            this.a.a(command);
        }
    }

    /**
     * The group reference reaches the views and the command unchanged, so later changes to it are
     * visible wherever the command's a method runs.
     */
    @Override
    public void setActiveServices(ActiveServiceGroup group) {
        // One command per call, even when the same group is passed twice in a row.
        ActiveServicesViewState.SetActiveServicesCommand command = new ActiveServicesViewState.SetActiveServicesCommand(group);
        this.a.b(command);
        if (!this.U()) {
            Iterator iterator = this.b.iterator();

            while(iterator.hasNext()) {
                ActiveServicesView view = (ActiveServicesView)iterator.next();
                view.setActiveServices(group);
            }

            this.a.a(command);
        }
    }

    /**
     * Takes no arguments, like showAccessDeniedError, with the same command-per-call flow.
     */
    @Override
    public void showInitialData() {
        ActiveServicesViewState.ShowInitialDataCommand command = new ActiveServicesViewState.ShowInitialDataCommand();
        this.a.b(command);
        if (!this.U()) {
            Iterator iterator = this.b.iterator();

            while(iterator.hasNext()) {
                ActiveServicesView view = (ActiveServicesView)iterator.next();
                view.showInitialData();
            }

            this.a.a(command);
        }
    }

    /**
     * Each command stores its arguments in final fields, and its a method repeats the matching
     * view call with them. The name passed to super equals the view method name, and every command
     * passes the same OneExecutionStateStrategy class. These are inner classes, so each instance keeps a
     * reference to the presenter.
     */
    public class ShowErrorCommand extends e.b.a.o.b_2<ActiveServicesView> {
        /**
         * Public but final: readable from outside the command and fixed once the constructor runs,
         * so a later call to a always uses the original values.
         */
        public final boolean flag;
        public final String message;

        /**
         * Package-private, so only code in this package can build one; here showError does.
         */
        ShowErrorCommand(boolean flag, String message) {
            // The name must match the view method name character for character. It is a plain
            // string, so the compiler will not catch a typo or a rename.
            super("showError", OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;
        }

        @Override
        public void a(ActiveServicesView view) {
            // Uses the captured values, so the view receives exactly what was passed to showError,
            // however long the command lives.
            view.showError(flag, message);
        }
    }

    /**
     * The only command that holds a message without a flag.
     */
    public class ShowErrorUserIsBlockedCommand extends e.b.a.o.b_2<ActiveServicesView> {
        public final String message;

        ShowErrorUserIsBlockedCommand(String message) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void a(ActiveServicesView view) {
            view.showErrorUserIsBlocked(message);
        }
    }

    /**
     * Same shape as ShowErrorCommand: flag, then message.
     */
    public class ShowErrorSslCommand extends e.b.a.o.b_2<ActiveServicesView> {
        public final boolean flag;
        public final String message;

        ShowErrorSslCommand(boolean flag, String message) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;
        }

        @Override
        public void a(ActiveServicesView view) {
            view.showErrorSsl(flag, message);
        }
    }

    /**
     * Fields are message then flag, matching the parameter order of showErrorServerResponse.
     */
    public class ShowErrorServerResponseCommand extends e.b.a.o.b_2<ActiveServicesView> {
        public final String message;
        public final boolean flag;
        /**
         * Parameter order (message, flag) must match the call in showErrorServerResponse. Because
         * String and boolean differ, a swapped call would not compile.
         */
        ShowErrorServerResponseCommand(String message, boolean flag) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.flag = flag;
        }

        @Override
        public void a(ActiveServicesView view) {
            view.showErrorServerResponse(message, flag);
        }
    }

    /**
     * Flag-only command; a passes the stored flag to showErrorRequestTooLarge.
     */
    public class ShowErrorRequestTooLargeCommand extends e.b.a.o.b_2<ActiveServicesView> {
        public final boolean flag;

        ShowErrorRequestTooLargeCommand(boolean flag) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(ActiveServicesView view) {
            view.showErrorRequestTooLarge(flag);
        }
    }

    /**
     * Captures the flag for showErrorNoInternetConnection; a calls nothing else.
     */
    public class ShowErrorNoInternetConnectionCommand extends e.b.a.o.b_2<ActiveServicesView> {
        public final boolean flag;

        ShowErrorNoInternetConnectionCommand(boolean flag) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(ActiveServicesView view) {
            view.showErrorNoInternetConnection(flag);
        }
    }

    /**
     * Flag-only command for showErrorUndefined.
     */
    public class ShowErrorUndefinedCommand extends e.b.a.o.b_2<ActiveServicesView> {
        public final boolean flag;

        ShowErrorUndefinedCommand(boolean flag) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(ActiveServicesView view) {
            view.showErrorUndefined(flag);
        }
    }

    /**
     * Its name string keeps the showInvalidResponseError spelling, not a showError prefix.
     */
    public class ShowInvalidResponseErrorCommand extends e.b.a.o.b_2<ActiveServicesView> {
        public final boolean flag;

        ShowInvalidResponseErrorCommand(boolean flag) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(ActiveServicesView view) {
            view.showInvalidResponseError(flag);
        }
    }

    /**
     * Flag-only command whose name string is showErrorNoConnectionServer.
     */
    public class ShowErrorNoConnectionServerCommand extends e.b.a.o.b_2<ActiveServicesView> {
        public final boolean flag;

        ShowErrorNoConnectionServerCommand(boolean flag) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(ActiveServicesView view) {
            view.showErrorNoConnectionServer(flag);
        }
    }

    /**
     * Navigation command built the same way as the error commands.
     */
    public class GoToLoginScreenCommand extends e.b.a.o.b_2<ActiveServicesView> {
        public final boolean flag;

        GoToLoginScreenCommand(boolean flag) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(ActiveServicesView view) {
            // Passes the stored flag on unchanged; nothing in this class decides whether
            // navigation happens.
            view.goToLoginScreen(flag);
        }
    }

    /**
     * Holds flag and message in the same order as ShowErrorCommand and ShowErrorSslCommand.
     */
    public class ShowErrorInvalidImageCommand extends e.b.a.o.b_2<ActiveServicesView> {
        public final boolean flag;
        public final String message;

        ShowErrorInvalidImageCommand(boolean flag, String message) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;
        }

        @Override
        public void a(ActiveServicesView view) {
            // Replays with flag first, matching how showErrorInvalidImage was called.
            view.showErrorInvalidImage(flag, message);
        }
    }

    /**
     * Nothing to capture, so a only calls showAccessDeniedError.
     */
    public class ShowAccessDeniedErrorCommand extends e.b.a.o.b_2<ActiveServicesView> {
        /**
         * Package-private constructor with no arguments; only the name and the strategy go up to
         * super.
         */
        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(ActiveServicesView view) {
            view.showAccessDeniedError();
        }
    }

    /**
     * Holds the group reference exactly as given, without copying it.
     */
    public class SetActiveServicesCommand extends e.b.a.o.b_2<ActiveServicesView> {
        /**
         * Holds null if setActiveServices was given null; nothing here checks for it.
         */
        public final ActiveServiceGroup group;

        SetActiveServicesCommand(ActiveServiceGroup group) {
            super("setActiveServices", OneExecutionStateStrategy.class);
            this.group = group;
        }

        @Override
        public void a(ActiveServicesView view) {
            view.setActiveServices(this.group);
        }
    }

    /**
     * Carries no data; a only calls showInitialData.
     */
    public class ShowInitialDataCommand extends e.b.a.o.b_2<ActiveServicesView> {
        /**
         * Only the name and the strategy go to super, since there are no fields.
         */
        ShowInitialDataCommand() {
            super("showInitialData", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(ActiveServicesView view) {
            view.showInitialData();
        }
    }
}
