/*
 * Implements ReportView as a view state. Each of its sixteen calls builds a command object that
 * holds the call's arguments and passes it through the inherited a field. When U() returns false,
 * the same method is also invoked on every view in b. The nested command classes extend b_2, and
 * each supplies a tag string, a strategy class and an a(ReportView) that repeats the original call
 * with the stored values. Because the commands are inner rather than static classes, each one also
 * holds a reference to the ReportViewState that built it.
 */
package com.telvovik.ipivi.ui.show_ad.report;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.data.model.ComplaintModel;
import e.b.a.o.a_2;
import e.b.a.o.b_2;

import java.util.List;

// Each call is recorded as a command in the queue "a", then forwarded to every attached view in "b"
// unless the state is being restored.
public class ReportViewState extends a_2<ReportView> implements ReportView {

    @Override
    public void showListReports(List<ComplaintModel> reports) {
        // Every method below keeps this order: the command is built and handed to a.b before the
        // U() check, so a.b receives it even when the views are skipped.
        ShowListReports command = new ShowListReports(reports);
        this.a.b(command);
        if (this.U()) {
            return;
        }

        // Views are called directly with the original arguments, not through the command's
        // a(ReportView).
        for (ReportView view : this.b) {
            view.showListReports(reports);
        }

        // a.a receives the command only after every view in b has been called; an early return at
        // U() means a.a never sees it.
        this.a.a(command);
    }

    @Override
    public void showProgressGetListReports(boolean show) {
        // show is captured by value, so the command repeats the flag exactly as it was at call
        // time, true or false.
        ShowProgressGetListReports command = new ShowProgressGetListReports(show);
        this.a.b(command);
        if (this.U()) {
            return;
        }

        // With an empty b the loop does nothing, yet a.a still receives the command afterwards.
        for (ReportView view : this.b) {
            // Views are called in b's iteration order; if one throws, the later views are not
            // called and a.a is never reached.
            view.showProgressGetListReports(show);
        }

        this.a.a(command);
    }

    @Override
    public void successSaveReport() {
        // There are no arguments to store, so every SuccessSaveReport built here is
        // interchangeable with the next.
        SuccessSaveReport command = new SuccessSaveReport();
        this.a.b(command);
        if (this.U()) {
            return;
        }

        for (ReportView view : this.b) {
            view.successSaveReport();
        }

        this.a.a(command);
    }

    @Override
    public void showProgressSaveReport(boolean show) {
        ShowProgressSaveReport command = new ShowProgressSaveReport(show);
        // Same sequence as showProgressGetListReports, but with its own command class and tag, so
        // the two progress calls produce commands with different tags.
        this.a.b(command);
        if (this.U()) {
            return;
        }

        for (ReportView view : this.b) {
            view.showProgressSaveReport(show);
        }

        this.a.a(command);
    }

    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedError command = new ShowAccessDeniedError();
        this.a.b(command);
        if (this.U()) {
            return;
        }

        // showAccessDeniedError carries no value, so every view gets the same call without
        // arguments.
        for (ReportView view : this.b) {
            view.showAccessDeniedError();
        }

        this.a.a(command);
    }

    @Override
    public void showErrorUserIsBlocked(String blockedUntil) {
        // blockedUntil is stored in the command's field named message.
        ShowErrorUserIsBlocked command = new ShowErrorUserIsBlocked(blockedUntil);
        this.a.b(command);
        if (this.U()) {
            return;
        }

        for (ReportView view : this.b) {
            view.showErrorUserIsBlocked(blockedUntil);
        }

        this.a.a(command);
    }

    @Override
    public void showErrorServerResponse(String errorMessage, boolean needCancelConnection) {
        // This constructor takes (errorMessage, needCancelConnection), the reverse of ShowError
        // and the other two-argument commands; keep each constructor's own order when editing.
        ShowErrorServerResponse command = new ShowErrorServerResponse(errorMessage, needCancelConnection);
        this.a.b(command);
        if (this.U()) {
            return;
        }

        for (ReportView view : this.b) {
            // Views receive needCancelConnection second, the same position the command's flag
            // takes in its a(ReportView).
            view.showErrorServerResponse(errorMessage, needCancelConnection);
        }

        this.a.a(command);
    }

    @Override
    public void showErrorUndefined(boolean needCancelConnection) {
        // needCancelConnection is the only value kept; ShowErrorUndefined stores it in flag.
        ShowErrorUndefined command = new ShowErrorUndefined(needCancelConnection);
        this.a.b(command);
        if (this.U()) {
            return;
        }

        for (ReportView view : this.b) {
            view.showErrorUndefined(needCancelConnection);
        }

        this.a.a(command);
    }

    @Override
    public void showError(boolean needCancelConnection, String errorMessage) {
        // Here the flag comes first and the message second.
        ShowError command = new ShowError(needCancelConnection, errorMessage);
        this.a.b(command);
        if (this.U()) {
            return;
        }

        for (ReportView view : this.b) {
            // The view call keeps the (flag, message) order that the ShowError constructor also
            // uses.
            view.showError(needCancelConnection, errorMessage);
        }

        this.a.a(command);
    }

    @Override
    public void showErrorNoInternetConnection(boolean needCancelConnection) {
        // Only the boolean travels here; ShowErrorNoInternetConnection keeps it in flag.
        ShowErrorNoInternetConnection command = new ShowErrorNoInternetConnection(needCancelConnection);
        this.a.b(command);
        if (this.U()) {
            return;
        }

        for (ReportView view : this.b) {
            // Each attached view decides for itself what to do with needCancelConnection; this
            // class only relays it.
            view.showErrorNoInternetConnection(needCancelConnection);
        }

        this.a.a(command);
    }

    @Override
    public void showErrorInvalidImage(boolean needCancelConnection, String imagePath) {
        // imagePath is stored in the command's field named message.
        ShowErrorInvalidImage command = new ShowErrorInvalidImage(needCancelConnection, imagePath);
        this.a.b(command);
        if (this.U()) {
            return;
        }

        for (ReportView view : this.b) {
            // Views get (needCancelConnection, imagePath), the order the command's a(ReportView)
            // also uses.
            view.showErrorInvalidImage(needCancelConnection, imagePath);
        }

        this.a.a(command);
    }

    @Override
    public void showErrorRequestTooLarge(boolean needCancelConnection) {
        // Only the boolean is stored, so two calls with the same flag build commands that differ
        // only in identity.
        ShowErrorRequestTooLarge command = new ShowErrorRequestTooLarge(needCancelConnection);
        this.a.b(command);
        if (this.U()) {
            return;
        }

        for (ReportView view : this.b) {
            view.showErrorRequestTooLarge(needCancelConnection);
        }

        this.a.a(command);
    }

    @Override
    public void showErrorSsl(boolean needCancelConnection, String errorMessage) {
        // ShowErrorSsl takes (flag, message), the same order as ShowError and
        // ShowErrorInvalidImage.
        ShowErrorSsl command = new ShowErrorSsl(needCancelConnection, errorMessage);
        this.a.b(command);
        if (this.U()) {
            return;
        }

        for (ReportView view : this.b) {
            view.showErrorSsl(needCancelConnection, errorMessage);
        }

        this.a.a(command);
    }

    @Override
    public void showInvalidResponseError(boolean needCancelConnection) {
        // Same single-boolean shape as showErrorUndefined, with its own command class and tag.
        ShowInvalidResponseError command = new ShowInvalidResponseError(needCancelConnection);
        this.a.b(command);
        if (this.U()) {
            return;
        }

        for (ReportView view : this.b) {
            view.showInvalidResponseError(needCancelConnection);
        }

        this.a.a(command);
    }

    @Override
    public void showErrorNoConnectionServer(boolean needCancelConnection) {
        // needCancelConnection is captured at call time, and later calls build new commands rather
        // than changing this one.
        ShowErrorNoConnectionServer command = new ShowErrorNoConnectionServer(needCancelConnection);
        this.a.b(command);
        if (this.U()) {
            return;
        }

        for (ReportView view : this.b) {
            view.showErrorNoConnectionServer(needCancelConnection);
        }

        this.a.a(command);
    }

    @Override
    public void goToLoginScreen(boolean initLogout) {
        // initLogout is kept in the command's field named flag and handed back unchanged by
        // a(ReportView).
        GoToLoginScreen command = new GoToLoginScreen(initLogout);
        this.a.b(command);
        if (this.U()) {
            return;
        }

        for (ReportView view : this.b) {
            // Every view in b is called, not just the first, so each attached view receives the
            // same initLogout.
            view.goToLoginScreen(initLogout);
        }

        this.a.a(command);
    }

    /**
     * There is one command class per view method. Each holds the call's arguments so that
     * a(ReportView) can repeat the same call on whichever view it is given.
     */
    public class ShowListReports extends b_2<ReportView> {
        public final List<ComplaintModel> reports;

        ShowListReports(List<ComplaintModel> reports) {
            // The first argument is the tag string. The list and progress commands all pass
            // AddToEndSingleStrategy here, while the error and login commands pass OneExecutionStateStrategy.
            super("showListReports", AddToEndSingleStrategy.class);

            // The list reference is kept as given, not copied, so later changes to that list
            // appear whenever a(ReportView) runs.
            this.reports = reports;
        }

        /**
         * The stored reference is used as is, so a null list passed to showListReports is repeated
         * as null too.
         */
        @Override
        public void a(ReportView mvpView) {
            mvpView.showListReports(this.reports);
        }
    }

    public class ShowProgressSaveReport extends b_2<ReportView> {
        /**
         * This field is final, so the recorded flag cannot change after the command is built.
         */
        public final boolean show;

        /**
         * The constructor is package-private, so only code in this package can build the command;
         * the same holds for every command below.
         */
        ShowProgressSaveReport(boolean show) {
            super("showProgressSaveReport", AddToEndSingleStrategy.class);

            this.show = show;
        }

        @Override
        public void a(ReportView mvpView) {
            mvpView.showProgressSaveReport(this.show);
        }
    }

    public class ShowProgressGetListReports extends b_2<ReportView> {
        /**
         * Same role as the flag in ShowProgressSaveReport, here for the list-loading progress
         * call.
         */
        public final boolean show;

        ShowProgressGetListReports(boolean show) {
            super("showProgressGetListReports", AddToEndSingleStrategy.class);

            this.show = show;
        }

        @Override
        public void a(ReportView mvpView) {
            mvpView.showProgressGetListReports(this.show);
        }
    }

    /**
     * This command has no fields, so every run of a(ReportView) makes the identical call.
     */
    public class SuccessSaveReport extends b_2<ReportView> {
        SuccessSaveReport() {
            super("successSaveReport", AddToEndSingleStrategy.class);
        }

        @Override
        public void a(ReportView mvpView) {
            // Repeats successSaveReport with no arguments each time a(ReportView) runs.
            mvpView.successSaveReport();
        }
    }


    public class ShowAccessDeniedError extends b_2<ReportView> {
        ShowAccessDeniedError() {
            // From here to the end of the file, every command passes OneExecutionStateStrategy rather than
            // AddToEndSingleStrategy.
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(ReportView mvpView) {
            mvpView.showAccessDeniedError();
        }
    }

    public class ShowErrorUserIsBlocked extends b_2<ReportView> {
        public final String message;

        ShowErrorUserIsBlocked(String message) {
            // The tag "showErrorUserIsBlocked" differs from the view method name
            // showUserBlockedError; anything that matches on tags must use this string.
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);

            this.message = message;
        }

        @Override
        public void a(ReportView mvpView) {
            // The stored string is passed back unchanged as the view method's only argument, null
            // included.
            mvpView.showErrorUserIsBlocked(this.message);
        }
    }


    public class ShowErrorServerResponse extends b_2<ReportView> {
        /**
         * Holds errorMessage from showErrorServerResponse; flag below holds needCancelConnection.
         */
        public final String message;

        /**
         * Holds needCancelConnection, the second argument of showErrorServerResponse.
         */
        public final boolean flag;

        ShowErrorServerResponse(String message, boolean flag) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.flag = flag;
        }

        @Override
        public void a(ReportView mvpView) {
            // The order here is (message, flag), mirroring both the constructor and the view
            // method.
            mvpView.showErrorServerResponse(this.message, this.flag);
        }
    }

    public class ShowErrorUndefined extends b_2<ReportView> {
        /**
         * Holds needCancelConnection from showErrorUndefined.
         */
        public final boolean flag;

        ShowErrorUndefined(boolean flag) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);

            this.flag = flag;
        }

        @Override
        public void a(ReportView mvpView) {
            mvpView.showErrorUndefined(this.flag);
        }
    }

    public class ShowError extends b_2<ReportView> {
        /**
         * Holds needCancelConnection and is set first, matching the constructor's argument order.
         */
        public final boolean flag;

        /**
         * Holds errorMessage, the second argument of showError.
         */
        public final String message;

        ShowError(boolean flag, String message) {
            super("showError", OneExecutionStateStrategy.class);

            this.flag = flag;
            this.message = message;
        }

        @Override
        public void a(ReportView mvpView) {
            mvpView.showError(this.flag, this.message);
        }
    }

    public class ShowErrorNoInternetConnection extends b_2<ReportView> {
        /**
         * Holds needCancelConnection from showErrorNoInternetConnection.
         */
        public final boolean flag;

        ShowErrorNoInternetConnection(boolean flag) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);

            this.flag = flag;
        }

        @Override
        public void a(ReportView mvpView) {
            mvpView.showErrorNoInternetConnection(this.flag);
        }
    }

    public class ShowErrorInvalidImage extends b_2<ReportView> {
        public final boolean flag;

        public final String message;

        ShowErrorInvalidImage(boolean flag, String message) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);

            this.flag = flag;
            this.message=message;
        }

        @Override
        public void a(ReportView mvpView) {
            // message without this refers to the same final field set in the constructor, so the
            // call is identical to passing this.message.
            mvpView.showErrorInvalidImage(this.flag, message);
        }
    }

    public class ShowErrorRequestTooLarge extends b_2<ReportView> {
        /**
         * Holds needCancelConnection from showErrorRequestTooLarge.
         */
        public final boolean flag;

        ShowErrorRequestTooLarge(boolean flag) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);

            this.flag = flag;
        }

        @Override
        public void a(ReportView mvpView) {
            mvpView.showErrorRequestTooLarge(this.flag);
        }
    }

    public class ShowErrorSsl extends b_2<ReportView> {
        public final boolean flag;

        /**
         * Holds errorMessage from showErrorSsl, in the second position as in ShowError.
         */
        public final String message;

        ShowErrorSsl(boolean flag, String message) {
            super("showErrorSsl", OneExecutionStateStrategy.class);

            this.flag = flag;
            this.message=message;
        }

        @Override
        public void a(ReportView mvpView) {
            mvpView.showErrorSsl(this.flag, this.message);
        }
    }

    public class ShowInvalidResponseError extends b_2<ReportView> {
        /**
         * Holds needCancelConnection from showInvalidResponseError.
         */
        public final boolean flag;

        ShowInvalidResponseError(boolean flag) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);

            this.flag = flag;
        }

        @Override
        public void a(ReportView mvpView) {
            mvpView.showInvalidResponseError(this.flag);
        }
    }

    public class ShowErrorNoConnectionServer extends b_2<ReportView> {
        /**
         * Holds needCancelConnection from showErrorNoConnectionServer.
         */
        public final boolean flag;

        ShowErrorNoConnectionServer(boolean flag) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);

            this.flag = flag;
        }

        @Override
        public void a(ReportView mvpView) {
            mvpView.showErrorNoConnectionServer(this.flag);
        }
    }

    public class GoToLoginScreen extends b_2<ReportView> {
        /**
         * Holds initLogout from goToLoginScreen under the name flag.
         */
        public final boolean flag;

        GoToLoginScreen(boolean flag) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);

            this.flag = flag;
        }

        @Override
        public void a(ReportView mvpView) {
            // Repeats the navigation call with the stored initLogout value.
            mvpView.goToLoginScreen(this.flag);
        }
    }
}
