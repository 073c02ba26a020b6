package com.telvovik.ipivi.ui.data_selection.category;

import com.telvovik.ipivi.data.model.CategoryModel;

import java.util.List;

// Forwards every view call to the attached views and records it as a command so it can be replayed.
public class DataSelectionPresenter extends com.arellomobile.mvp.viewstate.MvpViewState<DataSelectionView> implements DataSelectionView {

    /**
     * Every override below keeps the same order. It builds the command, passes it to a.b, returns
     * if U() is true, runs the call on each view in b, and then passes the command to a.a. New
     * methods should keep this order.
     */
    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand command = new ShowAccessDeniedErrorCommand();
        // a.b gets the command before the U() check. It still receives it on the early return that
        // skips the views and a.a.
        mViewCommands.beforeApply(command);
        // When U() is true, no view in b is called and a.a never sees this command.
        if (hasNotView()) {
            return;
        }
        // If any view throws, the loop stops and a.a is skipped for this command.
        for (DataSelectionView view : mViews) {
            view.showAccessDeniedError();
        }
        // a.a is reached only after every view in b has handled the call.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorUserIsBlocked(String message) {
        ShowErrorUserIsBlockedCommand command = new ShowErrorUserIsBlockedCommand(message);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DataSelectionView view : mViews) {
            view.showErrorUserIsBlocked(message);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorServerResponse(String message, boolean flag) {
        ShowErrorServerResponseCommand command = new ShowErrorServerResponseCommand(message, flag);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DataSelectionView view : mViews) {
            view.showErrorServerResponse(message, flag);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorUndefined(boolean flag) {
        ShowErrorUndefinedCommand command = new ShowErrorUndefinedCommand(flag);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DataSelectionView view : mViews) {
            view.showErrorUndefined(flag);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(boolean flag, String message) {
        ShowErrorCommand command = new ShowErrorCommand(flag, message);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DataSelectionView view : mViews) {
            view.showError(flag, message);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void setContent(List<CategoryModel> categories, int position) {
        // The command keeps the caller's list reference, not a copy. Later changes to that list
        // show up whenever the command runs again.
        SetContentCommand command = new SetContentCommand(categories, position);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DataSelectionView view : mViews) {
            // position reaches the views unchecked, even alongside an empty list.
            view.setContent(categories, position);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorNoInternetConnection(boolean flag) {
        ShowErrorNoInternetConnectionCommand command = new ShowErrorNoInternetConnectionCommand(flag);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DataSelectionView view : mViews) {
            view.showErrorNoInternetConnection(flag);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorInvalidImage(boolean flag, String message) {
        ShowErrorInvalidImageCommand command = new ShowErrorInvalidImageCommand(flag, message);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DataSelectionView view : mViews) {
            view.showErrorInvalidImage(flag, message);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorRequestTooLarge(boolean flag) {
        ShowErrorRequestTooLargeCommand command = new ShowErrorRequestTooLargeCommand(flag);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DataSelectionView view : mViews) {
            view.showErrorRequestTooLarge(flag);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorSsl(boolean flag, String message) {
        ShowErrorSslCommand command = new ShowErrorSslCommand(flag, message);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DataSelectionView view : mViews) {
            view.showErrorSsl(flag, message);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showInvalidResponseError(boolean flag) {
        ShowInvalidResponseErrorCommand command = new ShowInvalidResponseErrorCommand(flag);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DataSelectionView view : mViews) {
            view.showInvalidResponseError(flag);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorNoConnectionServer(boolean flag) {
        ShowErrorNoConnectionServerCommand command = new ShowErrorNoConnectionServerCommand(flag);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DataSelectionView view : mViews) {
            view.showErrorNoConnectionServer(flag);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void goToLoginScreen(boolean flag) {
        GoToLoginScreenCommand command = new GoToLoginScreenCommand(flag);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DataSelectionView view : mViews) {
            view.goToLoginScreen(flag);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoadProgress(boolean show) {
        ShowLoadProgressCommand command = new ShowLoadProgressCommand(show);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DataSelectionView view : mViews) {
            view.showLoadProgress(show);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Each command stores the call's arguments, and a(view) repeats the same call on one view with
     * them. The first constructor argument is the method tag. The error and navigation commands
     * pass e.b.a.o.d.a_2.class.
     */
    public class GoToLoginScreenCommand extends com.arellomobile.mvp.viewstate.ViewCommand<DataSelectionView> {
        public final boolean flag;

        GoToLoginScreenCommand(boolean flag) {
            super("goToLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(DataSelectionView view) {
            view.goToLoginScreen(flag);
        }
    }

    public class ShowErrorInvalidImageCommand extends com.arellomobile.mvp.viewstate.ViewCommand<DataSelectionView> {
        public final boolean flag;
        public final String message;

        ShowErrorInvalidImageCommand(boolean flag, String message) {
            super("showErrorInvalidImage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;
        }

        @Override
        public void apply(DataSelectionView view) {
            view.showErrorInvalidImage(flag, message);
        }
    }

    public class ShowErrorUserIsBlockedCommand extends com.arellomobile.mvp.viewstate.ViewCommand<DataSelectionView> {
        public final String message;

        ShowErrorUserIsBlockedCommand(String message) {
            super("showErrorUserIsBlocked", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DataSelectionView view) {
            view.showErrorUserIsBlocked(message);
        }
    }

    /**
     * This command has no arguments, so every instance repeats the identical call.
     */
    public class ShowAccessDeniedErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<DataSelectionView> {
        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DataSelectionView view) {
            view.showAccessDeniedError();
        }
    }

    public class ShowErrorRequestTooLargeCommand extends com.arellomobile.mvp.viewstate.ViewCommand<DataSelectionView> {
        public final boolean flag;

        ShowErrorRequestTooLargeCommand(boolean flag) {
            super("showErrorRequestTooLarge", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(DataSelectionView view) {
            view.showErrorRequestTooLarge(flag);
        }
    }

    public class ShowErrorUndefinedCommand extends com.arellomobile.mvp.viewstate.ViewCommand<DataSelectionView> {
        public final boolean flag;

        ShowErrorUndefinedCommand(boolean flag) {
            super("showErrorUndefined", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(DataSelectionView view) {
            view.showErrorUndefined(flag);
        }
    }

    public class ShowErrorNoInternetConnectionCommand extends com.arellomobile.mvp.viewstate.ViewCommand<DataSelectionView> {
        public final boolean flag;

        ShowErrorNoInternetConnectionCommand(boolean flag) {
            super("showErrorNoInternetConnection", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(DataSelectionView view) {
            view.showErrorNoInternetConnection(flag);
        }
    }

    public class ShowErrorSslCommand extends com.arellomobile.mvp.viewstate.ViewCommand<DataSelectionView> {
        public final boolean flag;
        public final String message;

        ShowErrorSslCommand(boolean flag, String message) {
            super("showErrorSsl", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;
        }

        @Override
        public void apply(DataSelectionView view) {
            view.showErrorSsl(flag, message);
        }
    }

    public class ShowInvalidResponseErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<DataSelectionView> {
        public final boolean flag;

        ShowInvalidResponseErrorCommand(boolean flag) {
            super("showInvalidResponseError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(DataSelectionView view) {
            view.showInvalidResponseError(flag);
        }
    }

    public class ShowErrorNoConnectionServerCommand extends com.arellomobile.mvp.viewstate.ViewCommand<DataSelectionView> {
        public final boolean flag;

        ShowErrorNoConnectionServerCommand(boolean flag) {
            super("showErrorNoConnectionServer", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(DataSelectionView view) {
            view.showErrorNoConnectionServer(flag);
        }
    }

    /**
     * Here message comes before flag, unlike ShowErrorCommand. Fields and call must keep the order
     * of the view method.
     */
    public class ShowErrorServerResponseCommand extends com.arellomobile.mvp.viewstate.ViewCommand<DataSelectionView> {
        public final String message;
        public final boolean flag;

        ShowErrorServerResponseCommand(String message, boolean flag) {
            super("showErrorServerResponse", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
            this.flag = flag;
        }

        @Override
        public void apply(DataSelectionView view) {
            view.showErrorServerResponse(message, flag);
        }
    }

    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<DataSelectionView> {
        public final boolean flag;
        public final String message;

        ShowErrorCommand(boolean flag, String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;
        }

        @Override
        public void apply(DataSelectionView view) {
            view.showError(flag, message);
        }
    }

    public class SetContentCommand extends com.arellomobile.mvp.viewstate.ViewCommand<DataSelectionView> {
        public final List<CategoryModel> categories;
        public final int position;

        SetContentCommand(List<CategoryModel> categories, int position) {
            // This command passes e.b.a.o.d.b_2.class, unlike the error commands.
            super("setContent", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.categories = categories;
            this.position = position;
        }

        @Override
        public void apply(DataSelectionView view) {
            view.setContent(categories, position);
        }
    }

    public class ShowLoadProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<DataSelectionView> {
        public final boolean show;

        ShowLoadProgressCommand(boolean show) {
            // The tag is "showProgressLoadData", not the method name. Anything matching commands
            // by tag must use this string.
            super("showProgressLoadData", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(DataSelectionView view) {
            view.showLoadProgress(show);
        }
    }
}
