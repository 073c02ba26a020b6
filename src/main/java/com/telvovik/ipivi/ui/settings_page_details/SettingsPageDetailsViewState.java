/*
 * Implements SettingsPageDetailsView by building, for every view call, a command that holds the
 * call's arguments, and by calling the same method on each view the loop over b yields. Each of
 * the seventeen view methods pairs with one nested command class named after it. Adding a view
 * method therefore means a method here, a command class, and a name string equal to the method's
 * name. The commands extend b_2, keep their arguments in public final fields and repeat the call
 * in a(mvpView) from those fields. Flags and strings are captured as they are at the moment of the
 * call.
 */
package com.telvovik.ipivi.ui.settings_page_details;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.data.model.PageModel;
import e.b.a.o.a_2;
import e.b.a.o.b_2;

/**
 * View state for the settings page details screen: every call is stored as a command
 * and then forwarded to all attached views.
 */
public class SettingsPageDetailsViewState extends a_2<SettingsPageDetailsView> implements  SettingsPageDetailsView {


    /**
     * Every method below follows the same order: build a command, pass it to a.b, return if U() is
     * true, call each view in b, then pass the same command instance to a.a.
     */
    @Override
    public void showErrorSelectPage() {


        // The select-page error takes no arguments, so the command built here has no fields to
        // fill.
        ShowErrorSelectPageCommand commandShowErrorSelectPage = new ShowErrorSelectPageCommand();
        // a.b gets the command before the U() check, so it receives it even on calls where no view
        // is invoked.
        a.b(commandShowErrorSelectPage);
        // When U() is true the method returns here, so no view is called and a.a is never reached
        // for this command.
        if (U()) {
            return;
        }
        // An exception thrown by any view ends the loop early, so the remaining views and the a.a
        // call are skipped.
        for (SettingsPageDetailsView view : b) {

            view.showErrorSelectPage();


        }
        // Reached only after every view in b has been called; the instance passed is the one given
        // to a.b above.
        a.a(commandShowErrorSelectPage);

    }

    /**
     * The only view method here whose single boolean is a display flag rather than isAd.
     */
    @Override
    public void showProgress(boolean show) {


        // The flag is stored in the command, so running ShowProgressCommand.a later repeats this
        // value. A showProgress(true) and a later showProgress(false) create two separate
        // commands.
        ShowProgressCommand commandShowProgress = new ShowProgressCommand(show);
        a.b(commandShowProgress);
        if (U()) {
            return;
        }
        for (SettingsPageDetailsView view : b) {

            // The views receive the parameter itself; the command holds its own copy in show,
            // since a boolean is copied by value.
            view.showProgress(show);


        }
        a.a(commandShowProgress);

    }

    @Override
    public void showAccessDeniedError() {


        // With no arguments there is nothing to capture, yet a new instance is still created per
        // call, so two access-denied calls give two distinct commands.
        ShowAccessDeniedErrorCommand commandShowAccessDeniedEror = new ShowAccessDeniedErrorCommand();
        a.b(commandShowAccessDeniedEror);
        if (U()) {
            return;
        }
        for (SettingsPageDetailsView view : b) {

            // Called with no arguments, so each view gets exactly what a replay of the command
            // would give it.
            view.showAccessDeniedError();


        }
        a.a(commandShowAccessDeniedEror);

    }

    @Override
    public void showErrorUserIsBlocked(String error) {


        // The error text goes into the command unchanged; null is not checked here or in the
        // command.
        ShowErrorUserIsBlockedCommand commandShowErrorUserIsBlocked = new ShowErrorUserIsBlockedCommand(error);
        a.b(commandShowErrorUserIsBlocked);
        if (U()) {
            return;
        }
        for (SettingsPageDetailsView view : b) {

            // The views get the same String reference that the command stores.
            view.showErrorUserIsBlocked(error);


        }
        a.a(commandShowErrorUserIsBlocked);

    }

    @Override
    public void showErrorServerResponse(String code, boolean isAd) {


        // Argument order here is (code, isAd), matching the view method, unlike the (isAd, String)
        // order used by the other two-argument error calls.
        ShowErrorServerResponseCommand commandShowErrorServerResponse = new ShowErrorServerResponseCommand(code, isAd);
        a.b(commandShowErrorServerResponse);
        if (U()) {
            return;
        }
        for (SettingsPageDetailsView view : b) {

            view.showErrorServerResponse(code, isAd);


        }
        a.a(commandShowErrorServerResponse);

    }

    @Override
    public void showErrorUndefined(boolean isAd) {


        // isAd is copied into the command as a primitive, so later changes to any caller variable
        // cannot reach it.
        ShowErrorUndefinedCommand commandShowErrorUndefined = new ShowErrorUndefinedCommand(isAd);
        a.b(commandShowErrorUndefined);
        if (U()) {
            return;
        }
        for (SettingsPageDetailsView view : b) {

            view.showErrorUndefined(isAd);


        }
        a.a(commandShowErrorUndefined);

    }

    @Override
    public void showError(boolean isAd, String errorMsg) {


        // Both values are stored; String is immutable, so the text a later a(mvpView) replays is
        // exactly the text passed now, null included.
        ShowErrorCommand commandShowError = new ShowErrorCommand(isAd, errorMsg);
        a.b(commandShowError);
        if (U()) {
            return;
        }
        for (SettingsPageDetailsView view : b) {

            view.showError(isAd, errorMsg);


        }
        a.a(commandShowError);

    }

    @Override
    public void showErrorNoInternetConnection(boolean isAd) {


        // Same one-flag shape as showErrorUndefined; only the command class and the view method
        // differ.
        ShowErrorNoInternetConnectionCommand commandShowErrorNoInternetConnection = new ShowErrorNoInternetConnectionCommand(isAd);
        a.b(commandShowErrorNoInternetConnection);
        if (U()) {
            return;
        }
        for (SettingsPageDetailsView view : b) {

            view.showErrorNoInternetConnection(isAd);


        }
        a.a(commandShowErrorNoInternetConnection);

    }

    @Override
    public void showErrorInvalidImage(boolean isAd, String errorMsg) {


        // The two parameters have different types, so passing them to the command constructor in
        // the wrong order would not compile.
        ShowErrorInvalidImageCommand commandShowErrorInvalidImage = new ShowErrorInvalidImageCommand(isAd, errorMsg);
        a.b(commandShowErrorInvalidImage);
        if (U()) {
            return;
        }
        for (SettingsPageDetailsView view : b) {

            view.showErrorInvalidImage(isAd, errorMsg);


        }
        a.a(commandShowErrorInvalidImage);

    }

    @Override
    public void showErrorRequestTooLarge(boolean isAd) {


        // Only isAd is captured, so views learn no size or message from this call.
        ShowErrorRequestTooLargeCommand commandShowErrorRequestTooLarge = new ShowErrorRequestTooLargeCommand(isAd);
        a.b(commandShowErrorRequestTooLarge);
        if (U()) {
            return;
        }
        for (SettingsPageDetailsView view : b) {

            view.showErrorRequestTooLarge(isAd);


        }
        a.a(commandShowErrorRequestTooLarge);

    }

    @Override
    public void showErrorSsl(boolean isAd, String errorMsg) {


        // Carries a message like showError, but its own command class and name string keep the SSL
        // case separate.
        ShowErrorSslCommand commandShowErrorSsl = new ShowErrorSslCommand(isAd, errorMsg);
        a.b(commandShowErrorSsl);
        if (U()) {
            return;
        }
        for (SettingsPageDetailsView view : b) {

            view.showErrorSsl(isAd, errorMsg);


        }
        a.a(commandShowErrorSsl);

    }

    @Override
    public void showInvalidResponseError(boolean isAd) {


        // Same one-flag shape as showErrorNoConnectionServer below, with OneExecutionStateStrategy
        // in its command.
        ShowInvalidResponseErrorCommand commandShowInvalidResponseError = new ShowInvalidResponseErrorCommand(isAd);
        a.b(commandShowInvalidResponseError);
        if (U()) {
            return;
        }
        for (SettingsPageDetailsView view : b) {

            view.showInvalidResponseError(isAd);


        }
        a.a(commandShowInvalidResponseError);

    }

    /**
     * The one view method that takes a model object rather than strings or flags.
     */
    @Override
    public void setStartData(PageModel pageModelPass) {


        // The command keeps this same PageModel reference, not a copy. Changes made to the model
        // after this call are visible whenever the command's a method runs.
        SetStartDataCommand commandSetStartData = new SetStartDataCommand(pageModelPass);
        a.b(commandSetStartData);
        if (U()) {
            return;
        }
        for (SettingsPageDetailsView view : b) {

            // Views get the same PageModel instance the command holds, so they and any later
            // replay share one object.
            view.setStartData(pageModelPass);


        }
        a.a(commandSetStartData);

    }

    @Override
    public void showErrorNoConnectionServer(boolean isAd) {


        // Like showErrorNoInternetConnection, only isAd travels with this call.
        ShowErrorNoConnectionServerCommand commandShowErrorNoConnectionServer = new ShowErrorNoConnectionServerCommand(isAd);
        a.b(commandShowErrorNoConnectionServer);
        if (U()) {
            return;
        }
        for (SettingsPageDetailsView view : b) {

            view.showErrorNoConnectionServer(isAd);


        }
        a.a(commandShowErrorNoConnectionServer);

    }

    @Override
    public void goToLoginScreen(boolean isAd) {


        // Navigation to login takes the same route as an error: one flag,
        // OneExecutionStateStrategy in its command, and the same call order as the error methods.
        GoToLoginScreenCommand commandGoToLoginScreen = new GoToLoginScreenCommand(isAd);
        a.b(commandGoToLoginScreen);
        if (U()) {
            return;
        }
        for (SettingsPageDetailsView view : b) {

            view.goToLoginScreen(isAd);


        }
        a.a(commandGoToLoginScreen);

    }

    @Override
    public void showEmptyDetails() {


        // Takes no arguments, so a replay through ShowEmptyDetailsCommand always repeats exactly
        // this call.
        ShowEmptyDetailsCommand commandShowEmptyDetails = new ShowEmptyDetailsCommand();
        a.b(commandShowEmptyDetails);
        if (U()) {
            return;
        }
        for (SettingsPageDetailsView view : b) {

            view.showEmptyDetails();


        }
        a.a(commandShowEmptyDetails);

    }

    /**
     * Pairs with setStartData: this call delivers page text, that one the PageModel.
     */
    @Override
    public void setDetailsPage(String data) {


        // data is stored and forwarded as given, null included; nothing here validates it.
        SetDetailsPageCommand commandSetDetailsPage = new SetDetailsPageCommand(data);
        a.b(commandSetDetailsPage);
        if (U()) {
            return;
        }
        for (SettingsPageDetailsView view : b) {

            view.setDetailsPage(data);


        }
        a.a(commandSetDetailsPage);

    }


    /**
     * Every error and login command passes OneExecutionStateStrategy.class to the base constructor.
     */
    public class GoToLoginScreenCommand extends b_2<SettingsPageDetailsView> {
        /**
         * Public and final: set once by the constructor, and readable by any code that holds the
         * command.
         */
        public final boolean isAd;

        GoToLoginScreenCommand(boolean isAd) {
            // The name string matches the view method that a replays, so a rename of the view
            // method needs this string changed too.
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.isAd = isAd;
        }

        /**
         * Replays the original call using only the values captured at construction, not the
         * presenter's current state.
         */
        @Override
        public void a(SettingsPageDetailsView mvpView) {
            mvpView.goToLoginScreen(isAd);
        }
    }

    /**
     * Holds both arguments in final fields, so one command always replays the same pair.
     */
    public class ShowErrorInvalidImageCommand extends b_2<SettingsPageDetailsView> {
        public final boolean isAd;
        public final String errorMsg;

        /**
         * Package-private, like every command constructor here, so commands can be created only
         * from code in this package; the view methods above are where the shown code does so.
         */
        ShowErrorInvalidImageCommand(boolean isAd, String errorMsg) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.isAd = isAd;
            this.errorMsg = errorMsg;
        }

        @Override
        public void a(SettingsPageDetailsView mvpView) {
            mvpView.showErrorInvalidImage(isAd, errorMsg);
        }
    }

    /**
     * Like every command here this is an inner class, not static, so each instance holds a
     * reference to the SettingsPageDetailsViewState that created it.
     */
    public class ShowErrorUserIsBlockedCommand extends b_2<SettingsPageDetailsView> {
        /**
         * Kept even when null; a(mvpView) passes it on as it is.
         */
        public final String error;

        ShowErrorUserIsBlockedCommand(String error) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void a(SettingsPageDetailsView mvpView) {
            mvpView.showErrorUserIsBlocked(error);
        }
    }

    public class ShowAccessDeniedErrorCommand extends b_2<SettingsPageDetailsView> {

        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(SettingsPageDetailsView mvpView) {
            // mvpView is called without a null check, so passing null throws NullPointerException.
            mvpView.showAccessDeniedError();
        }
    }

    public class ShowErrorRequestTooLargeCommand extends b_2<SettingsPageDetailsView> {
        public final boolean isAd;

        ShowErrorRequestTooLargeCommand(boolean isAd) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.isAd = isAd;
        }

        @Override
        public void a(SettingsPageDetailsView mvpView) {
            mvpView.showErrorRequestTooLarge(isAd);
        }
    }

    public class ShowErrorUndefinedCommand extends b_2<SettingsPageDetailsView> {
        public final boolean isAd;

        ShowErrorUndefinedCommand(boolean isAd) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.isAd = isAd;
        }

        @Override
        public void a(SettingsPageDetailsView mvpView) {
            mvpView.showErrorUndefined(isAd);
        }
    }

    public class ShowErrorNoInternetConnectionCommand extends b_2<SettingsPageDetailsView> {
        public final boolean isAd;

        ShowErrorNoInternetConnectionCommand(boolean isAd) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.isAd = isAd;
        }

        @Override
        public void a(SettingsPageDetailsView mvpView) {
            mvpView.showErrorNoInternetConnection(isAd);
        }
    }

    /**
     * Same two-field layout as ShowErrorInvalidImageCommand and ShowErrorCommand; only the name
     * string and the view method called differ.
     */
    public class ShowErrorSslCommand extends b_2<SettingsPageDetailsView> {
        public final boolean isAd;
        public final String errorMsg;

        ShowErrorSslCommand(boolean isAd, String errorMsg) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.isAd = isAd;
            this.errorMsg = errorMsg;
        }

        @Override
        public void a(SettingsPageDetailsView mvpView) {
            mvpView.showErrorSsl(isAd, errorMsg);
        }
    }

    public class ShowInvalidResponseErrorCommand extends b_2<SettingsPageDetailsView> {
        public final boolean isAd;

        ShowInvalidResponseErrorCommand(boolean isAd) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.isAd = isAd;
        }

        @Override
        public void a(SettingsPageDetailsView mvpView) {
            mvpView.showInvalidResponseError(isAd);
        }
    }

    public class ShowErrorNoConnectionServerCommand extends b_2<SettingsPageDetailsView> {
        public final boolean isAd;

        ShowErrorNoConnectionServerCommand(boolean isAd) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.isAd = isAd;
        }

        @Override
        public void a(SettingsPageDetailsView mvpView) {
            mvpView.showErrorNoConnectionServer(isAd);
        }
    }

    /**
     * Fields keep the (code, isAd) order of the view method.
     */
    public class ShowErrorServerResponseCommand extends b_2<SettingsPageDetailsView> {
        public final String code;
        public final boolean isAd;

        ShowErrorServerResponseCommand(String code, boolean isAd) {
            // The name string is the view method's name, as in every command here.
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.code = code;
            this.isAd = isAd;
        }

        @Override
        public void a(SettingsPageDetailsView mvpView) {
            mvpView.showErrorServerResponse(code, isAd);
        }
    }

    public class ShowErrorCommand extends b_2<SettingsPageDetailsView> {
        public final boolean isAd;
        public final String errorMsg;

        ShowErrorCommand(boolean isAd, String errorMsg) {
            super("showError", OneExecutionStateStrategy.class);
            this.isAd = isAd;
            this.errorMsg = errorMsg;
        }

        @Override
        public void a(SettingsPageDetailsView mvpView) {
            mvpView.showError(isAd, errorMsg);
        }
    }

    /**
     * This command and the four after it pass AddToEndSingleStrategy.class instead of the OneExecutionStateStrategy class used by
     * the error and login commands.
     */
    public class ShowEmptyDetailsCommand extends b_2<SettingsPageDetailsView> {

        ShowEmptyDetailsCommand() {
            super("showEmptyDetails", AddToEndSingleStrategy.class);
        }

        @Override
        public void a(SettingsPageDetailsView mvpView) {
            mvpView.showEmptyDetails();
        }
    }

    /**
     * Despite the error in its name, this command is built with AddToEndSingleStrategy, not
     * OneExecutionStateStrategy.
     */
    public class ShowErrorSelectPageCommand extends b_2<SettingsPageDetailsView> {

        ShowErrorSelectPageCommand() {
            super("showErrorSelectPage", AddToEndSingleStrategy.class);
        }

        @Override
        public void a(SettingsPageDetailsView mvpView) {
            mvpView.showErrorSelectPage();
        }
    }

    public class SetDetailsPageCommand extends b_2<SettingsPageDetailsView> {
        public final String data;

        SetDetailsPageCommand(String data) {
            super("setDetailsPage", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void a(SettingsPageDetailsView mvpView) {
            mvpView.setDetailsPage(data);
        }
    }

    /**
     * The field shares the caller's PageModel, so the model must stay valid for as long as the
     * command can be run.
     */
    public class SetStartDataCommand extends b_2<SettingsPageDetailsView> {
        public final PageModel pageModelPass;

        SetStartDataCommand(PageModel pageModelPass) {
            super("setStartData", AddToEndSingleStrategy.class);
            this.pageModelPass = pageModelPass;
        }

        @Override
        public void a(SettingsPageDetailsView mvpView) {
            mvpView.setStartData(pageModelPass);
        }
    }

    /**
     * Each instance holds one fixed flag, so the show and hide calls stay separate commands.
     */
    public class ShowProgressCommand extends b_2<SettingsPageDetailsView> {
        public final boolean show;

        ShowProgressCommand(boolean show) {
            // Uses AddToEndSingleStrategy.class like the other page-state commands, not the OneExecutionStateStrategy class of the error
            // commands.
            super("showProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void a(SettingsPageDetailsView mvpView) {
            // Passes the stored flag, so replaying a command built with false calls
            // showProgress(false) again.
            mvpView.showProgress(show);
        }
    }
}
