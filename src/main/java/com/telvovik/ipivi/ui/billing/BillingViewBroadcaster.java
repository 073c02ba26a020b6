/*
 * Fans each BillingView call out to the views held in b and wraps it in a command object that can
 * replay the call later. Every public method follows the same order: build a command from its
 * arguments, pass it to a.b, return at once if U() is true, otherwise call the same method on each
 * view in b and then pass the same command to a.a. Each nested command class keeps its arguments
 * in final fields, gives b_2 its method name and OneExecutionStateStrategy, and in a repeats the
 * call on whichever view it is given.
 */
package com.telvovik.ipivi.ui.billing;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.ServiceModel;

import e.b.a.o.a_2;
import e.b.a.o.b_2;

import java.util.List;

/**
 * A new instance comes from each BillingPresenterFactory.getViewState call; this class adds no
 * fields of its own and keeps only what a_2 holds.
 */
public class BillingViewBroadcaster extends a_2<BillingView> implements BillingView {

    @Override
    public void showCheckGooglePlaySubsc(boolean loading) {
        // The command is built first from the argument, so the view call and the stored command
        // see the same value.
        b_2<BillingView> command = new ShowCheckGooglePlaySubscCommand(loading);

        // a.b gets the command before U() is checked, so it is passed there even when the method
        // then returns early.
        a.b(command);

        // When U() is true, the method stops here: no view in b is called and a.a is not reached.
        if (U()) {
            return;
        }

        // Each view in b receives the call directly, in b's iteration order.
        for (BillingView view : b) {
            view.showCheckGooglePlaySubsc(loading);
        }

        // a.a gets the same command object only after every view has been called.
        a.a(command);
    }

    @Override
    public void showAccessDeniedError() {

        // Built with no arguments; the rest follows the same a.b, U(), views, a.a order.
        final b_2<BillingView> command = new ShowAccessDeniedErrorCommand();

        a.b(command);

        if (U()) {
            return;
        }

        for (BillingView view : b) {
            view.showAccessDeniedError();
        }

        a.a(command);
    }

    @Override
    public void showTypeScreen(double amount) {
        // The amount becomes the command's nextBillingPrice, so a replay uses the value of this
        // call.
        b_2<BillingView> command = new ShowTypeScreenCommand(amount);

        a.b(command);

        if (U()) {
            return;
        }

        for (BillingView view : b) {
            view.showTypeScreen(amount);
        }

        a.a(command);
    }

    @Override
    public void goToSettingsScreen(PageModel pageModel) {
        // The command stores the PageModel reference it is given; no copy is made here.
        b_2<BillingView> command = new GoToSettingsScreenCommand(pageModel);

        a.b(command);

        if (U()) {
            return;
        }

        for (BillingView view : b) {
            view.goToSettingsScreen(pageModel);
        }

        a.a(command);
    }

    @Override
    public void showErrorUserIsBlocked(String userId) {
        // The user id goes to the command and to each view unchanged.
        b_2<BillingView> command = new ShowErrorUserIsBlockedCommand(userId);

        a.b(command);

        if (U()) {
            return;
        }

        for (BillingView view : b) {
            view.showErrorUserIsBlocked(userId);
        }

        a.a(command);
    }

    @Override
    public void showErrorServerResponse(String msg, boolean shouldClose) {
        // Message first, then flag, the reverse of showError; ShowErrorServerResponseCommand takes
        // them in this same order.
        b_2<BillingView> command = new ShowErrorServerResponseCommand(msg, shouldClose);

        a.b(command);

        if (U()) {
            return;
        }

        for (BillingView view : b) {
            view.showErrorServerResponse(msg, shouldClose);
        }

        a.a(command);
    }

    @Override
    public void showErrorUndefined(boolean shouldClose) {
        // Only the close flag is carried; no message is passed to the view.
        b_2<BillingView> command = new ShowErrorUndefinedCommand(shouldClose);

        a.b(command);

        if (U()) {
            return;
        }

        for (BillingView view : b) {
            view.showErrorUndefined(shouldClose);
        }

        a.a(command);
    }

    @Override
    public void showError(boolean shouldClose, String msg) {
        // Flag first, then message, matching ShowErrorCommand's constructor.
        b_2<BillingView> command = new ShowErrorCommand(shouldClose, msg);

        a.b(command);

        if (U()) {
            return;
        }

        for (BillingView view : b) {
            view.showError(shouldClose, msg);
        }

        a.a(command);
    }

    @Override
    public void showErrorNoInternetConnection(boolean shouldClose) {
        // Same flow as the other flag-only error methods.
        b_2<BillingView> command = new ShowErrorNoInternetConnectionCommand(shouldClose);

        a.b(command);

        if (U()) {
            return;
        }

        for (BillingView view : b) {
            view.showErrorNoInternetConnection(shouldClose);
        }

        a.a(command);
    }

    @Override
    public void showErrorInvalidImage(boolean shouldClose, String msg) {
        // Both the flag and the message are captured for later replay.
        final b_2<BillingView> command = new ShowErrorInvalidImageCommand(shouldClose, msg);

        a.b(command);

        if (U()) {
            return;
        }

        for (BillingView view : b) {
            view.showErrorInvalidImage(shouldClose, msg);
        }

        a.a(command);
    }

    @Override
    public void showErrorRequestTooLarge(boolean shouldClose) {
        // Carries only the close flag.
        b_2<BillingView> command = new ShowErrorRequestTooLargeCommand(shouldClose);

        a.b(command);

        if (U()) {
            return;
        }

        for (BillingView view : b) {
            view.showErrorRequestTooLarge(shouldClose);
        }

        a.a(command);
    }

    @Override
    public void showErrorSsl(boolean shouldClose, String msg) {
        // Flag and message are captured in the order showErrorSsl takes them.
        b_2<BillingView> command = new ShowErrorSslCommand(shouldClose, msg);

        a.b(command);

        if (U()) {
            return;
        }

        for (BillingView view : b) {
            view.showErrorSsl(shouldClose, msg);
        }

        a.a(command);
    }

    @Override
    public void showConfirmTermsBlock(List<PageModel> pageModels) {
        // The list of pages is stored by reference in the command's pagesModelList field.
        b_2<BillingView> command = new ShowConfirmTermsBlockCommand(pageModels);

        a.b(command);

        if (U()) {
            return;
        }

        for (BillingView view : b) {
            view.showConfirmTermsBlock(pageModels);
        }

        a.a(command);
    }

    @Override
    public void showInvalidResponseError(boolean shouldClose) {
        // The flag is the only state the command keeps.
        b_2<BillingView> command = new ShowInvalidResponseErrorCommand(shouldClose);

        a.b(command);

        if (U()) {
            return;
        }

        for (BillingView view : b) {
            view.showInvalidResponseError(shouldClose);
        }

        a.a(command);
    }

    @Override
    public void showErrorNoConnectionServer(boolean shouldClose) {
        b_2<BillingView> command = new ShowErrorNoConnectionServerCommand(shouldClose);

        a.b(command);

        if (U()) {
            return;
        }

        for (BillingView view : b) {
            view.showErrorNoConnectionServer(shouldClose);
        }

        a.a(command);
    }

    @Override
    public void goToLoginScreen(boolean hasLocalSubscription) {
        // hasLocalSubscription is passed to each view and kept in the command for replay.
        b_2<BillingView> command = new GoToLoginScreenCommand(hasLocalSubscription);

        a.b(command);

        if (U()) {
            return;
        }

        for (BillingView view : b) {
            view.goToLoginScreen(hasLocalSubscription);
        }

        a.a(command);
    }

    @Override
    public void showLoading(boolean isLoading) {
        // A show and a later hide each make their own command.
        b_2<BillingView> command = new ShowLoadingCommand(isLoading);

        a.b(command);

        if (U()) {
            return;
        }

        for (BillingView view : b) {
            view.showLoading(isLoading);
        }

        a.a(command);
    }

    @Override
    public void setListService(List<ServiceModel> managers) {
        // The command keeps the caller's list object, so it reflects later changes to that list.
        b_2<BillingView> command = new SetListServiceCommand(managers);

        a.b(command);

        if (U()) {
            return;
        }

        for (BillingView view : b) {
            view.setListService(managers);
        }

        a.a(command);
    }

    /**
     * Carries the hasLocalSubscription flag from goToLoginScreen so the call can be repeated on a
     * view.
     */
    public class GoToLoginScreenCommand extends b_2<BillingView> {

        public final boolean hasLocalSubscription;

        GoToLoginScreenCommand(boolean hasLocalSubscription) {
            // The first argument to b_2 is the name of the BillingView method this command
            // replays; every command here also passes OneExecutionStateStrategy, Moxy's strategy
            // for one-off commands.
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.hasLocalSubscription = hasLocalSubscription;
        }

        /**
         * Calls goToLoginScreen on the given view with the stored flag, not a fresh value.
         */
        @Override
        public void a(BillingView mvpView) {
            mvpView.goToLoginScreen(hasLocalSubscription);
        }
    }

    /**
     * Holds the close flag and message of one showErrorInvalidImage call.
     */
    public class ShowErrorInvalidImageCommand extends b_2<BillingView> {

        public final boolean shouldClose;
        public final String msg;

        ShowErrorInvalidImageCommand(boolean shouldClose, String msg) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.shouldClose = shouldClose;
            this.msg = msg;
        }

        @Override
        public void a(BillingView mvpView) {
            mvpView.showErrorInvalidImage(shouldClose, msg);
        }
    }

    /**
     * Keeps the user id for replaying showErrorUserIsBlocked.
     */
    public class ShowErrorUserIsBlockedCommand extends b_2<BillingView> {
        public final String userId;

        ShowErrorUserIsBlockedCommand(String userId) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.userId = userId;
        }

        @Override
        public void a(BillingView mvpView) {
            mvpView.showErrorUserIsBlocked(userId);
        }
    }

    /**
     * The only command without fields, since showAccessDeniedError takes no arguments.
     */
    public class ShowAccessDeniedErrorCommand extends b_2<BillingView> {
        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(BillingView mvpView) {
            mvpView.showAccessDeniedError();
        }
    }

    /**
     * Like the other flag-only error commands, it stores the close flag and replays
     * showErrorRequestTooLarge with it.
     */
    public class ShowErrorRequestTooLargeCommand extends b_2<BillingView> {

        public final boolean shouldClose;

        ShowErrorRequestTooLargeCommand(boolean shouldClose) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.shouldClose = shouldClose;
        }

        @Override
        public void a(BillingView mvpView) {
            mvpView.showErrorRequestTooLarge(shouldClose);
        }
    }

    /**
     * Replays showErrorUndefined with its stored flag.
     */
    public class ShowErrorUndefinedCommand extends b_2<BillingView> {
        public final boolean shouldClose;

        ShowErrorUndefinedCommand(boolean shouldClose) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.shouldClose = shouldClose;
        }

        @Override
        public void a(BillingView mvpView) {
            mvpView.showErrorUndefined(shouldClose);
        }
    }

    /**
     * Replays showErrorNoInternetConnection with the flag from the original call.
     */
    public class ShowErrorNoInternetConnectionCommand extends b_2<BillingView> {
        public final boolean shouldClose;

        ShowErrorNoInternetConnectionCommand(boolean shouldClose) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.shouldClose = shouldClose;
        }

        @Override
        public void a(BillingView mvpView) {
            mvpView.showErrorNoInternetConnection(shouldClose);
        }
    }

    /**
     * Keeps flag and message in the same order showErrorSsl takes them.
     */
    public class ShowErrorSslCommand extends b_2<BillingView> {
        public final boolean shouldClose;
        public final String msg;

        ShowErrorSslCommand(boolean shouldClose, String msg) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.shouldClose = shouldClose;
            this.msg = msg;
        }

        @Override
        public void a(BillingView mvpView) {
            mvpView.showErrorSsl(shouldClose, msg);
        }
    }

    /**
     * Replays showInvalidResponseError with its stored flag.
     */
    public class ShowInvalidResponseErrorCommand extends b_2<BillingView> {
        public final boolean shouldClose;

        ShowInvalidResponseErrorCommand(boolean shouldClose) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.shouldClose = shouldClose;
        }

        @Override
        public void a(BillingView mvpView) {
            mvpView.showInvalidResponseError(shouldClose);
        }
    }

    /**
     * Replays showErrorNoConnectionServer with its stored flag.
     */
    public class ShowErrorNoConnectionServerCommand extends b_2<BillingView> {
        public final boolean shouldClose;

        ShowErrorNoConnectionServerCommand(boolean shouldClose) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.shouldClose = shouldClose;
        }

        @Override
        public void a(BillingView mvpView) {
            mvpView.showErrorNoConnectionServer(shouldClose);
        }
    }

    public class ShowErrorServerResponseCommand extends b_2<BillingView> {
        public final boolean shouldClose;
        public final String msg;

        /**
         * Takes the message before the flag, mirroring showErrorServerResponse, and assigns them
         * in that order.
         */
        ShowErrorServerResponseCommand(String msg, boolean shouldClose) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.msg = msg;
            this.shouldClose = shouldClose;
        }

        @Override
        public void a(BillingView mvpView) {
            mvpView.showErrorServerResponse(msg, shouldClose);
        }
    }

    /**
     * Replays showError with the flag first and the message second.
     */
    public class ShowErrorCommand extends b_2<BillingView> {
        public final boolean shouldClose;
        public final String msg;

        ShowErrorCommand(boolean shouldClose, String msg) {
            super("showError", OneExecutionStateStrategy.class);
            this.shouldClose = shouldClose;
            this.msg = msg;
        }

        @Override
        public void a(BillingView mvpView) {
            mvpView.showError(shouldClose, msg);
        }
    }

    /**
     * Stores the loading flag of showCheckGooglePlaySubsc; true and false calls each get their own
     * command.
     */
    public class ShowCheckGooglePlaySubscCommand extends b_2<BillingView> {
        public final boolean loading;

        ShowCheckGooglePlaySubscCommand(boolean loading) {
            super("showCheckGooglePlaySubsc", OneExecutionStateStrategy.class);
            this.loading = loading;
        }

        @Override
        public void a(BillingView mvpView) {
            mvpView.showCheckGooglePlaySubsc(loading);
        }
    }

    /**
     * Holds the same list object setListService received, so changes the caller makes to it later
     * are seen when a runs.
     */
    public class SetListServiceCommand extends b_2<BillingView> {
        public final List<ServiceModel> list;

        SetListServiceCommand(List<ServiceModel> list) {
            super("setListService", OneExecutionStateStrategy.class);
            this.list = list;
        }

        @Override
        public void a(BillingView mvpView) {
            mvpView.setListService(list);
        }
    }

    /**
     * Keeps the PageModel reference for replaying goToSettingsScreen.
     */
    public class GoToSettingsScreenCommand extends b_2<BillingView> {

        public final PageModel pageModel;

        GoToSettingsScreenCommand(PageModel pageModel) {
            super("goToSettingsScreen", OneExecutionStateStrategy.class);
            this.pageModel = pageModel;
        }

        @Override
        public void a(BillingView mvpView) {
            mvpView.goToSettingsScreen(pageModel);
        }
    }

    /**
     * The constructor argument is stored as pagesModelList and passed back to
     * showConfirmTermsBlock as is.
     */
    public class ShowConfirmTermsBlockCommand extends b_2<BillingView> {

        public final List<PageModel> pagesModelList;

        ShowConfirmTermsBlockCommand(List<PageModel> pagesList) {
            super("showConfirmTermsBlock", OneExecutionStateStrategy.class);
            this.pagesModelList = pagesList;
        }

        @Override
        public void a(BillingView mvpView) {
            mvpView.showConfirmTermsBlock(pagesModelList);
        }
    }

    /**
     * nextBillingPrice holds the amount given to showTypeScreen; a passes it back unchanged.
     */
    public class ShowTypeScreenCommand extends b_2<BillingView> {

        public final double nextBillingPrice;

        ShowTypeScreenCommand(double nextBillingPrice) {
            super("showTypeScreen", OneExecutionStateStrategy.class);
            this.nextBillingPrice = nextBillingPrice;
        }

        @Override
        public void a(BillingView mvpView) {
            mvpView.showTypeScreen(nextBillingPrice);
        }
    }

    /**
     * Replays showLoading with the stored true or false value.
     */
    public class ShowLoadingCommand extends b_2<BillingView> {
        public final boolean isLoading;

        ShowLoadingCommand(boolean isLoading) {
            super("showLoading", OneExecutionStateStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void a(BillingView mvpView) {
            mvpView.showLoading(isLoading);
        }
    }


}
