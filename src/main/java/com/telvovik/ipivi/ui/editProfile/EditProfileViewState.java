/*
 * Stands between the presenter and EditProfileView. Each view method wraps its arguments in a new
 * nested command and passes it to a.b. When U() is false, it then calls the same method on every
 * view in b and passes that command to a.a. The commands keep the arguments of one call and
 * re-issue it through a(), so a call made once can be played back on a view later. The class
 * declares no fields of its own; a, b and U() come from a_2.
 */
package com.telvovik.ipivi.ui.editProfile;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.data.remote.dto.UserMainRequest;
import e.b.a.o.a_2;
import e.b.a.o.b_2;

// Records each view call as a command and forwards it to the attached views; U() is true when no view is attached.
public class EditProfileViewState extends a_2<EditProfileView> implements EditProfileView {

    /**
     * Each nested command holds the arguments of one view call, and a() replays that exact call on
     * the view it is given. The string passed to super matches the name of the view method being
     * replayed, so rename both together.
     */
    public class ShowAccessDeniedErrorCommand extends b_2<EditProfileView> {
        /**
         * Takes no arguments and stores no fields, so every instance replays the identical call;
         * one is still built per showAccessDeniedError call.
         */
        ShowAccessDeniedErrorCommand() {
            // All commands pass the same class literal to super, so none of them differs from the
            // others on that argument.
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(EditProfileView mvpView) {
            mvpView.showAccessDeniedError();
        }
    }

    public class ShowProgressDialogCommand extends b_2<EditProfileView> {
        /**
         * Set once from the showProgressDialog argument; because it is final, a replay passes the
         * value of that particular call even if later calls passed the opposite.
         */
        public final boolean flag;

        ShowProgressDialogCommand(boolean z) {
            super("showProgressDialog", OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void a(EditProfileView mvpView) {
            mvpView.showProgressDialog(this.flag);
        }
    }

    public class ShowLoadingContentCommand extends b_2<EditProfileView> {
        /**
         * Same rule as ShowProgressDialogCommand.flag: fixed at construction from the
         * showLoadingContent argument, one value per command.
         */
        public final boolean flag;

        ShowLoadingContentCommand(boolean z) {
            super("showLoadingContent", OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void a(EditProfileView mvpView) {
            mvpView.showLoadingContent(this.flag);
        }
    }

    /**
     * The command stores the UserModel reference it was given, not a copy. Changes made to that
     * object after setContent are visible when the command is replayed.
     */
    public class SetContentCommand extends b_2<EditProfileView> {
        /**
         * Null is accepted: nothing here checks it, and a() hands the same null to setContent on
         * the view.
         */
        public final UserModel user;

        SetContentCommand(UserModel userModel) {
            super("setContent", OneExecutionStateStrategy.class);
            this.user = userModel;
        }

        @Override
        public void a(EditProfileView mvpView) {
            mvpView.setContent(this.user);
        }
    }

    public class ShowErrorValidationCommand extends b_2<EditProfileView> {
        /**
         * No arguments, so two instances differ only by object identity.
         */
        ShowErrorValidationCommand() {
            super("showErrorValidation", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(EditProfileView mvpView) {
            mvpView.showErrorValidation();
        }
    }

    /**
     * The request is kept as the same reference passed to success, alongside the flag, and both
     * are handed back unchanged on replay.
     */
    public class SuccessCommand extends b_2<EditProfileView> {
        public final boolean enabled;
        public final UserMainRequest request;

        /**
         * Parameter order (request, flag) mirrors success; fields are assigned by name, so their
         * declaration order above has no effect.
         */
        SuccessCommand(UserMainRequest userMainRequest, boolean z) {
            super("success", OneExecutionStateStrategy.class);
            this.request = userMainRequest;
            this.enabled = z;
        }

        @Override
        public void a(EditProfileView mvpView) {
            mvpView.success(this.request, this.enabled);
        }
    }

    public class ShowErrorUserIsBlockedCommand extends b_2<EditProfileView> {
        /**
         * Holds the string from showErrorUserIsBlocked as given; null or empty values are stored
         * and replayed without a check.
         */
        public final String message;

        ShowErrorUserIsBlockedCommand(String str) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = str;
        }

        @Override
        public void a(EditProfileView mvpView) {
            mvpView.showErrorUserIsBlocked(this.message);
        }
    }

    /**
     * This constructor takes the flag first and the message second. ShowErrorServerResponseCommand
     * takes them the other way round, so check the order at each call site.
     */
    public class ShowErrorInvalidImageCommand extends b_2<EditProfileView> {
        /**
         * Receives the constructor's second argument; the field order here is the reverse of the
         * constructor's, which does not change behaviour.
         */
        public final String errorMsg;
        public final boolean isImage;

        ShowErrorInvalidImageCommand(boolean z, String str) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.isImage = z;
            this.errorMsg = str;
        }

        @Override
        public void a(EditProfileView mvpView) {
            mvpView.showErrorInvalidImage(this.isImage, this.errorMsg);
        }
    }

    /**
     * Argument order here is (String, boolean), matching showErrorServerResponse, while the other
     * error commands with a message take the boolean first.
     */
    public class ShowErrorServerResponseCommand extends b_2<EditProfileView> {
        public final boolean isImage;
        public final String message;

        ShowErrorServerResponseCommand(String str, boolean z) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = str;
            this.isImage = z;
        }

        @Override
        public void a(EditProfileView mvpView) {
            mvpView.showErrorServerResponse(this.message, this.isImage);
        }
    }

    /**
     * codeArgs is not parsed or checked here. It reaches showError exactly as received, including
     * null.
     */
    public class ShowErrorCommand extends b_2<EditProfileView> {
        public final String codeArgs;
        public final boolean isImage;

        ShowErrorCommand(boolean z, String str) {
            super("showError", OneExecutionStateStrategy.class);
            this.isImage = z;
            this.codeArgs = str;
        }

        @Override
        public void a(EditProfileView mvpView) {
            mvpView.showError(this.isImage, this.codeArgs);
        }
    }

    /**
     * This command and the no-internet, request-too-large, undefined and invalid-response commands
     * share one shape: a single boolean captured at construction, named isImage here though the
     * forwarding methods call it errorImage, and passed back unchanged by a().
     */
    public class ShowErrorNoConnectionServerCommand extends b_2<EditProfileView> {
        public final boolean isImage;

        ShowErrorNoConnectionServerCommand(boolean z) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.isImage = z;
        }

        @Override
        public void a(EditProfileView mvpView) {
            mvpView.showErrorNoConnectionServer(this.isImage);
        }
    }

    public class ShowErrorNoInternetConnectionCommand extends b_2<EditProfileView> {
        public final boolean isImage;

        ShowErrorNoInternetConnectionCommand(boolean z) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.isImage = z;
        }

        @Override
        public void a(EditProfileView mvpView) {
            mvpView.showErrorNoInternetConnection(this.isImage);
        }
    }

    public class ShowErrorRequestTooLargeCommand extends b_2<EditProfileView> {
        public final boolean isImage;

        ShowErrorRequestTooLargeCommand(boolean z) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.isImage = z;
        }

        @Override
        public void a(EditProfileView mvpView) {
            mvpView.showErrorRequestTooLarge(this.isImage);
        }
    }

    public class ShowErrorUndefinedCommand extends b_2<EditProfileView> {
        public final boolean isImage;

        ShowErrorUndefinedCommand(boolean z) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.isImage = z;
        }

        @Override
        public void a(EditProfileView mvpView) {
            mvpView.showErrorUndefined(this.isImage);
        }
    }

    /**
     * Keeps both values in constructor order, boolean then string, and a() calls showErrorSsl with
     * them in that same order.
     */
    public class ShowErrorSslCommand extends b_2<EditProfileView> {
        public final boolean isImage;
        public final String message;

        ShowErrorSslCommand(boolean z, String str) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.isImage = z;
            this.message = str;
        }

        @Override
        public void a(EditProfileView mvpView) {
            mvpView.showErrorSsl(this.isImage, this.message);
        }
    }

    public class ShowInvalidResponseErrorCommand extends b_2<EditProfileView> {
        public final boolean isImage;

        ShowInvalidResponseErrorCommand(boolean z) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.isImage = z;
        }

        @Override
        public void a(EditProfileView mvpView) {
            mvpView.showInvalidResponseError(this.isImage);
        }
    }

    /**
     * The flag is forwarded untouched; this class gives it no meaning of its own.
     */
    public class GoToLoginScreenCommand extends b_2<EditProfileView> {
        public final boolean clearBackStack;

        GoToLoginScreenCommand(boolean z) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.clearBackStack = z;
        }

        @Override
        public void a(EditProfileView mvpView) {
            mvpView.goToLoginScreen(this.clearBackStack);
        }
    }

    /**
     * Every forwarding method below follows the same three steps: build the command, hand it to
     * a.b, then call the views and a.a only when U() is false. a.b runs even when U() is true, so
     * it sees every call whether or not a view is attached.
     */
    @Override
    public void setContent(UserModel userModel) {
        // A new command is allocated per call; for example, three setContent calls yield three
        // distinct commands, each holding its own UserModel reference.
        SetContentCommand setContentCommand = new SetContentCommand(userModel);
        a.b(setContentCommand);
        // When U() is true, no view is called and a.a is skipped for this command. a.a runs only
        // after every view in b has received the call; moving it above the loop would run it
        // before any view has reacted.
        if (!U()) {
            // Every attached view gets the same arguments in iteration order of b. If one view
            // throws, the remaining views are not called and a.a is never reached for this
            // command.
            for (EditProfileView view : b) {
                view.setContent(userModel);
            }
            a.a(setContentCommand);
        }
    }

    /**
     * Same order as setContent. The request and flag reach each view exactly as passed, and the
     * command built first holds those same values.
     */
    @Override
    public void success(UserMainRequest userMainRequest, boolean z) {
        SuccessCommand successCommand = new SuccessCommand(userMainRequest, z);
        a.b(successCommand);
        if (!U()) {
            for (EditProfileView view : b) {
                // An exception from any view propagates out of success to the caller, by which
                // point a.b already holds the command.
                view.success(userMainRequest, z);
            }
            // If U() is false but b holds no views, the loop does nothing and a.a still receives
            // the command.
            a.a(successCommand);
        }
    }

    @Override
    public void showErrorValidation() {
        // Built even though it carries no data, so a.b and a.a each get a distinct object for
        // every showErrorValidation call.
        ShowErrorValidationCommand showErrorValidationCommand = new ShowErrorValidationCommand();
        a.b(showErrorValidationCommand);
        if (!U()) {
            for (EditProfileView view : b) {
                view.showErrorValidation();
            }
            // a.a is given the very instance passed to a.b above, not a copy, so both sides see
            // one object per call.
            a.a(showErrorValidationCommand);
        }
    }

    @Override
    public void showLoadingContent(boolean enabled) {
        // Calling showLoadingContent(true) then showLoadingContent(false) creates two commands
        // holding true and false; each a.a call receives the command whose flag matches what the
        // views just got.
        ShowLoadingContentCommand showLoadingContentCommand = new ShowLoadingContentCommand(enabled);
        a.b(showLoadingContentCommand);
        if (!U()) {
            for (EditProfileView view : b) {
                view.showLoadingContent(enabled);
            }
            a.a(showLoadingContentCommand);
        }
    }

    /**
     * errorImageUpload becomes the command's isImage field; both the command and the views receive
     * the identical pair.
     */
    @Override
    public void showError(boolean errorImageUpload, String codeArgs) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(errorImageUpload, codeArgs);
        a.b(showErrorCommand);
        if (!U()) {
            for (EditProfileView view : b) {
                // Views get the method's own arguments, not the command's fields; the values are
                // the same because the command only copies them.
                view.showError(errorImageUpload, codeArgs);
            }
            a.a(showErrorCommand);
        }
    }

    @Override
    public void showErrorInvalidImage(boolean errorImageUpload, String message) {
        // The parameter named message is stored in the command's errorMsg field; replay puts it
        // back in the same second position.
        ShowErrorInvalidImageCommand showErrorInvalidImageCommand = new ShowErrorInvalidImageCommand(errorImageUpload, message);
        a.b(showErrorInvalidImageCommand);
        if (!U()) {
            for (EditProfileView view : b) {
                view.showErrorInvalidImage(errorImageUpload, message);
            }
            a.a(showErrorInvalidImageCommand);
        }
    }

    /**
     * Parameters arrive as (String, boolean), unlike showErrorSsl and showErrorInvalidImage, which
     * take the boolean first.
     */
    @Override
    public void showErrorServerResponse(String str, boolean z) {
        ShowErrorServerResponseCommand showErrorServerResponseCommand = new ShowErrorServerResponseCommand(str, z);
        a.b(showErrorServerResponseCommand);
        if (!U()) {
            for (EditProfileView view : b) {
                // Swapping the two arguments at a call site fails to compile because their types
                // differ, so the order mismatch with the other error methods cannot pass silently.
                view.showErrorServerResponse(str, z);
            }
            a.a(showErrorServerResponseCommand);
        }
    }

    @Override
    public void showErrorNoInternetConnection(boolean errorImage) {
        // Only the flag is captured; this command keeps no message, unlike showErrorSsl and
        // showErrorServerResponse.
        ShowErrorNoInternetConnectionCommand showErrorNoInternetConnectionCommand = new ShowErrorNoInternetConnectionCommand(errorImage);
        a.b(showErrorNoInternetConnectionCommand);
        if (!U()) {
            for (EditProfileView view : b) {
                view.showErrorNoInternetConnection(errorImage);
            }
            a.a(showErrorNoInternetConnectionCommand);
        }
    }

    @Override
    public void showErrorNoConnectionServer(boolean errorImage) {
        // Handled exactly like showErrorNoInternetConnection here; the two differ only in which
        // view method and command they use.
        ShowErrorNoConnectionServerCommand showErrorNoConnectionServerCommand = new ShowErrorNoConnectionServerCommand(errorImage);
        a.b(showErrorNoConnectionServerCommand);
        if (!U()) {
            for (EditProfileView view : b) {
                view.showErrorNoConnectionServer(errorImage);
            }
            a.a(showErrorNoConnectionServerCommand);
        }
    }

    @Override
    public void showErrorUserIsBlocked(String str) {
        // str becomes the command's message field and the views receive the same reference, so
        // command and views agree on the text.
        ShowErrorUserIsBlockedCommand showErrorUserIsBlockedCommand = new ShowErrorUserIsBlockedCommand(str);
        a.b(showErrorUserIsBlockedCommand);
        if (!U()) {
            for (EditProfileView view : b) {
                view.showErrorUserIsBlocked(str);
            }
            a.a(showErrorUserIsBlockedCommand);
        }
    }

    /**
     * The flag goes to every attached view before a.a runs. When U() is true, no view navigates
     * and only a.b sees the command.
     */
    @Override
    public void goToLoginScreen(boolean z) {
        GoToLoginScreenCommand goToLoginScreenCommand = new GoToLoginScreenCommand(z);
        a.b(goToLoginScreenCommand);
        if (!U()) {
            for (EditProfileView view : b) {
                view.goToLoginScreen(z);
            }
            a.a(goToLoginScreenCommand);
        }
    }

    @Override
    public void showAccessDeniedError() {
        // Like showErrorValidation, this builds a fresh argumentless command per call.
        ShowAccessDeniedErrorCommand showAccessDeniedErrorCommand = new ShowAccessDeniedErrorCommand();
        a.b(showAccessDeniedErrorCommand);
        if (!U()) {
            for (EditProfileView view : b) {
                view.showAccessDeniedError();
            }
            a.a(showAccessDeniedErrorCommand);
        }
    }

    @Override
    public void showInvalidResponseError(boolean errorImage) {
        // For showInvalidResponseError(true), the command holds true and each view's
        // showInvalidResponseError is called with true before a.a runs.
        ShowInvalidResponseErrorCommand showInvalidResponseErrorCommand = new ShowInvalidResponseErrorCommand(errorImage);
        a.b(showInvalidResponseErrorCommand);
        if (!U()) {
            for (EditProfileView view : b) {
                view.showInvalidResponseError(errorImage);
            }
            a.a(showInvalidResponseErrorCommand);
        }
    }

    @Override
    public void showErrorSsl(boolean errorImage, String message) {
        // message may be null; neither this method nor ShowErrorSslCommand inspects it.
        ShowErrorSslCommand showErrorSslCommand = new ShowErrorSslCommand(errorImage, message);
        a.b(showErrorSslCommand);
        if (!U()) {
            for (EditProfileView view : b) {
                view.showErrorSsl(errorImage, message);
            }
            a.a(showErrorSslCommand);
        }
    }

    @Override
    public void showErrorRequestTooLarge(boolean errorImage) {
        // Same one-flag pattern as the other connection and response errors: the views and a.a see
        // the value passed in.
        ShowErrorRequestTooLargeCommand showErrorRequestTooLargeCommand = new ShowErrorRequestTooLargeCommand(errorImage);
        a.b(showErrorRequestTooLargeCommand);
        if (!U()) {
            for (EditProfileView view : b) {
                view.showErrorRequestTooLarge(errorImage);
            }
            a.a(showErrorRequestTooLargeCommand);
        }
    }

    @Override
    public void showErrorUndefined(boolean errorImage) {
        // No branch depends on errorImage; true and false follow the identical path through a.b,
        // the loop and a.a.
        ShowErrorUndefinedCommand showErrorUndefinedCommand = new ShowErrorUndefinedCommand(errorImage);
        a.b(showErrorUndefinedCommand);
        if (!U()) {
            for (EditProfileView view : b) {
                view.showErrorUndefined(errorImage);
            }
            a.a(showErrorUndefinedCommand);
        }
    }

    /**
     * The flag is stored in the command before forwarding, so a replay passes the same value the
     * views received here.
     */
    @Override
    public void showProgressDialog(boolean enabled) {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand(enabled);
        a.b(showProgressDialogCommand);
        if (!U()) {
            for (EditProfileView view : b) {
                view.showProgressDialog(enabled);
            }
            // a.a runs once per call, whatever the number of views in b.
            a.a(showProgressDialogCommand);
        }
    }
}
