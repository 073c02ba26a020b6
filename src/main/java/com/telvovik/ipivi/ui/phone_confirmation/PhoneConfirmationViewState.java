/*
 * Relays PhoneConfirmationView calls through command objects. Each view method wraps its arguments
 * in an instance of the matching nested class and passes it to a.b. If U() is true, the method
 * stops there. Otherwise it calls the same method with the same arguments on each view held in b,
 * then passes the command to a.a. The nested classes keep the arguments in public final fields, so
 * a() can repeat the exact call on a view later. Besides the methods declared in
 * PhoneConfirmationView, the class forwards the error and navigation calls that the view type
 * inherits, such as showError, showErrorSsl and goToLoginScreen.
 */
package com.telvovik.ipivi.ui.phone_confirmation;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements PhoneConfirmationView itself, so a caller holding this object can invoke the view
 * methods directly, and every such call is recorded as a command.
 */
public class PhoneConfirmationViewState extends e.b.a.o.a_2<PhoneConfirmationView> implements PhoneConfirmationView {


    /**
     * Each command's a() replays one view call using the values captured when the command was
     * built. Every command passes a tag string and OneExecutionStateStrategy.class to the super constructor.
     */
    public class ShowErrorInvalidImageCommand extends e.b.a.o.b_2<PhoneConfirmationView> {
        /**
         * Both values are fixed at construction and reach the view in the order (isTokenExpired,
         * message) when the call is repeated.
         */
        public final boolean isTokenExpired;
        public final String message;

        /**
         * The constructor is package-private and the class is non-static, so only code in this
         * package can build one, and each instance belongs to an enclosing
         * PhoneConfirmationViewState.
         */
        ShowErrorInvalidImageCommand(boolean isTokenExpired, String message) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.isTokenExpired = isTokenExpired;
            this.message = message;
        }

        @Override
        public void a(PhoneConfirmationView phoneConfirmationView) {
            phoneConfirmationView.showErrorInvalidImage(isTokenExpired, message);
        }
    }

    public class ShowErrorUserIsBlockedCommand extends e.b.a.o.b_2<PhoneConfirmationView> {
        /**
         * Carries only the message; unlike most error commands here, it has no isTokenExpired
         * flag.
         */
        public final String message;

        ShowErrorUserIsBlockedCommand(String message) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void a(PhoneConfirmationView phoneConfirmationView) {
            phoneConfirmationView.showErrorUserIsBlocked(message);
        }
    }

    public class ShowProgressDialogCommand extends e.b.a.o.b_2<PhoneConfirmationView> {
        /**
         * The flag is stored per instance, so commands built for true and for false repeat
         * opposite states even though both share the tag "showProgressDialog".
         */
        public final boolean show;

        ShowProgressDialogCommand(boolean show) {
            super("showProgressDialog", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void a(PhoneConfirmationView phoneConfirmationView) {
            phoneConfirmationView.showProgressDialog(show);
        }
    }

    public class ShowAccessDeniedErrorCommand extends e.b.a.o.b_2<PhoneConfirmationView> {
        /**
         * Takes no arguments, so every instance repeats the identical call.
         */
        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(PhoneConfirmationView phoneConfirmationView) {
            phoneConfirmationView.showAccessDeniedError();
        }
    }

    public class ShowErrorRequestTooLargeCommand extends e.b.a.o.b_2<PhoneConfirmationView> {
        /**
         * Holds only isTokenExpired. The undefined, no-internet, invalid-response,
         * no-server-connection and go-to-login commands below have the same single-flag shape.
         */
        public final boolean isTokenExpired;

        ShowErrorRequestTooLargeCommand(boolean isTokenExpired) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.isTokenExpired = isTokenExpired;
        }

        @Override
        public void a(PhoneConfirmationView phoneConfirmationView) {
            phoneConfirmationView.showErrorRequestTooLarge(isTokenExpired);
        }
    }

    public class ShowErrorUndefinedCommand extends e.b.a.o.b_2<PhoneConfirmationView> {
        /**
         * The flag is passed unchanged to showErrorUndefined.
         */
        public final boolean isTokenExpired;

        ShowErrorUndefinedCommand(boolean isTokenExpired) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.isTokenExpired = isTokenExpired;
        }

        @Override
        public void a(PhoneConfirmationView phoneConfirmationView) {
            phoneConfirmationView.showErrorUndefined(isTokenExpired);
        }
    }

    public class ShowErrorNoInternetConnectionCommand extends e.b.a.o.b_2<PhoneConfirmationView> {
        /**
         * The flag is passed unchanged to showErrorNoInternetConnection.
         */
        public final boolean isTokenExpired;

        ShowErrorNoInternetConnectionCommand(boolean isTokenExpired) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.isTokenExpired = isTokenExpired;
        }

        @Override
        public void a(PhoneConfirmationView phoneConfirmationView) {
            phoneConfirmationView.showErrorNoInternetConnection(isTokenExpired);
        }
    }

    public class ShowSslErrorCommand extends e.b.a.o.b_2<PhoneConfirmationView> {
        public final boolean isTokenExpired;
        public final String message;

        ShowSslErrorCommand(boolean isTokenExpired, String message) {
            // The tag "showErrorSsl" follows the view method's name rather than this class's name;
            // the string stored in message arrives at the view as its second argument.
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.isTokenExpired = isTokenExpired;
            this.message = message;
        }

        @Override
        public void a(PhoneConfirmationView phoneConfirmationView) {
            phoneConfirmationView.showErrorSsl(isTokenExpired, message);
        }
    }

    public class ShowInvalidResponseErrorCommand extends e.b.a.o.b_2<PhoneConfirmationView> {
        /**
         * The flag is passed unchanged to showInvalidResponseError.
         */
        public final boolean isTokenExpired;

        ShowInvalidResponseErrorCommand(boolean isTokenExpired) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.isTokenExpired = isTokenExpired;
        }

        @Override
        public void a(PhoneConfirmationView phoneConfirmationView) {
            phoneConfirmationView.showInvalidResponseError(isTokenExpired);
        }
    }

    public class ShowErrorNoConnectionServerCommand extends e.b.a.o.b_2<PhoneConfirmationView> {
        /**
         * The flag is passed unchanged to showErrorNoConnectionServer.
         */
        public final boolean isTokenExpired;

        ShowErrorNoConnectionServerCommand(boolean isTokenExpired) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.isTokenExpired = isTokenExpired;
        }

        @Override
        public void a(PhoneConfirmationView phoneConfirmationView) {
            phoneConfirmationView.showErrorNoConnectionServer(isTokenExpired);
        }
    }

    public class ShowErrorServerResponseCommand extends e.b.a.o.b_2<PhoneConfirmationView> {
        public final String message;
        public final boolean isTokenExpired;

        /**
         * The constructor takes (message, isTokenExpired), the reverse of ShowErrorCommand and
         * ShowSslErrorCommand, so callers must pass the string first.
         */
        ShowErrorServerResponseCommand(String message, boolean isTokenExpired) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.isTokenExpired = isTokenExpired;
        }

        @Override
        public void a(PhoneConfirmationView phoneConfirmationView) {
            phoneConfirmationView.showErrorServerResponse(message, isTokenExpired);
        }
    }

    public class ShowErrorCommand extends e.b.a.o.b_2<PhoneConfirmationView> {
        public final boolean isTokenExpired;
        public final String message;

        /**
         * Takes (isTokenExpired, message), the same order as showError itself.
         */
        ShowErrorCommand(boolean isTokenExpired, String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.isTokenExpired = isTokenExpired;
            this.message = message;
        }

        @Override
        public void a(PhoneConfirmationView phoneConfirmationView) {
            phoneConfirmationView.showError(isTokenExpired, message);
        }
    }

    public class GoToLoginScreenCommand extends e.b.a.o.b_2<PhoneConfirmationView> {
        /**
         * Carries the flag for the login-screen navigation, which is repeated like any other view
         * call.
         */
        public final boolean isTokenExpired;

        GoToLoginScreenCommand(boolean isTokenExpired) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.isTokenExpired = isTokenExpired;
        }

        @Override
        public void a(PhoneConfirmationView phoneConfirmationView) {
            phoneConfirmationView.goToLoginScreen(isTokenExpired);
        }
    }

    public class ShowErrorConfirmationCodeCommand extends e.b.a.o.b_2<PhoneConfirmationView> {
        ShowErrorConfirmationCodeCommand() {
            // The tag "showErrorConfirmationCode" differs from the view method name
            // showConfirmationCodeError; anything that looks commands up by tag must use this
            // string.
            super("showErrorConfirmationCode", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(PhoneConfirmationView phoneConfirmationView) {
            phoneConfirmationView.showConfirmationCodeError();
        }
    }

    public class ShowResendTimeCommand extends e.b.a.o.b_2<PhoneConfirmationView> {
        public final long timeLeft;

        ShowResendTimeCommand(long timeLeft) {
            // The tag is "showTimeForConfirmCodeAgain". timeLeft is fixed at construction, so a
            // repeat shows the count captured then, not the time remaining at that moment.
            super("showTimeForConfirmCodeAgain", OneExecutionStateStrategy.class);
            this.timeLeft = timeLeft;
        }

        @Override
        public void a(PhoneConfirmationView phoneConfirmationView) {
            phoneConfirmationView.showResendTime(timeLeft);
        }
    }

    public class ShowErrorValidationCommand extends e.b.a.o.b_2<PhoneConfirmationView> {
        ShowErrorValidationCommand() {
            // The tag "showErrorValidation" differs from the view method name showValidationError.
            super("showErrorValidation", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(PhoneConfirmationView phoneConfirmationView) {
            phoneConfirmationView.showValidationError();
        }
    }

    public class ShowErrorEmptyPhoneCommand extends e.b.a.o.b_2<PhoneConfirmationView> {
        ShowErrorEmptyPhoneCommand() {
            // The tag "showErrorEmptyPhone" differs from the view method name showEmptyPhoneError.
            super("showErrorEmptyPhone", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(PhoneConfirmationView phoneConfirmationView) {
            phoneConfirmationView.showEmptyPhoneError();
        }
    }

    public class ShowSuccessConfirmationCodeCommand extends e.b.a.o.b_2<PhoneConfirmationView> {
        ShowSuccessConfirmationCodeCommand() {
            // The tag "successConfirmCode" differs from the view method name showConfirmSuccess.
            super("successConfirmCode", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(PhoneConfirmationView phoneConfirmationView) {
            phoneConfirmationView.showConfirmSuccess();
        }
    }

    public class ShowButtonSendCodeAgainCommand extends e.b.a.o.b_2<PhoneConfirmationView> {
        ShowButtonSendCodeAgainCommand() {
            // The tag "showButtonSendCodeAgain" differs from the view method name
            // showResendButton.
            super("showButtonSendCodeAgain", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(PhoneConfirmationView phoneConfirmationView) {
            phoneConfirmationView.showResendButton();
        }
    }

    /**
     * Every method below follows the same order. The command goes to a.b before U() is checked, so
     * it is handed over even when the loop over b is skipped; a.a receives it only after each view
     * in b has been called directly.
     */
    @Override
    public void showResendButton() {
        ShowButtonSendCodeAgainCommand showButtonCommand = new ShowButtonSendCodeAgainCommand();
        a.b(showButtonCommand);

        // When U() returns true, no view in b is called here and a.a is not reached.
        if (U()) {
            return;
        }

        // The live views get the same call the command would later repeat, so attached views and
        // later repeats see identical arguments.
        for (PhoneConfirmationView view : b) {
            view.showResendButton();
        }

        a.a(showButtonCommand);
    }

    @Override
    public void showEmptyPhoneError() {
        // No arguments are involved, so each call differs from the previous one only as a new
        // command object.
        ShowErrorEmptyPhoneCommand showEmptyPhoneErrorCommand = new ShowErrorEmptyPhoneCommand();
        a.b(showEmptyPhoneErrorCommand);

        if (U()) {
            return;
        }

        for (PhoneConfirmationView view : b) {
            view.showEmptyPhoneError();
        }

        a.a(showEmptyPhoneErrorCommand);
    }

    @Override
    public void showConfirmSuccess() {
        // Success is relayed the same way as errors; nothing here prevents it from being delivered
        // more than once if called twice.
        ShowSuccessConfirmationCodeCommand showConfirmSuccessCommand = new ShowSuccessConfirmationCodeCommand();
        a.b(showConfirmSuccessCommand);

        if (U()) {
            return;
        }

        for (PhoneConfirmationView view : b) {
            view.showConfirmSuccess();
        }

        a.a(showConfirmSuccessCommand);
    }

    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand showAccessDeniedErrorCommand = new ShowAccessDeniedErrorCommand();
        a.b(showAccessDeniedErrorCommand);

        if (U()) {
            return;
        }

        for (PhoneConfirmationView view : b) {
            view.showAccessDeniedError();
        }

        a.a(showAccessDeniedErrorCommand);
    }

    @Override
    public void showErrorUserIsBlocked(String message) {
        // The message goes into the command and directly to each view unchanged, whatever its
        // value, null included.
        ShowErrorUserIsBlockedCommand showUserBlockedErrorCommand = new ShowErrorUserIsBlockedCommand(message);
        a.b(showUserBlockedErrorCommand);

        if (U()) {
            return;
        }

        for (PhoneConfirmationView view : b) {
            view.showErrorUserIsBlocked(message);
        }

        a.a(showUserBlockedErrorCommand);
    }

    @Override
    public void showErrorServerResponse(String errorMessage, boolean isTokenExpired) {
        // The argument order (errorMessage, isTokenExpired) matches
        // ShowErrorServerResponseCommand's constructor and the view method.
        ShowErrorServerResponseCommand showServerResponseErrorCommand = new ShowErrorServerResponseCommand(errorMessage, isTokenExpired);
        a.b(showServerResponseErrorCommand);

        if (U()) {
            return;
        }

        for (PhoneConfirmationView view : b) {
            view.showErrorServerResponse(errorMessage, isTokenExpired);
        }

        a.a(showServerResponseErrorCommand);
    }

    @Override
    public void showErrorUndefined(boolean isTokenExpired) {
        // Only the flag is captured, so two calls with the same flag build equal-looking but
        // separate commands.
        ShowErrorUndefinedCommand showUndefinedErrorCommand = new ShowErrorUndefinedCommand(isTokenExpired);
        a.b(showUndefinedErrorCommand);

        if (U()) {
            return;
        }

        for (PhoneConfirmationView view : b) {
            view.showErrorUndefined(isTokenExpired);
        }

        a.a(showUndefinedErrorCommand);
    }

    @Override
    public void showError(boolean isTokenExpired, String errorMessage) {
        // The order here is (isTokenExpired, errorMessage), unlike showErrorServerResponse.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(isTokenExpired, errorMessage);
        a.b(showErrorCommand);

        if (U()) {
            return;
        }

        for (PhoneConfirmationView view : b) {
            view.showError(isTokenExpired, errorMessage);
        }

        a.a(showErrorCommand);
    }

    @Override
    public void showValidationError() {
        // Relays the validation error without any details about which field failed.
        ShowErrorValidationCommand showValidationErrorCommand = new ShowErrorValidationCommand();
        a.b(showValidationErrorCommand);

        if (U()) {
            return;
        }

        for (PhoneConfirmationView view : b) {
            view.showValidationError();
        }

        a.a(showValidationErrorCommand);
    }

    @Override
    public void showErrorNoInternetConnection(boolean isTokenExpired) {
        ShowErrorNoInternetConnectionCommand showNoInternetErrorCommand = new ShowErrorNoInternetConnectionCommand(isTokenExpired);
        a.b(showNoInternetErrorCommand);

        if (U()) {
            return;
        }

        for (PhoneConfirmationView view : b) {
            view.showErrorNoInternetConnection(isTokenExpired);
        }

        a.a(showNoInternetErrorCommand);
    }

    @Override
    public void showErrorInvalidImage(boolean isTokenExpired, String message) {
        // Both the flag and the message are stored, so a later repeat shows the same text as the
        // direct call.
        ShowErrorInvalidImageCommand showInvalidImageErrorCommand = new ShowErrorInvalidImageCommand(isTokenExpired, message);
        a.b(showInvalidImageErrorCommand);

        if (U()) {
            return;
        }

        for (PhoneConfirmationView view : b) {
            view.showErrorInvalidImage(isTokenExpired, message);
        }

        a.a(showInvalidImageErrorCommand);
    }

    @Override
    public void showErrorRequestTooLarge(boolean isTokenExpired) {
        ShowErrorRequestTooLargeCommand showRequestTooLargeErrorCommand = new ShowErrorRequestTooLargeCommand(isTokenExpired);
        a.b(showRequestTooLargeErrorCommand);

        if (U()) {
            return;
        }

        for (PhoneConfirmationView view : b) {
            view.showErrorRequestTooLarge(isTokenExpired);
        }

        a.a(showRequestTooLargeErrorCommand);
    }

    @Override
    public void showErrorSsl(boolean isTokenExpired, String reason) {
        // The reason string is stored in the command's message field and passed as the second
        // argument to each view.
        ShowSslErrorCommand showSslErrorCommand = new ShowSslErrorCommand(isTokenExpired, reason);
        a.b(showSslErrorCommand);

        if (U()) {
            return;
        }

        for (PhoneConfirmationView view : b) {
            view.showErrorSsl(isTokenExpired, reason);
        }

        a.a(showSslErrorCommand);
    }

    @Override
    public void showInvalidResponseError(boolean isTokenExpired) {
        ShowInvalidResponseErrorCommand showInvalidResponseErrorCommand = new ShowInvalidResponseErrorCommand(isTokenExpired);
        a.b(showInvalidResponseErrorCommand);

        if (U()) {
            return;
        }

        for (PhoneConfirmationView view : b) {
            view.showInvalidResponseError(isTokenExpired);
        }

        a.a(showInvalidResponseErrorCommand);
    }

    @Override
    public void showProgressDialog(boolean show) {
        // A fresh command is built for both true and false, so a show followed by a hide yields
        // two commands with opposite flags.
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand(show);
        a.b(showProgressDialogCommand);

        if (U()) {
            return;
        }

        for (PhoneConfirmationView view : b) {
            view.showProgressDialog(show);
        }

        a.a(showProgressDialogCommand);
    }

    @Override
    public void showErrorNoConnectionServer(boolean isTokenExpired) {
        ShowErrorNoConnectionServerCommand showNoServerConnectionErrorCommand = new ShowErrorNoConnectionServerCommand(isTokenExpired);
        a.b(showNoServerConnectionErrorCommand);

        if (U()) {
            return;
        }

        for (PhoneConfirmationView view : b) {
            view.showErrorNoConnectionServer(isTokenExpired);
        }

        a.a(showNoServerConnectionErrorCommand);
    }

    @Override
    public void goToLoginScreen(boolean isTokenExpired) {
        GoToLoginScreenCommand goToLoginScreenCommand = new GoToLoginScreenCommand(isTokenExpired);
        // Navigation is relayed like any message: the command is handed over first, then each view
        // in b is asked to go to the login screen.
        a.b(goToLoginScreenCommand);

        if (U()) {
            return;
        }

        for (PhoneConfirmationView view : b) {
            view.goToLoginScreen(isTokenExpired);
        }

        a.a(goToLoginScreenCommand);
    }

    @Override
    public void showResendTime(long timeLeft) {
        // A new command with its own timeLeft is built on every call, so successive values such as
        // 59000 and then 58000 stay separate objects.
        ShowResendTimeCommand showResendTimeCommand = new ShowResendTimeCommand(timeLeft);
        a.b(showResendTimeCommand);

        if (U()) {
            return;
        }

        for (PhoneConfirmationView view : b) {
            view.showResendTime(timeLeft);
        }

        a.a(showResendTimeCommand);
    }

    @Override
    public void showConfirmationCodeError() {
        // Relays the wrong-code message; its command carries the tag "showErrorConfirmationCode",
        // not this method's name.
        ShowErrorConfirmationCodeCommand showConfirmationCodeErrorCommand = new ShowErrorConfirmationCodeCommand();
        a.b(showConfirmationCodeErrorCommand);

        if (U()) {
            return;
        }

        for (PhoneConfirmationView view : b) {
            view.showConfirmationCodeError();
        }

        a.a(showConfirmationCodeErrorCommand);
    }
}
