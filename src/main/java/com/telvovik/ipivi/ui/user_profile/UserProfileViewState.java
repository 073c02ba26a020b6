/*
 * Moxy view state for the profile screen. Each UserProfileView call is wrapped in a command
 * holding its arguments, given to the command queue, applied to every attached view, and then
 * reported back to the queue. The command's strategy decides what stays queued for views that
 * attach later. showContent and displayEmailResendMessage keep only their latest call and replay
 * it on each reattach, while every other command stays queued only until it has run once. Because
 * the queue sees the command before the view check, a call made with no view attached is not lost.
 */
package com.telvovik.ipivi.ui.user_profile;

import com.telvovik.ipivi.data.model.UserProfileInfo;

import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Every method shares the same four-step body; a new method in UserProfileView needs a matching
 * override and command class here, or this class stops compiling.
 */
public class UserProfileViewState extends MvpViewState<UserProfileView> implements UserProfileView {

    // MvpViewState's command queue and attached views, under the names the methods below use; the
    // superclass sets both once, in its constructor.
    private final ViewCommands<UserProfileView> viewCommands = mViewCommands;
    private final Set<UserProfileView> views = mViews;

    @Override
    public void showAccessDeniedError() {
        // The command has no arguments, so every queued copy is identical; under one-execution the
        // error is shown once, either now or on the next attach.
        ShowAccessDeniedErrorCommand command = new ShowAccessDeniedErrorCommand();
        // beforeApply must run before the view check: for one-execution it appends the command,
        // which is what keeps a call made while detached.
        viewCommands.beforeApply(command);
        // True when no view is attached; the command then waits in the queue and afterApply is
        // skipped, so it stays pending until a view attaches.
        if (hasNotView()) {
            return;
        }
        // Attached views get the call directly here; the queued copy serves only views that attach
        // later.
        for (UserProfileView view : views) {
            view.showAccessDeniedError();
        }
        // For one-execution this removes the command again, because every attached view has just
        // seen it; without this step the error would replay on each reattach.
        viewCommands.afterApply(command);
    }

    @Override
    public void showContent(UserProfileInfo userProfileInfo) {
        // The command captures this info object. Example: calls with A and then B while detached
        // leave only B queued, so a view that attaches later shows B.
        ShowContentCommand command = new ShowContentCommand(userProfileInfo);
        // Under add-to-end-single, this drops any earlier ShowContentCommand before appending, so
        // the queue holds at most one of them.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (UserProfileView view : views) {
            view.showContent(userProfileInfo);
        }
        // For add-to-end-single this leaves the command queued, so a recreated view is shown the
        // content again.
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorUserIsBlocked(String message) {
        // The message is stored as given, null included, and forwarded unchanged both now and on
        // any replay.
        ShowErrorUserIsBlockedCommand command = new ShowErrorUserIsBlockedCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (UserProfileView view : views) {
            view.showErrorUserIsBlocked(message);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorServerResponse(String message, boolean withRetryButton) {
        // Two calls made while detached both stay queued under one-execution, and a view that
        // attaches later shows them in call order.
        ShowErrorServerResponseCommand command = new ShowErrorServerResponseCommand(message, withRetryButton);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (UserProfileView view : views) {
            view.showErrorServerResponse(message, withRetryButton);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorUndefined(boolean withRetryButton) {
        ShowErrorUndefinedCommand command = new ShowErrorUndefinedCommand(withRetryButton);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (UserProfileView view : views) {
            view.showErrorUndefined(withRetryButton);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(boolean addRetryButton, String errorText) {
        // Takes the retry flag first and then the text, the reverse of showErrorServerResponse;
        // the command keeps this same order.
        ShowErrorCommand command = new ShowErrorCommand(addRetryButton, errorText);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (UserProfileView view : views) {
            view.showError(addRetryButton, errorText);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorNoInternetConnection(boolean addRetryButton) {
        // When several views are attached, each one sees the error during this call, and the
        // command is removed only once, after all of them.
        ShowErrorNoInternetConnectionCommand command = new ShowErrorNoInternetConnectionCommand(addRetryButton);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (UserProfileView view : views) {
            view.showErrorNoInternetConnection(addRetryButton);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorInvalidImage(boolean addRetryButton, String invalidImageErrorText) {
        // Like showError, the flag comes before the text here.
        ShowErrorInvalidImageCommand command = new ShowErrorInvalidImageCommand(addRetryButton, invalidImageErrorText);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (UserProfileView view : views) {
            view.showErrorInvalidImage(addRetryButton, invalidImageErrorText);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorRequestTooLarge(boolean withRetryButton) {
        // A call made while detached is applied once when the first view attaches, and the replay
        // then removes it.
        ShowErrorRequestTooLargeCommand command = new ShowErrorRequestTooLargeCommand(withRetryButton);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (UserProfileView view : views) {
            view.showErrorRequestTooLarge(withRetryButton);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorSsl(boolean addRetryButton, String errorText) {
        // Same one-execution flow as the other errors; the text is passed through unchanged.
        ShowErrorSslCommand command = new ShowErrorSslCommand(addRetryButton, errorText);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (UserProfileView view : views) {
            view.showErrorSsl(addRetryButton, errorText);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showInvalidResponseError(boolean withRetryButton) {
        // Unlike showContent, a second call does not replace a queued first one; both are kept and
        // run in order.
        ShowInvalidResponseErrorCommand command = new ShowInvalidResponseErrorCommand(withRetryButton);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (UserProfileView view : views) {
            view.showInvalidResponseError(withRetryButton);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorNoConnectionServer(boolean addRetryButton) {
        // Shown once, now or on the next attach, like the other connection errors.
        ShowErrorNoConnectionServerCommand command = new ShowErrorNoConnectionServerCommand(addRetryButton);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (UserProfileView view : views) {
            view.showErrorNoConnectionServer(addRetryButton);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void goToLoginScreen(boolean signUpVisible) {
        // Under one-execution, a view recreated after navigating does not navigate again, while a
        // call made while detached still navigates once on the next attach.
        GoToLoginScreenCommand command = new GoToLoginScreenCommand(signUpVisible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (UserProfileView view : views) {
            view.goToLoginScreen(signUpVisible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading(boolean showLoading) {
        // Example: showLoading(true) and then showLoading(false) while detached are both queued,
        // so an attaching view gets true and then false and ends with the indicator hidden.
        ShowLoadingCommand command = new ShowLoadingCommand(showLoading);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (UserProfileView view : views) {
            view.showLoading(showLoading);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void goToEditProfile() {
        // Two clicks while detached queue two commands, and each runs once on attach, so
        // navigation can happen twice.
        GoToEditProfileCommand command = new GoToEditProfileCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (UserProfileView view : views) {
            view.goToEditProfile();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void displayEmailResendMessage(String email) {
        // Only the latest message is kept, and it is shown again on every reattach, unlike the
        // showLoading calls around it, which are not replayed.
        DisplayEmailResendMessageCommand command = new DisplayEmailResendMessageCommand(email);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (UserProfileView view : views) {
            view.displayEmailResendMessage(email);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Its class is what add-to-end-single compares when it drops older copies from the queue.
     */
    public class ShowContentCommand extends ViewCommand<UserProfileView> {
        public final UserProfileInfo userProfileInfo;

        ShowContentCommand(UserProfileInfo userProfileInfo) {
            super("showContent", AddToEndSingleStrategy.class);
            this.userProfileInfo = userProfileInfo;
        }

        @Override
        public void apply(UserProfileView view) {
            view.showContent(userProfileInfo);
        }
    }

    /**
     * Captures the flag at call time, so a replay shows the state that was issued, not the current
     * one.
     */
    public class ShowLoadingCommand extends ViewCommand<UserProfileView> {
        public final boolean showLoading;

        ShowLoadingCommand(boolean showLoading) {
            super("showLoading", OneExecutionStateStrategy.class);
            this.showLoading = showLoading;
        }

        @Override
        public void apply(UserProfileView view) {
            view.showLoading(showLoading);
        }
    }

    public class GoToEditProfileCommand extends ViewCommand<UserProfileView> {
        GoToEditProfileCommand() {
            super("goToEditProfile", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UserProfileView view) {
            view.goToEditProfile();
        }
    }

    /**
     * The only command besides ShowContentCommand that stays queued after it has been applied.
     */
    public class DisplayEmailResendMessageCommand extends ViewCommand<UserProfileView> {
        public final String email;

        DisplayEmailResendMessageCommand(String email) {
            super("displayEmailResendMessage", AddToEndSingleStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(UserProfileView view) {
            view.displayEmailResendMessage(email);
        }
    }

    /**
     * signUpVisible is fixed when the command is made and reused if it is replayed on attach.
     */
    public class GoToLoginScreenCommand extends ViewCommand<UserProfileView> {
        public final boolean signUpVisible;

        GoToLoginScreenCommand(boolean signUpVisible) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.signUpVisible = signUpVisible;
        }

        @Override
        public void apply(UserProfileView view) {
            view.goToLoginScreen(signUpVisible);
        }
    }

    public class ShowErrorInvalidImageCommand extends ViewCommand<UserProfileView> {
        public final boolean addRetryButton;
        public final String invalidImageErrorText;

        ShowErrorInvalidImageCommand(boolean addRetryButton, String invalidImageErrorText) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.addRetryButton = addRetryButton;
            this.invalidImageErrorText = invalidImageErrorText;
        }

        @Override
        public void apply(UserProfileView view) {
            view.showErrorInvalidImage(addRetryButton, invalidImageErrorText);
        }
    }

    public class ShowErrorSslCommand extends ViewCommand<UserProfileView> {
        public final boolean addRetryButton;
        public final String errorText;

        ShowErrorSslCommand(boolean addRetryButton, String errorText) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.addRetryButton = addRetryButton;
            this.errorText = errorText;
        }

        @Override
        public void apply(UserProfileView view) {
            view.showErrorSsl(addRetryButton, errorText);
        }
    }

    /**
     * The retry flag is kept for a deferred apply when no view was attached at call time.
     */
    public class ShowErrorUndefinedCommand extends ViewCommand<UserProfileView> {
        public final boolean withRetryButton;

        ShowErrorUndefinedCommand(boolean withRetryButton) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.withRetryButton = withRetryButton;
        }

        @Override
        public void apply(UserProfileView view) {
            view.showErrorUndefined(withRetryButton);
        }
    }

    public class ShowErrorServerResponseCommand extends ViewCommand<UserProfileView> {
        public final String message;
        public final boolean withRetryButton;

        ShowErrorServerResponseCommand(String message, boolean withRetryButton) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.withRetryButton = withRetryButton;
        }

        @Override
        public void apply(UserProfileView view) {
            view.showErrorServerResponse(message, withRetryButton);
        }
    }

    public class ShowInvalidResponseErrorCommand extends ViewCommand<UserProfileView> {
        public final boolean withRetryButton;

        ShowInvalidResponseErrorCommand(boolean withRetryButton) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.withRetryButton = withRetryButton;
        }

        @Override
        public void apply(UserProfileView view) {
            view.showInvalidResponseError(withRetryButton);
        }
    }

    /**
     * Used by showErrorUserIsBlocked; the message may be null and is passed as is.
     */
    public class ShowErrorUserIsBlockedCommand extends ViewCommand<UserProfileView> {
        public final String message;

        ShowErrorUserIsBlockedCommand(String message) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(UserProfileView view) {
            view.showErrorUserIsBlocked(message);
        }
    }

    public class ShowErrorRequestTooLargeCommand extends ViewCommand<UserProfileView> {
        public final boolean withRetryButton;

        ShowErrorRequestTooLargeCommand(boolean withRetryButton) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.withRetryButton = withRetryButton;
        }

        @Override
        public void apply(UserProfileView view) {
            view.showErrorRequestTooLarge(withRetryButton);
        }
    }

    /**
     * Dropped from the queue after its first apply, whether that happens during the call or on a
     * replay.
     */
    public class ShowErrorNoConnectionServerCommand extends ViewCommand<UserProfileView> {
        public final boolean addRetryButton;

        ShowErrorNoConnectionServerCommand(boolean addRetryButton) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.addRetryButton = addRetryButton;
        }

        @Override
        public void apply(UserProfileView view) {
            view.showErrorNoConnectionServer(addRetryButton);
        }
    }

    public class ShowErrorNoInternetConnectionCommand extends ViewCommand<UserProfileView> {
        public final boolean addRetryButton;

        ShowErrorNoInternetConnectionCommand(boolean addRetryButton) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.addRetryButton = addRetryButton;
        }

        @Override
        public void apply(UserProfileView view) {
            view.showErrorNoInternetConnection(addRetryButton);
        }
    }

    public class ShowErrorCommand extends ViewCommand<UserProfileView> {
        public final boolean addRetryButton;
        public final String errorText;

        ShowErrorCommand(boolean addRetryButton, String errorText) {
            super("showError", OneExecutionStateStrategy.class);
            this.addRetryButton = addRetryButton;
            this.errorText = errorText;
        }

        @Override
        public void apply(UserProfileView view) {
            view.showError(addRetryButton, errorText);
        }
    }

    /**
     * Has no state, so every instance applies the same call.
     */
    public class ShowAccessDeniedErrorCommand extends ViewCommand<UserProfileView> {
        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UserProfileView view) {
            view.showAccessDeniedError();
        }
    }
}
