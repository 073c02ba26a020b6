/*
 * Implements DeeplinkView by turning each call into a command object and relaying it. Every method
 * keeps one order: build the matching command from its arguments, pass it to a.b, return at once
 * if U() is true, otherwise call the same method on each DeeplinkView in b, and last pass the
 * command to a.a. The nested command classes extend b_2, keep the call's arguments in final
 * fields, and their a method repeats the stored call on the view it receives. Besides
 * DeeplinkView's own methods, the class also relays the error, access-denied and login calls it
 * overrides.
 */
package com.telvovik.ipivi.ui.deeplink;

import android.content.Intent;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import e.b.a.o.a_2;
import e.b.a.o.b_2;

/**
 * No fields or helpers are declared here, so a, b and U used below are inherited through a_2; the
 * class adds no state of its own.
 */
public class DeeplinkViewBroadcaster extends a_2<DeeplinkView> implements DeeplinkView {
    @Override
    public void navigateToMain() {
        // This command's tag is goToMain, not the method name, so anything matching on tags must
        // use that string.
        GoToMainCommand command = new GoToMainCommand();
        a.b(command);

        // When U() is true neither the views in b nor a.a see this call; the command has reached
        // a.b only.
        if (U()) {
            return;
        }

        // Views receive the call in iteration order; an exception from one view ends the loop
        // before later views and before a.a.
        for (DeeplinkView view : b) {
            view.navigateToMain();
        }

        // a.a gets the command only after every view in b has run the call.
        a.a(command);
    }

    @Override
    public void showAccessDeniedError() {
        // No arguments, so this command holds no fields; otherwise the same build, check, loop and
        // hand-off order as navigateToMain.
        ShowAccessDeniedCommand command = new ShowAccessDeniedCommand();
        a.b(command);

        if (U()) {
            return;
        }

        for (DeeplinkView view : b) {
            view.showAccessDeniedError();
        }

        a.a(command);
    }

    @Override
    public void forwardToBrowser(Intent chooserIntent) {
        // The intent is stored in the command as given, null included, and that same reference is
        // passed to each view.
        ForwardToBrowserCommand command = new ForwardToBrowserCommand(chooserIntent);
        a.b(command);

        if (U()) {
            return;
        }

        for (DeeplinkView view : b) {
            view.forwardToBrowser(chooserIntent);
        }

        a.a(command);
    }

    @Override
    public void goToUserInfo(Long userId) {
        // userId stays a boxed Long, so whatever the presenter passes, null included, reaches the
        // command and the views unchanged.
        GoToUserInfoCommand command = new GoToUserInfoCommand(userId);
        a.b(command);

        if (U()) {
            return;
        }

        for (DeeplinkView view : b) {
            view.goToUserInfo(userId);
        }

        a.a(command);
    }

    @Override
    public void showErrorUserIsBlocked(String userBlockedMessage) {
        // The blocked-user message is captured in the command before any view sees it.
        ShowUserBlockedCommand command = new ShowUserBlockedCommand(userBlockedMessage);
        a.b(command);

        if (U()) {
            return;
        }

        for (DeeplinkView view : b) {
            view.showErrorUserIsBlocked(userBlockedMessage);
        }

        a.a(command);
    }

    @Override
    public void showErrorServerResponse(String message, boolean connOutOfLocalSystem) {
        // Both arguments go into the command in the same order the view method takes them.
        ShowServerResponseErrorCommand command = new ShowServerResponseErrorCommand(message, connOutOfLocalSystem);
        a.b(command);

        if (U()) {
            return;
        }

        for (DeeplinkView view : b) {
            view.showErrorServerResponse(message, connOutOfLocalSystem);
        }

        a.a(command);
    }

    @Override
    public void showErrorUndefined(boolean connOutOfLocalSystem) {
        // Only the boolean flag is relayed; this error carries no message.
        ShowUndefinedErrorCommand command = new ShowUndefinedErrorCommand(connOutOfLocalSystem);
        a.b(command);

        if (U()) {
            return;
        }

        for (DeeplinkView view : b) {
            view.showErrorUndefined(connOutOfLocalSystem);
        }

        a.a(command);
    }

    @Override
    public void showError(boolean connectionErrorConfig, String fullMessage) {
        // Flag and full message travel together to each view; DeeplinkActivity.showError shows the
        // message in a dialog.
        ShowErrorCommand command = new ShowErrorCommand(connectionErrorConfig, fullMessage);
        a.b(command);

        if (U()) {
            return;
        }

        for (DeeplinkView view : b) {
            view.showError(connectionErrorConfig, fullMessage);
        }

        a.a(command);
    }

    @Override
    public void goToAd(Long id) {
        // Relays the ad id that DeeplinkPresenterImpl reads from an AdModel.
        GoToAdCommand command = new GoToAdCommand(id);
        a.b(command);

        if (U()) {
            return;
        }

        for (DeeplinkView view : b) {
            view.goToAd(id);
        }

        a.a(command);
    }

    @Override
    public void showErrorNoInternetConnection(boolean show) {
        // Relays the show flag unchanged under its own command type.
        ShowNoInternetCommand command = new ShowNoInternetCommand(show);
        a.b(command);

        if (U()) {
            return;
        }

        for (DeeplinkView view : b) {
            view.showErrorNoInternetConnection(show);
        }

        a.a(command);
    }

    @Override
    public void showErrorInvalidImage(boolean connectionErrorConfig, String message) {
        // Same pairing of flag and message as showError, under its own command type and tag.
        ShowInvalidImageErrorCommand command = new ShowInvalidImageErrorCommand(connectionErrorConfig, message);
        a.b(command);

        if (U()) {
            return;
        }

        for (DeeplinkView view : b) {
            view.showErrorInvalidImage(connectionErrorConfig, message);
        }

        a.a(command);
    }

    @Override
    public void showErrorRequestTooLarge(boolean connectionErrorConfig) {
        // Flag-only relay, shaped like showErrorUndefined.
        ShowRequestTooLargeCommand command = new ShowRequestTooLargeCommand(connectionErrorConfig);
        a.b(command);

        if (U()) {
            return;
        }

        for (DeeplinkView view : b) {
            view.showErrorRequestTooLarge(connectionErrorConfig);
        }

        a.a(command);
    }

    @Override
    public void showErrorSsl(boolean connectionErrorConfig, String message) {
        // Carries flag and message, shaped like showErrorInvalidImage.
        ShowSslErrorCommand command = new ShowSslErrorCommand(connectionErrorConfig, message);
        a.b(command);

        if (U()) {
            return;
        }

        for (DeeplinkView view : b) {
            view.showErrorSsl(connectionErrorConfig, message);
        }

        a.a(command);
    }

    @Override
    public void goToCategory(Long id) {
        // Relays the category id that DeeplinkPresenterImpl reads from a CategoryModel.
        GoToCategoryCommand command = new GoToCategoryCommand(id);
        a.b(command);

        if (U()) {
            return;
        }

        for (DeeplinkView view : b) {
            view.goToCategory(id);
        }

        a.a(command);
    }

    @Override
    public void showInvalidResponseError(boolean show) {
        // Flag-only relay under the showInvalidResponseError tag.
        ShowInvalidResponseCommand command = new ShowInvalidResponseCommand(show);
        a.b(command);

        if (U()) {
            return;
        }

        for (DeeplinkView view : b) {
            view.showInvalidResponseError(show);
        }

        a.a(command);
    }

    @Override
    public void showProgress(boolean show) {
        // DeeplinkPresenterImpl calls this with true on subscribe and false in doFinally; each
        // call builds its own command, tagged showProgressDialog rather than the method name.
        ShowProgressCommand command = new ShowProgressCommand(show);
        a.b(command);

        if (U()) {
            return;
        }

        for (DeeplinkView view : b) {
            view.showProgress(show);
        }

        a.a(command);
    }

    @Override
    public void showErrorNoConnectionServer(boolean connErrorConfig) {
        // Flag-only relay for the no-server-connection error.
        ShowNoServerConnectionCommand command = new ShowNoServerConnectionCommand(connErrorConfig);
        a.b(command);

        if (U()) {
            return;
        }

        for (DeeplinkView view : b) {
            view.showErrorNoConnectionServer(connErrorConfig);
        }

        a.a(command);
    }

    @Override
    public void goToLoginScreen(boolean flag) {
        // Relays the login flag unchanged, in the same order as every other method here.
        GoToLoginCommand command = new GoToLoginCommand(flag);
        a.b(command);

        if (U()) {
            return;
        }

        for (DeeplinkView view : b) {
            view.goToLoginScreen(flag);
        }

        a.a(command);
    }

    /**
     * Takes no arguments; the tag passed up differs from the view method it repeats.
     */
    public class GoToMainCommand extends b_2<DeeplinkView> {
        GoToMainCommand() {
            // Every command passes the same OneExecutionStateStrategy class as its second constructor
            // argument.
            super("goToMain", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(DeeplinkView viewCallBack) {
            viewCallBack.navigateToMain();
        }
    }

    /**
     * Carries nothing; a calls showAccessDeniedError on the view given.
     */
    public class ShowAccessDeniedCommand extends b_2<DeeplinkView> {
        ShowAccessDeniedCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(DeeplinkView viewCallBack) {
            viewCallBack.showAccessDeniedError();
        }
    }

    public class ForwardToBrowserCommand extends b_2<DeeplinkView> {
        /**
         * Final and set once in the constructor; a reads it when repeating forwardToBrowser.
         */
        public final Intent chooserIntent;

        ForwardToBrowserCommand(Intent chooserIntent) {
            super("forwardToBrowser", OneExecutionStateStrategy.class);
            this.chooserIntent = chooserIntent;
        }

        @Override
        public void a(DeeplinkView viewCallBack) {
            viewCallBack.forwardToBrowser(chooserIntent);
        }
    }

    public class GoToUserInfoCommand extends b_2<DeeplinkView> {
        /**
         * Read by a to repeat goToUserInfo with the same boxed id.
         */
        public final Long userId;

        GoToUserInfoCommand(Long userId) {
            super("goToUserInfo", OneExecutionStateStrategy.class);
            this.userId = userId;
        }

        @Override
        public void a(DeeplinkView viewCallBack) {
            viewCallBack.goToUserInfo(userId);
        }
    }

    public class ShowUserBlockedCommand extends b_2<DeeplinkView> {
        /**
         * Read by a for the repeated showErrorUserIsBlocked call.
         */
        public final String userBlockedMessage;

        ShowUserBlockedCommand(String userBlockedMessage) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.userBlockedMessage = userBlockedMessage;
        }

        @Override
        public void a(DeeplinkView viewCallBack) {
            viewCallBack.showErrorUserIsBlocked(userBlockedMessage);
        }
    }

    public class ShowServerResponseErrorCommand extends b_2<DeeplinkView> {
        /**
         * Message and flag are both final and replayed in constructor order.
         */
        public final String message;
        public final boolean connOutOfLocalSystem;

        ShowServerResponseErrorCommand(String message, boolean connOutOfLocalSystem) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.connOutOfLocalSystem = connOutOfLocalSystem;
        }

        @Override
        public void a(DeeplinkView viewCallBack) {
            viewCallBack.showErrorServerResponse(message, connOutOfLocalSystem);
        }
    }

    public class ShowUndefinedErrorCommand extends b_2<DeeplinkView> {
        /**
         * Sole argument of showErrorUndefined, kept for replay.
         */
        public final boolean connOutOfLocalSystem;

        ShowUndefinedErrorCommand(boolean connOutOfLocalSystem) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.connOutOfLocalSystem = connOutOfLocalSystem;
        }

        @Override
        public void a(DeeplinkView viewCallBack) {
            viewCallBack.showErrorUndefined(connOutOfLocalSystem);
        }
    }

    public class ShowErrorCommand extends b_2<DeeplinkView> {
        /**
         * Flag and full message are replayed together by a.
         */
        public final boolean connectionErrorConfig;
        public final String fullMessage;

        ShowErrorCommand(boolean connectionErrorConfig, String fullMessage) {
            super("showError", OneExecutionStateStrategy.class);
            this.connectionErrorConfig = connectionErrorConfig;
            this.fullMessage = fullMessage;
        }

        @Override
        public void a(DeeplinkView viewCallBack) {
            viewCallBack.showError(connectionErrorConfig, fullMessage);
        }
    }

    public class GoToAdCommand extends b_2<DeeplinkView> {
        /**
         * Ad id kept for replaying goToAd.
         */
        public final Long id;

        GoToAdCommand(Long id) {
            super("goToAd", OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void a(DeeplinkView viewCallBack) {
            viewCallBack.goToAd(id);
        }
    }

    public class ShowNoInternetCommand extends b_2<DeeplinkView> {
        /**
         * Show flag kept for replaying showErrorNoInternetConnection.
         */
        public final boolean show;

        ShowNoInternetCommand(boolean show) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void a(DeeplinkView viewCallBack) {
            viewCallBack.showErrorNoInternetConnection(show);
        }
    }

    public class ShowInvalidImageErrorCommand extends b_2<DeeplinkView> {
        /**
         * Flag and message kept for replaying showErrorInvalidImage.
         */
        public final boolean connectionErrorConfig;
        public final String message;

        ShowInvalidImageErrorCommand(boolean connectionErrorConfig, String message) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.connectionErrorConfig = connectionErrorConfig;
            this.message = message;
        }

        @Override
        public void a(DeeplinkView viewCallBack) {
            viewCallBack.showErrorInvalidImage(connectionErrorConfig, message);
        }
    }

    public class ShowRequestTooLargeCommand extends b_2<DeeplinkView> {
        /**
         * Flag kept for replaying showErrorRequestTooLarge.
         */
        public final boolean connectionErrorConfig;

        ShowRequestTooLargeCommand(boolean connectionErrorConfig) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.connectionErrorConfig = connectionErrorConfig;
        }

        @Override
        public void a(DeeplinkView viewCallBack) {
            viewCallBack.showErrorRequestTooLarge(connectionErrorConfig);
        }
    }

    public class ShowSslErrorCommand extends b_2<DeeplinkView> {
        /**
         * Flag and message kept for replaying showErrorSsl.
         */
        public final boolean connectionErrorConfig;
        public final String message;

        ShowSslErrorCommand(boolean connectionErrorConfig, String message) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.connectionErrorConfig = connectionErrorConfig;
            this.message = message;
        }

        @Override
        public void a(DeeplinkView viewCallBack) {
            viewCallBack.showErrorSsl(connectionErrorConfig, message);
        }
    }

    public class GoToCategoryCommand extends b_2<DeeplinkView> {
        /**
         * Category id kept for replaying goToCategory.
         */
        public final Long id;

        GoToCategoryCommand(Long id) {
            super("goToCategory", OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void a(DeeplinkView viewCallBack) {
            viewCallBack.goToCategory(id);
        }
    }

    public class ShowInvalidResponseCommand extends b_2<DeeplinkView> {
        /**
         * Flag kept for replaying showInvalidResponseError.
         */
        public final boolean show;

        ShowInvalidResponseCommand(boolean show) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void a(DeeplinkView viewCallBack) {
            viewCallBack.showInvalidResponseError(show);
        }
    }

    public class ShowProgressCommand extends b_2<DeeplinkView> {
        /**
         * Progress flag; a replays showProgress with it even though the tag passed up is
         * showProgressDialog.
         */
        public final boolean show;

        ShowProgressCommand(boolean show) {
            super("showProgressDialog", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void a(DeeplinkView viewCallBack) {
            viewCallBack.showProgress(show);
        }
    }

    public class ShowNoServerConnectionCommand extends b_2<DeeplinkView> {
        /**
         * Flag kept for replaying showErrorNoConnectionServer.
         */
        public final boolean connErrorConfig;

        ShowNoServerConnectionCommand(boolean connErrorConfig) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.connErrorConfig = connErrorConfig;
        }

        @Override
        public void a(DeeplinkView viewCallBack) {
            viewCallBack.showErrorNoConnectionServer(connErrorConfig);
        }
    }

    public class GoToLoginCommand extends b_2<DeeplinkView> {
        /**
         * Login flag kept for replaying goToLoginScreen.
         */
        public final boolean flag;

        GoToLoginCommand(boolean flag) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(DeeplinkView viewCallBack) {
            viewCallBack.goToLoginScreen(flag);
        }
    }
}
