/*
 * Each DataSelectionView method has a matching inner command class, and the override builds that
 * command from its own arguments before it touches any view. The override and the command's
 * a(view) make the same view call with the same values, so a view reached through b now and a view
 * given the command later get identical arguments. The members b, a and U() come from e.b.a.o.a_2,
 * and all fourteen overrides share them. The commands are inner, non-static classes, so each
 * instance also holds a reference to the DataSelectionViewState that built it.
 */
package com.telvovik.ipivi.ui.data_selection.category;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.data.model.CategoryModel;

import java.util.List;

// Forwards every view call to the attached views and records it as a command so it can be replayed.
public class DataSelectionViewState extends e.b.a.o.a_2<DataSelectionView> implements DataSelectionView {

    /**
     * Every override below keeps the same order. It builds the command, passes it to a.b, returns
     * if U() is true, runs the call on each view in b, and then passes the command to a.a. New
     * methods should keep this order.
     */
    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand command = new ShowAccessDeniedErrorCommand();
        // a.b gets the command before the U() check. It still receives it on the early return that
        // skips the views and a.a.
        a.b(command);
        // When U() is true, no view in b is called and a.a never sees this command.
        if (U()) {
            return;
        }
        // If any view throws, the loop stops and a.a is skipped for this command.
        for (DataSelectionView view : b) {
            view.showAccessDeniedError();
        }
        // a.a is reached only after every view in b has handled the call.
        a.a(command);
    }

    /**
     * The command and the loop pass the same message reference, so a null message reaches every
     * view now and also reaches any view that is given the command later.
     */
    @Override
    public void showErrorUserIsBlocked(String message) {
        ShowErrorUserIsBlockedCommand command = new ShowErrorUserIsBlockedCommand(message);
        a.b(command);
        if (U()) {
            return;
        }
        for (DataSelectionView view : b) {
            view.showErrorUserIsBlocked(message);
        }
        a.a(command);
    }

    /**
     * The view method takes message before flag, and both the command constructor and the loop
     * keep that order; a call with ("Timeout", true) reaches each view as exactly that pair.
     */
    @Override
    public void showErrorServerResponse(String message, boolean flag) {
        ShowErrorServerResponseCommand command = new ShowErrorServerResponseCommand(message, flag);
        a.b(command);
        if (U()) {
            return;
        }
        for (DataSelectionView view : b) {
            view.showErrorServerResponse(message, flag);
        }
        a.a(command);
    }

    /**
     * flag is a primitive copied into the command, so later calls cannot change what this command
     * repeats; a second call makes a second, separate command.
     */
    @Override
    public void showErrorUndefined(boolean flag) {
        ShowErrorUndefinedCommand command = new ShowErrorUndefinedCommand(flag);
        a.b(command);
        if (U()) {
            return;
        }
        for (DataSelectionView view : b) {
            view.showErrorUndefined(flag);
        }
        a.a(command);
    }

    /**
     * Unlike showErrorServerResponse, this method takes flag first, and ShowErrorCommand stores
     * the two values in the same order so the repeated call matches the live one.
     */
    @Override
    public void showError(boolean flag, String message) {
        ShowErrorCommand command = new ShowErrorCommand(flag, message);
        a.b(command);
        if (U()) {
            return;
        }
        for (DataSelectionView view : b) {
            view.showError(flag, message);
        }
        a.a(command);
    }

    @Override
    public void setContent(List<CategoryModel> categories, int position) {
        // The command keeps the caller's list reference, not a copy. Later changes to that list
        // show up whenever the command runs again.
        SetContentCommand command = new SetContentCommand(categories, position);
        a.b(command);
        if (U()) {
            return;
        }
        for (DataSelectionView view : b) {
            // position reaches the views unchecked, even alongside an empty list.
            view.setContent(categories, position);
        }
        a.a(command);
    }

    /**
     * No argument is checked here; whatever flag arrives is passed to every view in b and stored
     * in the command unchanged.
     */
    @Override
    public void showErrorNoInternetConnection(boolean flag) {
        ShowErrorNoInternetConnectionCommand command = new ShowErrorNoInternetConnectionCommand(flag);
        a.b(command);
        if (U()) {
            return;
        }
        for (DataSelectionView view : b) {
            view.showErrorNoInternetConnection(flag);
        }
        a.a(command);
    }

    /**
     * The argument order is the same as in showError, flag then message, but the call has its own
     * command class and its own tag, "showErrorInvalidImage".
     */
    @Override
    public void showErrorInvalidImage(boolean flag, String message) {
        ShowErrorInvalidImageCommand command = new ShowErrorInvalidImageCommand(flag, message);
        a.b(command);
        if (U()) {
            return;
        }
        for (DataSelectionView view : b) {
            view.showErrorInvalidImage(flag, message);
        }
        a.a(command);
    }

    @Override
    public void showErrorRequestTooLarge(boolean flag) {
        ShowErrorRequestTooLargeCommand command = new ShowErrorRequestTooLargeCommand(flag);
        a.b(command);
        if (U()) {
            return;
        }
        for (DataSelectionView view : b) {
            view.showErrorRequestTooLarge(flag);
        }
        a.a(command);
    }

    /**
     * showErrorSsl also takes flag then message, and the command keeps a null message as null.
     */
    @Override
    public void showErrorSsl(boolean flag, String message) {
        ShowErrorSslCommand command = new ShowErrorSslCommand(flag, message);
        a.b(command);
        if (U()) {
            return;
        }
        for (DataSelectionView view : b) {
            view.showErrorSsl(flag, message);
        }
        a.a(command);
    }

    @Override
    public void showInvalidResponseError(boolean flag) {
        ShowInvalidResponseErrorCommand command = new ShowInvalidResponseErrorCommand(flag);
        a.b(command);
        if (U()) {
            return;
        }
        for (DataSelectionView view : b) {
            view.showInvalidResponseError(flag);
        }
        a.a(command);
    }

    /**
     * The command is built from flag before any view sees it, so it holds that value even when U()
     * ends the call early.
     */
    @Override
    public void showErrorNoConnectionServer(boolean flag) {
        ShowErrorNoConnectionServerCommand command = new ShowErrorNoConnectionServerCommand(flag);
        a.b(command);
        if (U()) {
            return;
        }
        for (DataSelectionView view : b) {
            view.showErrorNoConnectionServer(flag);
        }
        a.a(command);
    }

    /**
     * goToLoginScreen goes through the same U() check as the error calls, so when U() is true no
     * view in b navigates from this call.
     */
    @Override
    public void goToLoginScreen(boolean flag) {
        GoToLoginScreenCommand command = new GoToLoginScreenCommand(flag);
        a.b(command);
        if (U()) {
            return;
        }
        for (DataSelectionView view : b) {
            view.goToLoginScreen(flag);
        }
        a.a(command);
    }

    /**
     * show is passed through as given, so a true call followed by a false call reaches the views
     * in that order, and each call gets its own command.
     */
    @Override
    public void showLoadProgress(boolean show) {
        ShowLoadProgressCommand command = new ShowLoadProgressCommand(show);
        a.b(command);
        if (U()) {
            return;
        }
        for (DataSelectionView view : b) {
            view.showLoadProgress(show);
        }
        a.a(command);
    }

    /**
     * Each command stores the call's arguments, and a(view) repeats the same call on one view with
     * them. The first constructor argument is the method tag. The error and navigation commands
     * pass OneExecutionStateStrategy.class.
     */
    public class GoToLoginScreenCommand extends e.b.a.o.b_2<DataSelectionView> {
        /**
         * The field is public and final, so it is fixed when the command is built and any holder
         * of the command can read it.
         */
        public final boolean flag;

        /**
         * The constructor is package-private, so only code in this package can create these
         * commands, such as the goToLoginScreen override.
         */
        GoToLoginScreenCommand(boolean flag) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(DataSelectionView view) {
            view.goToLoginScreen(flag);
        }
    }

    public class ShowErrorInvalidImageCommand extends e.b.a.o.b_2<DataSelectionView> {
        public final boolean flag;
        public final String message;

        ShowErrorInvalidImageCommand(boolean flag, String message) {
            // The tag string is the view method's name, which keeps the tag in step with the call
            // that a(view) repeats.
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;
        }

        @Override
        public void a(DataSelectionView view) {
            // The call repeats the stored values, so a view that receives the command later gets
            // the same flag and message as the live views did.
            view.showErrorInvalidImage(flag, message);
        }
    }

    public class ShowErrorUserIsBlockedCommand extends e.b.a.o.b_2<DataSelectionView> {
        public final String message;

        ShowErrorUserIsBlockedCommand(String message) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void a(DataSelectionView view) {
            // Only message is stored, and a null message is repeated as null.
            view.showErrorUserIsBlocked(message);
        }
    }

    /**
     * This command has no arguments, so every instance repeats the identical call.
     */
    public class ShowAccessDeniedErrorCommand extends e.b.a.o.b_2<DataSelectionView> {
        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(DataSelectionView view) {
            view.showAccessDeniedError();
        }
    }

    public class ShowErrorRequestTooLargeCommand extends e.b.a.o.b_2<DataSelectionView> {
        public final boolean flag;

        ShowErrorRequestTooLargeCommand(boolean flag) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(DataSelectionView view) {
            // The stored flag, true or false, is repeated exactly as it was passed to
            // showErrorRequestTooLarge.
            view.showErrorRequestTooLarge(flag);
        }
    }

    public class ShowErrorUndefinedCommand extends e.b.a.o.b_2<DataSelectionView> {
        public final boolean flag;

        ShowErrorUndefinedCommand(boolean flag) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(DataSelectionView view) {
            view.showErrorUndefined(flag);
        }
    }

    public class ShowErrorNoInternetConnectionCommand extends e.b.a.o.b_2<DataSelectionView> {
        public final boolean flag;

        ShowErrorNoInternetConnectionCommand(boolean flag) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(DataSelectionView view) {
            view.showErrorNoInternetConnection(flag);
        }
    }

    public class ShowErrorSslCommand extends e.b.a.o.b_2<DataSelectionView> {
        public final boolean flag;
        public final String message;

        /**
         * The fields are assigned in the same order as the parameters, flag then message, to match
         * showErrorSsl.
         */
        ShowErrorSslCommand(boolean flag, String message) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;
        }

        @Override
        public void a(DataSelectionView view) {
            view.showErrorSsl(flag, message);
        }
    }

    public class ShowInvalidResponseErrorCommand extends e.b.a.o.b_2<DataSelectionView> {
        public final boolean flag;

        ShowInvalidResponseErrorCommand(boolean flag) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(DataSelectionView view) {
            view.showInvalidResponseError(flag);
        }
    }

    public class ShowErrorNoConnectionServerCommand extends e.b.a.o.b_2<DataSelectionView> {
        public final boolean flag;

        ShowErrorNoConnectionServerCommand(boolean flag) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(DataSelectionView view) {
            view.showErrorNoConnectionServer(flag);
        }
    }

    /**
     * Here message comes before flag, unlike ShowErrorCommand. Fields and call must keep the order
     * of the view method.
     */
    public class ShowErrorServerResponseCommand extends e.b.a.o.b_2<DataSelectionView> {
        public final String message;
        public final boolean flag;

        ShowErrorServerResponseCommand(String message, boolean flag) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.flag = flag;
        }

        @Override
        public void a(DataSelectionView view) {
            view.showErrorServerResponse(message, flag);
        }
    }

    public class ShowErrorCommand extends e.b.a.o.b_2<DataSelectionView> {
        public final boolean flag;
        public final String message;

        /**
         * The order here is flag then message, the mirror image of ShowErrorServerResponseCommand.
         */
        ShowErrorCommand(boolean flag, String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;
        }

        @Override
        public void a(DataSelectionView view) {
            view.showError(flag, message);
        }
    }

    public class SetContentCommand extends e.b.a.o.b_2<DataSelectionView> {
        /**
         * The field is public, so code holding the command reaches the same list object that
         * a(view) will send.
         */
        public final List<CategoryModel> categories;
        /**
         * The value is stored as given: a negative position, or one past the end of categories as
         * with an empty list, is kept and repeated.
         */
        public final int position;

        SetContentCommand(List<CategoryModel> categories, int position) {
            // This command passes AddToEndSingleStrategy.class, unlike the error commands.
            super("setContent", AddToEndSingleStrategy.class);
            this.categories = categories;
            this.position = position;
        }

        @Override
        public void a(DataSelectionView view) {
            // This repeats setContent with the stored list and position, so a view given this
            // command later gets the same pair as the live views.
            view.setContent(categories, position);
        }
    }

    public class ShowLoadProgressCommand extends e.b.a.o.b_2<DataSelectionView> {
        /**
         * show is the only state: a command built with false repeats hiding, and one built with
         * true repeats showing.
         */
        public final boolean show;

        ShowLoadProgressCommand(boolean show) {
            // The tag is "showProgressLoadData", not the method name. Anything matching commands
            // by tag must use this string.
            super("showProgressLoadData", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void a(DataSelectionView view) {
            view.showLoadProgress(show);
        }
    }
}
