/*
 * Sits between the change-password presenter and its views. Each ChangePasswordView method builds
 * a command object holding its arguments and registers it with mViewCommands. When a view is
 * attached, it calls the same method on every view in mViews and then reports the command applied.
 * The nested command classes let a recorded call be replayed through apply. The command queue
 * mViewCommands, the view collection mViews and the hasNotView check are inherited and shared by
 * all methods. Every command is tagged with its view method's name and uses
 * OneExecutionStateStrategy.
 */
package com.telvovik.ipivi.ui.profile.password;

import com.telvovik.ipivi.data.model.ChangePasswordResultModel;
import e.b.a.o.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Records the commands sent to the change password view and forwards them to the attached views.
 */
public class ChangePasswordViewState extends MvpViewState<ChangePasswordView> implements ChangePasswordView {

    /**
     * Each nested command stores the arguments of one view call so the call can be replayed later.
     * Its apply makes the same call the live path below makes, so if a view method changes, both
     * must change together.
     */
    public class ShowErrorValidationCommand extends ViewCommand<ChangePasswordView> {

        ShowErrorValidationCommand() {
            // The tag string is the view method's name. Every command in this class passes the
            // same strategy class.
            super("showErrorValidation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.showErrorValidation();
        }
    }

    /**
     * Wraps showInvalidResponseError; the boolean is captured at construction, so a replay passes
     * the value from the original call.
     */
    public class ShowInvalidResponseErrorCommand extends ViewCommand<ChangePasswordView> {

        /**
         * forceRepeat is stored and passed through unchanged. This class never reads it.
         */
        public final boolean forceRepeat;

        ShowInvalidResponseErrorCommand(boolean forceRepeat) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);

            this.forceRepeat = forceRepeat;
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.showInvalidResponseError(forceRepeat);
        }
    }

    /**
     * Command for showErrorNoConnectionServer, holding its single forceRepeat flag for replay.
     */
    public class ShowErrorNoConnectionServerCommand extends ViewCommand<ChangePasswordView> {

        public final boolean forceRepeat;

        ShowErrorNoConnectionServerCommand(boolean forceRepeat) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);

            this.forceRepeat = forceRepeat;
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.showErrorNoConnectionServer(forceRepeat);
        }
    }

    /**
     * Takes no arguments, so every instance replays the same way; only object identity tells two
     * recorded calls apart.
     */
    public class ShowAccessDeniedErrorCommand extends ViewCommand<ChangePasswordView> {

        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.showAccessDeniedError();
        }
    }

    /**
     * Wraps showErrorServerResponse with the message text first and the flag second, matching the
     * view method's parameter order.
     */
    public class ShowErrorServerResponseCommand extends ViewCommand<ChangePasswordView> {

        /**
         * errorData is kept and forwarded exactly as given, null included. There is no check here.
         */
        public final String errorData;
        public final boolean forceRepeat;

        ShowErrorServerResponseCommand(String errorData, boolean forceRepeat) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);

            this.errorData = errorData;
            this.forceRepeat = forceRepeat;
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.showErrorServerResponse(errorData, forceRepeat);
        }
    }

    /**
     * Command for showErrorUserIsBlocked; it stores only the reason string and, unlike most
     * commands here, has no forceRepeat flag.
     */
    public class ShowErrorUserIsBlockedCommand extends ViewCommand<ChangePasswordView> {

        public final String reason;

        ShowErrorUserIsBlockedCommand(String reason) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);

            this.reason = reason;
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.showErrorUserIsBlocked(reason);
        }
    }

    /**
     * Command for showErrorNoInternetConnection; apply passes the stored flag back to the view
     * unchanged.
     */
    public class ShowErrorNoInternetConnectionCommand extends ViewCommand<ChangePasswordView> {

        public final boolean forceRepeat;

        ShowErrorNoInternetConnectionCommand(boolean forceRepeat) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);

            this.forceRepeat = forceRepeat;
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.showErrorNoInternetConnection(forceRepeat);
        }
    }

    public class ShowErrorInvalidImageCommand extends ViewCommand<ChangePasswordView> {

        public final boolean forceRepeat;
        /**
         * The constructor takes (forceRepeat, errorData), the reverse of
         * ShowErrorServerResponseCommand. Callers must match this order, not that one.
         */
        public final String errorData;

        /**
         * Example: new ShowErrorInvalidImageCommand(true, "too big") stores forceRepeat true and
         * errorData "too big", and apply then calls showErrorInvalidImage(true, "too big").
         */
        ShowErrorInvalidImageCommand(boolean forceRepeat, String errorData) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);

            this.forceRepeat = forceRepeat;
            this.errorData = errorData;
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.showErrorInvalidImage(forceRepeat, errorData);
        }
    }

    /**
     * Command for showErrorRequestTooLarge, storing the flag given to the live call.
     */
    public class ShowErrorRequestTooLargeCommand extends ViewCommand<ChangePasswordView> {

        public final boolean forceRepeat;

        ShowErrorRequestTooLargeCommand(boolean forceRepeat) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);

            this.forceRepeat = forceRepeat;
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.showErrorRequestTooLarge(forceRepeat);
        }
    }

    /**
     * Same argument order as ShowErrorInvalidImageCommand: the flag first, then errorData, both
     * handed to showErrorSsl in that order.
     */
    public class ShowErrorSslCommand extends ViewCommand<ChangePasswordView> {

        public final boolean forceRepeat;
        public final String errorData;

        ShowErrorSslCommand(boolean forceRepeat, String errorData) {
            super("showErrorSsl", OneExecutionStateStrategy.class);

            this.forceRepeat = forceRepeat;
            this.errorData = errorData;
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.showErrorSsl(forceRepeat, errorData);
        }
    }

    /**
     * Command for showErrorUndefined; like the other flag-only error commands, it differs from
     * them only in its tag and target method.
     */
    public class ShowErrorUndefinedCommand extends ViewCommand<ChangePasswordView> {

        public final boolean forceRepeat;

        ShowErrorUndefinedCommand(boolean forceRepeat) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);

            this.forceRepeat = forceRepeat;
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.showErrorUndefined(forceRepeat);
        }
    }

    /**
     * Command for showLoading. Switching loading on and then off produces two separate commands,
     * with isLoading true and then false, both tagged showLoading.
     */
    public class ShowLoadingCommand extends ViewCommand<ChangePasswordView> {

        public final boolean isLoading;

        ShowLoadingCommand(boolean isLoading) {
            super("showLoading", OneExecutionStateStrategy.class);

            this.isLoading = isLoading;
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.showLoading(isLoading);
        }
    }

    public class GoToLoginScreenCommand extends ViewCommand<ChangePasswordView> {

        /**
         * The flag is only carried to the view. What it selects is decided there.
         */
        public final boolean forParentScreen;

        GoToLoginScreenCommand(boolean forParentScreen) {
            // The tag is goToLoginScreen whatever the flag, so calls with true and with false
            // share one tag.
            super("goToLoginScreen", OneExecutionStateStrategy.class);

            this.forParentScreen = forParentScreen;
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.goToLoginScreen(forParentScreen);
        }
    }

    public class SuccessChangePasswordCommand extends ViewCommand<ChangePasswordView> {

        /**
         * The model reference is kept as passed, not copied. A replay hands the view the same
         * object.
         */
        public final ChangePasswordResultModel data;

        /**
         * A null model is accepted and stored, and the view then receives null on both the live
         * and the replay paths.
         */
        SuccessChangePasswordCommand(ChangePasswordResultModel data) {
            super("successChangePassword", OneExecutionStateStrategy.class);

            this.data = data;
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.successChangePassword(data);
        }
    }

    public class ShowErrorCommand extends ViewCommand<ChangePasswordView> {

        /**
         * The withEmail flag and message are stored together, so a replay repeats both as they
         * were at the original call.
         */
        public final boolean withEmail;
        public final String message;

        /**
         * Two calls, showError(false, a) and showError(true, b), produce two commands, each
         * replaying its own pair.
         */
        ShowErrorCommand(boolean withEmail, String message) {
            super("showError", OneExecutionStateStrategy.class);

            this.withEmail = withEmail;
            this.message = message;
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.showError(withEmail, message);
        }
    }

    /**
     * Every view method below follows the same order: build the command, hand it to beforeApply,
     * return if no view is attached, call each attached view, then afterApply.
     */
    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand command = new ShowAccessDeniedErrorCommand();
        // The command is registered before the view check, so a call made while no view is
        // attached is still recorded.
        mViewCommands.beforeApply(command);

        // On this early return afterApply is skipped. Only beforeApply has seen the command.
        if (hasNotView()) {
            return;
        }

        // Views are called directly rather than through command.apply. Both paths reach the same
        // method with the same arguments.
        for (ChangePasswordView mvpView : mViews) {
            mvpView.showAccessDeniedError();
        }

        // afterApply runs only after every attached view has handled the call. If one view throws,
        // afterApply is not reached.
        mViewCommands.afterApply(command);
    }

    /**
     * Forwards a successful password change result. The model is not checked for null; whatever
     * reference arrives is stored in the command and passed to each view.
     */
    @Override
    public void successChangePassword(ChangePasswordResultModel changePasswordResultModel) {
        SuccessChangePasswordCommand command = new SuccessChangePasswordCommand(changePasswordResultModel);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Every view gets the same model object, so a change one view makes to it is seen by the
        // views after it and by any later replay.
        for (ChangePasswordView mvpView : mViews) {
            mvpView.successChangePassword(changePasswordResultModel);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Forwards a blocked-user notice. The reason, null included, goes unchanged into the command
     * and to every view.
     */
    @Override
    public void showErrorUserIsBlocked(String reason) {
        ShowErrorUserIsBlockedCommand command = new ShowErrorUserIsBlockedCommand(reason);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView mvpView : mViews) {
            mvpView.showErrorUserIsBlocked(reason);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Forwards a server error, taking errorData and then forceRepeat, the order the command also
     * uses.
     */
    @Override
    public void showErrorServerResponse(String errorData, boolean forceRepeat) {
        // Example: showErrorServerResponse("timeout", true) builds a command with errorData
        // "timeout" and forceRepeat true, and its apply later repeats
        // showErrorServerResponse("timeout", true).
        ShowErrorServerResponseCommand command = new ShowErrorServerResponseCommand(errorData, forceRepeat);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView mvpView : mViews) {
            mvpView.showErrorServerResponse(errorData, forceRepeat);
        }

        // Reached only when a view was attached and every view returned normally.
        mViewCommands.afterApply(command);
    }

    /**
     * Forwards showErrorUndefined with its flag, using the same record, check, dispatch and
     * afterApply steps as showAccessDeniedError.
     */
    @Override
    public void showErrorUndefined(boolean forceRepeat) {
        ShowErrorUndefinedCommand command = new ShowErrorUndefinedCommand(forceRepeat);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView mvpView : mViews) {
            mvpView.showErrorUndefined(forceRepeat);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Forwards a generic error. For example, showError(true, msg) records a command whose apply
     * calls showError(true, msg) again.
     */
    @Override
    public void showError(boolean withEmail, String message) {
        ShowErrorCommand command = new ShowErrorCommand(withEmail, message);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView mvpView : mViews) {
            mvpView.showError(withEmail, message);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Forwards a validation error. The call has no arguments, yet each call still creates a new
     * command instance, so repeated calls are recorded separately.
     */
    @Override
    public void showErrorValidation() {
        ShowErrorValidationCommand command = new ShowErrorValidationCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView mvpView : mViews) {
            mvpView.showErrorValidation();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Forwards the no-internet error with its flag.
     */
    @Override
    public void showErrorNoInternetConnection(boolean forceRepeat) {
        ShowErrorNoInternetConnectionCommand command = new ShowErrorNoInternetConnectionCommand(forceRepeat);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView mvpView : mViews) {
            mvpView.showErrorNoInternetConnection(forceRepeat);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The parameter is named errorMessage here but is stored in the command's errorData field; it
     * is the same value.
     */
    @Override
    public void showErrorInvalidImage(boolean forceRepeat, String errorMessage) {
        // Arguments go in as (forceRepeat, errorMessage), matching the command constructor's
        // flag-first order.
        ShowErrorInvalidImageCommand command = new ShowErrorInvalidImageCommand(forceRepeat, errorMessage);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView mvpView : mViews) {
            mvpView.showErrorInvalidImage(forceRepeat, errorMessage);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Forwards the request-too-large error with its flag.
     */
    @Override
    public void showErrorRequestTooLarge(boolean forceRepeat) {
        ShowErrorRequestTooLargeCommand command = new ShowErrorRequestTooLargeCommand(forceRepeat);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView mvpView : mViews) {
            mvpView.showErrorRequestTooLarge(forceRepeat);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Forwards an SSL error, passing the flag first and then errorData, the same order as
     * showErrorInvalidImage.
     */
    @Override
    public void showErrorSsl(boolean forceRepeat, String errorData) {
        ShowErrorSslCommand command = new ShowErrorSslCommand(forceRepeat, errorData);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView mvpView : mViews) {
            mvpView.showErrorSsl(forceRepeat, errorData);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Forwards the invalid-response error with its flag.
     */
    @Override
    public void showInvalidResponseError(boolean forceRepeat) {
        ShowInvalidResponseErrorCommand command = new ShowInvalidResponseErrorCommand(forceRepeat);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView mvpView : mViews) {
            mvpView.showInvalidResponseError(forceRepeat);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Forwards the no-connection-to-server error with its flag.
     */
    @Override
    public void showErrorNoConnectionServer(boolean forceRepeat) {
        ShowErrorNoConnectionServerCommand command = new ShowErrorNoConnectionServerCommand(forceRepeat);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView mvpView : mViews) {
            mvpView.showErrorNoConnectionServer(forceRepeat);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Forwards navigation to the login screen; forParentScreen travels unchanged to each view and
     * into the command.
     */
    @Override
    public void goToLoginScreen(boolean forParentScreen) {
        GoToLoginScreenCommand command = new GoToLoginScreenCommand(forParentScreen);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView mvpView : mViews) {
            // Each attached view handles the navigation in turn; with two views attached, both
            // receive goToLoginScreen with the same flag.
            mvpView.goToLoginScreen(forParentScreen);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Forwards the loading state. A call with true and a later call with false are two separate
     * commands. With no view attached, both still reach beforeApply and neither reaches
     * afterApply.
     */
    @Override
    public void showLoading(boolean isLoading) {
        ShowLoadingCommand command = new ShowLoadingCommand(isLoading);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView mvpView : mViews) {
            mvpView.showLoading(isLoading);
        }

        // Reached only after every attached view has received the loading state.
        mViewCommands.afterApply(command);
    }
}
