/*
 * Delivers each CouponView call to every view held in b while also wrapping it in a command
 * object. Each override builds the matching inner command from its arguments, hands it to a.b,
 * returns early if U() is true, and otherwise calls the same method on each view in b before
 * handing the command to a.a. Each command keeps its arguments in final fields, and its
 * a(CouponView) repeats the original call on whichever single view it is given. All commands are
 * built with their method name and OneExecutionStateStrategy, so they differ only in the call they
 * repeat.
 */
package com.telvovik.ipivi.ui.coupon;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.data.model.coupon.CouponModel;

import java.util.List;

/**
 * Overrides for methods not declared in CouponView, such as showAccessDeniedError, follow the same
 * four steps as the coupon-specific ones; a new CouponView method fits in by adding an override
 * and a command class shaped like these.
 */
public class CouponViewState extends e.b.a.o.a_2<CouponView> implements CouponView {

    /**
     * Worked case for the pattern: showLoadingCouponList(true) builds a command with isVisible
     * true, passes it to a.b, calls showLoadingCouponList(true) on each view in b, then passes the
     * same command to a.a.
     */
    @Override
    public void showLoadingCouponList(boolean isLoading) {
        ShowLoadingCouponListCommand command = new ShowLoadingCouponListCommand(isLoading);
        // The command reaches a.b before the U() check, so it is handed over even when the views
        // end up skipped.
        a.b(command);
        // If U() is true the method stops here: no view in b is called and a.a is not given this
        // command.
        if (U()) return;
        // Views get the original arguments directly, not through the command; with an empty b no
        // view is called but a.a still runs.
        for (CouponView v : b) { v.showLoadingCouponList(isLoading); }
        // a.a receives the command only after the loop has finished, so an exception thrown by any
        // view keeps it from being passed.
        a.a(command);
    }

    /**
     * No arguments, so the command has no fields and every repeat of it is the identical call.
     */
    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand command = new ShowAccessDeniedErrorCommand();
        a.b(command);
        if (U()) return;
        for (CouponView v : b) { v.showAccessDeniedError(); }
        a.a(command);
    }

    /**
     * The command keeps the same CouponMenuViewModel reference the views receive, so later changes
     * to that object show up when the command repeats the call.
     */
    @Override
    public void showValidationError(CouponMenuViewModel viewModel) {
        ShowValidationErrorCommand command = new ShowValidationErrorCommand(viewModel);
        a.b(command);
        if (U()) return;
        for (CouponView v : b) { v.showValidationError(viewModel); }
        a.a(command);
    }

    /**
     * Only a message is passed here, with no validation flag, unlike most error methods in this
     * class.
     */
    @Override
    public void showErrorUserIsBlocked(String message) {
        ShowErrorUserIsBlockedCommand command = new ShowErrorUserIsBlockedCommand(message);
        a.b(command);
        if (U()) return;
        for (CouponView v : b) { v.showErrorUserIsBlocked(message); }
        a.a(command);
    }

    /**
     * The response text s becomes the command's response field; its constructor takes text then
     * flag, matching this signature.
     */
    @Override
    public void showErrorServerResponse(String s, boolean isValidationError) {
        ShowErrorServerResponseCommand command = new ShowErrorServerResponseCommand(s, isValidationError);
        a.b(command);
        if (U()) return;
        for (CouponView v : b) { v.showErrorServerResponse(s, isValidationError); }
        a.a(command);
    }

    @Override
    public void showErrorUndefined(boolean isValidationError) {
        ShowErrorUndefinedCommand command = new ShowErrorUndefinedCommand(isValidationError);
        a.b(command);
        if (U()) return;
        for (CouponView v : b) { v.showErrorUndefined(isValidationError); }
        a.a(command);
    }

    /**
     * Flag comes before message here, the reverse of showErrorServerResponse; since the types
     * differ, swapping them in the command constructor would not compile.
     */
    @Override
    public void showError(boolean isValidationError, String message) {
        ShowErrorCommand command = new ShowErrorCommand(isValidationError, message);
        a.b(command);
        if (U()) return;
        for (CouponView v : b) { v.showError(isValidationError, message); }
        a.a(command);
    }

    @Override
    public void showErrorNoInternetConnection(boolean isValidationError) {
        ShowErrorNoInternetConnectionCommand command = new ShowErrorNoInternetConnectionCommand(isValidationError);
        a.b(command);
        if (U()) return;
        for (CouponView v : b) { v.showErrorNoInternetConnection(isValidationError); }
        a.a(command);
    }

    @Override
    public void showErrorInvalidImage(boolean isValidationError, String message) {
        ShowErrorInvalidImageCommand command = new ShowErrorInvalidImageCommand(isValidationError, message);
        a.b(command);
        if (U()) return;
        for (CouponView v : b) { v.showErrorInvalidImage(isValidationError, message); }
        a.a(command);
    }

    @Override
    public void showErrorRequestTooLarge(boolean isValidationError) {
        ShowErrorRequestTooLargeCommand command = new ShowErrorRequestTooLargeCommand(isValidationError);
        a.b(command);
        if (U()) return;
        for (CouponView v : b) { v.showErrorRequestTooLarge(isValidationError); }
        a.a(command);
    }

    /**
     * The first flag is named isShowErrorDialog here and in the command, unlike the
     * isValidationError flag of the other error methods; it is passed through unchanged.
     */
    @Override
    public void showErrorSsl(boolean isShowErrorDialog, String message) {
        ShowErrorSslCommand command = new ShowErrorSslCommand(isShowErrorDialog, message);
        a.b(command);
        if (U()) return;
        for (CouponView v : b) { v.showErrorSsl(isShowErrorDialog, message); }
        a.a(command);
    }

    @Override
    public void showInvalidResponseError(boolean isValidationError) {
        ShowInvalidResponseErrorCommand command = new ShowInvalidResponseErrorCommand(isValidationError);
        a.b(command);
        if (U()) return;
        for (CouponView v : b) { v.showInvalidResponseError(isValidationError); }
        a.a(command);
    }

    @Override
    public void showSuccessAddCoupon(CouponModel couponModel) {
        ShowSuccessAddCouponCommand command = new ShowSuccessAddCouponCommand(couponModel);
        a.b(command);
        if (U()) return;
        for (CouponView v : b) { v.showSuccessAddCoupon(couponModel); }
        a.a(command);
    }

    /**
     * Every call makes a new command, so showing and then hiding the dialog yields two separate
     * commands with isShow true and then false.
     */
    @Override
    public void showProgressDialog(boolean isShowDialog) {
        ShowProgressDialogCommand command = new ShowProgressDialogCommand(isShowDialog);
        a.b(command);
        if (U()) return;
        for (CouponView v : b) { v.showProgressDialog(isShowDialog); }
        a.a(command);
    }

    /**
     * The flag is stored in the command under the name isVisible and given back as the same
     * argument when the call is repeated.
     */
    @Override
    public void showErrorNoConnectionServer(boolean isValidationError) {
        ShowErrorNoConnectionServerCommand command = new ShowErrorNoConnectionServerCommand(isValidationError);
        a.b(command);
        if (U()) return;
        for (CouponView v : b) { v.showErrorNoConnectionServer(isValidationError); }
        a.a(command);
    }

    /**
     * updateToken is forwarded unchanged both to the views and to the command.
     */
    @Override
    public void goToLoginScreen(boolean updateToken) {
        GoToLoginScreenCommand command = new GoToLoginScreenCommand(updateToken);
        a.b(command);
        if (U()) return;
        for (CouponView v : b) { v.goToLoginScreen(updateToken); }
        a.a(command);
    }

    /**
     * The command keeps the very list reference the views get, not a copy, so changes to that list
     * after this call are seen on a repeat; null is passed through unchecked.
     */
    @Override
    public void setCoupons(List<CouponModel> couponModelList) {
        SetCouponsCommand command = new SetCouponsCommand(couponModelList);
        a.b(command);
        if (U()) return;
        for (CouponView v : b) { v.setCoupons(couponModelList); }
        a.a(command);
    }

    /**
     * Inner, non-static class: each command holds a reference to the CouponViewState that built
     * it, and its package-private constructor limits creation to this package.
     */
    public class SetCouponsCommand extends e.b.a.o.b_2<CouponView> {
        public final List<CouponModel> couponModelList;
        SetCouponsCommand(List<CouponModel> couponModelList) {
            // The string names the CouponView method that a repeats; OneExecutionStateStrategy is
            // the Moxy strategy for a command meant to run once rather than be reapplied to views
            // attached later.
            super("setCoupons", OneExecutionStateStrategy.class);
            this.couponModelList = couponModelList;
        }
        /**
         * Repeats setCoupons on the one view passed in, independent of the views in b.
         */
        @Override
        public void a(CouponView v) { v.setCoupons(couponModelList); }
    }

    /**
     * Holds the added CouponModel reference so a can repeat showSuccessAddCoupon with it.
     */
    public class ShowSuccessAddCouponCommand extends e.b.a.o.b_2<CouponView> {
        public final CouponModel couponModel;
        ShowSuccessAddCouponCommand(CouponModel couponModel) {
            super("showSuccessAddCoupon", OneExecutionStateStrategy.class);
            this.couponModel = couponModel;
        }
        @Override
        public void a(CouponView v) { v.showSuccessAddCoupon(couponModel); }
    }

    public class ShowLoadingCouponListCommand extends e.b.a.o.b_2<CouponView> {
        /**
         * Holds the isLoading value from showLoadingCouponList under the name isVisible.
         */
        public final boolean isVisible;
        ShowLoadingCouponListCommand(boolean isVisible) {
            super("showLoadingCouponList", OneExecutionStateStrategy.class);
            this.isVisible = isVisible;
        }
        @Override
        public void a(CouponView v) { v.showLoadingCouponList(isVisible); }
    }

    public class ShowErrorNoConnectionServerCommand extends e.b.a.o.b_2<CouponView> {
        /**
         * Holds the isValidationError value from showErrorNoConnectionServer under the name
         * isVisible.
         */
        public final boolean isVisible;
        ShowErrorNoConnectionServerCommand(boolean isVisible) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.isVisible = isVisible;
        }
        @Override
        public void a(CouponView v) { v.showErrorNoConnectionServer(isVisible); }
    }

    /**
     * Stores the updateToken flag so a can repeat goToLoginScreen with the same value.
     */
    public class GoToLoginScreenCommand extends e.b.a.o.b_2<CouponView> {
        public final boolean updateToken;
        GoToLoginScreenCommand(boolean updateToken) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.updateToken = updateToken;
        }
        @Override
        public void a(CouponView v) { v.goToLoginScreen(updateToken); }
    }

    public class ShowProgressDialogCommand extends e.b.a.o.b_2<CouponView> {
        public final boolean isShow;
        ShowProgressDialogCommand(boolean isShow) {
            super("showProgressDialog", OneExecutionStateStrategy.class);
            this.isShow = isShow;
        }
        @Override
        public void a(CouponView v) { v.showProgressDialog(isShow); }
    }

    /**
     * The two fields are given back in constructor order, flag then message.
     */
    public class ShowErrorSslCommand extends e.b.a.o.b_2<CouponView> {
        public final boolean isShowErrorDialog;
        public final String message;
        ShowErrorSslCommand(boolean isShowErrorDialog, String message) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.isShowErrorDialog = isShowErrorDialog;
            this.message = message;
        }
        @Override
        public void a(CouponView v) { v.showErrorSsl(isShowErrorDialog, message); }
    }

    /**
     * Holds only the flag; a repeats showInvalidResponseError with it.
     */
    public class ShowInvalidResponseErrorCommand extends e.b.a.o.b_2<CouponView> {
        public final boolean isValidationError;
        ShowInvalidResponseErrorCommand(boolean isValidationError) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.isValidationError = isValidationError;
        }
        @Override
        public void a(CouponView v) { v.showInvalidResponseError(isValidationError); }
    }

    public class ShowErrorRequestTooLargeCommand extends e.b.a.o.b_2<CouponView> {
        public final boolean isValidationError;
        ShowErrorRequestTooLargeCommand(boolean isValidationError) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.isValidationError = isValidationError;
        }
        @Override
        public void a(CouponView v) { v.showErrorRequestTooLarge(isValidationError); }
    }

    public class ShowErrorInvalidImageCommand extends e.b.a.o.b_2<CouponView> {
        public final boolean isValidationError;
        public final String message;
        ShowErrorInvalidImageCommand(boolean isValidationError, String message) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.isValidationError = isValidationError;
            this.message = message;
        }
        @Override
        public void a(CouponView v) { v.showErrorInvalidImage(isValidationError, message); }
    }

    public class ShowErrorNoInternetConnectionCommand extends e.b.a.o.b_2<CouponView> {
        public final boolean isValidationError;
        ShowErrorNoInternetConnectionCommand(boolean isValidationError) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.isValidationError = isValidationError;
        }
        @Override
        public void a(CouponView v) { v.showErrorNoInternetConnection(isValidationError); }
    }

    /**
     * Field and argument order match showError: flag first, then message.
     */
    public class ShowErrorCommand extends e.b.a.o.b_2<CouponView> {
        public final boolean isValidationError;
        public final String message;
        ShowErrorCommand(boolean isValidationError, String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.isValidationError = isValidationError;
            this.message = message;
        }
        @Override
        public void a(CouponView v) { v.showError(isValidationError, message); }
    }

    public class ShowErrorUndefinedCommand extends e.b.a.o.b_2<CouponView> {
        public final boolean isValidationError;
        ShowErrorUndefinedCommand(boolean isValidationError) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.isValidationError = isValidationError;
        }
        @Override
        public void a(CouponView v) { v.showErrorUndefined(isValidationError); }
    }

    /**
     * Unlike the other two-field error commands, this one stores the text first and the flag
     * second, following showErrorServerResponse.
     */
    public class ShowErrorServerResponseCommand extends e.b.a.o.b_2<CouponView> {
        public final String response;
        public final boolean isValidationError;
        ShowErrorServerResponseCommand(String response, boolean isValidationError) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.response = response;
            this.isValidationError = isValidationError;
        }
        @Override
        public void a(CouponView v) { v.showErrorServerResponse(response, isValidationError); }
    }

    /**
     * Carries only the message, as showErrorUserIsBlocked takes no flag.
     */
    public class ShowErrorUserIsBlockedCommand extends e.b.a.o.b_2<CouponView> {
        public final String message;
        ShowErrorUserIsBlockedCommand(String message) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = message;
        }
        @Override
        public void a(CouponView v) { v.showErrorUserIsBlocked(message); }
    }

    /**
     * Keeps the CouponMenuViewModel under the name validationError and hands it back unchanged to
     * showValidationError.
     */
    public class ShowValidationErrorCommand extends e.b.a.o.b_2<CouponView> {
        public final CouponMenuViewModel validationError;
        ShowValidationErrorCommand(CouponMenuViewModel validationError) {
            super("showValidationError", OneExecutionStateStrategy.class);
            this.validationError = validationError;
        }
        @Override
        public void a(CouponView v) { v.showValidationError(validationError); }
    }

    public class ShowAccessDeniedErrorCommand extends e.b.a.o.b_2<CouponView> {
        /**
         * With no state to store, the constructor only passes the method name and strategy to b_2.
         */
        ShowAccessDeniedErrorCommand() { super("showAccessDeniedError", OneExecutionStateStrategy.class); }
        @Override
        public void a(CouponView v) { v.showAccessDeniedError(); }
    }
}
