package com.telvovik.ipivi.ui.settings_page_details;

import com.telvovik.ipivi.data.model.PageModel;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

/**
 * View state for the settings page details screen: every call is stored as a command
 * and then forwarded to all attached views.
 */
public class SettingsPageDetailsPresenter2 extends MvpViewState<SettingsPageDetailsView> implements  SettingsPageDetailsView {


    /**
     * Every method below follows the same order: build a command, pass it to a.b, return if U() is
     * true, call each view in b, then pass the same command instance to a.a.
     */
    @Override
    public void showErrorSelectPage() {


        ShowErrorSelectPageCommand commandShowErrorSelectPage = new ShowErrorSelectPageCommand();
        // a.b gets the command before the U() check, so it receives it even on calls where no view
        // is invoked.
        mViewCommands.beforeApply(commandShowErrorSelectPage);
        // When U() is true the method returns here, so no view is called and a.a is never reached
        // for this command.
        if (hasNotView()) {
            return;
        }
        // An exception thrown by any view ends the loop early, so the remaining views and the a.a
        // call are skipped.
        for (SettingsPageDetailsView view : mViews) {

            view.showErrorSelectPage();


        }
        // Reached only after every view in b has been called; the instance passed is the one given
        // to a.b above.
        mViewCommands.afterApply(commandShowErrorSelectPage);

    }

    @Override
    public void showProgress(boolean show) {


        // The flag is stored in the command, so running ShowProgressCommand.a later repeats this
        // value. A showProgress(true) and a later showProgress(false) create two separate
        // commands.
        ShowProgressCommand commandShowProgress = new ShowProgressCommand(show);
        mViewCommands.beforeApply(commandShowProgress);
        if (hasNotView()) {
            return;
        }
        for (SettingsPageDetailsView view : mViews) {

            view.showProgress(show);


        }
        mViewCommands.afterApply(commandShowProgress);

    }

    @Override
    public void showAccessDeniedError() {


        ShowAccessDeniedErrorCommand commandShowAccessDeniedEror = new ShowAccessDeniedErrorCommand();
        mViewCommands.beforeApply(commandShowAccessDeniedEror);
        if (hasNotView()) {
            return;
        }
        for (SettingsPageDetailsView view : mViews) {

            view.showAccessDeniedError();


        }
        mViewCommands.afterApply(commandShowAccessDeniedEror);

    }

    @Override
    public void showErrorUserIsBlocked(String error) {


        // The error text goes into the command unchanged; null is not checked here or in the
        // command.
        ShowErrorUserIsBlockedCommand commandShowErrorUserIsBlocked = new ShowErrorUserIsBlockedCommand(error);
        mViewCommands.beforeApply(commandShowErrorUserIsBlocked);
        if (hasNotView()) {
            return;
        }
        for (SettingsPageDetailsView view : mViews) {

            view.showErrorUserIsBlocked(error);


        }
        mViewCommands.afterApply(commandShowErrorUserIsBlocked);

    }

    @Override
    public void showErrorServerResponse(String code, boolean isAd) {


        // Argument order here is (code, isAd), matching the view method, unlike the (isAd, String)
        // order used by the other two-argument error calls.
        ShowErrorServerResponseCommand commandShowErrorServerResponse = new ShowErrorServerResponseCommand(code, isAd);
        mViewCommands.beforeApply(commandShowErrorServerResponse);
        if (hasNotView()) {
            return;
        }
        for (SettingsPageDetailsView view : mViews) {

            view.showErrorServerResponse(code, isAd);


        }
        mViewCommands.afterApply(commandShowErrorServerResponse);

    }

    @Override
    public void showErrorUndefined(boolean isAd) {


        ShowErrorUndefinedCommand commandShowErrorUndefined = new ShowErrorUndefinedCommand(isAd);
        mViewCommands.beforeApply(commandShowErrorUndefined);
        if (hasNotView()) {
            return;
        }
        for (SettingsPageDetailsView view : mViews) {

            view.showErrorUndefined(isAd);


        }
        mViewCommands.afterApply(commandShowErrorUndefined);

    }

    @Override
    public void showError(boolean isAd, String errorMsg) {


        ShowErrorCommand commandShowError = new ShowErrorCommand(isAd, errorMsg);
        mViewCommands.beforeApply(commandShowError);
        if (hasNotView()) {
            return;
        }
        for (SettingsPageDetailsView view : mViews) {

            view.showError(isAd, errorMsg);


        }
        mViewCommands.afterApply(commandShowError);

    }

    @Override
    public void showErrorNoInternetConnection(boolean isAd) {


        ShowErrorNoInternetConnectionCommand commandShowErrorNoInternetConnection = new ShowErrorNoInternetConnectionCommand(isAd);
        mViewCommands.beforeApply(commandShowErrorNoInternetConnection);
        if (hasNotView()) {
            return;
        }
        for (SettingsPageDetailsView view : mViews) {

            view.showErrorNoInternetConnection(isAd);


        }
        mViewCommands.afterApply(commandShowErrorNoInternetConnection);

    }

    @Override
    public void showErrorInvalidImage(boolean isAd, String errorMsg) {


        ShowErrorInvalidImageCommand commandShowErrorInvalidImage = new ShowErrorInvalidImageCommand(isAd, errorMsg);
        mViewCommands.beforeApply(commandShowErrorInvalidImage);
        if (hasNotView()) {
            return;
        }
        for (SettingsPageDetailsView view : mViews) {

            view.showErrorInvalidImage(isAd, errorMsg);


        }
        mViewCommands.afterApply(commandShowErrorInvalidImage);

    }

    @Override
    public void showErrorRequestTooLarge(boolean isAd) {


        ShowErrorRequestTooLargeCommand commandShowErrorRequestTooLarge = new ShowErrorRequestTooLargeCommand(isAd);
        mViewCommands.beforeApply(commandShowErrorRequestTooLarge);
        if (hasNotView()) {
            return;
        }
        for (SettingsPageDetailsView view : mViews) {

            view.showErrorRequestTooLarge(isAd);


        }
        mViewCommands.afterApply(commandShowErrorRequestTooLarge);

    }

    @Override
    public void showErrorSsl(boolean isAd, String errorMsg) {


        ShowErrorSslCommand commandShowErrorSsl = new ShowErrorSslCommand(isAd, errorMsg);
        mViewCommands.beforeApply(commandShowErrorSsl);
        if (hasNotView()) {
            return;
        }
        for (SettingsPageDetailsView view : mViews) {

            view.showErrorSsl(isAd, errorMsg);


        }
        mViewCommands.afterApply(commandShowErrorSsl);

    }

    @Override
    public void showInvalidResponseError(boolean isAd) {


        ShowInvalidResponseErrorCommand commandShowInvalidResponseError = new ShowInvalidResponseErrorCommand(isAd);
        mViewCommands.beforeApply(commandShowInvalidResponseError);
        if (hasNotView()) {
            return;
        }
        for (SettingsPageDetailsView view : mViews) {

            view.showInvalidResponseError(isAd);


        }
        mViewCommands.afterApply(commandShowInvalidResponseError);

    }

    @Override
    public void setStartData(PageModel pageModelPass) {


        // The command keeps this same PageModel reference, not a copy. Changes made to the model
        // after this call are visible whenever the command's a method runs.
        SetStartDataCommand commandSetStartData = new SetStartDataCommand(pageModelPass);
        mViewCommands.beforeApply(commandSetStartData);
        if (hasNotView()) {
            return;
        }
        for (SettingsPageDetailsView view : mViews) {

            view.setStartData(pageModelPass);


        }
        mViewCommands.afterApply(commandSetStartData);

    }

    @Override
    public void showErrorNoConnectionServer(boolean isAd) {


        ShowErrorNoConnectionServerCommand commandShowErrorNoConnectionServer = new ShowErrorNoConnectionServerCommand(isAd);
        mViewCommands.beforeApply(commandShowErrorNoConnectionServer);
        if (hasNotView()) {
            return;
        }
        for (SettingsPageDetailsView view : mViews) {

            view.showErrorNoConnectionServer(isAd);


        }
        mViewCommands.afterApply(commandShowErrorNoConnectionServer);

    }

    @Override
    public void goToLoginScreen(boolean isAd) {


        GoToLoginScreenCommand commandGoToLoginScreen = new GoToLoginScreenCommand(isAd);
        mViewCommands.beforeApply(commandGoToLoginScreen);
        if (hasNotView()) {
            return;
        }
        for (SettingsPageDetailsView view : mViews) {

            view.goToLoginScreen(isAd);


        }
        mViewCommands.afterApply(commandGoToLoginScreen);

    }

    @Override
    public void showEmptyDetails() {


        ShowEmptyDetailsCommand commandShowEmptyDetails = new ShowEmptyDetailsCommand();
        mViewCommands.beforeApply(commandShowEmptyDetails);
        if (hasNotView()) {
            return;
        }
        for (SettingsPageDetailsView view : mViews) {

            view.showEmptyDetails();


        }
        mViewCommands.afterApply(commandShowEmptyDetails);

    }

    @Override
    public void setDetailsPage(String data) {


        // data is stored and forwarded as given, null included; nothing here validates it.
        SetDetailsPageCommand commandSetDetailsPage = new SetDetailsPageCommand(data);
        mViewCommands.beforeApply(commandSetDetailsPage);
        if (hasNotView()) {
            return;
        }
        for (SettingsPageDetailsView view : mViews) {

            view.setDetailsPage(data);


        }
        mViewCommands.afterApply(commandSetDetailsPage);

    }


    /**
     * Every error and login command passes e.b.a.o.d.a_2.class to the base constructor.
     */
    public class GoToLoginScreenCommand extends ViewCommand<SettingsPageDetailsView> {
        public final boolean isAd;

        GoToLoginScreenCommand(boolean isAd) {
            // The name string matches the view method that a replays, so a rename of the view
            // method needs this string changed too.
            super("goToLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isAd = isAd;
        }

        /**
         * Replays the original call using only the values captured at construction, not the
         * presenter's current state.
         */
        @Override
        public void apply(SettingsPageDetailsView mvpView) {
            mvpView.goToLoginScreen(isAd);
        }
    }

    /**
     * Holds both arguments in final fields, so one command always replays the same pair.
     */
    public class ShowErrorInvalidImageCommand extends ViewCommand<SettingsPageDetailsView> {
        public final boolean isAd;
        public final String errorMsg;

        ShowErrorInvalidImageCommand(boolean isAd, String errorMsg) {
            super("showErrorInvalidImage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isAd = isAd;
            this.errorMsg = errorMsg;
        }

        @Override
        public void apply(SettingsPageDetailsView mvpView) {
            mvpView.showErrorInvalidImage(isAd, errorMsg);
        }
    }

    public class ShowErrorUserIsBlockedCommand extends ViewCommand<SettingsPageDetailsView> {
        public final String error;

        ShowErrorUserIsBlockedCommand(String error) {
            super("showErrorUserIsBlocked", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SettingsPageDetailsView mvpView) {
            mvpView.showErrorUserIsBlocked(error);
        }
    }

    public class ShowAccessDeniedErrorCommand extends ViewCommand<SettingsPageDetailsView> {

        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsPageDetailsView mvpView) {
            mvpView.showAccessDeniedError();
        }
    }

    public class ShowErrorRequestTooLargeCommand extends ViewCommand<SettingsPageDetailsView> {
        public final boolean isAd;

        ShowErrorRequestTooLargeCommand(boolean isAd) {
            super("showErrorRequestTooLarge", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isAd = isAd;
        }

        @Override
        public void apply(SettingsPageDetailsView mvpView) {
            mvpView.showErrorRequestTooLarge(isAd);
        }
    }

    public class ShowErrorUndefinedCommand extends ViewCommand<SettingsPageDetailsView> {
        public final boolean isAd;

        ShowErrorUndefinedCommand(boolean isAd) {
            super("showErrorUndefined", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isAd = isAd;
        }

        @Override
        public void apply(SettingsPageDetailsView mvpView) {
            mvpView.showErrorUndefined(isAd);
        }
    }

    public class ShowErrorNoInternetConnectionCommand extends ViewCommand<SettingsPageDetailsView> {
        public final boolean isAd;

        ShowErrorNoInternetConnectionCommand(boolean isAd) {
            super("showErrorNoInternetConnection", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isAd = isAd;
        }

        @Override
        public void apply(SettingsPageDetailsView mvpView) {
            mvpView.showErrorNoInternetConnection(isAd);
        }
    }

    public class ShowErrorSslCommand extends ViewCommand<SettingsPageDetailsView> {
        public final boolean isAd;
        public final String errorMsg;

        ShowErrorSslCommand(boolean isAd, String errorMsg) {
            super("showErrorSsl", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isAd = isAd;
            this.errorMsg = errorMsg;
        }

        @Override
        public void apply(SettingsPageDetailsView mvpView) {
            mvpView.showErrorSsl(isAd, errorMsg);
        }
    }

    public class ShowInvalidResponseErrorCommand extends ViewCommand<SettingsPageDetailsView> {
        public final boolean isAd;

        ShowInvalidResponseErrorCommand(boolean isAd) {
            super("showInvalidResponseError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isAd = isAd;
        }

        @Override
        public void apply(SettingsPageDetailsView mvpView) {
            mvpView.showInvalidResponseError(isAd);
        }
    }

    public class ShowErrorNoConnectionServerCommand extends ViewCommand<SettingsPageDetailsView> {
        public final boolean isAd;

        ShowErrorNoConnectionServerCommand(boolean isAd) {
            super("showErrorNoConnectionServer", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isAd = isAd;
        }

        @Override
        public void apply(SettingsPageDetailsView mvpView) {
            mvpView.showErrorNoConnectionServer(isAd);
        }
    }

    /**
     * Fields keep the (code, isAd) order of the view method.
     */
    public class ShowErrorServerResponseCommand extends ViewCommand<SettingsPageDetailsView> {
        public final String code;
        public final boolean isAd;

        ShowErrorServerResponseCommand(String code, boolean isAd) {
            super("showErrorServerResponse", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.code = code;
            this.isAd = isAd;
        }

        @Override
        public void apply(SettingsPageDetailsView mvpView) {
            mvpView.showErrorServerResponse(code, isAd);
        }
    }

    public class ShowErrorCommand extends ViewCommand<SettingsPageDetailsView> {
        public final boolean isAd;
        public final String errorMsg;

        ShowErrorCommand(boolean isAd, String errorMsg) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isAd = isAd;
            this.errorMsg = errorMsg;
        }

        @Override
        public void apply(SettingsPageDetailsView mvpView) {
            mvpView.showError(isAd, errorMsg);
        }
    }

    /**
     * This command and the four after it pass e.b.a.o.d.b_2.class instead of the a_2 class used by
     * the error and login commands.
     */
    public class ShowEmptyDetailsCommand extends ViewCommand<SettingsPageDetailsView> {

        ShowEmptyDetailsCommand() {
            super("showEmptyDetails", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SettingsPageDetailsView mvpView) {
            mvpView.showEmptyDetails();
        }
    }

    public class ShowErrorSelectPageCommand extends ViewCommand<SettingsPageDetailsView> {

        ShowErrorSelectPageCommand() {
            super("showErrorSelectPage", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SettingsPageDetailsView mvpView) {
            mvpView.showErrorSelectPage();
        }
    }

    public class SetDetailsPageCommand extends ViewCommand<SettingsPageDetailsView> {
        public final String data;

        SetDetailsPageCommand(String data) {
            super("setDetailsPage", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(SettingsPageDetailsView mvpView) {
            mvpView.setDetailsPage(data);
        }
    }

    /**
     * The field shares the caller's PageModel, so the model must stay valid for as long as the
     * command can be run.
     */
    public class SetStartDataCommand extends ViewCommand<SettingsPageDetailsView> {
        public final PageModel pageModelPass;

        SetStartDataCommand(PageModel pageModelPass) {
            super("setStartData", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.pageModelPass = pageModelPass;
        }

        @Override
        public void apply(SettingsPageDetailsView mvpView) {
            mvpView.setStartData(pageModelPass);
        }
    }

    /**
     * Each instance holds one fixed flag, so the show and hide calls stay separate commands.
     */
    public class ShowProgressCommand extends ViewCommand<SettingsPageDetailsView> {
        public final boolean show;

        ShowProgressCommand(boolean show) {
            // Uses b_2.class like the other page-state commands, not the a_2 class of the error
            // commands.
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(SettingsPageDetailsView mvpView) {
            mvpView.showProgress(show);
        }
    }
}
