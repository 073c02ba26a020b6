package com.telvovik.ipivi.ui.filter;

import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.filter.ResultSpecSync;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

/**
 * Implements FilterView itself. Each method packs its arguments into a command and hands it to
 * a.b. Unless U() returns true, it then calls the same method on every view in b and finally hands
 * the command to a.a. Every method below keeps this order.
 */
public class FilterPresenter2 extends MvpViewState<FilterView> implements FilterView {

    @Override
    public void closeActivityWithResult() {
        CloseActivityWithResultCommand command = new CloseActivityWithResultCommand();
        // a.b receives the command before the U() check, so it is reached even on the early-return
        // path. Moving it below the check would skip a.b whenever U() is true.
        mViewCommands.beforeApply(command);

        // When U() is true the method returns before the loop, so no view in b is called and a.a
        // never sees this command.
        if(hasNotView()) {
            return;
        }

        // Views are called in b's iteration order. An empty b goes straight to a.a.
        for(FilterView view : mViews) {
            view.closeActivityWithResult();
        }

        // a.a runs only after every view in b has returned. An exception thrown by a view leaves
        // a.a uncalled for this command.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand command = new ShowAccessDeniedErrorCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(FilterView view : mViews) {
            view.showAccessDeniedError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void changeCategory(final CategoryModel category, final ResultSpecSync sync) {
        // category and sync are stored in the command as given, not copied.
        ChangeCategoryCommand command = new ChangeCategoryCommand(category, sync);
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(FilterView view : mViews) {
            view.changeCategory(category, sync);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setContent(final ResultSpecSync sync, final boolean resetLocationIfChangeCountry) {
        SetContentCommand command = new SetContentCommand(sync, resetLocationIfChangeCountry);
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(FilterView view : mViews) {
            view.setContent(sync, resetLocationIfChangeCountry);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorUserIsBlocked(String message) {
        ShowErrorUserIsBlockedCommand command = new ShowErrorUserIsBlockedCommand(message);
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(FilterView view : mViews) {
            view.showErrorUserIsBlocked(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorServerResponse(String message, boolean goToLoginScreen) {
        // The argument order here is (message, flag), the reverse of showError, showErrorSsl and
        // showErrorInvalidImage. The command constructor follows the same order.
        ShowErrorServerResponseCommand command = new ShowErrorServerResponseCommand(message, goToLoginScreen);
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(FilterView view : mViews) {
            view.showErrorServerResponse(message, goToLoginScreen);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorUndefined(boolean goToLoginScreen) {
        ShowErrorUndefinedCommand command = new ShowErrorUndefinedCommand(goToLoginScreen);
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(FilterView view : mViews) {
            view.showErrorUndefined(goToLoginScreen);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(boolean goToLoginScreen, String message) {
        ShowErrorCommand command = new ShowErrorCommand(goToLoginScreen, message);
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(FilterView view : mViews) {
            view.showError(goToLoginScreen, message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorNoInternetConnection(boolean goToLoginScreen) {
        ShowErrorNoInternetConnectionCommand command = new ShowErrorNoInternetConnectionCommand(goToLoginScreen);
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(FilterView view : mViews) {
            view.showErrorNoInternetConnection(goToLoginScreen);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorInvalidImage(boolean goToLoginScreen, String message) {
        ShowErrorInvalidImageCommand command = new ShowErrorInvalidImageCommand(goToLoginScreen, message);
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(FilterView view : mViews) {
            view.showErrorInvalidImage(goToLoginScreen, message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorRequestTooLarge(boolean goToLoginScreen) {
        ShowErrorRequestTooLargeCommand command = new ShowErrorRequestTooLargeCommand(goToLoginScreen);
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(FilterView view : mViews) {
            view.showErrorRequestTooLarge(goToLoginScreen);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorSsl(boolean goToLoginScreen, String message) {
        ShowErrorSslCommand command = new ShowErrorSslCommand(goToLoginScreen, message);
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(FilterView view : mViews) {
            view.showErrorSsl(goToLoginScreen, message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showInvalidResponseError(boolean goToLoginScreen) {
        ShowInvalidResponseErrorCommand command = new ShowInvalidResponseErrorCommand(goToLoginScreen);
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(FilterView view : mViews) {
            view.showInvalidResponseError(goToLoginScreen);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorNoConnectionServer(boolean goToLoginScreen) {
        ShowErrorNoConnectionServerCommand command = new ShowErrorNoConnectionServerCommand(goToLoginScreen);
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(FilterView view : mViews) {
            view.showErrorNoConnectionServer(goToLoginScreen);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void goToLoginScreen(boolean goToLoginScreen) {
        GoToLoginScreenCommand command = new GoToLoginScreenCommand(goToLoginScreen);
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(FilterView view : mViews) {
            view.goToLoginScreen(goToLoginScreen);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoading(final boolean show) {
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(FilterView view : mViews) {
            view.showLoading(show);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSelectedIdLocations(List<Integer> selectedIdLocations) {
        // The list is stored by reference. Changes the caller makes to it afterwards are visible
        // whenever this command's a() runs later.
        ShowSelectedIdLocationsCommand command = new ShowSelectedIdLocationsCommand(selectedIdLocations);
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(FilterView view : mViews) {
            view.showSelectedIdLocations(selectedIdLocations);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void goToSearchActivity() {
        GoToSearchActivityCommand command = new GoToSearchActivityCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for(FilterView view : mViews) {
            view.goToSearchActivity();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each command is a non-static inner class, so it holds a reference to the enclosing
     * FilterPresenter2. The string given to super equals the name of the FilterView method that
     * a() calls.
     */
    public class GoToLoginScreenCommand extends ViewCommand<FilterView> {
        GoToLoginScreenCommand(boolean flag) {
            // Most commands pass e.b.a.o.d.a_2.class. ShowSelectedIdLocations, ChangeCategory,
            // SetContent and ShowLoading pass e.b.a.o.d.b_2.class instead, so match the right
            // group when adding a command.
            super("goToLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;

        }

        public final boolean flag;

        /**
         * a() makes exactly one FilterView call, using only the fields set in the constructor, so
         * it can be run on any view.
         */
        @Override
        public void apply(FilterView mvpView) {
            mvpView.goToLoginScreen(this.flag);

        }
    }
    public class ShowErrorInvalidImageCommand extends ViewCommand<FilterView> {
        ShowErrorInvalidImageCommand(boolean flag, String message) {
            super("showErrorInvalidImage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;

        }

        public final boolean flag;

        public final String message;

        @Override
        public void apply(FilterView mvpView) {
            mvpView.showErrorInvalidImage(this.flag, this.message);

        }
    }
    public class ShowErrorUserIsBlockedCommand extends ViewCommand<FilterView> {
        ShowErrorUserIsBlockedCommand(String message) {
            super("showErrorUserIsBlocked", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;

        }

        public final String message;

        @Override
        public void apply(FilterView mvpView) {
            mvpView.showErrorUserIsBlocked(this.message);

        }
    }
    public class ShowAccessDeniedErrorCommand extends ViewCommand<FilterView> {
        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);

        }


        @Override
        public void apply(FilterView mvpView) {
            mvpView.showAccessDeniedError();

        }
    }
    public class ShowErrorRequestTooLargeCommand extends ViewCommand<FilterView> {
        ShowErrorRequestTooLargeCommand(boolean flag) {
            super("showErrorRequestTooLarge", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;

        }

        public final boolean flag;

        @Override
        public void apply(FilterView mvpView) {
            mvpView.showErrorRequestTooLarge(this.flag);

        }
    }
    public class ShowErrorUndefinedCommand extends ViewCommand<FilterView> {
        ShowErrorUndefinedCommand(boolean flag) {
            super("showErrorUndefined", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;

        }

        public final boolean flag;

        @Override
        public void apply(FilterView mvpView) {
            mvpView.showErrorUndefined(this.flag);

        }
    }
    public class ShowErrorNoInternetConnectionCommand extends ViewCommand<FilterView> {
        ShowErrorNoInternetConnectionCommand(boolean flag) {
            super("showErrorNoInternetConnection", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;

        }

        public final boolean flag;

        @Override
        public void apply(FilterView mvpView) {
            mvpView.showErrorNoInternetConnection(this.flag);

        }
    }
    public class ShowErrorSslCommand extends ViewCommand<FilterView> {
        ShowErrorSslCommand(boolean flag, String message) {
            super("showErrorSsl", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;

        }

        public final boolean flag;

        public final String message;

        @Override
        public void apply(FilterView mvpView) {
            mvpView.showErrorSsl(this.flag, this.message);

        }
    }
    public class ShowInvalidResponseErrorCommand extends ViewCommand<FilterView> {
        ShowInvalidResponseErrorCommand(boolean flag) {
            super("showInvalidResponseError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;

        }

        public final boolean flag;

        @Override
        public void apply(FilterView mvpView) {
            mvpView.showInvalidResponseError(this.flag);

        }
    }
    public class ShowErrorNoConnectionServerCommand extends ViewCommand<FilterView> {
        ShowErrorNoConnectionServerCommand(boolean flag) {
            super("showErrorNoConnectionServer", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;

        }

        public final boolean flag;

        @Override
        public void apply(FilterView mvpView) {
            mvpView.showErrorNoConnectionServer(this.flag);

        }
    }
    public class ShowErrorServerResponseCommand extends ViewCommand<FilterView> {
        /**
         * The (message, flag) order mirrors FilterView.showErrorServerResponse, unlike
         * ShowErrorCommand, which takes (flag, message).
         */
        ShowErrorServerResponseCommand(String message, boolean flag) {
            super("showErrorServerResponse", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
            this.flag = flag;

        }

        public final String message;

        public final boolean flag;

        @Override
        public void apply(FilterView mvpView) {
            mvpView.showErrorServerResponse(this.message, this.flag);

        }
    }
    public class ShowErrorCommand extends ViewCommand<FilterView> {
        ShowErrorCommand(boolean flag, String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;

        }

        public final boolean flag;

        public final String message;

        @Override
        public void apply(FilterView mvpView) {
            mvpView.showError(this.flag, this.message);

        }
    }
    public class ShowSelectedIdLocationsCommand extends ViewCommand<FilterView> {
        ShowSelectedIdLocationsCommand(List<Integer> locationIds) {
            // This one passes e.b.a.o.d.b_2.class, like ChangeCategory, SetContent and
            // ShowLoading.
            super("showSelectedIdLocations", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.locationIds = locationIds;

        }

        public final List<Integer> locationIds;

        @Override
        public void apply(FilterView mvpView) {
            mvpView.showSelectedIdLocations(this.locationIds);

        }
    }
    public class CloseActivityWithResultCommand extends ViewCommand<FilterView> {
        CloseActivityWithResultCommand() {
            super("closeActivityWithResult", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);

        }


        @Override
        public void apply(FilterView mvpView) {
            mvpView.closeActivityWithResult();

        }
    }
    public class GoToSearchActivityCommand extends ViewCommand<FilterView> {
        GoToSearchActivityCommand() {
            super("goToSearchActivity", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);

        }


        @Override
        public void apply(FilterView mvpView) {
            mvpView.goToSearchActivity();

        }
    }
    public class ChangeCategoryCommand extends ViewCommand<FilterView> {
        ChangeCategoryCommand(CategoryModel category, ResultSpecSync sync) {
            // e.b.a.o.d.b_2.class, not a_2, as in SetContentCommand and ShowLoadingCommand.
            super("changeCategory", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.category = category;
            this.sync = sync;

        }

        public final CategoryModel category;

        public final ResultSpecSync sync;

        @Override
        public void apply(FilterView mvpView) {
            mvpView.changeCategory(this.category, this.sync);

        }
    }
    public class SetContentCommand extends ViewCommand<FilterView> {
        SetContentCommand(ResultSpecSync sync, boolean flag) {
            // flag carries resetLocationIfChangeCountry unchanged. It is not related to the flag
            // in the error commands, which carries goToLoginScreen.
            super("setContent", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.sync = sync;
            this.flag = flag;

        }

        public final ResultSpecSync sync;

        public final boolean flag;

        @Override
        public void apply(FilterView mvpView) {
            mvpView.setContent(this.sync, this.flag);

        }
    }
    public class ShowLoadingCommand extends ViewCommand<FilterView> {
        ShowLoadingCommand(boolean flag) {
            // flag holds the show argument, so hide and show calls each get their own command
            // instance.
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.flag = flag;

        }

        public final boolean flag;

        @Override
        public void apply(FilterView mvpView) {
            mvpView.showLoading(this.flag);

        }
    }
}
