/*
 * Stands in for a RateAppView by turning each view call into a command object. Each override
 * builds a command holding its arguments and hands it to a.b. It returns at once when U() is true.
 * Otherwise it calls the same method with the same arguments on each view in b, and then hands the
 * same command to a.a. The nested command classes keep the arguments in final fields and replay
 * them on whatever view their a(view) receives.
 */
package com.telvovik.ipivi.rateapp;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.rate.RateCommentPresenter;
import com.telvovik.ipivi.rate.RateState;
import e.b.a.o.a_2;
import e.b.a.o.b_2;

/**
 * Implementing RateAppView lets any caller that holds a RateAppView be given this object instead
 * of a real view.
 */
public class RateAppViewState extends a_2<RateAppView> implements RateAppView {

    @Override
    public void goToGooglePlay() {
        // The command is built first so that one instance goes to both a.b and a.a.
        GoToGooglePlayCommand command = new GoToGooglePlayCommand();
        a.b(command);
        // When U() is true the method returns right after a.b, so no view in b gets goToGooglePlay
        // and a.a never receives this command.
        if (U()) {
            return;
        }
        for (RateAppView v : b) {
            v.goToGooglePlay();
        }
        // a.a runs only after every view in b has been called; an exception thrown by a view skips
        // it.
        a.a(command);
    }

    @Override
    public void closeDialog() {
        // No arguments, so the command carries only its name and strategy class.
        CloseDialogCommand command = new CloseDialogCommand();
        a.b(command);
        if (U()) {
            return;
        }
        for (RateAppView v : b) {
            v.closeDialog();
        }
        a.a(command);
    }

    /**
     * Not declared in RateAppView itself; it arrives through BaseView, as do goToLoginScreen and
     * every showError-style method below except showValidationError and showLoading.
     */
    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand command = new ShowAccessDeniedErrorCommand();
        a.b(command);
        if (U()) {
            return;
        }
        for (RateAppView v : b) {
            v.showAccessDeniedError();
        }
        a.a(command);
    }

    /**
     * Reached through RateAppViewDefaults with mask bit 2 set, message is the empty string; a null
     * passed in directly is stored and forwarded as null.
     */
    @Override
    public void setStateDialogRateApp(RateState state, String message) {
        // state and message land in final fields, so a later a(view) replays the values from this
        // call even if the caller changes its variables afterwards.
        SetStateDialogRateAppCommand command = new SetStateDialogRateAppCommand(state, message);
        a.b(command);
        if (U()) {
            return;
        }
        for (RateAppView v : b) {
            v.setStateDialogRateApp(state, message);
        }
        a.a(command);
    }

    @Override
    public void showValidationError(RateCommentPresenter error) {
        // The command holds the same RateCommentPresenter reference that the views receive; it is
        // not a copy.
        ShowValidationErrorCommand command = new ShowValidationErrorCommand(error);
        a.b(command);
        if (U()) {
            return;
        }
        for (RateAppView v : b) {
            v.showValidationError(error);
        }
        a.a(command);
    }

    @Override
    public void showErrorUserIsBlocked(String userIsBlocked) {
        // The parameter userIsBlocked ends up in the command's field named message.
        ShowErrorUserIsBlockedCommand command = new ShowErrorUserIsBlockedCommand(userIsBlocked);
        a.b(command);
        if (U()) {
            return;
        }
        for (RateAppView v : b) {
            v.showErrorUserIsBlocked(userIsBlocked);
        }
        a.a(command);
    }

    @Override
    public void showErrorUndefined(boolean show) {
        // The same show value goes to each view in b and into the command, so both paths agree.
        ShowErrorUndefinedCommand command = new ShowErrorUndefinedCommand(show);
        a.b(command);
        if (U()) {
            return;
        }
        for (RateAppView v : b) {
            v.showErrorUndefined(show);
        }
        a.a(command);
    }

    @Override
    public void showError(boolean show, String message) {
        // Arguments keep the order show, message, both here and in ShowErrorCommand.
        ShowErrorCommand command = new ShowErrorCommand(show, message);
        a.b(command);
        if (U()) {
            return;
        }
        for (RateAppView v : b) {
            v.showError(show, message);
        }
        a.a(command);
    }

    @Override
    public void showErrorServerResponse(String errMsg, boolean show) {
        // The order here is errMsg then show, the reverse of showError and showErrorSsl; keep that
        // in mind when adding call sites.
        ShowErrorServerResponseCommand command = new ShowErrorServerResponseCommand(errMsg, show);
        a.b(command);
        if (U()) {
            return;
        }
        for (RateAppView v : b) {
            v.showErrorServerResponse(errMsg, show);
        }
        a.a(command);
    }

    @Override
    public void showErrorNoInternetConnection(boolean show) {
        ShowErrorNoInternetConnectionCommand command = new ShowErrorNoInternetConnectionCommand(show);
        a.b(command);
        if (U()) {
            return;
        }
        for (RateAppView v : b) {
            v.showErrorNoInternetConnection(show);
        }
        a.a(command);
    }

    @Override
    public void showErrorInvalidImage(boolean show, String message) {
        // ShowErrorInvalidImageCommand keeps the first argument in a field named iso, not show.
        ShowErrorInvalidImageCommand command = new ShowErrorInvalidImageCommand(show, message);
        a.b(command);
        if (U()) {
            return;
        }
        for (RateAppView v : b) {
            v.showErrorInvalidImage(show, message);
        }
        a.a(command);
    }

    @Override
    public void showErrorRequestTooLarge(boolean show) {
        // Single flag, for example true, is passed unchanged to every view and into the command.
        ShowErrorRequestTooLargeCommand command = new ShowErrorRequestTooLargeCommand(show);
        a.b(command);
        if (U()) {
            return;
        }
        for (RateAppView v : b) {
            v.showErrorRequestTooLarge(show);
        }
        a.a(command);
    }

    @Override
    public void showErrorSsl(boolean show, String message) {
        // Same string-after-flag order as showError, kept by ShowErrorSslCommand.
        ShowErrorSslCommand command = new ShowErrorSslCommand(show, message);
        a.b(command);
        if (U()) {
            return;
        }
        for (RateAppView v : b) {
            v.showErrorSsl(show, message);
        }
        a.a(command);
    }

    @Override
    public void showInvalidResponseError(boolean show) {
        ShowInvalidResponseErrorCommand command = new ShowInvalidResponseErrorCommand(show);
        a.b(command);
        if (U()) {
            return;
        }
        for (RateAppView v : b) {
            v.showInvalidResponseError(show);
        }
        a.a(command);
    }

    @Override
    public void showErrorNoConnectionServer(boolean show) {
        // Like the other flag-only methods, nothing is checked before the command is built, so any
        // boolean value is accepted.
        ShowErrorNoConnectionServerCommand command = new ShowErrorNoConnectionServerCommand(show);
        a.b(command);
        if (U()) {
            return;
        }
        for (RateAppView v : b) {
            v.showErrorNoConnectionServer(show);
        }
        a.a(command);
    }

    @Override
    public void goToLoginScreen(boolean rememberAuthAfterLogin) {
        // Example: passing false makes each view in b get false now, and GoToLoginScreenCommand.a
        // passes false again on replay.
        GoToLoginScreenCommand command = new GoToLoginScreenCommand(rememberAuthAfterLogin);
        a.b(command);
        if (U()) {
            return;
        }
        for (RateAppView v : b) {
            v.goToLoginScreen(rememberAuthAfterLogin);
        }
        a.a(command);
    }

    @Override
    public void showLoading(boolean show) {
        // showLoading(true) followed by showLoading(false) creates two separate commands, which
        // reach a.b in call order.
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        a.b(command);
        if (U()) {
            return;
        }
        for (RateAppView v : b) {
            v.showLoading(show);
        }
        a.a(command);
    }

    /**
     * Non-static inner class, so each instance also keeps a reference to the RateAppViewState that
     * created it.
     */
    public class GoToLoginScreenCommand extends b_2<RateAppView> {

        /**
         * Final, so every replay uses the value given when the command was built.
         */
        public final boolean rememberAuthAfterLogin;

        GoToLoginScreenCommand(boolean rememberAuthAfterLogin) {
            // The name string equals the RateAppView method that a(view) invokes, and every
            // command here passes the same OneExecutionStateStrategy class.
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.rememberAuthAfterLogin = rememberAuthAfterLogin;
        }

        /**
         * Calls straight through to the given view; a null view throws NullPointerException here.
         */
        @Override
        public void a(RateAppView mvpBinderView) {
            mvpBinderView.goToLoginScreen(rememberAuthAfterLogin);
        }
    }

    /**
     * Holds the arguments of showErrorInvalidImage, with iso standing for the flag the view method
     * takes first.
     */
    public class ShowErrorInvalidImageCommand extends b_2<RateAppView> {

        public final boolean iso;
        public final String message;

        ShowErrorInvalidImageCommand(boolean iso, String message) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.iso = iso;
            this.message = message;
        }

        @Override
        public void a(RateAppView mvpBinderView) {
            mvpBinderView.showErrorInvalidImage(iso, message);
        }
    }

    /**
     * Wraps showErrorUserIsBlocked and keeps its single String as message.
     */
    public class ShowErrorUserIsBlockedCommand extends b_2<RateAppView> {

        public final String message;

        ShowErrorUserIsBlockedCommand(String message) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void a(RateAppView mvpBinderView) {
            mvpBinderView.showErrorUserIsBlocked(message);
        }
    }

    /**
     * Has no fields, so every replay calls showAccessDeniedError the same way.
     */
    public class ShowAccessDeniedErrorCommand extends b_2<RateAppView> {

        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(RateAppView mvpBinderView) {
            mvpBinderView.showAccessDeniedError();
        }
    }

    /**
     * Replays showErrorRequestTooLarge with the flag captured when the command was built.
     */
    public class ShowErrorRequestTooLargeCommand extends b_2<RateAppView> {

        public final boolean show;

        ShowErrorRequestTooLargeCommand(boolean show) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void a(RateAppView mvpBinderView) {
            mvpBinderView.showErrorRequestTooLarge(show);
        }
    }

    /**
     * Replays showErrorUndefined with its stored flag.
     */
    public class ShowErrorUndefinedCommand extends b_2<RateAppView> {

        public final boolean show;

        ShowErrorUndefinedCommand(boolean show) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void a(RateAppView mvpBinderView) {
            mvpBinderView.showErrorUndefined(show);
        }
    }

    /**
     * Replays showErrorNoInternetConnection with its stored flag.
     */
    public class ShowErrorNoInternetConnectionCommand extends b_2<RateAppView> {

        public final boolean show;

        ShowErrorNoInternetConnectionCommand(boolean show) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void a(RateAppView mvpBinderView) {
            mvpBinderView.showErrorNoInternetConnection(show);
        }
    }

    /**
     * Keeps the flag and message of showErrorSsl in the same order the view method takes them.
     */
    public class ShowErrorSslCommand extends b_2<RateAppView> {

        public final boolean show;
        public final String message;

        ShowErrorSslCommand(boolean show, String message) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.show = show;
            this.message = message;
        }

        @Override
        public void a(RateAppView mvpBinderView) {
            mvpBinderView.showErrorSsl(show, message);
        }
    }

    /**
     * Replays showInvalidResponseError with its stored flag.
     */
    public class ShowInvalidResponseErrorCommand extends b_2<RateAppView> {

        public final boolean show;

        ShowInvalidResponseErrorCommand(boolean show) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void a(RateAppView mvpBinderView) {
            mvpBinderView.showInvalidResponseError(show);
        }
    }

    /**
     * Replays showErrorNoConnectionServer with its stored flag.
     */
    public class ShowErrorNoConnectionServerCommand extends b_2<RateAppView> {

        public final boolean show;

        ShowErrorNoConnectionServerCommand(boolean show) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void a(RateAppView mvpBinderView) {
            mvpBinderView.showErrorNoConnectionServer(show);
        }
    }

    /**
     * Fields follow the errMsg-then-show order of showErrorServerResponse, so the constructor and
     * the view call line up.
     */
    public class ShowErrorServerResponseCommand extends b_2<RateAppView> {

        public final String errMsg;
        public final boolean show;

        ShowErrorServerResponseCommand(String errMsg, boolean show) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.errMsg = errMsg;
            this.show = show;
        }

        @Override
        public void a(RateAppView mvpBinderView) {
            mvpBinderView.showErrorServerResponse(errMsg, show);
        }
    }

    /**
     * Replays showError with the flag and message captured at construction.
     */
    public class ShowErrorCommand extends b_2<RateAppView> {

        public final boolean show;
        public final String message;

        ShowErrorCommand(boolean show, String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.show = show;
            this.message = message;
        }

        @Override
        public void a(RateAppView mvpBinderView) {
            mvpBinderView.showError(show, message);
        }
    }

    /**
     * Keeps a reference to the validation error object, not a snapshot of its contents.
     */
    public class ShowValidationErrorCommand extends b_2<RateAppView> {

        public final RateCommentPresenter error;

        ShowValidationErrorCommand(RateCommentPresenter error) {
            super("showValidationError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void a(RateAppView mvpBinderView) {
            mvpBinderView.showValidationError(error);
        }
    }

    /**
     * Has no fields; a replay only calls closeDialog.
     */
    public class CloseDialogCommand extends b_2<RateAppView> {

        CloseDialogCommand() {
            super("closeDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(RateAppView mvpBinderView) {
            mvpBinderView.closeDialog();
        }
    }

    /**
     * Has no fields; a replay only calls goToGooglePlay.
     */
    public class GoToGooglePlayCommand extends b_2<RateAppView> {

        GoToGooglePlayCommand() {
            super("goToGooglePlay", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(RateAppView mvpBinderView) {
            mvpBinderView.goToGooglePlay();
        }
    }

    /**
     * Captures both the RateState and the message, so a replay restores the dialog state together
     * with its text.
     */
    public class SetStateDialogRateAppCommand extends b_2<RateAppView> {

        public final RateState state;
        public final String message;

        SetStateDialogRateAppCommand(RateState state, String message) {
            super("setStateDialogRateApp", OneExecutionStateStrategy.class);
            this.state = state;
            this.message = message;
        }

        @Override
        public void a(RateAppView mvpBinderView) {
            mvpBinderView.setStateDialogRateApp(state, message);
        }
    }

    /**
     * Replays showLoading with the flag from the call that created it.
     */
    public class ShowLoadingCommand extends b_2<RateAppView> {

        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void a(RateAppView mvpBinderView) {
            mvpBinderView.showLoading(show);
        }
    }
}
