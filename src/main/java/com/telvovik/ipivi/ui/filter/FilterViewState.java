/*
 * Lets FilterView calls be recorded and repeated. Each command keeps one call's method name,
 * arguments and strategy class, and its a() repeats exactly that call on whatever view it is
 * given. Methods and commands pair one to one, so a new FilterView method needs an override here
 * with the same a.b, U(), loop, a.a sequence plus its own inner command. Commands that describe
 * screen content use one strategy class, and one-off navigation and error calls use the other.
 */
package com.telvovik.ipivi.ui.filter;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.filter.ResultSpecSync;
import e.b.a.o.a_2;
import e.b.a.o.b_2;

import java.util.List;

/**
 * Implements FilterView itself. Each method packs its arguments into a command and hands it to
 * a.b. Unless U() returns true, it then calls the same method on every view in b and finally hands
 * the command to a.a. Every method below keeps this order.
 */
public class FilterViewState extends a_2<FilterView> implements FilterView {

    @Override
    public void closeActivityWithResult() {
        CloseActivityWithResultCommand command = new CloseActivityWithResultCommand();
        // a.b receives the command before the U() check, so it is reached even on the early-return
        // path. Moving it below the check would skip a.b whenever U() is true.
        a.b(command);

        // When U() is true the method returns before the loop, so no view in b is called and a.a
        // never sees this command.
        if(U()) {
            return;
        }

        // Views are called in b's iteration order. An empty b goes straight to a.a.
        for(FilterView view : b) {
            view.closeActivityWithResult();
        }

        // a.a runs only after every view in b has returned. An exception thrown by a view leaves
        // a.a uncalled for this command.
        a.a(command);
    }

    @Override
    public void showAccessDeniedError() {
        // Carries no arguments, so every instance is interchangeable. The same holds for the close
        // and search commands.
        ShowAccessDeniedErrorCommand command = new ShowAccessDeniedErrorCommand();
        a.b(command);

        if(U()) {
            return;
        }

        // Same sequence as closeActivityWithResult; only the command type and the view call
        // differ.
        for(FilterView view : b) {
            view.showAccessDeniedError();
        }

        a.a(command);
    }

    @Override
    public void changeCategory(final CategoryModel category, final ResultSpecSync sync) {
        // category and sync are stored in the command as given, not copied.
        ChangeCategoryCommand command = new ChangeCategoryCommand(category, sync);
        a.b(command);

        if(U()) {
            return;
        }

        for(FilterView view : b) {
            // FilterActivity.changeCategory calls setContent on itself, bypassing this class. So
            // no SetContentCommand follows this one.
            view.changeCategory(category, sync);
        }

        a.a(command);
    }

    @Override
    public void setContent(final ResultSpecSync sync, final boolean resetLocationIfChangeCountry) {
        // sync may be null. The command stores it as is, and FilterActivity.setContent then shows
        // no specification rows.
        SetContentCommand command = new SetContentCommand(sync, resetLocationIfChangeCountry);
        a.b(command);

        if(U()) {
            return;
        }

        for(FilterView view : b) {
            view.setContent(sync, resetLocationIfChangeCountry);
        }

        a.a(command);
    }

    @Override
    public void showErrorUserIsBlocked(String message) {
        // message is passed on without a null check, so a null reaches the views unchanged.
        ShowErrorUserIsBlockedCommand command = new ShowErrorUserIsBlockedCommand(message);
        a.b(command);

        if(U()) {
            return;
        }

        for(FilterView view : b) {
            view.showErrorUserIsBlocked(message);
        }

        a.a(command);
    }

    @Override
    public void showErrorServerResponse(String message, boolean goToLoginScreen) {
        // The argument order here is (message, flag), the reverse of showError, showErrorSsl and
        // showErrorInvalidImage. The command constructor follows the same order.
        ShowErrorServerResponseCommand command = new ShowErrorServerResponseCommand(message, goToLoginScreen);
        a.b(command);

        if(U()) {
            return;
        }

        for(FilterView view : b) {
            view.showErrorServerResponse(message, goToLoginScreen);
        }

        a.a(command);
    }

    @Override
    public void showErrorUndefined(boolean goToLoginScreen) {
        // Undefined, NoInternetConnection, RequestTooLarge, InvalidResponse, NoConnectionServer
        // and GoToLoginScreen all follow this single-boolean pattern, stored in the command's
        // flag.
        ShowErrorUndefinedCommand command = new ShowErrorUndefinedCommand(goToLoginScreen);
        a.b(command);

        if(U()) {
            return;
        }

        for(FilterView view : b) {
            view.showErrorUndefined(goToLoginScreen);
        }

        a.a(command);
    }

    @Override
    public void showError(boolean goToLoginScreen, String message) {
        ShowErrorCommand command = new ShowErrorCommand(goToLoginScreen, message);
        a.b(command);

        if(U()) {
            return;
        }

        for(FilterView view : b) {
            view.showError(goToLoginScreen, message);
        }

        a.a(command);
    }

    @Override
    public void showErrorNoInternetConnection(boolean goToLoginScreen) {
        ShowErrorNoInternetConnectionCommand command = new ShowErrorNoInternetConnectionCommand(goToLoginScreen);
        a.b(command);

        if(U()) {
            return;
        }

        for(FilterView view : b) {
            view.showErrorNoInternetConnection(goToLoginScreen);
        }

        a.a(command);
    }

    @Override
    public void showErrorInvalidImage(boolean goToLoginScreen, String message) {
        ShowErrorInvalidImageCommand command = new ShowErrorInvalidImageCommand(goToLoginScreen, message);
        a.b(command);

        if(U()) {
            return;
        }

        for(FilterView view : b) {
            view.showErrorInvalidImage(goToLoginScreen, message);
        }

        a.a(command);
    }

    @Override
    public void showErrorRequestTooLarge(boolean goToLoginScreen) {
        ShowErrorRequestTooLargeCommand command = new ShowErrorRequestTooLargeCommand(goToLoginScreen);
        a.b(command);

        if(U()) {
            return;
        }

        for(FilterView view : b) {
            view.showErrorRequestTooLarge(goToLoginScreen);
        }

        a.a(command);
    }

    @Override
    public void showErrorSsl(boolean goToLoginScreen, String message) {
        ShowErrorSslCommand command = new ShowErrorSslCommand(goToLoginScreen, message);
        a.b(command);

        if(U()) {
            return;
        }

        for(FilterView view : b) {
            view.showErrorSsl(goToLoginScreen, message);
        }

        a.a(command);
    }

    @Override
    public void showInvalidResponseError(boolean goToLoginScreen) {
        ShowInvalidResponseErrorCommand command = new ShowInvalidResponseErrorCommand(goToLoginScreen);
        a.b(command);

        if(U()) {
            return;
        }

        for(FilterView view : b) {
            view.showInvalidResponseError(goToLoginScreen);
        }

        a.a(command);
    }

    @Override
    public void showErrorNoConnectionServer(boolean goToLoginScreen) {
        ShowErrorNoConnectionServerCommand command = new ShowErrorNoConnectionServerCommand(goToLoginScreen);
        a.b(command);

        if(U()) {
            return;
        }

        for(FilterView view : b) {
            view.showErrorNoConnectionServer(goToLoginScreen);
        }

        a.a(command);
    }

    @Override
    public void goToLoginScreen(boolean goToLoginScreen) {
        // The parameter shares the method's name, and the command stores it in flag.
        GoToLoginScreenCommand command = new GoToLoginScreenCommand(goToLoginScreen);
        a.b(command);

        if(U()) {
            return;
        }

        for(FilterView view : b) {
            view.goToLoginScreen(goToLoginScreen);
        }

        a.a(command);
    }

    @Override
    public void showLoading(final boolean show) {
        // showLoading(true) then showLoading(false) makes two commands. Views in b see both calls
        // in that order, and FilterActivity ends with the progress bar GONE.
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        a.b(command);

        if(U()) {
            return;
        }

        for(FilterView view : b) {
            view.showLoading(show);
        }

        a.a(command);
    }

    @Override
    public void showSelectedIdLocations(List<Integer> selectedIdLocations) {
        // The list is stored by reference. Changes the caller makes to it afterwards are visible
        // whenever this command's a() runs later.
        ShowSelectedIdLocationsCommand command = new ShowSelectedIdLocationsCommand(selectedIdLocations);
        a.b(command);

        if(U()) {
            return;
        }

        for(FilterView view : b) {
            // FilterActivity copies the list into an IntArray, so the filter itself does not keep
            // this list.
            view.showSelectedIdLocations(selectedIdLocations);
        }

        a.a(command);
    }

    @Override
    public void goToSearchActivity() {
        GoToSearchActivityCommand command = new GoToSearchActivityCommand();
        a.b(command);

        if(U()) {
            return;
        }

        for(FilterView view : b) {
            // FilterActivity.goToSearchActivity finishes the activity, so a view in b is already
            // finishing when a.a receives the command.
            view.goToSearchActivity();
        }

        a.a(command);
    }

    /**
     * Each command is a non-static inner class, so it holds a reference to the enclosing
     * FilterViewState. The string given to super equals the name of the FilterView method that
     * a() calls.
     */
    public class GoToLoginScreenCommand extends b_2<FilterView> {
        GoToLoginScreenCommand(boolean flag) {
            // Most commands pass OneExecutionStateStrategy.class. ShowSelectedIdLocations, ChangeCategory,
            // SetContent and ShowLoading pass AddToEndSingleStrategy.class instead, so match the right
            // group when adding a command.
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.flag = flag;

        }

        public final boolean flag;

        /**
         * a() makes exactly one FilterView call, using only the fields set in the constructor, so
         * it can be run on any view.
         */
        @Override
        public void a(FilterView mvpView) {
            mvpView.goToLoginScreen(this.flag);

        }
    }
    /**
     * Keeps flag then message, the same order FilterView.showErrorInvalidImage takes.
     */
    public class ShowErrorInvalidImageCommand extends b_2<FilterView> {
        ShowErrorInvalidImageCommand(boolean flag, String message) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;

        }

        public final boolean flag;

        public final String message;

        @Override
        public void a(FilterView mvpView) {
            mvpView.showErrorInvalidImage(this.flag, this.message);

        }
    }
    /**
     * The only command that carries a message without a flag.
     */
    public class ShowErrorUserIsBlockedCommand extends b_2<FilterView> {
        ShowErrorUserIsBlockedCommand(String message) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = message;

        }

        public final String message;

        @Override
        public void a(FilterView mvpView) {
            mvpView.showErrorUserIsBlocked(this.message);

        }
    }
    /**
     * Has no fields, so a() always makes the same call.
     */
    public class ShowAccessDeniedErrorCommand extends b_2<FilterView> {
        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);

        }


        @Override
        public void a(FilterView mvpView) {
            mvpView.showAccessDeniedError();

        }
    }
    /**
     * Single-flag error command; a() passes the flag through unchanged.
     */
    public class ShowErrorRequestTooLargeCommand extends b_2<FilterView> {
        ShowErrorRequestTooLargeCommand(boolean flag) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.flag = flag;

        }

        public final boolean flag;

        @Override
        public void a(FilterView mvpView) {
            mvpView.showErrorRequestTooLarge(this.flag);

        }
    }
    public class ShowErrorUndefinedCommand extends b_2<FilterView> {
        ShowErrorUndefinedCommand(boolean flag) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.flag = flag;

        }

        public final boolean flag;

        @Override
        public void a(FilterView mvpView) {
            mvpView.showErrorUndefined(this.flag);

        }
    }
    /**
     * Same shape as the other single-flag error commands; only the method name and the view call
     * differ.
     */
    public class ShowErrorNoInternetConnectionCommand extends b_2<FilterView> {
        ShowErrorNoInternetConnectionCommand(boolean flag) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.flag = flag;

        }

        public final boolean flag;

        @Override
        public void a(FilterView mvpView) {
            mvpView.showErrorNoInternetConnection(this.flag);

        }
    }
    public class ShowErrorSslCommand extends b_2<FilterView> {
        ShowErrorSslCommand(boolean flag, String message) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;

        }

        public final boolean flag;

        public final String message;

        @Override
        public void a(FilterView mvpView) {
            mvpView.showErrorSsl(this.flag, this.message);

        }
    }
    /**
     * Keeps goToLoginScreen in flag like the other single-flag errors.
     */
    public class ShowInvalidResponseErrorCommand extends b_2<FilterView> {
        ShowInvalidResponseErrorCommand(boolean flag) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.flag = flag;

        }

        public final boolean flag;

        @Override
        public void a(FilterView mvpView) {
            mvpView.showInvalidResponseError(this.flag);

        }
    }
    public class ShowErrorNoConnectionServerCommand extends b_2<FilterView> {
        ShowErrorNoConnectionServerCommand(boolean flag) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.flag = flag;

        }

        public final boolean flag;

        @Override
        public void a(FilterView mvpView) {
            mvpView.showErrorNoConnectionServer(this.flag);

        }
    }
    public class ShowErrorServerResponseCommand extends b_2<FilterView> {
        /**
         * The (message, flag) order mirrors FilterView.showErrorServerResponse, unlike
         * ShowErrorCommand, which takes (flag, message).
         */
        ShowErrorServerResponseCommand(String message, boolean flag) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.flag = flag;

        }

        public final String message;

        public final boolean flag;

        @Override
        public void a(FilterView mvpView) {
            // The order matches the interface method, and swapping String and boolean here would
            // not compile.
            mvpView.showErrorServerResponse(this.message, this.flag);

        }
    }
    public class ShowErrorCommand extends b_2<FilterView> {
        ShowErrorCommand(boolean flag, String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;

        }

        public final boolean flag;

        public final String message;

        @Override
        public void a(FilterView mvpView) {
            // Here flag comes first, matching FilterView.showError(goToLoginScreen, message).
            mvpView.showError(this.flag, this.message);

        }
    }
    public class ShowSelectedIdLocationsCommand extends b_2<FilterView> {
        ShowSelectedIdLocationsCommand(List<Integer> locationIds) {
            // This one passes AddToEndSingleStrategy.class, like ChangeCategory, SetContent and
            // ShowLoading.
            super("showSelectedIdLocations", AddToEndSingleStrategy.class);
            this.locationIds = locationIds;

        }

        /**
         * The same List object that the caller passed to showSelectedIdLocations.
         */
        public final List<Integer> locationIds;

        @Override
        public void a(FilterView mvpView) {
            mvpView.showSelectedIdLocations(this.locationIds);

        }
    }
    /**
     * Carries nothing. FilterActivity.closeActivityWithResult reads its own filter when a() runs,
     * so a repeated call sends the filter as it is at that moment.
     */
    public class CloseActivityWithResultCommand extends b_2<FilterView> {
        CloseActivityWithResultCommand() {
            super("closeActivityWithResult", OneExecutionStateStrategy.class);

        }


        @Override
        public void a(FilterView mvpView) {
            mvpView.closeActivityWithResult();

        }
    }
    /**
     * Like CloseActivityWithResultCommand, it carries nothing, and the filter sent to search is
     * the activity's at the time a() runs.
     */
    public class GoToSearchActivityCommand extends b_2<FilterView> {
        GoToSearchActivityCommand() {
            super("goToSearchActivity", OneExecutionStateStrategy.class);

        }


        @Override
        public void a(FilterView mvpView) {
            mvpView.goToSearchActivity();

        }
    }
    public class ChangeCategoryCommand extends b_2<FilterView> {
        ChangeCategoryCommand(CategoryModel category, ResultSpecSync sync) {
            // AddToEndSingleStrategy.class, not OneExecutionStateStrategy, as in SetContentCommand and ShowLoadingCommand.
            super("changeCategory", AddToEndSingleStrategy.class);
            this.category = category;
            this.sync = sync;

        }

        /**
         * Kept by reference like sync, and a() passes both back exactly as stored.
         */
        public final CategoryModel category;

        public final ResultSpecSync sync;

        @Override
        public void a(FilterView mvpView) {
            mvpView.changeCategory(this.category, this.sync);

        }
    }
    public class SetContentCommand extends b_2<FilterView> {
        SetContentCommand(ResultSpecSync sync, boolean flag) {
            // flag carries resetLocationIfChangeCountry unchanged. It is not related to the flag
            // in the error commands, which carries goToLoginScreen.
            super("setContent", AddToEndSingleStrategy.class);
            this.sync = sync;
            this.flag = flag;

        }

        public final ResultSpecSync sync;

        public final boolean flag;

        @Override
        public void a(FilterView mvpView) {
            mvpView.setContent(this.sync, this.flag);

        }
    }
    public class ShowLoadingCommand extends b_2<FilterView> {
        ShowLoadingCommand(boolean flag) {
            // flag holds the show argument, so hide and show calls each get their own command
            // instance.
            super("showLoading", AddToEndSingleStrategy.class);
            this.flag = flag;

        }

        public final boolean flag;

        @Override
        public void a(FilterView mvpView) {
            // In FilterActivity, true makes the progress bar VISIBLE and false makes it GONE.
            mvpView.showLoading(this.flag);

        }
    }
}
