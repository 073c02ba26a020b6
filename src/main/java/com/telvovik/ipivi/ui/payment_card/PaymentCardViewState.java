/*
 * Acts as a PaymentCardView that sits between its callers and the attached views. Each interface
 * method wraps its arguments in a matching command object and hands that command to a.b. Unless
 * U() returns true, it then calls the same method on every view in b and finally hands the same
 * command to a.a. Each nested command keeps one call's arguments in final fields and repeats
 * exactly that call when a(view) is invoked on it. The command and the live views therefore always
 * receive identical argument values from one call.
 */
package com.telvovik.ipivi.ui.payment_card;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.data.model.ServiceModel;

import java.util.List;

/**
 * Fans every PaymentCardView call out to the views in b. It also wraps each call in a command
 * object, so the call can be run again later through that command's a(view).
 */
public class PaymentCardViewState extends e.b.a.o.a_2<PaymentCardView> implements PaymentCardView {


    @Override
    public void showAccessDeniedError() {
        // Every method here keeps the same order: build the command, pass it to a.b, stop if U()
        // is true, call each view in b, then pass the command to a.a.
        e.b.a.o.b_2<PaymentCardView> viewCommand = new ShowAccessDeniedErrorCommand();
        // a.b receives the command before U() is checked, so it gets the command even when the
        // loop is skipped.
        a.b(viewCommand);

        // When U() is true, no view in b is called and a.a is never reached.
        if (U()) {
            return;
        }

        // b may be empty, in which case no view hears the call, but a.a still gets the command
        // once the loop ends.
        for (PaymentCardView view : b) {
            // If a view throws here, the loop ends early, the remaining views miss the call and
            // a.a never gets the command, although a.b already has it.
            view.showAccessDeniedError();
        }

        // a.a runs only after every view in b has received the call.
        a.a(viewCommand);
    }

    @Override
    public void showPayProgress(boolean z) {
        // The flag is stored in the command, so a later a(view) repeats the same on or off state.
        e.b.a.o.b_2<PaymentCardView> viewCommand = new ShowPayProgressCommand(z);
        a.b(viewCommand);

        if (U()) {
            return;
        }

        for (PaymentCardView view : b) {
            // The live views get z straight from the argument, while a replay reads it back from
            // the command's show field, and both hold the same value.
            view.showPayProgress(z);
        }

        // Reached only when U() was false and every view returned normally.
        a.a(viewCommand);
    }

    @Override
    public void successBuyService(List<ServiceModel> list, co.paystack.android.model.Card cardInfo) {
        // The presenter sends its current services and selectedCard here, only after a successful
        // check.
        e.b.a.o.b_2<PaymentCardView> viewCommand = new SuccessBuyServiceCommand(list, cardInfo);
        // The list and the card are handed over by reference, so the command and every view in b
        // share one list object.
        a.b(viewCommand);

        if (U()) {
            // Returning here still leaves the command, with its list and card references, already
            // handed to a.b.
            return;
        }

        for (PaymentCardView view : b) {
            // A view that modifies the list also changes what a later replay of this command
            // passes, since nothing here copies it.
            view.successBuyService(list, cardInfo);
        }

        a.a(viewCommand);
    }

    @Override
    public void showErrorUserIsBlocked(String str) {
        // str is not checked for null. It is kept in the command's message field and given to
        // every view exactly as received.
        e.b.a.o.b_2<PaymentCardView> viewCommand = new ShowErrorUserIsBlockedCommand(str);
        a.b(viewCommand);

        if (U()) {
            return;
        }

        for (PaymentCardView view : b) {
            view.showErrorUserIsBlocked(str);
        }

        a.a(viewCommand);
    }

    @Override
    public void showErrorServerResponse(String str, boolean z) {
        // The message goes into the command's message field and the flag into reason, with the
        // string first and the boolean second.
        e.b.a.o.b_2<PaymentCardView> viewCommand = new ShowErrorServerResponseCommand(str, z);
        a.b(viewCommand);

        if (U()) {
            return;
        }

        for (PaymentCardView view : b) {
            view.showErrorServerResponse(str, z);
        }

        a.a(viewCommand);
    }

    @Override
    public void goToPaystack(co.paystack.android.model.Charge paystackCharge) {
        // The charge comes from ServiceMapper.toCharge in the presenter. It is sent only when
        // Paystack data exists.
        e.b.a.o.b_2<PaymentCardView> viewCommand = new GoToPaystackCommand(paystackCharge);
        // The Charge object is stored by reference and not validated, so a null charge would reach
        // the views and the command unchanged.
        a.b(viewCommand);

        if (U()) {
            return;
        }

        for (PaymentCardView view : b) {
            // Every view in b receives the very same Charge instance the command holds.
            view.goToPaystack(paystackCharge);
        }

        a.a(viewCommand);
    }

    @Override
    public void showValidationError(boolean z, boolean z2, boolean z3) {
        // The arguments keep the view's number, expiry, CVV order all the way into the command.
        e.b.a.o.b_2<PaymentCardView> viewCommand = new ShowValidationErrorCommand(z, z2, z3);
        // The command exists before the U() check, so its three flags are captured whether or not
        // any view is called.
        a.b(viewCommand);

        if (U()) {
            return;
        }

        for (PaymentCardView view : b) {
            // The three flags are independent, so any mix of true and false, including all false,
            // is forwarded unchanged.
            view.showValidationError(z, z2, z3);
        }

        a.a(viewCommand);
    }

    @Override
    public void showErrorUndefined(boolean z) {
        // z ends up in the command's flag field, so a replay repeats the same true or false as
        // this call.
        e.b.a.o.b_2<PaymentCardView> viewCommand = new ShowErrorUndefinedCommand(z);
        a.b(viewCommand);

        if (U()) {
            return;
        }

        for (PaymentCardView view : b) {
            view.showErrorUndefined(z);
        }

        a.a(viewCommand);
    }

    @Override
    public void showError(boolean z, String str) {
        // Unlike showErrorServerResponse, the boolean comes first and the string second here, and
        // ShowErrorCommand keeps that order.
        e.b.a.o.b_2<PaymentCardView> viewCommand = new ShowErrorCommand(z, str);
        a.b(viewCommand);

        if (U()) {
            return;
        }

        for (PaymentCardView view : b) {
            view.showError(z, str);
        }

        a.a(viewCommand);
    }

    @Override
    public void showErrorNoInternetConnection(boolean z) {
        // Only the flag is recorded, and the command has no other state.
        e.b.a.o.b_2<PaymentCardView> viewCommand = new ShowErrorNoInternetConnectionCommand(z);
        a.b(viewCommand);

        if (U()) {
            return;
        }

        for (PaymentCardView view : b) {
            view.showErrorNoInternetConnection(z);
        }

        a.a(viewCommand);
    }

    @Override
    public void showErrorInvalidImage(boolean z, String str) {
        // The order is flag then string, the same as showError, and ShowErrorInvalidImageCommand
        // stores them as flag and message.
        e.b.a.o.b_2<PaymentCardView> viewCommand = new ShowErrorInvalidImageCommand(z, str);
        a.b(viewCommand);

        if (U()) {
            return;
        }

        for (PaymentCardView view : b) {
            view.showErrorInvalidImage(z, str);
        }

        a.a(viewCommand);
    }

    @Override
    public void showErrorRequestTooLarge(boolean z) {
        // z is recorded in the command's flag field.
        e.b.a.o.b_2<PaymentCardView> viewCommand = new ShowErrorRequestTooLargeCommand(z);
        a.b(viewCommand);

        if (U()) {
            return;
        }

        for (PaymentCardView view : b) {
            view.showErrorRequestTooLarge(z);
        }

        a.a(viewCommand);
    }

    @Override
    public void showErrorSsl(boolean z, String str) {
        // The boolean and the string are recorded in flag and message and replayed in that order.
        e.b.a.o.b_2<PaymentCardView> viewCommand = new ShowErrorSslCommand(z, str);
        a.b(viewCommand);

        if (U()) {
            return;
        }

        for (PaymentCardView view : b) {
            view.showErrorSsl(z, str);
        }

        a.a(viewCommand);
    }

    @Override
    public void setStartData(long j, boolean z) {
        // j is the cart's ad id. z is true when the start data carried Paystack data.
        e.b.a.o.b_2<PaymentCardView> viewCommand = new SetStartDataCommand(j, z);
        // j stays a long all the way through, because the command's adId field is a long, so no
        // value is narrowed.
        a.b(viewCommand);

        if (U()) {
            return;
        }

        for (PaymentCardView view : b) {
            view.setStartData(j, z);
        }

        // Reached after every view in b has received the same j and z.
        a.a(viewCommand);
    }

    @Override
    public void showInvalidResponseError(boolean z) {
        // A single boolean, kept in the command's flag field for replay.
        e.b.a.o.b_2<PaymentCardView> viewCommand = new ShowInvalidResponseErrorCommand(z);
        a.b(viewCommand);

        if (U()) {
            return;
        }

        for (PaymentCardView view : b) {
            view.showInvalidResponseError(z);
        }

        a.a(viewCommand);
    }

    @Override
    public void showErrorNoConnectionServer(boolean z) {
        // z is stored in flag and passed back unchanged on replay.
        e.b.a.o.b_2<PaymentCardView> viewCommand = new ShowErrorNoConnectionServerCommand(z);
        a.b(viewCommand);

        if (U()) {
            return;
        }

        for (PaymentCardView view : b) {
            view.showErrorNoConnectionServer(z);
        }

        a.a(viewCommand);
    }

    @Override
    public void goToLoginScreen(boolean z) {
        // z is stored in the command field named el, which a(view) passes back to goToLoginScreen.
        e.b.a.o.b_2<PaymentCardView> viewCommand = new GoToLoginScreenCommand(z);
        a.b(viewCommand);

        if (U()) {
            return;
        }

        for (PaymentCardView view : b) {
            view.goToLoginScreen(z);
        }

        a.a(viewCommand);
    }

    @Override
    public void showErrorGetStartData() {
        // Even with no arguments, every call makes a new command object, so a.b and a.a get their
        // own instance each time.
        e.b.a.o.b_2<PaymentCardView> viewCommand = new ShowErrorGetStartDataCommand();
        a.b(viewCommand);

        if (U()) {
            return;
        }

        for (PaymentCardView view : b) {
            view.showErrorGetStartData();
        }

        a.a(viewCommand);
    }

    @Override
    public void showErrorPayment() {
        // This is the presenter's fallback for every failed payment path, including the lambda it
        // passes to handleCommonError.
        e.b.a.o.b_2<PaymentCardView> viewCommand = new ShowErrorPaymentCommand();
        // Like showErrorGetStartData, this command carries nothing, so every call hands a.b and
        // a.a an argument-free call.
        a.b(viewCommand);

        if (U()) {
            return;
        }

        for (PaymentCardView view : b) {
            view.showErrorPayment();
        }

        a.a(viewCommand);
    }

    /**
     * Each command's name string matches the PaymentCardView method it calls. All commands pass
     * the same OneExecutionStateStrategy.class.
     */
    public class ShowAccessDeniedErrorCommand extends e.b.a.o.b_2<PaymentCardView> {
        ShowAccessDeniedErrorCommand() {
            // There are no arguments to keep, so this command has no fields and every replay makes
            // the identical call.
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        /**
         * Runs the stored call on one view. A method added to PaymentCardView needs both a command
         * like this one and a dispatching method above.
         */
        @Override
        public void a(PaymentCardView view) {
            view.showAccessDeniedError();
        }
    }

    public class ShowPayProgressCommand extends e.b.a.o.b_2<PaymentCardView> {
        /**
         * The field is final, so every later a(view) passes the value from the call that created
         * the command.
         */
        public final boolean show;

        ShowPayProgressCommand(boolean z) {
            super("showPayProgress", OneExecutionStateStrategy.class);
            this.show = z;
        }

        @Override
        public void a(PaymentCardView view) {
            view.showPayProgress(show);
        }
    }

    public class SuccessBuyServiceCommand extends e.b.a.o.b_2<PaymentCardView> {
        /**
         * el holds the list reference given to successBuyService, not a copy.
         */
        public final List<ServiceModel> el;
        /**
         * cardInfo is held by reference like el and may be null, and a(view) passes both back in
         * the same order.
         */
        public final co.paystack.android.model.Card cardInfo;

        /**
         * Both references are assigned directly, with no null check and no copy.
         */
        SuccessBuyServiceCommand(List<ServiceModel> el, co.paystack.android.model.Card cardInfo) {
            super("successBuyService", OneExecutionStateStrategy.class);
            this.el = el;
            this.cardInfo = cardInfo;
        }

        @Override
        public void a(PaymentCardView view) {
            view.successBuyService(el, cardInfo);
        }
    }

    public class ShowErrorUserIsBlockedCommand extends e.b.a.o.b_2<PaymentCardView> {
        /**
         * Holds the string from showErrorUserIsBlocked as given, null included.
         */
        public final String message;

        ShowErrorUserIsBlockedCommand(String str) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = str;
        }

        @Override
        public void a(PaymentCardView view) {
            view.showErrorUserIsBlocked(message);
        }
    }

    public class ShowErrorServerResponseCommand extends e.b.a.o.b_2<PaymentCardView> {
        public final String message;
        /**
         * reason is the boolean argument, and a(view) passes message then reason, the order
         * showErrorServerResponse takes.
         */
        public final boolean reason;

        ShowErrorServerResponseCommand(String str, boolean z) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = str;
            this.reason = z;
        }

        @Override
        public void a(PaymentCardView view) {
            view.showErrorServerResponse(message, reason);
        }
    }

    public class GoToPaystackCommand extends e.b.a.o.b_2<PaymentCardView> {
        /**
         * The Charge reference from goToPaystack, handed back unchanged by a(view).
         */
        public final co.paystack.android.model.Charge charge;

        GoToPaystackCommand(co.paystack.android.model.Charge paystackCharge) {
            super("goToPaystack", OneExecutionStateStrategy.class);
            this.charge = paystackCharge;
        }

        @Override
        public void a(PaymentCardView view) {
            view.goToPaystack(charge);
        }
    }

    /**
     * Three separate flags, and all false is kept and replayed like any other mix.
     */
    public class ShowValidationErrorCommand extends e.b.a.o.b_2<PaymentCardView> {
        public final boolean isCvvInvalid;
        public final boolean isExpiryInvalid;
        public final boolean isNumberInvalid;

        /**
         * The constructor takes number, expiry, CVV in the view's order. The fields are declared
         * in a different order, so match them by name, not by position.
         */
        ShowValidationErrorCommand(boolean isNumberInvalid, boolean isExpiryInvalid, boolean isCvvInvalid) {
            super("showValidationError", OneExecutionStateStrategy.class);
            this.isNumberInvalid = isNumberInvalid;
            this.isExpiryInvalid = isExpiryInvalid;
            this.isCvvInvalid = isCvvInvalid;
        }

        @Override
        public void a(PaymentCardView view) {
            view.showValidationError(isNumberInvalid, isExpiryInvalid, isCvvInvalid);
        }
    }

    public class ShowErrorUndefinedCommand extends e.b.a.o.b_2<PaymentCardView> {
        /**
         * flag is the single boolean of showErrorUndefined.
         */
        public final boolean flag;

        ShowErrorUndefinedCommand(boolean z) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void a(PaymentCardView view) {
            view.showErrorUndefined(flag);
        }
    }

    public class ShowErrorCommand extends e.b.a.o.b_2<PaymentCardView> {
        /**
         * flag is the first argument of showError and message the second, and a(view) keeps that
         * order.
         */
        public final boolean flag;
        public final String message;

        ShowErrorCommand(boolean flag, String str) {
            super("showError", OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = str;
        }

        @Override
        public void a(PaymentCardView view) {
            view.showError(flag, message);
        }
    }

    public class ShowErrorNoInternetConnectionCommand extends e.b.a.o.b_2<PaymentCardView> {
        /**
         * flag holds the boolean from showErrorNoInternetConnection.
         */
        public final boolean flag;

        ShowErrorNoInternetConnectionCommand(boolean z) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void a(PaymentCardView view) {
            view.showErrorNoInternetConnection(flag);
        }
    }

    public class ShowErrorInvalidImageCommand extends e.b.a.o.b_2<PaymentCardView> {
        /**
         * flag and message come from showErrorInvalidImage in that order and are replayed in that
         * order.
         */
        public final boolean flag;
        public final String message;

        ShowErrorInvalidImageCommand(boolean flag, String str) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = str;
        }

        @Override
        public void a(PaymentCardView view) {
            view.showErrorInvalidImage(flag, message);
        }
    }

    public class ShowErrorRequestTooLargeCommand extends e.b.a.o.b_2<PaymentCardView> {
        /**
         * flag holds the boolean from showErrorRequestTooLarge.
         */
        public final boolean flag;

        ShowErrorRequestTooLargeCommand(boolean z) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void a(PaymentCardView view) {
            view.showErrorRequestTooLarge(flag);
        }
    }

    public class ShowErrorSslCommand extends e.b.a.o.b_2<PaymentCardView> {
        /**
         * flag and message hold showErrorSsl's two arguments, boolean first.
         */
        public final boolean flag;
        public final String message;

        ShowErrorSslCommand(boolean z, String str) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.flag = z;
            this.message = str;
        }

        @Override
        public void a(PaymentCardView view) {
            view.showErrorSsl(flag, message);
        }
    }

    public class SetStartDataCommand extends e.b.a.o.b_2<PaymentCardView> {
        /**
         * adId keeps the full long given to setStartData, and hasPaystackData keeps its boolean.
         */
        public final long adId;
        public final boolean hasPaystackData;

        /**
         * hasPaystackData is what the view receives as showVerCodeEditView.
         */
        SetStartDataCommand(long adId, boolean hasPaystackData) {
            super("setStartData", OneExecutionStateStrategy.class);
            this.adId = adId;
            this.hasPaystackData = hasPaystackData;
        }

        @Override
        public void a(PaymentCardView view) {
            view.setStartData(adId, hasPaystackData);
        }
    }

    public class ShowInvalidResponseErrorCommand extends e.b.a.o.b_2<PaymentCardView> {
        /**
         * flag holds the boolean from showInvalidResponseError.
         */
        public final boolean flag;

        ShowInvalidResponseErrorCommand(boolean z) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void a(PaymentCardView view) {
            view.showInvalidResponseError(flag);
        }
    }

    public class ShowErrorNoConnectionServerCommand extends e.b.a.o.b_2<PaymentCardView> {
        /**
         * flag holds the boolean from showErrorNoConnectionServer.
         */
        public final boolean flag;

        ShowErrorNoConnectionServerCommand(boolean z) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.flag = z;
        }

        @Override
        public void a(PaymentCardView view) {
            view.showErrorNoConnectionServer(flag);
        }
    }

    public class GoToLoginScreenCommand extends e.b.a.o.b_2<PaymentCardView> {
        /**
         * el is the boolean passed to goToLoginScreen. It is stored on construction and passed
         * back unchanged by a(view).
         */
        public final boolean el;

        GoToLoginScreenCommand(boolean z) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.el = z;
        }

        @Override
        public void a(PaymentCardView view) {
            view.goToLoginScreen(el);
        }
    }

    public class ShowErrorGetStartDataCommand extends e.b.a.o.b_2<PaymentCardView> {
        /**
         * There are no fields, because showErrorGetStartData takes no arguments, so every replay
         * is identical.
         */
        ShowErrorGetStartDataCommand() {
            super("showErrorGetStartData", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(PaymentCardView view) {
            view.showErrorGetStartData();
        }
    }

    public class ShowErrorPaymentCommand extends e.b.a.o.b_2<PaymentCardView> {
        /**
         * Takes no arguments, so every replay shows the same payment error.
         */
        ShowErrorPaymentCommand() {
            super("showErrorPayment", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(PaymentCardView view) {
            view.showErrorPayment();
        }
    }
}
