/*
 * Records every LoginView call as a Moxy command so a presenter can talk to the screen whether or
 * not a view is attached. Each interface method builds a command and hands it to
 * mViewCommands.beforeApply, which lets the command's strategy update the saved queue. It returns
 * there when no view is attached; otherwise it calls every view in mViews directly and then runs
 * afterApply. Commands still queued are replayed to a view when it attaches. Every call except
 * showSocialNetworks uses OneExecutionStateStrategy, so it runs once and leaves the queue, while
 * showSocialNetworks uses AddToEndSingleStrategy and stays to be replayed.
 */
package com.telvovik.ipivi.ui.auth.login;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of LoginView: each call is kept as a command and passed on to the attached views.
 */
public class LoginViewStateProxy extends MvpViewState<LoginView> implements LoginView {

    /**
     * beforeApply comes first so the command reaches the queue even with no view. The early return
     * then skips afterApply, which keeps a OneExecutionStateStrategy command queued until a view
     * attaches, runs it once and drops it. With views attached, each view is called directly and
     * afterApply removes the command again at once.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LoginView view : mViews) {
            view.showProgress();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Commands are inner classes, so each also holds a reference to this view state. The tag
     * passed to super names the LoginView method that apply calls, and apply is what runs when the
     * queue is replayed to a view that attaches later.
     */
    public class ShowProgressCommand extends ViewCommand<LoginView> {

        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.showProgress();
        }
    }

    /**
     * Example: with no view attached, showProgress then hideProgress leave both commands queued in
     * that order, because OneExecutionStateStrategy removes nothing before adding. A view
     * attaching later shows and then hides progress, and each command leaves the queue after it
     * runs, so the end state is hidden.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LoginView view : mViews) {
            view.hideProgress();
        }
        mViewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<LoginView> {

        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.hideProgress();
        }
    }

    /**
     * The command keeps the socialNetworkModel reference itself, so a replay after attach hands
     * the view that same object, including any changes made to it in the meantime.
     */
    @Override
    public void openSocialNetwork(com.telvovik.ipivi.data.model.SocialNetworkModel socialNetworkModel) {
        OpenSocialNetworkCommand command = new OpenSocialNetworkCommand(socialNetworkModel);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LoginView view : mViews) {
            view.openSocialNetwork(socialNetworkModel);
        }
        mViewCommands.afterApply(command);
    }

    public class OpenSocialNetworkCommand extends ViewCommand<LoginView> {
        public final com.telvovik.ipivi.data.model.SocialNetworkModel socialNetworkModel;

        OpenSocialNetworkCommand(com.telvovik.ipivi.data.model.SocialNetworkModel socialNetworkModel) {
            super("openSocialNetwork", OneExecutionStateStrategy.class);
            this.socialNetworkModel = socialNetworkModel;
        }

        @Override
        public void apply(LoginView view) {
            view.openSocialNetwork(socialNetworkModel);
        }
    }

    /**
     * The ApiException is stored as it was passed, null included, and reaches each view unchanged;
     * nothing here reads its status.
     */
    @Override
    public void showConnectionError(com.google.android.gms.common.api.ApiException connectionResult) {
        ShowConnectionErrorCommand command = new ShowConnectionErrorCommand(connectionResult);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LoginView view : mViews) {
            view.showConnectionError(connectionResult);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowConnectionErrorCommand extends ViewCommand<LoginView> {
        public final com.google.android.gms.common.api.ApiException connectionResult;

        ShowConnectionErrorCommand(com.google.android.gms.common.api.ApiException connectionResult) {
            super("showConnectionError", OneExecutionStateStrategy.class);
            this.connectionResult = connectionResult;
        }

        @Override
        public void apply(LoginView view) {
            view.showConnectionError(connectionResult);
        }
    }

    /**
     * clearErrors does not remove earlier error commands from the queue. After showError and then
     * clearErrors while detached, an attaching view receives both, the error first and the
     * clearing second.
     */
    @Override
    public void clearErrors() {
        ClearErrorsCommand command = new ClearErrorsCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LoginView view : mViews) {
            view.clearErrors();
        }
        mViewCommands.afterApply(command);
    }

    public class ClearErrorsCommand extends ViewCommand<LoginView> {

        ClearErrorsCommand() {
            super("clearErrors", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.clearErrors();
        }
    }

    /**
     * A success reported while no view is attached is not lost: it waits in the queue and runs
     * once on the next attach, after any commands queued before it.
     */
    @Override
    public void showLoginSuccess() {
        ShowLoginSuccessCommand command = new ShowLoginSuccessCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LoginView view : mViews) {
            view.showLoginSuccess();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowLoginSuccessCommand extends ViewCommand<LoginView> {

        ShowLoginSuccessCommand() {
            super("showLoginSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.showLoginSuccess();
        }
    }

    /**
     * The navigation runs once; a view that attaches again after it has run does not receive it a
     * second time, because afterApply has already removed the command.
     */
    @Override
    public void goToRegistration() {
        GoToRegistrationCommand command = new GoToRegistrationCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LoginView view : mViews) {
            view.goToRegistration();
        }
        mViewCommands.afterApply(command);
    }

    public class GoToRegistrationCommand extends ViewCommand<LoginView> {

        GoToRegistrationCommand() {
            super("goToRegistration", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.goToRegistration();
        }
    }

    /**
     * The message goes into the command and to each view unchanged; null or empty is not filtered
     * here.
     */
    @Override
    public void showError(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LoginView view : mViews) {
            view.showError(error);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<LoginView> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(LoginView view) {
            view.showError(error);
        }
    }

    /**
     * Unlike every other call here, this command uses AddToEndSingleStrategy: beforeApply removes
     * an earlier ShowSocialNetworksCommand from the queue and appends this one, and afterApply
     * keeps it. Example: calling with list A and then list B leaves only B queued, so every view
     * that attaches later gets B once, and never A.
     */
    @Override
    public void showSocialNetworks(java.util.List<com.telvovik.ipivi.data.model.SocialNetworkModel> socialNetworks) {
        ShowSocialNetworksCommand command = new ShowSocialNetworksCommand(socialNetworks);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LoginView view : mViews) {
            view.showSocialNetworks(socialNetworks);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The list reference is held, not copied, so a replay hands the view the list's contents at
     * replay time.
     */
    public class ShowSocialNetworksCommand extends ViewCommand<LoginView> {
        public final java.util.List<com.telvovik.ipivi.data.model.SocialNetworkModel> socialNetworks;

        ShowSocialNetworksCommand(java.util.List<com.telvovik.ipivi.data.model.SocialNetworkModel> socialNetworks) {
            super("showSocialNetworks", AddToEndSingleStrategy.class);
            this.socialNetworks = socialNetworks;
        }

        @Override
        public void apply(LoginView view) {
            view.showSocialNetworks(socialNetworks);
        }
    }

    /**
     * The command carries no data. Each call is still its own queue entry, so two calls made while
     * detached both run on the next attach.
     */
    @Override
    public void showValidationError() {
        ShowValidationErrorCommand command = new ShowValidationErrorCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LoginView view : mViews) {
            view.showValidationError();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowValidationErrorCommand extends ViewCommand<LoginView> {

        ShowValidationErrorCommand() {
            super("showValidationError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.showValidationError();
        }
    }

    /**
     * A denial raised while detached is shown once on the next attach and then removed from the
     * queue, like the other error calls.
     */
    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand command = new ShowAccessDeniedErrorCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LoginView view : mViews) {
            view.showAccessDeniedError();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowAccessDeniedErrorCommand extends ViewCommand<LoginView> {

        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.showAccessDeniedError();
        }
    }

    /**
     * message is not checked; null reaches the command and each view as given.
     */
    @Override
    public void showErrorUserIsBlocked(String message) {
        ShowErrorUserIsBlockedCommand command = new ShowErrorUserIsBlockedCommand(message);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LoginView view : mViews) {
            view.showErrorUserIsBlocked(message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorUserIsBlockedCommand extends ViewCommand<LoginView> {
        public final String message;

        ShowErrorUserIsBlockedCommand(String message) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LoginView view) {
            view.showErrorUserIsBlocked(message);
        }
    }

    /**
     * The parameter order is (message, showDialog), the reverse of showError(boolean, String). The
     * command's constructor and fields keep this method's order, so the two must not be swapped
     * when editing.
     */
    @Override
    public void showErrorServerResponse(String message, boolean showDialog) {
        ShowErrorServerResponseCommand command = new ShowErrorServerResponseCommand(message, showDialog);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LoginView view : mViews) {
            view.showErrorServerResponse(message, showDialog);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorServerResponseCommand extends ViewCommand<LoginView> {
        public final String message;
        public final boolean showDialog;

        ShowErrorServerResponseCommand(String message, boolean showDialog) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.showDialog = showDialog;
        }

        @Override
        public void apply(LoginView view) {
            view.showErrorServerResponse(message, showDialog);
        }
    }

    /**
     * Every error call taking showDialog stores it in its command, so a view that attaches after
     * the call gets the same showDialog that was chosen at call time.
     */
    @Override
    public void showErrorUndefined(boolean showDialog) {
        ShowErrorUndefinedCommand command = new ShowErrorUndefinedCommand(showDialog);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LoginView view : mViews) {
            view.showErrorUndefined(showDialog);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorUndefinedCommand extends ViewCommand<LoginView> {
        public final boolean showDialog;

        ShowErrorUndefinedCommand(boolean showDialog) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.showDialog = showDialog;
        }

        @Override
        public void apply(LoginView view) {
            view.showErrorUndefined(showDialog);
        }
    }

    /**
     * This overload uses ShowError2Command, whose tag "showError" is the same string as
     * ShowErrorCommand's. Both use OneExecutionStateStrategy, so calls to the two overloads are
     * queued as separate entries and both run.
     */
    @Override
    public void showError(boolean showDialog, String message) {
        ShowError2Command command = new ShowError2Command(showDialog, message);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LoginView view : mViews) {
            view.showError(showDialog, message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowError2Command extends ViewCommand<LoginView> {
        public final boolean showDialog;
        public final String message;

        ShowError2Command(boolean showDialog, String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.showDialog = showDialog;
            this.message = message;
        }

        @Override
        public void apply(LoginView view) {
            view.showError(showDialog, message);
        }
    }

    /**
     * Same pattern as the other one-flag errors: showDialog is fixed in the command when it is
     * built.
     */
    @Override
    public void showErrorNoInternetConnection(boolean showDialog) {
        ShowErrorNoInternetConnectionCommand command = new ShowErrorNoInternetConnectionCommand(showDialog);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LoginView view : mViews) {
            view.showErrorNoInternetConnection(showDialog);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorNoInternetConnectionCommand extends ViewCommand<LoginView> {
        public final boolean showDialog;

        ShowErrorNoInternetConnectionCommand(boolean showDialog) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.showDialog = showDialog;
        }

        @Override
        public void apply(LoginView view) {
            view.showErrorNoInternetConnection(showDialog);
        }
    }

    /**
     * The (showDialog, fileName) order matches showError(boolean, String); fileName is passed on
     * unchecked, null included.
     */
    @Override
    public void showErrorInvalidImage(boolean showDialog, String fileName) {
        ShowErrorInvalidImageCommand command = new ShowErrorInvalidImageCommand(showDialog, fileName);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LoginView view : mViews) {
            view.showErrorInvalidImage(showDialog, fileName);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorInvalidImageCommand extends ViewCommand<LoginView> {
        public final boolean showDialog;
        public final String fileName;

        ShowErrorInvalidImageCommand(boolean showDialog, String fileName) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.showDialog = showDialog;
            this.fileName = fileName;
        }

        @Override
        public void apply(LoginView view) {
            view.showErrorInvalidImage(showDialog, fileName);
        }
    }

    /**
     * Only the flag travels with this error; the view gets no size or request detail from here.
     */
    @Override
    public void showErrorRequestTooLarge(boolean showDialog) {
        ShowErrorRequestTooLargeCommand command = new ShowErrorRequestTooLargeCommand(showDialog);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LoginView view : mViews) {
            view.showErrorRequestTooLarge(showDialog);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorRequestTooLargeCommand extends ViewCommand<LoginView> {
        public final boolean showDialog;

        ShowErrorRequestTooLargeCommand(boolean showDialog) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.showDialog = showDialog;
        }

        @Override
        public void apply(LoginView view) {
            view.showErrorRequestTooLarge(showDialog);
        }
    }

    /**
     * exceptionId is kept as given and reaches the view only through this direct call or a replay
     * of ShowErrorSslCommand.
     */
    @Override
    public void showErrorSsl(boolean showDialog, String exceptionId) {
        ShowErrorSslCommand command = new ShowErrorSslCommand(showDialog, exceptionId);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LoginView view : mViews) {
            view.showErrorSsl(showDialog, exceptionId);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorSslCommand extends ViewCommand<LoginView> {
        public final boolean showDialog;
        public final String exceptionId;

        ShowErrorSslCommand(boolean showDialog, String exceptionId) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.showDialog = showDialog;
            this.exceptionId = exceptionId;
        }

        @Override
        public void apply(LoginView view) {
            view.showErrorSsl(showDialog, exceptionId);
        }
    }

    /**
     * A replay delivers the flag from the original call, not the current state of the screen.
     */
    @Override
    public void showInvalidResponseError(boolean showDialog) {
        ShowInvalidResponseErrorCommand command = new ShowInvalidResponseErrorCommand(showDialog);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LoginView view : mViews) {
            view.showInvalidResponseError(showDialog);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowInvalidResponseErrorCommand extends ViewCommand<LoginView> {
        public final boolean showDialog;

        ShowInvalidResponseErrorCommand(boolean showDialog) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.showDialog = showDialog;
        }

        @Override
        public void apply(LoginView view) {
            view.showInvalidResponseError(showDialog);
        }
    }

    /**
     * Runs once per call, whether directly on attached views or later on the first view to attach.
     */
    @Override
    public void showErrorNoConnectionServer(boolean showDialog) {
        ShowErrorNoConnectionServerCommand command = new ShowErrorNoConnectionServerCommand(showDialog);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LoginView view : mViews) {
            view.showErrorNoConnectionServer(showDialog);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorNoConnectionServerCommand extends ViewCommand<LoginView> {
        public final boolean showDialog;

        ShowErrorNoConnectionServerCommand(boolean showDialog) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.showDialog = showDialog;
        }

        @Override
        public void apply(LoginView view) {
            view.showErrorNoConnectionServer(showDialog);
        }
    }

    /**
     * sessionExpired is captured at call time, so a replay after attach passes the value from when
     * the call was made. The navigation, like the others, is delivered once and then dropped from
     * the queue.
     */
    @Override
    public void goToLoginScreen(boolean sessionExpired) {
        GoToLoginScreenCommand command = new GoToLoginScreenCommand(sessionExpired);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LoginView view : mViews) {
            view.goToLoginScreen(sessionExpired);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Its apply is the only route by which a queued navigation reaches a view that attaches after
     * the call.
     */
    public class GoToLoginScreenCommand extends ViewCommand<LoginView> {
        public final boolean sessionExpired;

        GoToLoginScreenCommand(boolean sessionExpired) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(LoginView view) {
            view.goToLoginScreen(sessionExpired);
        }
    }
}
