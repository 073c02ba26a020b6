package com.telvovik.ipivi.ui.sub_category;

import com.telvovik.ipivi.ui.sub_category.state.CategoryPage;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

/**
 * Each SubCategoryView call is wrapped in a command object that can replay the same call later,
 * then forwarded to every view held in b. Every method follows one pattern: build the command,
 * pass it to a.b, stop if U() is true, call each view, then pass the same command to a.a.
 */
public class SubCategoryViewState extends MvpViewState<SubCategoryView> implements SubCategoryView {
    /**
     * a.b receives the command before the U() check, so that step runs on every call, including
     * ones that return early; a.a is reached only after the loop completes.
     */
    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedError command = new ShowAccessDeniedError();
        mViewCommands.beforeApply(command);

        // When U() is true, neither the views in b nor a.a are called; only the earlier a.b step
        // has run.
        if (hasNotView()) {
            return;
        }

        // Views are called in the iteration order of b; if one view throws, later views and a.a
        // are skipped.
        for (SubCategoryView view : mViews) {
            view.showAccessDeniedError();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Replays showAccessDeniedError on whatever view it is applied to; it carries no arguments.
     */
    public class ShowAccessDeniedError extends ViewCommand<SubCategoryView> {


        ShowAccessDeniedError() {
            // The string is the name of the method this command replays. The second argument is
            // the class the error commands pass; setContent and both progress commands pass
            // e.b.a.o.d.b_2 instead.
            super("showAccessDeniedError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SubCategoryView mViewObject) {
            mViewObject.showAccessDeniedError();
        }
    }

    @Override
    public void setContent(CategoryPage it) {
        // The command holds the same CategoryPage object, not a copy, so later setItems or setPage
        // calls on it change what a replay passes to a view.
        SetContent command = new SetContent(it);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SubCategoryView view : mViews) {
            view.setContent(it);
        }

        mViewCommands.afterApply(command);
    }

    public class SetContent extends ViewCommand<SubCategoryView> {
        /**
         * Nothing here checks for null; the value is passed to setContent unchanged on replay.
         */
        public final CategoryPage content;

        SetContent(CategoryPage content) {
            // Shares its second argument with the two progress commands, unlike the error
            // commands.
            super("setContent", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.content = content;
        }

        @Override
        public void apply(SubCategoryView mViewObject) {
            mViewObject.setContent(content);
        }
    }

    @Override
    public void showErrorUserIsBlocked(String it) {
        ShowErrorUserIsBlocked command = new ShowErrorUserIsBlocked(it);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SubCategoryView view : mViews) {
            view.showErrorUserIsBlocked(it);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowErrorUserIsBlocked extends ViewCommand<SubCategoryView> {
        /**
         * Stored as given, null included, and passed unchanged on replay.
         */
        public final String message;

        ShowErrorUserIsBlocked(String message) {
            super("showErrorUserIsBlocked", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SubCategoryView mViewObject) {
            mViewObject.showErrorUserIsBlocked(message);
        }
    }

    @Override
    public void showErrorServerResponse(String it, boolean lockSwipeToRefresh) {
        // Both arguments are captured at call time, so a replay repeats the exact message and flag
        // value.
        ShowErrorServerResponse command = new ShowErrorServerResponse(it, lockSwipeToRefresh);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SubCategoryView view : mViews) {
            view.showErrorServerResponse(it, lockSwipeToRefresh);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowErrorServerResponse extends ViewCommand<SubCategoryView> {
        public final String message;
        /**
         * Replayed together with message; the command never reads or alters it.
         */
        public final boolean lockSwipeToRefresh;

        ShowErrorServerResponse(String message, boolean lockSwipeToRefresh) {
            super("showErrorServerResponse", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
            this.lockSwipeToRefresh = lockSwipeToRefresh;
        }

        @Override
        public void apply(SubCategoryView mViewObject) {
            mViewObject.showErrorServerResponse(message, lockSwipeToRefresh);
        }
    }

    @Override
    public void showErrorUndefined(boolean lockSwipeToRefresh) {
        ShowErrorUndefined command = new ShowErrorUndefined(lockSwipeToRefresh);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SubCategoryView view : mViews) {
            view.showErrorUndefined(lockSwipeToRefresh);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowErrorUndefined extends ViewCommand<SubCategoryView> {
        public final boolean lockSwipeToRefresh;

        ShowErrorUndefined(boolean lockSwipeToRefresh) {
            super("showErrorUndefined", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.lockSwipeToRefresh = lockSwipeToRefresh;
        }

        @Override
        public void apply(SubCategoryView mViewObject) {
            mViewObject.showErrorUndefined(lockSwipeToRefresh);
        }
    }

    @Override
    public void showError(boolean lockSwipeToRefresh, String title) {
        // Argument order here is flag first, title second, the reverse of showErrorServerResponse;
        // keep the command's fields and constructor in the same order.
        ShowError command = new ShowError(lockSwipeToRefresh, title);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SubCategoryView view : mViews) {
            view.showError(lockSwipeToRefresh, title);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowError extends ViewCommand<SubCategoryView> {
        public final boolean lockSwipeToRefresh;
        public final String title;

        ShowError(boolean lockSwipeToRefresh, String title) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.lockSwipeToRefresh = lockSwipeToRefresh;
            this.title = title;
        }

        @Override
        public void apply(SubCategoryView mViewObject) {
            mViewObject.showError(lockSwipeToRefresh, title);
        }
    }

    @Override
    public void showErrorNoInternetConnection(boolean lockSwipeToRefresh) {
        ShowErrorNoInternetConnection command = new ShowErrorNoInternetConnection(lockSwipeToRefresh);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SubCategoryView view : mViews) {
            view.showErrorNoInternetConnection(lockSwipeToRefresh);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowErrorNoInternetConnection extends ViewCommand<SubCategoryView> {
        public final boolean lockSwipeToRefresh;

        ShowErrorNoInternetConnection(boolean lockSwipeToRefresh) {
            super("showErrorNoInternetConnection", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.lockSwipeToRefresh = lockSwipeToRefresh;
        }

        @Override
        public void apply(SubCategoryView mViewObject) {
            mViewObject.showErrorNoInternetConnection(lockSwipeToRefresh);
        }
    }

    @Override
    public void showErrorInvalidImage(boolean lockSwipeToRefresh, String title) {
        ShowErrorInvalidImage command = new ShowErrorInvalidImage(lockSwipeToRefresh, title);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SubCategoryView view : mViews) {
            view.showErrorInvalidImage(lockSwipeToRefresh, title);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowErrorInvalidImage extends ViewCommand<SubCategoryView> {
        public final boolean lockSwipeToRefresh;
        public final String title;

        ShowErrorInvalidImage(boolean lockSwipeToRefresh, String title) {
            super("showErrorInvalidImage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.lockSwipeToRefresh = lockSwipeToRefresh;
            this.title = title;
        }

        @Override
        public void apply(SubCategoryView mViewObject) {
            mViewObject.showErrorInvalidImage(lockSwipeToRefresh, title);
        }
    }

    @Override
    public void showErrorRequestTooLarge(boolean lockSwipeToRefresh) {
        ShowErrorRequestTooLarge command = new ShowErrorRequestTooLarge(lockSwipeToRefresh);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SubCategoryView view : mViews) {
            view.showErrorRequestTooLarge(lockSwipeToRefresh);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowErrorRequestTooLarge extends ViewCommand<SubCategoryView> {
        public final boolean lockSwipeToRefresh;

        ShowErrorRequestTooLarge(boolean lockSwipeToRefresh) {
            super("showErrorRequestTooLarge", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.lockSwipeToRefresh = lockSwipeToRefresh;
        }

        @Override
        public void apply(SubCategoryView mViewObject) {
            mViewObject.showErrorRequestTooLarge(lockSwipeToRefresh);
        }
    }

    @Override
    public void showErrorSsl(boolean lockSwipeToRefresh, String title) {
        ShowErrorSsl command = new ShowErrorSsl(lockSwipeToRefresh, title);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SubCategoryView view : mViews) {
            view.showErrorSsl(lockSwipeToRefresh, title);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowErrorSsl extends ViewCommand<SubCategoryView> {
        public final boolean lockSwipeToRefresh;
        public final String title;

        ShowErrorSsl(boolean lockSwipeToRefresh, String title) {
            super("showErrorSsl", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.lockSwipeToRefresh = lockSwipeToRefresh;
            this.title = title;
        }

        @Override
        public void apply(SubCategoryView mViewObject) {
            mViewObject.showErrorSsl(lockSwipeToRefresh, title);
        }
    }

    @Override
    public void showInvalidResponseError(boolean lockSwipeToRefresh) {
        ShowInvalidResponseError command = new ShowInvalidResponseError(lockSwipeToRefresh);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SubCategoryView view : mViews) {
            view.showInvalidResponseError(lockSwipeToRefresh);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowInvalidResponseError extends ViewCommand<SubCategoryView> {
        public final boolean lockSwipeToRefresh;

        ShowInvalidResponseError(boolean lockSwipeToRefresh) {
            super("showInvalidResponseError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.lockSwipeToRefresh = lockSwipeToRefresh;
        }

        @Override
        public void apply(SubCategoryView mViewObject) {
            mViewObject.showInvalidResponseError(lockSwipeToRefresh);
        }
    }

    @Override
    public void showErrorNoConnectionServer(boolean lockSwipeToRefresh) {
        ShowErrorNoConnectionServer command = new ShowErrorNoConnectionServer(lockSwipeToRefresh);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SubCategoryView view : mViews) {
            view.showErrorNoConnectionServer(lockSwipeToRefresh);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowErrorNoConnectionServer extends ViewCommand<SubCategoryView> {
        public final boolean lockSwipeToRefresh;

        ShowErrorNoConnectionServer(boolean lockSwipeToRefresh) {
            super("showErrorNoConnectionServer", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.lockSwipeToRefresh = lockSwipeToRefresh;
        }

        @Override
        public void apply(SubCategoryView mViewObject) {
            mViewObject.showErrorNoConnectionServer(lockSwipeToRefresh);
        }
    }

    /**
     * Built like the error commands and passes the same second constructor argument.
     */
    @Override
    public void goToLoginScreen(boolean lockSwipeToRefresh) {
        GoToLoginScreen command = new GoToLoginScreen(lockSwipeToRefresh);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SubCategoryView view : mViews) {
            view.goToLoginScreen(lockSwipeToRefresh);
        }

        mViewCommands.afterApply(command);
    }

    public class GoToLoginScreen extends ViewCommand<SubCategoryView> {
        public final boolean lockSwipeToRefresh;

        GoToLoginScreen(boolean lockSwipeToRefresh) {
            super("goToLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.lockSwipeToRefresh = lockSwipeToRefresh;
        }

        @Override
        public void apply(SubCategoryView mViewObject) {
            mViewObject.goToLoginScreen(lockSwipeToRefresh);
        }
    }

    @Override
    public void showProgressLoadFirstPage(boolean show) {
        // The flag is captured per command, so show=true and show=false produce separate commands
        // passed to a.b and a.a.
        ShowProgressLoadFirstPage command = new ShowProgressLoadFirstPage(show);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SubCategoryView view : mViews) {
            view.showProgressLoadFirstPage(show);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowProgressLoadFirstPage extends ViewCommand<SubCategoryView> {
        public final boolean show;

        ShowProgressLoadFirstPage(boolean show) {
            // Same second argument as SetContent, not the one the error commands use.
            super("showProgressLoadFirstPage", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(SubCategoryView mViewObject) {
            mViewObject.showProgressLoadFirstPage(show);
        }
    }

    @Override
    public void showProgressSwipeToRefresh(boolean show) {
        ShowProgressSwipeToRefresh command = new ShowProgressSwipeToRefresh(show);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SubCategoryView view : mViews) {
            view.showProgressSwipeToRefresh(show);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowProgressSwipeToRefresh extends ViewCommand<SubCategoryView> {
        public final boolean show;

        ShowProgressSwipeToRefresh(boolean show) {
            super("showProgressSwipeToRefresh", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(SubCategoryView mViewObject) {
            mViewObject.showProgressSwipeToRefresh(show);
        }
    }
}
