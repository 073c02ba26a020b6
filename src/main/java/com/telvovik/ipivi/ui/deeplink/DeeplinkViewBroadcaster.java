package com.telvovik.ipivi.ui.deeplink;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

/**
 * Each view method builds a command holding its arguments and passes it to a.b. Then, unless U()
 * returns true, it calls the same method on every view in b and finally passes the command to a.a.
 * All eighteen methods below keep this order, and a new method should too.
 */
public class DeeplinkViewBroadcaster extends MvpViewState<DeeplinkView> implements DeeplinkView {
    // BaseView's calls from the presenter go through the commands below under their recorded names.

    @Override
    public void showErrorUserIsBlocked(String message) {
        showUserBlocked(message);
    }

    @Override
    public void showErrorServerResponse(String message, boolean showDialog) {
        showServerResponseError(message, showDialog);
    }

    @Override
    public void showErrorUndefined(boolean showDialog) {
        showUndefinedError(showDialog);
    }

    @Override
    public void showErrorNoInternetConnection(boolean showDialog) {
        showNoInternet(showDialog);
    }

    @Override
    public void showErrorInvalidImage(boolean showDialog, String fileName) {
        showInvalidImageError(showDialog, fileName);
    }

    @Override
    public void showErrorRequestTooLarge(boolean showDialog) {
        showRequestTooLarge(showDialog);
    }

    @Override
    public void showErrorSsl(boolean showDialog, String exceptionId) {
        showSslError(showDialog, exceptionId);
    }

    @Override
    public void showInvalidResponseError(boolean showDialog) {
        showInvalidResponse(showDialog);
    }

    @Override
    public void showErrorNoConnectionServer(boolean showDialog) {
        showNoServerConnection(showDialog);
    }

    @Override
    public void goToLoginScreen(boolean sessionExpired) {
        goToLogin(sessionExpired);
    }

    @Override
    public void navigateToMain() {
        GoToMainCommand command = new GoToMainCommand();
        // a.b gets the command before U() is checked, so it receives it even when the method
        // returns early.
        mViewCommands.beforeApply(command);

        // Returning here skips both the views and a.a for this call.
        if (hasNotView()) {
            return;
        }

        // Every view in b receives the same arguments that went into the command.
        for (DeeplinkView view : mViews) {
            view.navigateToMain();
        }

        // Reached only after every view in b has been called.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedCommand command = new ShowAccessDeniedCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeeplinkView view : mViews) {
            view.showAccessDeniedError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void forwardToBrowser(Intent chooserIntent) {
        // The command keeps the same Intent reference the views receive, and a null intent is
        // stored as is.
        ForwardToBrowserCommand command = new ForwardToBrowserCommand(chooserIntent);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeeplinkView view : mViews) {
            view.forwardToBrowser(chooserIntent);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void goToUserInfo(Long userId) {
        // userId is a boxed Long and may be null; it is stored and forwarded unchanged.
        GoToUserInfoCommand command = new GoToUserInfoCommand(userId);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeeplinkView view : mViews) {
            view.goToUserInfo(userId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showUserBlocked(String userBlockedMessage) {
        ShowUserBlockedCommand command = new ShowUserBlockedCommand(userBlockedMessage);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeeplinkView view : mViews) {
            view.showUserBlocked(userBlockedMessage);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showServerResponseError(String message, boolean connOutOfLocalSystem) {
        // Both arguments are captured, so a later a(...) on this command repeats the call with the
        // same message and flag.
        ShowServerResponseErrorCommand command = new ShowServerResponseErrorCommand(message, connOutOfLocalSystem);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeeplinkView view : mViews) {
            view.showServerResponseError(message, connOutOfLocalSystem);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showUndefinedError(boolean connOutOfLocalSystem) {
        ShowUndefinedErrorCommand command = new ShowUndefinedErrorCommand(connOutOfLocalSystem);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeeplinkView view : mViews) {
            view.showUndefinedError(connOutOfLocalSystem);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(boolean connectionErrorConfig, String fullMessage) {
        // The flag comes first and the message second, both in the command and in each view call.
        ShowErrorCommand command = new ShowErrorCommand(connectionErrorConfig, fullMessage);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeeplinkView view : mViews) {
            view.showError(connectionErrorConfig, fullMessage);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void goToAd(Long id) {
        GoToAdCommand command = new GoToAdCommand(id);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeeplinkView view : mViews) {
            view.goToAd(id);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showNoInternet(boolean show) {
        ShowNoInternetCommand command = new ShowNoInternetCommand(show);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeeplinkView view : mViews) {
            view.showNoInternet(show);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showInvalidImageError(boolean connectionErrorConfig, String message) {
        ShowInvalidImageErrorCommand command = new ShowInvalidImageErrorCommand(connectionErrorConfig, message);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeeplinkView view : mViews) {
            view.showInvalidImageError(connectionErrorConfig, message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showRequestTooLarge(boolean connectionErrorConfig) {
        ShowRequestTooLargeCommand command = new ShowRequestTooLargeCommand(connectionErrorConfig);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeeplinkView view : mViews) {
            view.showRequestTooLarge(connectionErrorConfig);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSslError(boolean connectionErrorConfig, String message) {
        ShowSslErrorCommand command = new ShowSslErrorCommand(connectionErrorConfig, message);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeeplinkView view : mViews) {
            view.showSslError(connectionErrorConfig, message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void goToCategory(Long id) {
        GoToCategoryCommand command = new GoToCategoryCommand(id);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeeplinkView view : mViews) {
            view.goToCategory(id);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showInvalidResponse(boolean show) {
        ShowInvalidResponseCommand command = new ShowInvalidResponseCommand(show);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeeplinkView view : mViews) {
            view.showInvalidResponse(show);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showProgress(boolean show) {
        // Progress goes through the same path as navigation, so a true call and a later false call
        // each make their own command.
        ShowProgressCommand command = new ShowProgressCommand(show);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeeplinkView view : mViews) {
            view.showProgress(show);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showNoServerConnection(boolean connErrorConfig) {
        ShowNoServerConnectionCommand command = new ShowNoServerConnectionCommand(connErrorConfig);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeeplinkView view : mViews) {
            view.showNoServerConnection(connErrorConfig);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void goToLogin(boolean flag) {
        GoToLoginCommand command = new GoToLoginCommand(flag);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeeplinkView view : mViews) {
            view.goToLogin(flag);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * These are inner, non-static classes, so each command keeps a reference to the broadcaster
     * that built it.
     */
    public class GoToMainCommand extends ViewCommand<DeeplinkView> {
        GoToMainCommand() {
            // Every command passes the same e.b.a.o.d.a_2 class as its second constructor
            // argument.
            super("goToMain", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeeplinkView viewCallBack) {
            // a(view) repeats the original call on whichever view it is given.
            viewCallBack.navigateToMain();
        }
    }

    public class ShowAccessDeniedCommand extends ViewCommand<DeeplinkView> {
        ShowAccessDeniedCommand() {
            super("showAccessDeniedError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeeplinkView viewCallBack) {
            viewCallBack.showAccessDeniedError();
        }
    }

    public class ForwardToBrowserCommand extends ViewCommand<DeeplinkView> {
        /**
         * Public final fields fix the arguments when the command is built; they cannot change
         * afterwards.
         */
        public final Intent chooserIntent;

        ForwardToBrowserCommand(Intent chooserIntent) {
            super("forwardToBrowser", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.chooserIntent = chooserIntent;
        }

        @Override
        public void apply(DeeplinkView viewCallBack) {
            viewCallBack.forwardToBrowser(chooserIntent);
        }
    }

    /**
     * A new command is made per call, so two calls with the same userId still produce two
     * commands.
     */
    public class GoToUserInfoCommand extends ViewCommand<DeeplinkView> {
        public final Long userId;

        GoToUserInfoCommand(Long userId) {
            super("goToUserInfo", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.userId = userId;
        }

        @Override
        public void apply(DeeplinkView viewCallBack) {
            viewCallBack.goToUserInfo(userId);
        }
    }

    public class ShowUserBlockedCommand extends ViewCommand<DeeplinkView> {
        public final String userBlockedMessage;

        ShowUserBlockedCommand(String userBlockedMessage) {
            // The tag here is "showErrorUserIsBlocked", not the method name. Several commands
            // below also use tags that differ from their method names, so a tag cannot be worked
            // out from the method it wraps.
            super("showErrorUserIsBlocked", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.userBlockedMessage = userBlockedMessage;
        }

        @Override
        public void apply(DeeplinkView viewCallBack) {
            viewCallBack.showUserBlocked(userBlockedMessage);
        }
    }

    public class ShowServerResponseErrorCommand extends ViewCommand<DeeplinkView> {
        public final String message;
        public final boolean connOutOfLocalSystem;

        ShowServerResponseErrorCommand(String message, boolean connOutOfLocalSystem) {
            super("showErrorServerResponse", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
            this.connOutOfLocalSystem = connOutOfLocalSystem;
        }

        @Override
        public void apply(DeeplinkView viewCallBack) {
            viewCallBack.showServerResponseError(message, connOutOfLocalSystem);
        }
    }

    public class ShowUndefinedErrorCommand extends ViewCommand<DeeplinkView> {
        public final boolean connOutOfLocalSystem;

        ShowUndefinedErrorCommand(boolean connOutOfLocalSystem) {
            super("showErrorUndefined", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.connOutOfLocalSystem = connOutOfLocalSystem;
        }

        @Override
        public void apply(DeeplinkView viewCallBack) {
            viewCallBack.showUndefinedError(connOutOfLocalSystem);
        }
    }

    public class ShowErrorCommand extends ViewCommand<DeeplinkView> {
        public final boolean connectionErrorConfig;
        public final String fullMessage;

        ShowErrorCommand(boolean connectionErrorConfig, String fullMessage) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.connectionErrorConfig = connectionErrorConfig;
            this.fullMessage = fullMessage;
        }

        @Override
        public void apply(DeeplinkView viewCallBack) {
            viewCallBack.showError(connectionErrorConfig, fullMessage);
        }
    }

    public class GoToAdCommand extends ViewCommand<DeeplinkView> {
        public final Long id;

        GoToAdCommand(Long id) {
            super("goToAd", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(DeeplinkView viewCallBack) {
            viewCallBack.goToAd(id);
        }
    }

    public class ShowNoInternetCommand extends ViewCommand<DeeplinkView> {
        public final boolean show;

        ShowNoInternetCommand(boolean show) {
            super("showErrorNoInternetConnection", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(DeeplinkView viewCallBack) {
            viewCallBack.showNoInternet(show);
        }
    }

    public class ShowInvalidImageErrorCommand extends ViewCommand<DeeplinkView> {
        public final boolean connectionErrorConfig;
        public final String message;

        ShowInvalidImageErrorCommand(boolean connectionErrorConfig, String message) {
            super("showErrorInvalidImage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.connectionErrorConfig = connectionErrorConfig;
            this.message = message;
        }

        @Override
        public void apply(DeeplinkView viewCallBack) {
            viewCallBack.showInvalidImageError(connectionErrorConfig, message);
        }
    }

    public class ShowRequestTooLargeCommand extends ViewCommand<DeeplinkView> {
        public final boolean connectionErrorConfig;

        ShowRequestTooLargeCommand(boolean connectionErrorConfig) {
            super("showErrorRequestTooLarge", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.connectionErrorConfig = connectionErrorConfig;
        }

        @Override
        public void apply(DeeplinkView viewCallBack) {
            viewCallBack.showRequestTooLarge(connectionErrorConfig);
        }
    }

    public class ShowSslErrorCommand extends ViewCommand<DeeplinkView> {
        public final boolean connectionErrorConfig;
        public final String message;

        ShowSslErrorCommand(boolean connectionErrorConfig, String message) {
            super("showErrorSsl", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.connectionErrorConfig = connectionErrorConfig;
            this.message = message;
        }

        @Override
        public void apply(DeeplinkView viewCallBack) {
            viewCallBack.showSslError(connectionErrorConfig, message);
        }
    }

    public class GoToCategoryCommand extends ViewCommand<DeeplinkView> {
        public final Long id;

        GoToCategoryCommand(Long id) {
            super("goToCategory", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(DeeplinkView viewCallBack) {
            viewCallBack.goToCategory(id);
        }
    }

    public class ShowInvalidResponseCommand extends ViewCommand<DeeplinkView> {
        public final boolean show;

        ShowInvalidResponseCommand(boolean show) {
            super("showInvalidResponseError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(DeeplinkView viewCallBack) {
            viewCallBack.showInvalidResponse(show);
        }
    }

    public class ShowProgressCommand extends ViewCommand<DeeplinkView> {
        public final boolean show;

        ShowProgressCommand(boolean show) {
            // The tag is "showProgressDialog" while the method is showProgress.
            super("showProgressDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(DeeplinkView viewCallBack) {
            viewCallBack.showProgress(show);
        }
    }

    public class ShowNoServerConnectionCommand extends ViewCommand<DeeplinkView> {
        public final boolean connErrorConfig;

        ShowNoServerConnectionCommand(boolean connErrorConfig) {
            super("showErrorNoConnectionServer", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.connErrorConfig = connErrorConfig;
        }

        @Override
        public void apply(DeeplinkView viewCallBack) {
            viewCallBack.showNoServerConnection(connErrorConfig);
        }
    }

    public class GoToLoginCommand extends ViewCommand<DeeplinkView> {
        public final boolean flag;

        GoToLoginCommand(boolean flag) {
            super("goToLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(DeeplinkView viewCallBack) {
            viewCallBack.goToLogin(flag);
        }
    }
}
