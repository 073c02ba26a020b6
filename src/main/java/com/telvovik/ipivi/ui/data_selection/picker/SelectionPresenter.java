package com.telvovik.ipivi.ui.data_selection.picker;

import com.telvovik.ipivi.data.model.SpecificationModel;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

/**
 * Relays every view call to each view in b and wraps it in a command that can repeat the same call
 * with the same arguments. Every method keeps one order: build the command, pass it to a.b, return
 * if U() is true, call each view, then pass it to a.a.
 */
public class SelectionPresenter extends MvpViewState<SelectionView> implements SelectionView {

    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedCommand command = new ShowAccessDeniedCommand();
        // a.b gets the command before the U() check, so it runs even when the method returns
        // early. a.a runs only after the loop has run.
        mViewCommands.beforeApply(command);
        // Returning here skips both the views and a.a. New methods should keep this check after
        // a.b so they behave like the others.
        if (hasNotView()) return;
        for (SelectionView view : mViews) {
            view.showAccessDeniedError();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showUserBlockedError(String message) {
        ShowUserBlockedCommand command = new ShowUserBlockedCommand(message);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SelectionView view : mViews) {
            view.showUserBlockedError(message);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showServerResponseError(String message, boolean retrying) {
        ShowServerResponseErrorCommand command = new ShowServerResponseErrorCommand(message, retrying);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SelectionView view : mViews) {
            view.showServerResponseError(message, retrying);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showUndefinedError(boolean retrying) {
        ShowUndefinedErrorCommand command = new ShowUndefinedErrorCommand(retrying);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SelectionView view : mViews) {
            view.showUndefinedError(retrying);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(boolean retrying, String errorMessage) {
        ShowErrorCommand command = new ShowErrorCommand(retrying, errorMessage);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SelectionView view : mViews) {
            view.showError(retrying, errorMessage);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showNoInternetConnectionError(boolean retrying) {
        ShowNoInternetCommand command = new ShowNoInternetCommand(retrying);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SelectionView view : mViews) {
            view.showNoInternetConnectionError(retrying);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showInvalidImageError(boolean retrying, String errorMessage) {
        ShowInvalidImageErrorCommand command = new ShowInvalidImageErrorCommand(retrying, errorMessage);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SelectionView view : mViews) {
            view.showInvalidImageError(retrying, errorMessage);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showRequestTooLargeError(boolean retrying) {
        ShowRequestTooLargeCommand command = new ShowRequestTooLargeCommand(retrying);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SelectionView view : mViews) {
            view.showRequestTooLargeError(retrying);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showSslError(boolean retrying, String errorMessage) {
        ShowSslErrorCommand command = new ShowSslErrorCommand(retrying, errorMessage);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SelectionView view : mViews) {
            view.showSslError(retrying, errorMessage);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showInvalidResponseError(boolean retrying) {
        ShowInvalidResponseCommand command = new ShowInvalidResponseCommand(retrying);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SelectionView view : mViews) {
            view.showInvalidResponseError(retrying);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void setContent(List<SpecificationModel> data) {
        // The command keeps the same list reference, not a copy. Later changes to data are what a
        // repeated call would pass.
        SetContentCommand command = new SetContentCommand(data);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SelectionView view : mViews) {
            view.setContent(data);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showNoServerConnectionError(boolean retrying) {
        ShowNoServerConnectionCommand command = new ShowNoServerConnectionCommand(retrying);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SelectionView view : mViews) {
            view.showNoServerConnectionError(retrying);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void goToLoginScreen(boolean isLogout) {
        GoToLoginScreenCommand command = new GoToLoginScreenCommand(isLogout);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SelectionView view : mViews) {
            view.goToLoginScreen(isLogout);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showProgress(boolean show) {
        ShowProgressCommand command = new ShowProgressCommand(show);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SelectionView view : mViews) {
            view.showProgress(show);
        }
        mViewCommands.afterApply(command);
    }

    // The BaseView names, recorded through the commands above.

    @Override
    public void showErrorUserIsBlocked(String message) {
        showUserBlockedError(message);
    }

    @Override
    public void showErrorServerResponse(String message, boolean showDialog) {
        showServerResponseError(message, showDialog);
    }

    @Override
    public void showErrorUndefined(boolean showDialog) {
        showUndefinedError(showDialog);
    }

    @Override
    public void showErrorNoInternetConnection(boolean showDialog) {
        showNoInternetConnectionError(showDialog);
    }

    @Override
    public void showErrorInvalidImage(boolean showDialog, String fileName) {
        showInvalidImageError(showDialog, fileName);
    }

    @Override
    public void showErrorRequestTooLarge(boolean showDialog) {
        showRequestTooLargeError(showDialog);
    }

    @Override
    public void showErrorSsl(boolean showDialog, String exceptionId) {
        showSslError(showDialog, exceptionId);
    }

    @Override
    public void showErrorNoConnectionServer(boolean showDialog) {
        showNoServerConnectionError(showDialog);
    }

    /**
     * Each command keeps the call's arguments in final fields, and a(view) makes the same call on
     * the given view. The string given to super is separate from the method name. For example,
     * showUserBlockedError uses "showErrorUserIsBlocked", so renaming a method leaves its string
     * unchanged.
     */
    public class ShowAccessDeniedCommand extends ViewCommand<SelectionView> {
        ShowAccessDeniedCommand() {
            super("showAccessDeniedError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SelectionView view) {
            view.showAccessDeniedError();
        }
    }

    public class ShowUserBlockedCommand extends ViewCommand<SelectionView> {
        public final String message;

        ShowUserBlockedCommand(String m) {
            super("showErrorUserIsBlocked", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            message = m;
        }

        @Override
        public void apply(SelectionView view) {
            view.showUserBlockedError(message);
        }
    }

    public class ShowServerResponseErrorCommand extends ViewCommand<SelectionView> {
        public final boolean r;
        public final String m;

        /**
         * Takes (message, retrying), the same order as showServerResponseError. The other
         * two-argument commands take the flag first.
         */
        ShowServerResponseErrorCommand(String m, boolean r) {
            super("showErrorServerResponse", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.m = m;
            this.r = r;
        }

        @Override
        public void apply(SelectionView view) {
            view.showServerResponseError(m, r);
        }
    }

    public class ShowUndefinedErrorCommand extends ViewCommand<SelectionView> {
        public final boolean r;

        ShowUndefinedErrorCommand(boolean r) {
            super("showErrorUndefined", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.r = r;
        }

        @Override
        public void apply(SelectionView view) {
            view.showUndefinedError(r);
        }
    }

    public class ShowErrorCommand extends ViewCommand<SelectionView> {
        public final boolean r;
        public final String errorMessage;

        /**
         * The flag comes first and is stored as r, matching showError(retrying, errorMessage).
         */
        ShowErrorCommand(boolean b, String errorMessage) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.r = b;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(SelectionView view) {
            view.showError(r, errorMessage);
        }
    }

    public class ShowNoInternetCommand extends ViewCommand<SelectionView> {
        public final boolean r;

        ShowNoInternetCommand(boolean r) {
            super("showErrorNoInternetConnection", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.r = r;
        }

        @Override
        public void apply(SelectionView view) {
            view.showNoInternetConnectionError(r);
        }
    }

    public class ShowInvalidImageErrorCommand extends ViewCommand<SelectionView> {
        public final boolean r;
        public final String errorMessage;

        ShowInvalidImageErrorCommand(boolean b, String errorMessage) {
            super("showErrorInvalidImage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.r = b;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(SelectionView view) {
            view.showInvalidImageError(r, errorMessage);
        }
    }

    public class ShowRequestTooLargeCommand extends ViewCommand<SelectionView> {
        public final boolean r;

        ShowRequestTooLargeCommand(boolean r) {
            super("showErrorRequestTooLarge", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.r = r;
        }

        @Override
        public void apply(SelectionView view) {
            view.showRequestTooLargeError(r);
        }
    }

    public class ShowSslErrorCommand extends ViewCommand<SelectionView> {
        public final boolean r;
        public final String errorMessage;

        ShowSslErrorCommand(boolean b, String errorMessage) {
            super("showErrorSsl", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.r = b;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(SelectionView view) {
            view.showSslError(r, errorMessage);
        }
    }

    public class ShowInvalidResponseCommand extends ViewCommand<SelectionView> {
        public final boolean r;

        ShowInvalidResponseCommand(boolean r) {
            super("showInvalidResponseError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.r = r;
        }

        @Override
        public void apply(SelectionView view) {
            view.showInvalidResponseError(r);
        }
    }

    public class SetContentCommand extends ViewCommand<SelectionView> {
        public final List<SpecificationModel> data;

        SetContentCommand(List<SpecificationModel> data) {
            // Only this command and ShowProgressCommand pass e.b.a.o.d.b_2.class. Every other
            // command passes e.b.a.o.d.a_2.class.
            super("setContent", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(SelectionView view) {
            view.setContent(data);
        }
    }

    public class ShowNoServerConnectionCommand extends ViewCommand<SelectionView> {
        public final boolean r;

        ShowNoServerConnectionCommand(boolean r) {
            super("showErrorNoConnectionServer", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.r = r;
        }

        @Override
        public void apply(SelectionView view) {
            view.showNoServerConnectionError(r);
        }
    }

    public class GoToLoginScreenCommand extends ViewCommand<SelectionView> {
        public final boolean isLogout;

        GoToLoginScreenCommand(boolean isLogout) {
            super("goToLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isLogout = isLogout;
        }

        @Override
        public void apply(SelectionView view) {
            view.goToLoginScreen(isLogout);
        }
    }

    public class ShowProgressCommand extends ViewCommand<SelectionView> {
        public final boolean show;

        ShowProgressCommand(boolean show) {
            super("showProgressLoadData", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(SelectionView view) {
            view.showProgress(show);
        }
    }
}
