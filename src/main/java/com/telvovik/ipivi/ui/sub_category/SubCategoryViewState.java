/*
 * Keeps a replayable record of every call made to SubCategoryView while passing each call straight
 * on to the current views. Every view method has a matching nested command class. The override
 * builds that command from the call's own arguments, and the command's a method later re-invokes
 * the same view method from its final fields. The command object is all that a.b and a.a ever
 * receive. Changing a view method therefore means editing three places in step: the override, the
 * command's fields and constructor, and its a method. The commands are inner classes with
 * package-private constructors, so only code in this package that holds a SubCategoryViewState
 * instance can create them, and each keeps a reference to that instance.
 */
package com.telvovik.ipivi.ui.sub_category;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.ui.sub_category.state.CategoryPage;
import e.b.a.o.a_2;
import e.b.a.o.b_2;

/**
 * Each SubCategoryView call is wrapped in a command object that can replay the same call later,
 * then forwarded to every view held in b. Every method follows one pattern: build the command,
 * pass it to a.b, stop if U() is true, call each view, then pass the same command to a.a.
 */
public class SubCategoryViewState extends a_2<SubCategoryView> implements SubCategoryView {
    /**
     * a.b receives the command before the U() check, so that step runs on every call, including
     * ones that return early; a.a is reached only after the loop completes.
     */
    @Override
    public void showAccessDeniedError() {
        // A fresh command is built on every call, even though it carries no arguments, so two
        // calls in a row hand two distinct objects to a.b and, when reached, to a.a.
        ShowAccessDeniedError command = new ShowAccessDeniedError();
        a.b(command);

        // When U() is true, neither the views in b nor a.a are called; only the earlier a.b step
        // has run.
        if (U()) {
            return;
        }

        // Views are called in the iteration order of b; if one view throws, later views and a.a
        // are skipped.
        for (SubCategoryView view : b) {
            view.showAccessDeniedError();
        }

        a.a(command);
    }

    /**
     * Replays showAccessDeniedError on whatever view it is applied to; it carries no arguments.
     */
    public class ShowAccessDeniedError extends b_2<SubCategoryView> {


        ShowAccessDeniedError() {
            // The string is the name of the method this command replays. The second argument is
            // the class the error commands pass; setContent and both progress commands pass
            // AddToEndSingleStrategy instead.
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        /**
         * Calls the given view directly and touches no state of this view state, so applying the
         * same command to several views repeats the identical call on each.
         */
        @Override
        public void a(SubCategoryView mViewObject) {
            mViewObject.showAccessDeniedError();
        }
    }

    @Override
    public void setContent(CategoryPage it) {
        // The command holds the same CategoryPage object, not a copy, so later setItems or setPage
        // calls on it change what a replay passes to a view.
        SetContent command = new SetContent(it);
        a.b(command);

        if (U()) {
            return;
        }

        for (SubCategoryView view : b) {
            view.setContent(it);
        }

        a.a(command);
    }

    /**
     * The only command that carries a mutable object rather than a String or boolean; its a method
     * hands content back exactly as it was received.
     */
    public class SetContent extends b_2<SubCategoryView> {
        /**
         * Nothing here checks for null; the value is passed to setContent unchanged on replay.
         */
        public final CategoryPage content;

        SetContent(CategoryPage content) {
            // Shares its second argument with the two progress commands, unlike the error
            // commands.
            super("setContent", AddToEndSingleStrategy.class);
            this.content = content;
        }

        @Override
        public void a(SubCategoryView mViewObject) {
            mViewObject.setContent(content);
        }
    }

    /**
     * The only error method that takes a String and no lockSwipeToRefresh flag, so its command
     * stores just the message.
     */
    @Override
    public void showErrorUserIsBlocked(String it) {
        ShowErrorUserIsBlocked command = new ShowErrorUserIsBlocked(it);
        a.b(command);

        if (U()) {
            return;
        }

        for (SubCategoryView view : b) {
            view.showErrorUserIsBlocked(it);
        }

        a.a(command);
    }

    public class ShowErrorUserIsBlocked extends b_2<SubCategoryView> {
        /**
         * Stored as given, null included, and passed unchanged on replay.
         */
        public final String message;

        ShowErrorUserIsBlocked(String message) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void a(SubCategoryView mViewObject) {
            mViewObject.showErrorUserIsBlocked(message);
        }
    }

    @Override
    public void showErrorServerResponse(String it, boolean lockSwipeToRefresh) {
        // Both arguments are captured at call time, so a replay repeats the exact message and flag
        // value.
        ShowErrorServerResponse command = new ShowErrorServerResponse(it, lockSwipeToRefresh);
        a.b(command);

        if (U()) {
            return;
        }

        for (SubCategoryView view : b) {
            view.showErrorServerResponse(it, lockSwipeToRefresh);
        }

        a.a(command);
    }

    /**
     * Fields follow the view method's parameter order, message first and flag second, and the
     * constructor and a method keep that same order.
     */
    public class ShowErrorServerResponse extends b_2<SubCategoryView> {
        public final String message;
        /**
         * Replayed together with message; the command never reads or alters it.
         */
        public final boolean lockSwipeToRefresh;

        ShowErrorServerResponse(String message, boolean lockSwipeToRefresh) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.lockSwipeToRefresh = lockSwipeToRefresh;
        }

        @Override
        public void a(SubCategoryView mViewObject) {
            mViewObject.showErrorServerResponse(message, lockSwipeToRefresh);
        }
    }

    @Override
    public void showErrorUndefined(boolean lockSwipeToRefresh) {
        // lockSwipeToRefresh is a primitive boolean copied into the command, so changing the
        // caller's variable after this call cannot alter what a replay passes.
        ShowErrorUndefined command = new ShowErrorUndefined(lockSwipeToRefresh);
        a.b(command);

        if (U()) {
            return;
        }

        for (SubCategoryView view : b) {
            view.showErrorUndefined(lockSwipeToRefresh);
        }

        a.a(command);
    }

    public class ShowErrorUndefined extends b_2<SubCategoryView> {
        public final boolean lockSwipeToRefresh;

        ShowErrorUndefined(boolean lockSwipeToRefresh) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.lockSwipeToRefresh = lockSwipeToRefresh;
        }

        @Override
        public void a(SubCategoryView mViewObject) {
            mViewObject.showErrorUndefined(lockSwipeToRefresh);
        }
    }

    @Override
    public void showError(boolean lockSwipeToRefresh, String title) {
        // Argument order here is flag first, title second, the reverse of showErrorServerResponse;
        // keep the command's fields and constructor in the same order.
        ShowError command = new ShowError(lockSwipeToRefresh, title);
        a.b(command);

        if (U()) {
            return;
        }

        for (SubCategoryView view : b) {
            view.showError(lockSwipeToRefresh, title);
        }

        a.a(command);
    }

    /**
     * Fields are declared flag first and title second to match showError's parameters, so the
     * constructor and a read them in one consistent order.
     */
    public class ShowError extends b_2<SubCategoryView> {
        public final boolean lockSwipeToRefresh;
        public final String title;

        ShowError(boolean lockSwipeToRefresh, String title) {
            super("showError", OneExecutionStateStrategy.class);
            this.lockSwipeToRefresh = lockSwipeToRefresh;
            this.title = title;
        }

        @Override
        public void a(SubCategoryView mViewObject) {
            mViewObject.showError(lockSwipeToRefresh, title);
        }
    }

    @Override
    public void showErrorNoInternetConnection(boolean lockSwipeToRefresh) {
        ShowErrorNoInternetConnection command = new ShowErrorNoInternetConnection(lockSwipeToRefresh);
        a.b(command);

        if (U()) {
            return;
        }

        for (SubCategoryView view : b) {
            view.showErrorNoInternetConnection(lockSwipeToRefresh);
        }

        a.a(command);
    }

    /**
     * Equal flags on two calls still give two separate commands; nothing in this class compares or
     * merges them before a.b and a.a receive them.
     */
    public class ShowErrorNoInternetConnection extends b_2<SubCategoryView> {
        public final boolean lockSwipeToRefresh;

        ShowErrorNoInternetConnection(boolean lockSwipeToRefresh) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.lockSwipeToRefresh = lockSwipeToRefresh;
        }

        @Override
        public void a(SubCategoryView mViewObject) {
            mViewObject.showErrorNoInternetConnection(lockSwipeToRefresh);
        }
    }

    @Override
    public void showErrorInvalidImage(boolean lockSwipeToRefresh, String title) {
        // Swapping the arguments here would not compile, because the constructor takes a boolean
        // then a String, so an order mistake in this call cannot reach a replay.
        ShowErrorInvalidImage command = new ShowErrorInvalidImage(lockSwipeToRefresh, title);
        a.b(command);

        if (U()) {
            return;
        }

        for (SubCategoryView view : b) {
            view.showErrorInvalidImage(lockSwipeToRefresh, title);
        }

        a.a(command);
    }

    public class ShowErrorInvalidImage extends b_2<SubCategoryView> {
        public final boolean lockSwipeToRefresh;
        public final String title;

        ShowErrorInvalidImage(boolean lockSwipeToRefresh, String title) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.lockSwipeToRefresh = lockSwipeToRefresh;
            this.title = title;
        }

        @Override
        public void a(SubCategoryView mViewObject) {
            mViewObject.showErrorInvalidImage(lockSwipeToRefresh, title);
        }
    }

    @Override
    public void showErrorRequestTooLarge(boolean lockSwipeToRefresh) {
        ShowErrorRequestTooLarge command = new ShowErrorRequestTooLarge(lockSwipeToRefresh);
        a.b(command);

        if (U()) {
            return;
        }

        for (SubCategoryView view : b) {
            view.showErrorRequestTooLarge(lockSwipeToRefresh);
        }

        a.a(command);
    }

    /**
     * One of five error commands, with ShowErrorUndefined, ShowErrorNoInternetConnection,
     * ShowInvalidResponseError and ShowErrorNoConnectionServer, that store only lockSwipeToRefresh
     * and pass nothing else on replay.
     */
    public class ShowErrorRequestTooLarge extends b_2<SubCategoryView> {
        public final boolean lockSwipeToRefresh;

        ShowErrorRequestTooLarge(boolean lockSwipeToRefresh) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.lockSwipeToRefresh = lockSwipeToRefresh;
        }

        @Override
        public void a(SubCategoryView mViewObject) {
            mViewObject.showErrorRequestTooLarge(lockSwipeToRefresh);
        }
    }

    @Override
    public void showErrorSsl(boolean lockSwipeToRefresh, String title) {
        // title is neither checked nor changed on either path; a null title reaches the live views
        // and the stored command alike.
        ShowErrorSsl command = new ShowErrorSsl(lockSwipeToRefresh, title);
        a.b(command);

        if (U()) {
            return;
        }

        for (SubCategoryView view : b) {
            view.showErrorSsl(lockSwipeToRefresh, title);
        }

        a.a(command);
    }

    public class ShowErrorSsl extends b_2<SubCategoryView> {
        public final boolean lockSwipeToRefresh;
        public final String title;

        ShowErrorSsl(boolean lockSwipeToRefresh, String title) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.lockSwipeToRefresh = lockSwipeToRefresh;
            this.title = title;
        }

        @Override
        public void a(SubCategoryView mViewObject) {
            mViewObject.showErrorSsl(lockSwipeToRefresh, title);
        }
    }

    @Override
    public void showInvalidResponseError(boolean lockSwipeToRefresh) {
        ShowInvalidResponseError command = new ShowInvalidResponseError(lockSwipeToRefresh);
        a.b(command);

        if (U()) {
            return;
        }

        for (SubCategoryView view : b) {
            view.showInvalidResponseError(lockSwipeToRefresh);
        }

        a.a(command);
    }

    public class ShowInvalidResponseError extends b_2<SubCategoryView> {
        public final boolean lockSwipeToRefresh;

        /**
         * Same OneExecutionStateStrategy argument as the other error commands; only the method
         * name string and the view method called in a set it apart.
         */
        ShowInvalidResponseError(boolean lockSwipeToRefresh) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.lockSwipeToRefresh = lockSwipeToRefresh;
        }

        @Override
        public void a(SubCategoryView mViewObject) {
            mViewObject.showInvalidResponseError(lockSwipeToRefresh);
        }
    }

    @Override
    public void showErrorNoConnectionServer(boolean lockSwipeToRefresh) {
        ShowErrorNoConnectionServer command = new ShowErrorNoConnectionServer(lockSwipeToRefresh);
        a.b(command);

        if (U()) {
            return;
        }

        for (SubCategoryView view : b) {
            view.showErrorNoConnectionServer(lockSwipeToRefresh);
        }

        a.a(command);
    }

    public class ShowErrorNoConnectionServer extends b_2<SubCategoryView> {
        public final boolean lockSwipeToRefresh;

        ShowErrorNoConnectionServer(boolean lockSwipeToRefresh) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.lockSwipeToRefresh = lockSwipeToRefresh;
        }

        @Override
        public void a(SubCategoryView mViewObject) {
            mViewObject.showErrorNoConnectionServer(lockSwipeToRefresh);
        }
    }

    /**
     * Built like the error commands and passes the same second constructor argument.
     */
    @Override
    public void goToLoginScreen(boolean lockSwipeToRefresh) {
        // A navigation request is captured in a command exactly like a view update, so it goes
        // through a.b and the U() check in the same order.
        GoToLoginScreen command = new GoToLoginScreen(lockSwipeToRefresh);
        a.b(command);

        if (U()) {
            return;
        }

        for (SubCategoryView view : b) {
            view.goToLoginScreen(lockSwipeToRefresh);
        }

        a.a(command);
    }

    public class GoToLoginScreen extends b_2<SubCategoryView> {
        public final boolean lockSwipeToRefresh;

        GoToLoginScreen(boolean lockSwipeToRefresh) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.lockSwipeToRefresh = lockSwipeToRefresh;
        }

        @Override
        public void a(SubCategoryView mViewObject) {
            mViewObject.goToLoginScreen(lockSwipeToRefresh);
        }
    }

    @Override
    public void showProgressLoadFirstPage(boolean show) {
        // The flag is captured per command, so show=true and show=false produce separate commands
        // passed to a.b and a.a.
        ShowProgressLoadFirstPage command = new ShowProgressLoadFirstPage(show);
        a.b(command);

        if (U()) {
            return;
        }

        for (SubCategoryView view : b) {
            view.showProgressLoadFirstPage(show);
        }

        a.a(command);
    }

    public class ShowProgressLoadFirstPage extends b_2<SubCategoryView> {
        public final boolean show;

        ShowProgressLoadFirstPage(boolean show) {
            // Same second argument as SetContent, not the one the error commands use.
            super("showProgressLoadFirstPage", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void a(SubCategoryView mViewObject) {
            mViewObject.showProgressLoadFirstPage(show);
        }
    }

    @Override
    public void showProgressSwipeToRefresh(boolean show) {
        // Kept apart from showProgressLoadFirstPage: each progress indicator has its own command
        // class, so a call to one never builds the other's command.
        ShowProgressSwipeToRefresh command = new ShowProgressSwipeToRefresh(show);
        a.b(command);

        if (U()) {
            return;
        }

        for (SubCategoryView view : b) {
            view.showProgressSwipeToRefresh(show);
        }

        a.a(command);
    }

    public class ShowProgressSwipeToRefresh extends b_2<SubCategoryView> {
        public final boolean show;

        ShowProgressSwipeToRefresh(boolean show) {
            // Shares AddToEndSingleStrategy with ShowProgressLoadFirstPage; the two differ only in
            // the method name string and the view method that a calls.
            super("showProgressSwipeToRefresh", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void a(SubCategoryView mViewObject) {
            mViewObject.showProgressSwipeToRefresh(show);
        }
    }
}
