/*
 * Implements SellFasterView by turning each view call into a command object and relaying it. Each
 * overriding method builds the matching inner command from its arguments and gives it to this.a.b.
 * Only when U() returns false does it then call the same method, with the same arguments, on each
 * SellFasterView in this.b, and afterwards give the same command to this.a.a. Each command keeps
 * the call's arguments in public final fields, and its a(SellFasterView) repeats that call on
 * whatever view it is given, so a recorded call can be run again later on another view. A method
 * added to SellFasterView must be implemented here, and following the pattern means adding both a
 * forwarding method and a command class.
 */
package com.telvovik.ipivi.ui.sell_faster;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.ServiceModel;
import com.telvovik.ipivi.data.model.coupon.CouponModel;
import com.telvovik.ipivi.ui.payment_card.model.StartDataForPaymentCardScreen;
import com.telvovik.ipivi.ui.sell_faster.enums.PaymentMethod;
import com.google.android.gms.wallet.PaymentData;
import com.tordaria.pwunifiedsdk.core.UnifiedRequest;
import e.b.a.o.b_2;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.google.android.gms.tasks.Task;

import java.util.List;

/**
 * Records view commands for {@link SellFasterView} and passes them on to the attached views
 * unless the state is being restored.
 */
public class SellFasterPresenter extends e.b.a.o.a_2<SellFasterView> implements SellFasterView {
    /**
     * Every forwarding method below follows the same steps as this one: build the command, give it
     * to this.a.b, and only if U() is false call each view in this.b and then give that same
     * command object to this.a.a. Here needAddress goes to the views and into the command
     * unchanged.
     */
    @Override
    public void goNextScreen(boolean needAddress) {
        SellFasterPresenter.GoNextScreenCommand command = new SellFasterPresenter.GoNextScreenCommand(needAddress);
        // this.a.b receives the command before the U() check, so it gets it on both branches.
        // this.a.a gets it only after the views have been called, and never when U() returns true.
        this.a.b(command);
        if (!this.U()) {
            // Views are called in the iteration order of this.b. If this.b has no elements, the
            // loop does nothing, but this.a.a is still called with the command.
            for (SellFasterView view : this.b) {
                view.goNextScreen(needAddress);
            }

            this.a.a(command);
        }
    }

    /**
     * given is a primitive boolean, so the command keeps its own copy of the value at call time.
     * Calling with true and then false produces two separate commands rather than changing the
     * first one.
     */
    @Override
    public void setGooglePayEnabled(boolean given) {
        SellFasterPresenter.SetGooglePayEnabledCommand command = new SellFasterPresenter.SetGooglePayEnabledCommand(given);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.setGooglePayEnabled(given);
            }

            this.a.a(command);
        }
    }

    /**
     * There are no arguments, yet a fresh command instance is still created on each call, so two
     * calls in a row hand this.a.b two distinct objects.
     */
    @Override
    public void showAccessDeniedError() {
        SellFasterPresenter.ShowAccessDeniedErrorCommand command = new SellFasterPresenter.ShowAccessDeniedErrorCommand();
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.showAccessDeniedError();
            }

            this.a.a(command);
        }
    }

    /**
     * page is passed by reference to the views and stored by reference in the command. No null
     * check is made here, so a null page reaches each view and the command's field as is.
     */
    @Override
    public void goToSettingsScreen(PageModel page) {
        SellFasterPresenter.GoToSettingsScreenCommand command = new SellFasterPresenter.GoToSettingsScreenCommand(page);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.goToSettingsScreen(page);
            }

            this.a.a(command);
        }
    }

    /**
     * The parameter is named data here, but the command field and the interface parameter are
     * named card; it is the same object in all three places.
     */
    @Override
    public void showPaymentCardScreen(StartDataForPaymentCardScreen data) {
        SellFasterPresenter.ShowPaymentCardScreenCommand command = new SellFasterPresenter.ShowPaymentCardScreenCommand(data);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.showPaymentCardScreen(data);
            }

            this.a.a(command);
        }
    }

    @Override
    public void showPayWithTordaRia(UnifiedRequest pwDataRequest) {
        SellFasterPresenter.ShowPayWithTordaRiaCommand command = new SellFasterPresenter.ShowPayWithTordaRiaCommand(pwDataRequest);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.showPayWithTordaRia(pwDataRequest);
            }

            this.a.a(command);
        }
    }

    /**
     * The same Task object goes to every view and into the command, so a later a(...) call hands
     * over that Task rather than starting a new one.
     */
    @Override
    public void goGooglePay(Task<PaymentData> task) {
        SellFasterPresenter.GoGooglePayCommand command = new SellFasterPresenter.GoGooglePayCommand(task);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.goGooglePay(task);
            }

            this.a.a(command);
        }
    }

    /**
     * message is forwarded unchanged; an empty or null string is not filtered out here and reaches
     * the views and the command alike.
     */
    @Override
    public void showErrorUserIsBlocked(String message) {
        SellFasterPresenter.ShowErrorUserIsBlockedCommand command = new SellFasterPresenter.ShowErrorUserIsBlockedCommand(message);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.showErrorUserIsBlocked(message);
            }

            this.a.a(command);
        }
    }

    /**
     * The argument order is message then isFriendly, the reverse of showError and showErrorSsl,
     * which take the boolean first. ShowErrorServerResponseCommand's constructor keeps the same
     * order as this method.
     */
    @Override
    public void showErrorServerResponse(String message, boolean isFriendly) {
        SellFasterPresenter.ShowErrorServerResponseCommand command = new SellFasterPresenter.ShowErrorServerResponseCommand(message, isFriendly);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.showErrorServerResponse(message, isFriendly);
            }

            this.a.a(command);
        }
    }

    /**
     * The three values travel as one command, so a later a(...) passes all three together. The
     * services list is shared rather than copied, so changes made to it after this call show
     * through when the command runs.
     */
    @Override
    public void successPayForServices(List<ServiceModel> services, PaymentMethod method, String billUrl) {
        SellFasterPresenter.SuccessPayForServicesCommand command = new SellFasterPresenter.SuccessPayForServicesCommand(services, method, billUrl);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.successPayForServices(services, method, billUrl);
            }

            this.a.a(command);
        }
    }

    /**
     * fullError is forwarded as given; nothing in this method branches on it.
     */
    @Override
    public void showErrorUndefined(boolean fullError) {
        SellFasterPresenter.ShowErrorUndefinedCommand command = new SellFasterPresenter.ShowErrorUndefinedCommand(fullError);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.showErrorUndefined(fullError);
            }

            this.a.a(command);
        }
    }

    /**
     * Here and in ShowErrorCommand, fullError comes first and message second. Because the two
     * types differ, passing them in swapped order would not compile.
     */
    @Override
    public void showError(boolean fullError, String message) {
        SellFasterPresenter.ShowErrorCommand command = new SellFasterPresenter.ShowErrorCommand(fullError, message);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.showError(fullError, message);
            }

            this.a.a(command);
        }
    }

    /**
     * Like the other fullError forwarders, this relays the flag without looking at it.
     */
    @Override
    public void showErrorNoInternetConnection(boolean fullError) {
        SellFasterPresenter.ShowErrorNoInternetConnectionCommand command = new SellFasterPresenter.ShowErrorNoInternetConnectionCommand(fullError);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.showErrorNoInternetConnection(fullError);
            }

            this.a.a(command);
        }
    }

    /**
     * Same argument shape and order as showErrorSsl and showError, but a different command class,
     * so the name string recorded is showErrorInvalidImage.
     */
    @Override
    public void showErrorInvalidImage(boolean fullError, String message) {
        SellFasterPresenter.ShowErrorInvalidImageCommand command = new SellFasterPresenter.ShowErrorInvalidImageCommand(fullError, message);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.showErrorInvalidImage(fullError, message);
            }

            this.a.a(command);
        }
    }

    /**
     * Unlike the other error forwarders in this class, showErrorPay is declared directly in
     * SellFasterView. It carries no arguments, so its command holds no fields.
     */
    @Override
    public void showErrorPay() {
        SellFasterPresenter.ShowErrorPayCommand command = new SellFasterPresenter.ShowErrorPayCommand();
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.showErrorPay();
            }

            this.a.a(command);
        }
    }

    /**
     * goToSelectCoupon and showSelectedCoupon both take a CouponModel, so the command class and
     * its name string, not the argument type, are what tell the two calls apart.
     */
    @Override
    public void goToSelectCoupon(CouponModel coupon) {
        SellFasterPresenter.GoToSelectCouponCommand command = new SellFasterPresenter.GoToSelectCouponCommand(coupon);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.goToSelectCoupon(coupon);
            }

            this.a.a(command);
        }
    }

    /**
     * id is a boxed Long and is never unboxed here, so a null id reaches the views and the command
     * instead of failing with a NullPointerException in this method.
     */
    @Override
    public void goToShowAd(Long id) {
        SellFasterPresenter.GoToShowAdCommand command = new SellFasterPresenter.GoToShowAdCommand(id);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.goToShowAd(id);
            }

            this.a.a(command);
        }
    }

    /**
     * fullError is relayed unchanged, as in the other error forwarders.
     */
    @Override
    public void showErrorRequestTooLarge(boolean fullError) {
        SellFasterPresenter.ShowErrorRequestTooLargeCommand command = new SellFasterPresenter.ShowErrorRequestTooLargeCommand(fullError);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.showErrorRequestTooLarge(fullError);
            }

            this.a.a(command);
        }
    }

    @Override
    public void showErrorSsl(boolean fullError, String message) {
        SellFasterPresenter.ShowErrorSslCommand command = new SellFasterPresenter.ShowErrorSslCommand(fullError, message);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.showErrorSsl(fullError, message);
            }

            this.a.a(command);
        }
    }

    /**
     * The coupon reference is shared between the views and the command, so changes made to that
     * CouponModel after this call are visible when the command's a(...) runs.
     */
    @Override
    public void showSelectedCoupon(CouponModel coupon) {
        SellFasterPresenter.ShowSelectedCouponCommand command = new SellFasterPresenter.ShowSelectedCouponCommand(coupon);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.showSelectedCoupon(coupon);
            }

            this.a.a(command);
        }
    }

    /**
     * The pages list is stored by reference, so adding or removing pages after this call changes
     * what a later a(...) call hands to a view.
     */
    @Override
    public void showConfirmTermsBlock(List<PageModel> pages) {
        SellFasterPresenter.ShowConfirmTermsBlockCommand command = new SellFasterPresenter.ShowConfirmTermsBlockCommand(pages);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.showConfirmTermsBlock(pages);
            }

            this.a.a(command);
        }
    }

    /**
     * fullError is relayed unchanged.
     */
    @Override
    public void showInvalidResponseError(boolean fullError) {
        SellFasterPresenter.ShowInvalidResponseErrorCommand command = new SellFasterPresenter.ShowInvalidResponseErrorCommand(fullError);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.showInvalidResponseError(fullError);
            }

            this.a.a(command);
        }
    }

    /**
     * showProgressDialog and showLoading each take a show flag. Calling with true and then false
     * gives this.a.b two commands in that order, each holding its own value.
     */
    @Override
    public void showProgressDialog(boolean show) {
        SellFasterPresenter.ShowProgressDialogCommand command = new SellFasterPresenter.ShowProgressDialogCommand(show);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.showProgressDialog(show);
            }

            this.a.a(command);
        }
    }

    /**
     * Goes through the same path as the screen calls, so each view in this.b runs its handler once
     * per call; with two views, one call runs it twice.
     */
    @Override
    public void logFbPaymentDoneEvent() {
        SellFasterPresenter.LogFbPaymentDoneEventCommand command = new SellFasterPresenter.LogFbPaymentDoneEventCommand();
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.logFbPaymentDoneEvent();
            }

            this.a.a(command);
        }
    }

    /**
     * fullError is relayed unchanged.
     */
    @Override
    public void showErrorNoConnectionServer(boolean fullError) {
        SellFasterPresenter.ShowErrorNoConnectionServerCommand command = new SellFasterPresenter.ShowErrorNoConnectionServerCommand(fullError);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.showErrorNoConnectionServer(fullError);
            }

            this.a.a(command);
        }
    }

    /**
     * The AdModel is shared by reference with every view and with the command.
     */
    @Override
    public void setAdInfo(AdModel ad) {
        SellFasterPresenter.SetAdInfoCommand command = new SellFasterPresenter.SetAdInfoCommand(ad);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.setAdInfo(ad);
            }

            this.a.a(command);
        }
    }

    /**
     * isErrorProceed is a primitive boolean, copied into the command at call time.
     */
    @Override
    public void goToLoginScreen(boolean isErrorProceed) {
        SellFasterPresenter.GoToLoginScreenCommand command = new SellFasterPresenter.GoToLoginScreenCommand(isErrorProceed);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.goToLoginScreen(isErrorProceed);
            }

            this.a.a(command);
        }
    }

    /**
     * Same pattern as showProgressDialog, but a separate command class with its own name string,
     * so the two flags are recorded independently.
     */
    @Override
    public void showLoading(boolean show) {
        SellFasterPresenter.ShowLoadingCommand command = new SellFasterPresenter.ShowLoadingCommand(show);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.showLoading(show);
            }

            this.a.a(command);
        }
    }

    /**
     * cost is a primitive long, so it can never be null. A value such as 1500 is copied into
     * SetCostServiceCommand.cost and is not affected by later calls.
     */
    @Override
    public void setCostService(long cost) {
        SellFasterPresenter.SetCostServiceCommand command = new SellFasterPresenter.SetCostServiceCommand(cost);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.setCostService(cost);
            }

            this.a.a(command);
        }
    }

    /**
     * Last forwarding method. The list is stored by reference, so an empty list is relayed as
     * empty and later changes to the list show through in the command.
     */
    @Override
    public void setListService(List<ServiceModel> list) {
        SellFasterPresenter.SetListServiceCommand command = new SellFasterPresenter.SetListServiceCommand(list);
        this.a.b(command);
        if (!this.U()) {
            for (SellFasterView view : this.b) {
                view.setListService(list);
            }

            this.a.a(command);
        }
    }

    /**
     * Every command class below passes the name of the SellFasterView method it targets and
     * OneExecutionStateStrategy.class to b_2. Its a(...) then calls exactly that method with the stored fields. Keep the
     * name string equal to the method called when adding or renaming one. These are inner classes,
     * so each instance also holds its creating SellFasterPresenter.
     */
    public class GoToLoginScreenCommand extends b_2<SellFasterView> {
        /**
         * Public and final: set once in the constructor and readable by anything holding the
         * command, but never reassigned. The same holds for every field in the command classes
         * below.
         */
        public final boolean isErrorProceed;

        /**
         * The constructors are package-private, so only code in this package, such as the
         * forwarding methods above, can create these commands.
         */
        GoToLoginScreenCommand(boolean isErrorProceed) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.isErrorProceed = isErrorProceed;
        }

        @Override
        public void a(SellFasterView viewObject) {
            // viewObject is not checked, so a null view throws a NullPointerException at this
            // call. The same holds for every a(...) below.
            viewObject.goToLoginScreen(this.isErrorProceed);
        }
    }

    public class ShowErrorInvalidImageCommand extends b_2<SellFasterView> {
        public final boolean fullError;
        /**
         * Stored as given; nothing here checks it for null or empty.
         */
        public final String message;

        ShowErrorInvalidImageCommand(boolean fullError, String message) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.fullError = fullError;
            this.message = message;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.showErrorInvalidImage(this.fullError, this.message);
        }
    }

    public class ShowErrorUserIsBlockedCommand extends b_2<SellFasterView> {
        public final String message;

        ShowErrorUserIsBlockedCommand(String message) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.showErrorUserIsBlocked(this.message);
        }
    }

    public class ShowProgressDialogCommand extends b_2<SellFasterView> {
        /**
         * Each instance holds the show value from a single call; a later call creates a new
         * instance rather than updating this one.
         */
        public final boolean show;

        ShowProgressDialogCommand(boolean show) {
            super("showProgressDialog", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.showProgressDialog(this.show);
        }
    }

    public class ShowAccessDeniedErrorCommand extends b_2<SellFasterView> {
        /**
         * With no fields, instances differ only by identity; a(...) always makes the same call.
         */
        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.showAccessDeniedError();
        }
    }

    public class ShowErrorRequestTooLargeCommand extends b_2<SellFasterView> {
        public final boolean fullError;

        ShowErrorRequestTooLargeCommand(boolean fullError) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.fullError = fullError;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.showErrorRequestTooLarge(this.fullError);
        }
    }

    public class ShowErrorUndefinedCommand extends b_2<SellFasterView> {
        /**
         * The flag value is copied in at construction, so later presenter calls cannot change it.
         */
        public final boolean fullError;

        ShowErrorUndefinedCommand(boolean fullError) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.fullError = fullError;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.showErrorUndefined(this.fullError);
        }
    }

    public class ShowErrorNoInternetConnectionCommand extends b_2<SellFasterView> {
        public final boolean fullError;

        ShowErrorNoInternetConnectionCommand(boolean fullError) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.fullError = fullError;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.showErrorNoInternetConnection(this.fullError);
        }
    }

    public class ShowErrorSslCommand extends b_2<SellFasterView> {
        /**
         * fullError is stored before message, the same order in which a(...) passes them on.
         */
        public final boolean fullError;
        public final String message;

        ShowErrorSslCommand(boolean fullError, String message) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.fullError = fullError;
            this.message = message;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.showErrorSsl(this.fullError, this.message);
        }
    }

    public class ShowInvalidResponseErrorCommand extends b_2<SellFasterView> {
        public final boolean fullError;

        ShowInvalidResponseErrorCommand(boolean fullError) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.fullError = fullError;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.showInvalidResponseError(this.fullError);
        }
    }

    public class ShowErrorNoConnectionServerCommand extends b_2<SellFasterView> {
        public final boolean fullError;

        ShowErrorNoConnectionServerCommand(boolean fullError) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.fullError = fullError;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.showErrorNoConnectionServer(this.fullError);
        }
    }

    public class ShowErrorServerResponseCommand extends b_2<SellFasterView> {
        /**
         * message is stored before isFriendly, matching the forwarding method, whereas
         * ShowErrorCommand stores its boolean first.
         */
        public final String message;
        public final boolean isFriendly;

        ShowErrorServerResponseCommand(String message, boolean isFriendly) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.isFriendly = isFriendly;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.showErrorServerResponse(this.message, this.isFriendly);
        }
    }

    /**
     * Same field types as ShowErrorSslCommand and ShowErrorInvalidImageCommand; only the name
     * string and the target method differ.
     */
    public class ShowErrorCommand extends b_2<SellFasterView> {
        public final boolean fullError;
        public final String message;

        ShowErrorCommand(boolean fullError, String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.fullError = fullError;
            this.message = message;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.showError(this.fullError, this.message);
        }
    }

    public class LogFbPaymentDoneEventCommand extends b_2<SellFasterView> {
        /**
         * Has no fields; each call to logFbPaymentDoneEvent creates its own instance.
         */
        LogFbPaymentDoneEventCommand() {
            super("logFbPaymentDoneEvent", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.logFbPaymentDoneEvent();
        }
    }

    public class GoToSelectCouponCommand extends b_2<SellFasterView> {
        /**
         * Holds the CouponModel reference itself, so later changes to that object are visible when
         * a(...) runs.
         */
        public final CouponModel coupon;

        GoToSelectCouponCommand(CouponModel coupon) {
            super("goToSelectCoupon", OneExecutionStateStrategy.class);
            this.coupon = coupon;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.goToSelectCoupon(this.coupon);
        }
    }

    public class GoToSettingsScreenCommand extends b_2<SellFasterView> {
        public final PageModel page;

        GoToSettingsScreenCommand(PageModel page) {
            super("goToSettingsScreen", OneExecutionStateStrategy.class);
            this.page = page;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.goToSettingsScreen(this.page);
        }
    }

    public class ShowConfirmTermsBlockCommand extends b_2<SellFasterView> {
        /**
         * The list reference is shared with whoever called showConfirmTermsBlock.
         */
        public final List<PageModel> pages;

        ShowConfirmTermsBlockCommand(List<PageModel> pages) {
            super("showConfirmTermsBlock", OneExecutionStateStrategy.class);
            this.pages = pages;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.showConfirmTermsBlock(this.pages);
        }
    }

    public class SuccessPayForServicesCommand extends b_2<SellFasterView> {
        /**
         * The list is shared with the caller, while method and billUrl refer to the same objects
         * that were passed in. The constructor sets all three before any a(...) call can read
         * them.
         */
        public final List<ServiceModel> services;
        public final PaymentMethod method;
        public final String billUrl;

        SuccessPayForServicesCommand(List<ServiceModel> services, PaymentMethod method, String billUrl) {
            super("successPayForServices", OneExecutionStateStrategy.class);
            this.services = services;
            this.method = method;
            this.billUrl = billUrl;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.successPayForServices(this.services, this.method, this.billUrl);
        }
    }

    public class ShowErrorPayCommand extends b_2<SellFasterView> {
        ShowErrorPayCommand() {
            super("showErrorPay", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.showErrorPay();
        }
    }

    /**
     * Holds the request object passed to showPayWithTordaRia, not a copy of it.
     */
    public class ShowPayWithTordaRiaCommand extends b_2<SellFasterView> {
        public final UnifiedRequest pwDataRequest;

        ShowPayWithTordaRiaCommand(UnifiedRequest pwDataRequest) {
            super("showPayWithTordaRia", OneExecutionStateStrategy.class);
            this.pwDataRequest = pwDataRequest;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.showPayWithTordaRia(this.pwDataRequest);
        }
    }

    public class ShowPaymentCardScreenCommand extends b_2<SellFasterView> {
        /**
         * The field name card matches the interface parameter, not the presenter parameter data.
         */
        public final StartDataForPaymentCardScreen card;

        ShowPaymentCardScreenCommand(StartDataForPaymentCardScreen card) {
            super("showPaymentCardScreen", OneExecutionStateStrategy.class);
            this.card = card;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.showPaymentCardScreen(this.card);
        }
    }

    public class GoGooglePayCommand extends b_2<SellFasterView> {
        /**
         * Keeps the very Task passed to goGooglePay, so a(...) hands each view that same Task.
         */
        public final Task<PaymentData> task;

        GoGooglePayCommand(Task<PaymentData> task) {
            super("goGooglePay", OneExecutionStateStrategy.class);
            this.task = task;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.goGooglePay(this.task);
        }
    }

    public class GoNextScreenCommand extends b_2<SellFasterView> {
        /**
         * A primitive copy, so the recorded value stays fixed once the command is built.
         */
        public final boolean needAddress;

        GoNextScreenCommand(boolean needAddress) {
            super("goNextScreen", OneExecutionStateStrategy.class);
            this.needAddress = needAddress;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.goNextScreen(this.needAddress);
        }
    }

    public class GoToShowAdCommand extends b_2<SellFasterView> {
        /**
         * Boxed, so this may be null; a(...) passes it on without unboxing.
         */
        public final Long id;

        GoToShowAdCommand(Long id) {
            super("goToShowAd", OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.goToShowAd(this.id);
        }
    }

    public class SetGooglePayEnabledCommand extends b_2<SellFasterView> {
        /**
         * Holds the primitive value at construction; true and false calls produce separate
         * instances.
         */
        public final boolean given;

        SetGooglePayEnabledCommand(boolean given) {
            super("setGooglePayEnabled", OneExecutionStateStrategy.class);
            this.given = given;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.setGooglePayEnabled(this.given);
        }
    }

    public class SetCostServiceCommand extends b_2<SellFasterView> {
        /**
         * A primitive long, copied at construction, so later changes by the caller cannot affect
         * it.
         */
        public final long cost;

        SetCostServiceCommand(long cost) {
            super("setCostService", OneExecutionStateStrategy.class);
            this.cost = cost;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.setCostService(this.cost);
        }
    }

    public class SetAdInfoCommand extends b_2<SellFasterView> {
        public final AdModel ad;

        SetAdInfoCommand(AdModel ad) {
            super("setAdInfo", OneExecutionStateStrategy.class);
            this.ad = ad;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.setAdInfo(this.ad);
        }
    }

    public class ShowSelectedCouponCommand extends b_2<SellFasterView> {
        public final CouponModel coupon;

        ShowSelectedCouponCommand(CouponModel coupon) {
            super("showSelectedCoupon", OneExecutionStateStrategy.class);
            this.coupon = coupon;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.showSelectedCoupon(this.coupon);
        }
    }

    public class SetListServiceCommand extends b_2<SellFasterView> {
        /**
         * Shares the caller's list: an empty list stays empty, and changes made to the list before
         * a(...) runs are what the view receives.
         */
        public final List<ServiceModel> list;

        SetListServiceCommand(List<ServiceModel> list) {
            super("setListService", OneExecutionStateStrategy.class);
            this.list = list;
        }

        @Override
        public void a(SellFasterView viewObject) {
            viewObject.setListService(this.list);
        }
    }

    public class ShowLoadingCommand extends b_2<SellFasterView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void a(SellFasterView viewObject) {
            // The show value recorded at construction is what the view receives, however many
            // times a(...) is called.
            viewObject.showLoading(this.show);
        }
    }
}
