/*
 * Implements SelectCouponView by turning each call into a small command object that holds the
 * call's arguments and can repeat that call on a view later through a(view). The outer methods
 * share two inherited fields: a, which receives every command, and b, the views that are called
 * directly. The nested command classes have no behaviour beyond storing arguments and replaying
 * one call. Each command passes its view method name and OneExecutionStateStrategy.class to the
 * super constructor, from the arellomobile Moxy library, so that name has to match the view method
 * exactly.
 */
package com.telvovik.ipivi.ui.coupon.select_coupon;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.data.model.coupon.CouponModel;

/**
 * Every SelectCouponView call is wrapped in a command, and each method keeps the same order: build
 * the command, pass it to a.b, return if U() is true, call every view in b, then pass the same
 * command to a.a. New methods should keep this order so that a.b and a.a always receive the same
 * object.
 */
public class SelectCouponViewState extends e.b.a.o.a_2<SelectCouponView> implements SelectCouponView {@Override
    public void showAccessDeniedError() {
        // A new command is built on every call, so two calls in a row give two distinct objects
        // even though this one carries no data.
        SelectCouponViewState.ShowAccessDeniedErrorCommand command2 = new SelectCouponViewState.ShowAccessDeniedErrorCommand();
        this.a.b(command2);
        // If U() is true the method returns before any view is called and before a.a gets the
        // command, so only a.b has received it.
        if (this.U()) {
            return;
        }

        // If b holds no views the loop does nothing, but a.a still receives the command
        // afterwards.
        for(SelectCouponView view1 : b) {
            // The live call here goes straight to the view; the command is not used for it, and
            // only its a(view) would repeat the same call.
            view1.showAccessDeniedError();
        }

        this.a.a(command2);
    }


    @Override
    public void closeScreenWithResult(CouponModel couponModel) {
        // The command stores this CouponModel reference itself, so changes made to the object
        // later are seen whenever the command's a(view) runs.
        SelectCouponViewState.CloseScreenWithResultCommand command2 = new SelectCouponViewState.CloseScreenWithResultCommand(couponModel);
        this.a.b(command2);
        if (this.U()) {
            return;
        }

        for(SelectCouponView view : b) {
            // The live call gets the same couponModel argument as the command, so a null model
            // reaches every view and the command's coupon field without any check.
            view.closeScreenWithResult(couponModel);
        }

        this.a.a(command2);
    }


    @Override
    public void showErrorUserIsBlocked(String str) {
        // str goes into the command's message field unchanged and unchecked, so a null or empty
        // message is passed to every view as it is.
        SelectCouponViewState.ShowErrorUserIsBlockedCommand command2 = new SelectCouponViewState.ShowErrorUserIsBlockedCommand(str);
        this.a.b(command2);
        if (this.U()) {
            return;
        }

        for(SelectCouponView view : b) {
            view.showErrorUserIsBlocked(str);
        }

        this.a.a(command2);
    }


    @Override
    public void showErrorServerResponse(String str, boolean b1) {
        // Unlike the other flag methods, the flag here is named b1, so the plain b in the loop
        // below still names the inherited view collection.
        SelectCouponViewState.ShowErrorServerResponseCommand command2 = new SelectCouponViewState.ShowErrorServerResponseCommand(str, b1);
        this.a.b(command2);
        if (this.U()) {
            return;
        }

        for(SelectCouponView view : b) {
            view.showErrorServerResponse(str, b1);
        }

        this.a.a(command2);
    }


    @Override
    public void showErrorUndefined(boolean b) {
        SelectCouponViewState.ShowErrorUndefinedCommand command2 = new SelectCouponViewState.ShowErrorUndefinedCommand(b);
        this.a.b(command2);
        if (this.U()) {
            return;
        }

        // this.b is needed here because the boolean parameter b hides the field, and a plain b
        // would not compile as an iterable.
        for(SelectCouponView view : this.b) {
            view.showErrorUndefined(b);
        }

        this.a.a(command2);
    }


    @Override
    public void showError(boolean b, String str) {
        // Argument order is flag first, then message, and ShowErrorCommand stores them in the same
        // order.
        SelectCouponViewState.ShowErrorCommand command2 = new SelectCouponViewState.ShowErrorCommand(b, str);
        this.a.b(command2);
        if (this.U()) {
            return;
        }

        for(SelectCouponView view : this.b) {
            view.showError(b, str);
        }

        this.a.a(command2);
    }


    @Override
    public void setSelectedCouponModel(CouponModel couponModel) {
        // Both this method and closeScreenWithResult take a CouponModel, but each builds its own
        // command class with its own name string, so the two calls are recorded as different
        // commands.
        SelectCouponViewState.SetSelectedCouponModelCommand command2 = new SelectCouponViewState.SetSelectedCouponModelCommand(couponModel);
        this.a.b(command2);
        if (this.U()) {
            return;
        }

        for(SelectCouponView view : b) {
            view.setSelectedCouponModel(couponModel);
        }

        this.a.a(command2);
    }


    @Override
    public void showErrorNoInternetConnection(boolean b) {
        // The boolean is stored by value, so a call with true builds a command whose flag stays
        // true, and its later a(view) passes true again.
        SelectCouponViewState.ShowErrorNoInternetConnectionCommand command2 = new SelectCouponViewState.ShowErrorNoInternetConnectionCommand(b);
        this.a.b(command2);
        if (this.U()) {
            return;
        }

        for(SelectCouponView view : this.b) {
            view.showErrorNoInternetConnection(b);
        }

        this.a.a(command2);
    }


    @Override
    public void showErrorInvalidImage(boolean b, String str) {
        // Flag first, then message, as in showError; both go into the command in the order they
        // arrive.
        SelectCouponViewState.ShowErrorInvalidImageCommand command2 = new SelectCouponViewState.ShowErrorInvalidImageCommand(b, str);
        this.a.b(command2);
        if (this.U()) {
            return;
        }

        for(SelectCouponView view : this.b) {
            view.showErrorInvalidImage(b, str);
        }

        this.a.a(command2);
    }


    @Override
    public void showErrorRequestTooLarge(boolean b) {
        // Same single-flag pattern as showErrorNoInternetConnection: one command is built, and
        // every view in this.b gets the flag unchanged.
        SelectCouponViewState.ShowErrorRequestTooLargeCommand command2 = new SelectCouponViewState.ShowErrorRequestTooLargeCommand(b);
        this.a.b(command2);
        if (this.U()) {
            return;
        }

        for(SelectCouponView view : this.b) {
            view.showErrorRequestTooLarge(b);
        }

        this.a.a(command2);
    }


    @Override
    public void showErrorSsl(boolean b, String str) {
        // Has the same flag-then-message layout as showErrorInvalidImage, so both commands have
        // the same fields and differ only in their name string and the view method they call.
        SelectCouponViewState.ShowErrorSslCommand command2 = new SelectCouponViewState.ShowErrorSslCommand(b, str);
        this.a.b(command2);
        if (this.U()) {
            return;
        }

        for(SelectCouponView view : this.b) {
            view.showErrorSsl(b, str);
        }

        this.a.a(command2);
    }


    @Override
    public void showInvalidResponseError(boolean b) {
        // The method name puts Error last, unlike the showError... methods, and its command passes
        // that exact spelling to the super constructor.
        SelectCouponViewState.ShowInvalidResponseErrorCommand command2 = new SelectCouponViewState.ShowInvalidResponseErrorCommand(b);
        this.a.b(command2);
        if (this.U()) {
            return;
        }

        for(SelectCouponView view : this.b) {
            view.showInvalidResponseError(b);
        }

        this.a.a(command2);
    }


    @Override
    public void showErrorNoConnectionServer(boolean b) {
        SelectCouponViewState.ShowErrorNoConnectionServerCommand command2 = new SelectCouponViewState.ShowErrorNoConnectionServerCommand(b);
        this.a.b(command2);
        if (this.U()) {
            return;
        }

        // If a view throws here, the remaining views are not called and a.a never receives the
        // command, although a.b already has it.
        for(SelectCouponView view : this.b) {
            view.showErrorNoConnectionServer(b);
        }

        this.a.a(command2);
    }


    @Override
    public void goToLoginScreen(boolean b) {
        // As in every method here, the command is built and passed to a.b before the U() check, so
        // one is created even on calls that return early.
        SelectCouponViewState.GoToLoginScreenCommand command2 = new SelectCouponViewState.GoToLoginScreenCommand(b);
        this.a.b(command2);
        if (this.U()) {
            return;
        }

        for(SelectCouponView view : this.b) {
            view.goToLoginScreen(b);
        }

        this.a.a(command2);
    }


    /**
     * Each command copies the call's arguments into final fields, and its a(view) repeats exactly
     * that call on one view. Every command here passes its own method name and the same
     * OneExecutionStateStrategy.class to the super constructor.
     */
    public class CloseScreenWithResultCommand extends e.b.a.o.b_2<SelectCouponView> {
        /**
         * Public and final, so the model reference is fixed once the command exists, yet any
         * holder of the command can read it.
         */
        public final CouponModel coupon;

        /**
         * Package-private, so only code in this package can create the command; here only the
         * outer closeScreenWithResult does so.
         */
        CloseScreenWithResultCommand(CouponModel couponModel) {
            // The name string must match the view method the command replays, since each command
            // uses a different one.
            super("closeScreenWithResult", OneExecutionStateStrategy.class);
            this.coupon = couponModel;
        }

        @Override
        public void a(SelectCouponView view) {
            // a(view) reaches one view per call, and calling it for several views is left to
            // whoever calls a.
            view.closeScreenWithResult(this.coupon);
        }
    }

    /**
     * A non-static inner class, so each instance also keeps a reference to the
     * SelectCouponViewState that created it.
     */
    public class GoToLoginScreenCommand extends e.b.a.o.b_2<SelectCouponView> {
        public final boolean flag;

        GoToLoginScreenCommand(boolean z) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void a(SelectCouponView view) {
            // The flag stored at construction is the value replayed, so a command built with false
            // always calls goToLoginScreen(false).
            view.goToLoginScreen(this.flag);
        }
    }

    /**
     * Same layout as CloseScreenWithResultCommand; only the name string and the view method called
     * in a differ.
     */
    public class SetSelectedCouponModelCommand extends e.b.a.o.b_2<SelectCouponView> {
        public final CouponModel coupon;

        SetSelectedCouponModelCommand(CouponModel couponModel) {
            super("setSelectedCouponModel", OneExecutionStateStrategy.class);
            this.coupon = couponModel;
        }

        @Override
        public void a(SelectCouponView view) {
            view.setSelectedCouponModel(this.coupon);
        }
    }

    /**
     * This command has no fields, so every instance of it carries the same data.
     */
    public class ShowAccessDeniedErrorCommand extends e.b.a.o.b_2<SelectCouponView> {
        /**
         * There are no arguments to store, so the constructor only hands the name and strategy to
         * the super constructor.
         */
        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(SelectCouponView view) {
            view.showAccessDeniedError();
        }
    }

    public class ShowErrorCommand extends e.b.a.o.b_2<SelectCouponView> {
        public final boolean flag;
        public final String message;

        ShowErrorCommand(boolean z, String str) {
            super("showError", OneExecutionStateStrategy.class);
            this.flag = z;
            this.message = str;
        }

        @Override
        public void a(SelectCouponView view) {
            // The fields are read only when a runs, but because they are final they still hold the
            // values given to the constructor.
            view.showError(this.flag, this.message);
        }
    }

    /**
     * Same fields and order as ShowErrorCommand; a separate class keeps the name string tied to
     * showErrorInvalidImage.
     */
    public class ShowErrorInvalidImageCommand extends e.b.a.o.b_2<SelectCouponView> {
        public final boolean flag;
        public final String message;

        ShowErrorInvalidImageCommand(boolean z, String str) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.flag = z;
            this.message = str;
        }

        @Override
        public void a(SelectCouponView view) {
            view.showErrorInvalidImage(this.flag, this.message);
        }
    }

    public class ShowErrorNoConnectionServerCommand extends e.b.a.o.b_2<SelectCouponView> {
        public final boolean flag;

        ShowErrorNoConnectionServerCommand(boolean z) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void a(SelectCouponView view) {
            // Replays showErrorNoConnectionServer with the stored flag, just as the outer method
            // called each view with it.
            view.showErrorNoConnectionServer(this.flag);
        }
    }

    /**
     * Like every single-flag command here, its only state is one final boolean set in the
     * constructor.
     */
    public class ShowErrorNoInternetConnectionCommand extends e.b.a.o.b_2<SelectCouponView> {
        public final boolean flag;

        ShowErrorNoInternetConnectionCommand(boolean z) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void a(SelectCouponView view) {
            view.showErrorNoInternetConnection(this.flag);
        }
    }

    public class ShowErrorRequestTooLargeCommand extends e.b.a.o.b_2<SelectCouponView> {
        public final boolean flag;

        ShowErrorRequestTooLargeCommand(boolean z) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void a(SelectCouponView view) {
            // Replays showErrorRequestTooLarge with the same flag the outer method passed to the
            // views.
            view.showErrorRequestTooLarge(this.flag);
        }
    }

    public class ShowErrorServerResponseCommand extends e.b.a.o.b_2<SelectCouponView> {
        public final boolean flag;
        public final String message;

        /**
         * The constructor takes the message first, matching showErrorServerResponse(String,
         * boolean). The other two-argument commands take the flag first, so check the order when
         * creating one.
         */
        ShowErrorServerResponseCommand(String str, boolean z) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = str;
            this.flag = z;
        }

        @Override
        public void a(SelectCouponView view) {
            // a passes message then flag, the same order the view method declares, so the stored
            // fields line up with the original call.
            view.showErrorServerResponse(this.message, this.flag);
        }
    }

    public class ShowErrorSslCommand extends e.b.a.o.b_2<SelectCouponView> {
        public final boolean flag;
        public final String message;

        ShowErrorSslCommand(boolean z, String str) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.flag = z;
            this.message = str;
        }

        @Override
        public void a(SelectCouponView view) {
            // Replays showErrorSsl with flag then message, matching the order the constructor
            // received them.
            view.showErrorSsl(this.flag, this.message);
        }
    }

    public class ShowErrorUndefinedCommand extends e.b.a.o.b_2<SelectCouponView> {
        public final boolean flag;

        ShowErrorUndefinedCommand(boolean z) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void a(SelectCouponView view) {
            // Replays showErrorUndefined with the stored flag on the single view it is given.
            view.showErrorUndefined(this.flag);
        }
    }

    /**
     * The only command here with a message but no flag, matching showErrorUserIsBlocked(String).
     */
    public class ShowErrorUserIsBlockedCommand extends e.b.a.o.b_2<SelectCouponView> {
        public final String message;

        ShowErrorUserIsBlockedCommand(String str) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = str;
        }

        @Override
        public void a(SelectCouponView view) {
            view.showErrorUserIsBlocked(this.message);
        }
    }

    /**
     * Its name string follows the method's own spelling, showInvalidResponseError, not the
     * showError... prefix the other error commands use.
     */
    public class ShowInvalidResponseErrorCommand extends e.b.a.o.b_2<SelectCouponView> {
        public final boolean flag;

        ShowInvalidResponseErrorCommand(boolean z) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void a(SelectCouponView view) {
            // Like every other command, this repeats exactly one view call with the arguments
            // captured when the command was built.
            view.showInvalidResponseError(this.flag);
        }
    }
}
