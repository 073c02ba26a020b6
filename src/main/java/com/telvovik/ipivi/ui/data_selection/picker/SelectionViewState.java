/*
 * Sends every SelectionView call on to each view in b and also builds a command object that keeps
 * the call's arguments, so the same call can be made again later on any SelectionView through that
 * command's a(view). Each public method has its own inner command class. The method builds the
 * command, and the command's a(view) makes exactly the call the method has just sent to the views.
 * The commands differ only in the name string and strategy class they pass to b_2 and in which
 * arguments they keep. The class declares no fields of its own.
 */
package com.telvovik.ipivi.ui.data_selection.picker;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.data.model.SpecificationModel;

import e.b.a.o.a_2;
import e.b.a.o.b_2;

import java.util.List;

/**
 * Relays every view call to each view in b and wraps it in a command that can repeat the same call
 * with the same arguments. Every method keeps one order: build the command, pass it to a.b, return
 * if U() is true, call each view, then pass it to a.a.
 */
public class SelectionViewState extends a_2<SelectionView> implements SelectionView {

    /**
     * Takes no arguments, so its command carries no fields and every later a(view) makes the
     * identical call.
     */
    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedCommand command = new ShowAccessDeniedCommand();
        // a.b gets the command before the U() check, so it runs even when the method returns
        // early. a.a runs only after the loop has run.
        a.b(command);
        // Returning here skips both the views and a.a. New methods should keep this check after
        // a.b so they behave like the others.
        if (U()) return;
        // The loop calls each view directly rather than through command.a(view), so the call made
        // now and the one the command makes later stay the same only as long as both are written
        // alike.
        for (SelectionView view : b) {
            view.showAccessDeniedError();
        }
        a.a(command);
    }

    /**
     * The message goes into the command as the same String reference and reaches every view
     * unchanged. Nothing here checks it for null or empty.
     */
    @Override
    public void showErrorUserIsBlocked(String message) {
        ShowUserBlockedCommand command = new ShowUserBlockedCommand(message);
        a.b(command);
        if (U()) return;
        for (SelectionView view : b) {
            view.showErrorUserIsBlocked(message);
        }
        a.a(command);
    }

    /**
     * Worked case: showErrorServerResponse("Timeout", true) builds a command with m = "Timeout"
     * and r = true. If U() is false, each view gets showErrorServerResponse("Timeout", true), and
     * a later a(v) makes that same call on v.
     */
    @Override
    public void showErrorServerResponse(String message, boolean retrying) {
        ShowServerResponseErrorCommand command = new ShowServerResponseErrorCommand(message, retrying);
        a.b(command);
        if (U()) return;
        for (SelectionView view : b) {
            view.showErrorServerResponse(message, retrying);
        }
        a.a(command);
    }

    @Override
    public void showErrorUndefined(boolean retrying) {
        ShowUndefinedErrorCommand command = new ShowUndefinedErrorCommand(retrying);
        a.b(command);
        if (U()) return;
        for (SelectionView view : b) {
            view.showErrorUndefined(retrying);
        }
        a.a(command);
    }

    @Override
    public void showError(boolean retrying, String errorMessage) {
        ShowErrorCommand command = new ShowErrorCommand(retrying, errorMessage);
        // Example: showError(true, "x") builds ShowErrorCommand with r = true and errorMessage =
        // "x". When U() is false, each view gets showError(true, "x") and the same command object
        // then goes to a.a. When U() is true, no view is called and a.a never sees it.
        a.b(command);
        if (U()) return;
        for (SelectionView view : b) {
            view.showError(retrying, errorMessage);
        }
        a.a(command);
    }

    @Override
    public void showErrorNoInternetConnection(boolean retrying) {
        ShowNoInternetCommand command = new ShowNoInternetCommand(retrying);
        a.b(command);
        if (U()) return;
        for (SelectionView view : b) {
            view.showErrorNoInternetConnection(retrying);
        }
        a.a(command);
    }

    @Override
    public void showErrorInvalidImage(boolean retrying, String errorMessage) {
        ShowInvalidImageErrorCommand command = new ShowInvalidImageErrorCommand(retrying, errorMessage);
        a.b(command);
        if (U()) return;
        for (SelectionView view : b) {
            view.showErrorInvalidImage(retrying, errorMessage);
        }
        a.a(command);
    }

    @Override
    public void showErrorRequestTooLarge(boolean retrying) {
        ShowRequestTooLargeCommand command = new ShowRequestTooLargeCommand(retrying);
        a.b(command);
        if (U()) return;
        for (SelectionView view : b) {
            view.showErrorRequestTooLarge(retrying);
        }
        a.a(command);
    }

    @Override
    public void showErrorSsl(boolean retrying, String errorMessage) {
        ShowSslErrorCommand command = new ShowSslErrorCommand(retrying, errorMessage);
        a.b(command);
        if (U()) return;
        for (SelectionView view : b) {
            view.showErrorSsl(retrying, errorMessage);
        }
        a.a(command);
    }

    @Override
    public void showInvalidResponseError(boolean retrying) {
        ShowInvalidResponseCommand command = new ShowInvalidResponseCommand(retrying);
        a.b(command);
        if (U()) return;
        for (SelectionView view : b) {
            view.showInvalidResponseError(retrying);
        }
        a.a(command);
    }

    @Override
    public void setContent(List<SpecificationModel> data) {
        // The command keeps the same list reference, not a copy. Later changes to data are what a
        // repeated call would pass.
        SetContentCommand command = new SetContentCommand(data);
        a.b(command);
        if (U()) return;
        for (SelectionView view : b) {
            // Every view receives the same list object, so a view that changes it also changes
            // what the other views and the stored command hold.
            view.setContent(data);
        }
        a.a(command);
    }

    @Override
    public void showErrorNoConnectionServer(boolean retrying) {
        ShowNoServerConnectionCommand command = new ShowNoServerConnectionCommand(retrying);
        a.b(command);
        if (U()) return;
        for (SelectionView view : b) {
            view.showErrorNoConnectionServer(retrying);
        }
        a.a(command);
    }

    @Override
    public void goToLoginScreen(boolean isLogout) {
        GoToLoginScreenCommand command = new GoToLoginScreenCommand(isLogout);
        a.b(command);
        if (U()) return;
        for (SelectionView view : b) {
            // isLogout reaches each view exactly as passed, and the command keeps it so a later
            // a(view) passes the same value.
            view.goToLoginScreen(isLogout);
        }
        a.a(command);
    }

    @Override
    public void showProgress(boolean show) {
        // show is the only state the command keeps. showProgress(true) followed by
        // showProgress(false) builds two separate commands, each repeating its own value.
        ShowProgressCommand command = new ShowProgressCommand(show);
        a.b(command);
        if (U()) return;
        for (SelectionView view : b) {
            view.showProgress(show);
        }
        a.a(command);
    }

    /**
     * Each command keeps the call's arguments in final fields, and a(view) makes the same call on
     * the given view. The string given to super is separate from the method name. For example,
     * showUserBlockedError uses "showErrorUserIsBlocked", so renaming a method leaves its string
     * unchanged.
     */
    public class ShowAccessDeniedCommand extends b_2<SelectionView> {
        /**
         * The command classes are inner, not static, so each instance holds a reference to the
         * SelectionViewState that built it. Their constructors are package-private, so only code
         * in this package can create them.
         */
        ShowAccessDeniedCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        /**
         * Makes the call on whatever SelectionView it is given. It does not check that the view is
         * one of b.
         */
        @Override
        public void a(SelectionView view) {
            view.showAccessDeniedError();
        }
    }

    public class ShowUserBlockedCommand extends b_2<SelectionView> {
        public final String message;

        ShowUserBlockedCommand(String m) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            message = m;
        }

        @Override
        public void a(SelectionView view) {
            view.showErrorUserIsBlocked(message);
        }
    }

    /**
     * The fields are declared r then m, but the constructor takes m then r and a(view) passes m
     * then r. Only the names tie them together, not the declaration order.
     */
    public class ShowServerResponseErrorCommand extends b_2<SelectionView> {
        /**
         * r holds the retrying flag. The same one-letter name is used for that flag in every
         * command that takes one.
         */
        public final boolean r;
        public final String m;

        /**
         * Takes (message, retrying), the same order as showServerResponseError. The other
         * two-argument commands take the flag first.
         */
        ShowServerResponseErrorCommand(String m, boolean r) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.m = m;
            this.r = r;
        }

        @Override
        public void a(SelectionView view) {
            view.showErrorServerResponse(m, r);
        }
    }

    public class ShowUndefinedErrorCommand extends b_2<SelectionView> {
        public final boolean r;

        ShowUndefinedErrorCommand(boolean r) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.r = r;
        }

        @Override
        public void a(SelectionView view) {
            view.showErrorUndefined(r);
        }
    }

    public class ShowErrorCommand extends b_2<SelectionView> {
        public final boolean r;
        public final String errorMessage;

        /**
         * The flag comes first and is stored as r, matching showError(retrying, errorMessage).
         */
        ShowErrorCommand(boolean b, String errorMessage) {
            super("showError", OneExecutionStateStrategy.class);
            // Inside this constructor b is the boolean parameter, which shadows the outer class's
            // b of views, so this.r = b stores the flag.
            this.r = b;
            this.errorMessage = errorMessage;
        }

        @Override
        public void a(SelectionView view) {
            view.showError(r, errorMessage);
        }
    }

    public class ShowNoInternetCommand extends b_2<SelectionView> {
        public final boolean r;

        ShowNoInternetCommand(boolean r) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.r = r;
        }

        @Override
        public void a(SelectionView view) {
            view.showErrorNoInternetConnection(r);
        }
    }

    public class ShowInvalidImageErrorCommand extends b_2<SelectionView> {
        public final boolean r;
        public final String errorMessage;

        ShowInvalidImageErrorCommand(boolean b, String errorMessage) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            // Same shadowing as in ShowErrorCommand: b here is the flag, not the outer b.
            this.r = b;
            this.errorMessage = errorMessage;
        }

        @Override
        public void a(SelectionView view) {
            view.showErrorInvalidImage(r, errorMessage);
        }
    }

    public class ShowRequestTooLargeCommand extends b_2<SelectionView> {
        public final boolean r;

        ShowRequestTooLargeCommand(boolean r) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.r = r;
        }

        @Override
        public void a(SelectionView view) {
            view.showErrorRequestTooLarge(r);
        }
    }

    public class ShowSslErrorCommand extends b_2<SelectionView> {
        public final boolean r;
        public final String errorMessage;

        ShowSslErrorCommand(boolean b, String errorMessage) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            // Same shadowing again: b is the boolean argument inside this constructor.
            this.r = b;
            this.errorMessage = errorMessage;
        }

        @Override
        public void a(SelectionView view) {
            view.showErrorSsl(r, errorMessage);
        }
    }

    public class ShowInvalidResponseCommand extends b_2<SelectionView> {
        public final boolean r;

        ShowInvalidResponseCommand(boolean r) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.r = r;
        }

        @Override
        public void a(SelectionView view) {
            view.showInvalidResponseError(r);
        }
    }

    public class SetContentCommand extends b_2<SelectionView> {
        public final List<SpecificationModel> data;

        SetContentCommand(List<SpecificationModel> data) {
            // Only this command and ShowProgressCommand pass AddToEndSingleStrategy.class. Every other
            // command passes OneExecutionStateStrategy.class.
            super("setContent", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void a(SelectionView view) {
            view.setContent(data);
        }
    }

    public class ShowNoServerConnectionCommand extends b_2<SelectionView> {
        public final boolean r;

        ShowNoServerConnectionCommand(boolean r) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.r = r;
        }

        @Override
        public void a(SelectionView view) {
            view.showErrorNoConnectionServer(r);
        }
    }

    public class GoToLoginScreenCommand extends b_2<SelectionView> {
        public final boolean isLogout;

        GoToLoginScreenCommand(boolean isLogout) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.isLogout = isLogout;
        }

        @Override
        public void a(SelectionView view) {
            view.goToLoginScreen(isLogout);
        }
    }

    public class ShowProgressCommand extends b_2<SelectionView> {
        public final boolean show;

        ShowProgressCommand(boolean show) {
            // This is the only command whose name string differs from the method it repeats:
            // "showProgressLoadData" against showProgress.
            super("showProgressLoadData", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void a(SelectionView view) {
            view.showProgress(show);
        }
    }
}
