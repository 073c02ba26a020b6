package com.telvovik.ipivi.rateapp;

import com.telvovik.ipivi.rate.RateCommentPresenter;
import com.telvovik.ipivi.rate.RateState;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

/**
 * Implements RateAppView by turning each call into a command object whose a(view) repeats the same
 * call with the captured arguments. Every method follows one pattern, so new methods should keep
 * the same order of steps.
 */
public class RateAppViewState extends MvpViewState<RateAppView> implements RateAppView {

    @Override
    public void goToGooglePlay() {
        // The command is built first so the same instance goes to a.b and later to a.a.
        GoToGooglePlayCommand command = new GoToGooglePlayCommand();
        mViewCommands.beforeApply(command);
        // If U() returns true the method stops here. a.b has already received the command, but no
        // view in b is called and a.a is skipped.
        if (hasNotView()) {
            return;
        }
        // Every view in b gets the call in iteration order. An exception from one view leaves
        // later views uncalled and skips a.a.
        for (RateAppView v : mViews) {
            v.goToGooglePlay();
        }
        // Reached only after all views in b have run the call.
        mViewCommands.afterApply(command);
    }

    @Override
    public void closeDialog() {
        CloseDialogCommand command = new CloseDialogCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RateAppView v : mViews) {
            v.closeDialog();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Declared through BaseView, not RateAppView itself; it follows the same pattern as
     * goToGooglePlay.
     */
    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand command = new ShowAccessDeniedErrorCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RateAppView v : mViews) {
            v.showAccessDeniedError();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void setStateDialogRateApp(RateState state, String message) {
        // state and message are captured as passed, null included; the empty-message default
        // exists only in RateAppViewDefaults.
        SetStateDialogRateAppCommand command = new SetStateDialogRateAppCommand(state, message);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RateAppView v : mViews) {
            v.setStateDialogRateApp(state, message);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showValidationError(RateCommentPresenter error) {
        // error is a RateCommentPresenter, not a message string, and the command passes the same
        // object on.
        ShowValidationErrorCommand command = new ShowValidationErrorCommand(error);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RateAppView v : mViews) {
            v.showValidationError(error);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorUserIsBlocked(String userIsBlocked) {
        // userIsBlocked is stored in the command's field named message.
        ShowErrorUserIsBlockedCommand command = new ShowErrorUserIsBlockedCommand(userIsBlocked);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RateAppView v : mViews) {
            v.showErrorUserIsBlocked(userIsBlocked);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorUndefined(boolean show) {
        ShowErrorUndefinedCommand command = new ShowErrorUndefinedCommand(show);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RateAppView v : mViews) {
            v.showErrorUndefined(show);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(boolean show, String message) {
        // show comes before message here, as in showErrorSsl and showErrorInvalidImage.
        ShowErrorCommand command = new ShowErrorCommand(show, message);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RateAppView v : mViews) {
            v.showError(show, message);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorServerResponse(String errMsg, boolean show) {
        // Parameter order is errMsg, then show, the reverse of showError; the command keeps that
        // order.
        ShowErrorServerResponseCommand command = new ShowErrorServerResponseCommand(errMsg, show);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RateAppView v : mViews) {
            v.showErrorServerResponse(errMsg, show);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorNoInternetConnection(boolean show) {
        ShowErrorNoInternetConnectionCommand command = new ShowErrorNoInternetConnectionCommand(show);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RateAppView v : mViews) {
            v.showErrorNoInternetConnection(show);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorInvalidImage(boolean show, String message) {
        ShowErrorInvalidImageCommand command = new ShowErrorInvalidImageCommand(show, message);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RateAppView v : mViews) {
            v.showErrorInvalidImage(show, message);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorRequestTooLarge(boolean show) {
        ShowErrorRequestTooLargeCommand command = new ShowErrorRequestTooLargeCommand(show);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RateAppView v : mViews) {
            v.showErrorRequestTooLarge(show);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorSsl(boolean show, String message) {
        ShowErrorSslCommand command = new ShowErrorSslCommand(show, message);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RateAppView v : mViews) {
            v.showErrorSsl(show, message);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showInvalidResponseError(boolean show) {
        ShowInvalidResponseErrorCommand command = new ShowInvalidResponseErrorCommand(show);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RateAppView v : mViews) {
            v.showInvalidResponseError(show);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorNoConnectionServer(boolean show) {
        ShowErrorNoConnectionServerCommand command = new ShowErrorNoConnectionServerCommand(show);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RateAppView v : mViews) {
            v.showErrorNoConnectionServer(show);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void goToLoginScreen(boolean rememberAuthAfterLogin) {
        // The flag is captured so a later replay passes the same value to goToLoginScreen.
        GoToLoginScreenCommand command = new GoToLoginScreenCommand(rememberAuthAfterLogin);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RateAppView v : mViews) {
            v.goToLoginScreen(rememberAuthAfterLogin);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoading(boolean show) {
        // Each showLoading call creates its own command, so true and false calls remain separate
        // commands in the order they were made.
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RateAppView v : mViews) {
            v.showLoading(show);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Commands keep their arguments in public final fields fixed at construction, so a(view)
     * always repeats the original call.
     */
    public class GoToLoginScreenCommand extends ViewCommand<RateAppView> {

        public final boolean rememberAuthAfterLogin;

        GoToLoginScreenCommand(boolean rememberAuthAfterLogin) {
            // The name string equals the RateAppView method that a(view) invokes, and every
            // command here passes the same e.b.a.o.d.a_2 class.
            super("goToLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.rememberAuthAfterLogin = rememberAuthAfterLogin;
        }

        @Override
        public void apply(RateAppView mvpBinderView) {
            mvpBinderView.goToLoginScreen(rememberAuthAfterLogin);
        }
    }

    public class ShowErrorInvalidImageCommand extends ViewCommand<RateAppView> {

        /**
         * Despite its name, iso holds the show flag passed as the first argument of
         * showErrorInvalidImage.
         */
        public final boolean iso;
        public final String message;

        ShowErrorInvalidImageCommand(boolean iso, String message) {
            super("showErrorInvalidImage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.iso = iso;
            this.message = message;
        }

        @Override
        public void apply(RateAppView mvpBinderView) {
            mvpBinderView.showErrorInvalidImage(iso, message);
        }
    }

    public class ShowErrorUserIsBlockedCommand extends ViewCommand<RateAppView> {

        public final String message;

        ShowErrorUserIsBlockedCommand(String message) {
            super("showErrorUserIsBlocked", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RateAppView mvpBinderView) {
            mvpBinderView.showErrorUserIsBlocked(message);
        }
    }

    /**
     * With no arguments, every instance replays the same call; the same holds for
     * CloseDialogCommand and GoToGooglePlayCommand.
     */
    public class ShowAccessDeniedErrorCommand extends ViewCommand<RateAppView> {

        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RateAppView mvpBinderView) {
            mvpBinderView.showAccessDeniedError();
        }
    }

    public class ShowErrorRequestTooLargeCommand extends ViewCommand<RateAppView> {

        public final boolean show;

        ShowErrorRequestTooLargeCommand(boolean show) {
            super("showErrorRequestTooLarge", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(RateAppView mvpBinderView) {
            mvpBinderView.showErrorRequestTooLarge(show);
        }
    }

    public class ShowErrorUndefinedCommand extends ViewCommand<RateAppView> {

        public final boolean show;

        ShowErrorUndefinedCommand(boolean show) {
            super("showErrorUndefined", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(RateAppView mvpBinderView) {
            mvpBinderView.showErrorUndefined(show);
        }
    }

    public class ShowErrorNoInternetConnectionCommand extends ViewCommand<RateAppView> {

        public final boolean show;

        ShowErrorNoInternetConnectionCommand(boolean show) {
            super("showErrorNoInternetConnection", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(RateAppView mvpBinderView) {
            mvpBinderView.showErrorNoInternetConnection(show);
        }
    }

    public class ShowErrorSslCommand extends ViewCommand<RateAppView> {

        public final boolean show;
        public final String message;

        ShowErrorSslCommand(boolean show, String message) {
            super("showErrorSsl", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.show = show;
            this.message = message;
        }

        @Override
        public void apply(RateAppView mvpBinderView) {
            mvpBinderView.showErrorSsl(show, message);
        }
    }

    public class ShowInvalidResponseErrorCommand extends ViewCommand<RateAppView> {

        public final boolean show;

        ShowInvalidResponseErrorCommand(boolean show) {
            super("showInvalidResponseError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(RateAppView mvpBinderView) {
            mvpBinderView.showInvalidResponseError(show);
        }
    }

    public class ShowErrorNoConnectionServerCommand extends ViewCommand<RateAppView> {

        public final boolean show;

        ShowErrorNoConnectionServerCommand(boolean show) {
            super("showErrorNoConnectionServer", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(RateAppView mvpBinderView) {
            mvpBinderView.showErrorNoConnectionServer(show);
        }
    }

    public class ShowErrorServerResponseCommand extends ViewCommand<RateAppView> {

        /**
         * Field order follows the method: errMsg first, then show.
         */
        public final String errMsg;
        public final boolean show;

        ShowErrorServerResponseCommand(String errMsg, boolean show) {
            super("showErrorServerResponse", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.errMsg = errMsg;
            this.show = show;
        }

        @Override
        public void apply(RateAppView mvpBinderView) {
            mvpBinderView.showErrorServerResponse(errMsg, show);
        }
    }

    public class ShowErrorCommand extends ViewCommand<RateAppView> {

        public final boolean show;
        public final String message;

        ShowErrorCommand(boolean show, String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.show = show;
            this.message = message;
        }

        @Override
        public void apply(RateAppView mvpBinderView) {
            mvpBinderView.showError(show, message);
        }
    }

    public class ShowValidationErrorCommand extends ViewCommand<RateAppView> {

        /**
         * Stores the reference as given, so later changes to that object show up when the command
         * replays.
         */
        public final RateCommentPresenter error;

        ShowValidationErrorCommand(RateCommentPresenter error) {
            super("showValidationError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RateAppView mvpBinderView) {
            mvpBinderView.showValidationError(error);
        }
    }

    public class CloseDialogCommand extends ViewCommand<RateAppView> {

        CloseDialogCommand() {
            super("closeDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RateAppView mvpBinderView) {
            mvpBinderView.closeDialog();
        }
    }

    public class GoToGooglePlayCommand extends ViewCommand<RateAppView> {

        GoToGooglePlayCommand() {
            super("goToGooglePlay", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RateAppView mvpBinderView) {
            mvpBinderView.goToGooglePlay();
        }
    }

    public class SetStateDialogRateAppCommand extends ViewCommand<RateAppView> {

        public final RateState state;
        public final String message;

        SetStateDialogRateAppCommand(RateState state, String message) {
            super("setStateDialogRateApp", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.state = state;
            this.message = message;
        }

        @Override
        public void apply(RateAppView mvpBinderView) {
            mvpBinderView.setStateDialogRateApp(state, message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RateAppView> {

        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(RateAppView mvpBinderView) {
            mvpBinderView.showLoading(show);
        }
    }
}
