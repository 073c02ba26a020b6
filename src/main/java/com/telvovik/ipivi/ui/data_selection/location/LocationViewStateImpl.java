/*
 * Stands between the presenter and the real views as a LocationView proxy. Every LocationView
 * call, including the error and navigation calls inherited through BaseView, becomes a command
 * object that records its arguments. Each method hands the command to a.b and returns early when
 * U() is true. Otherwise it invokes the same method on each view in b and finally passes the
 * command to a.a. A command's a(LocationView) method replays the recorded call on a given view.
 * Data commands use Moxy's AddToEndSingleStrategy, which keeps only the latest command of each
 * kind; error and navigation commands use OneExecutionStateStrategy, which drops a command once
 * applied.
 */
package com.telvovik.ipivi.ui.data_selection.location;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.data.model.CompleteLocationModel;
import com.telvovik.ipivi.data.model.LocationModel;

import java.util.List;

public class LocationViewStateImpl extends e.b.a.o.a_2<LocationView>
        implements LocationView {

    @Override
    public void showProgress(boolean show) {
        // Every method below follows this order: build the command, pass it to a.b, stop if U() is
        // true, call each view in b, then pass the same command to a.a.
        ShowProgressLoadDataCommand command = new ShowProgressLoadDataCommand(show);
        a.b(command);

        // When U() is true, neither the views in b nor a.a see this call; only a.b has received
        // the command.
        if (U()) return;

        // Each view in b gets the unchanged argument, in b's iteration order.
        for (LocationView view : b) {
            view.showProgress(show);
        }
        a.a(command);
    }

    @Override
    public void setLocations(List<LocationModel> locationModelList) {
        // The list reference is stored as given; it is null when a search fails in
        // LocationPresenterImpl, and that null is replayed too.
        SetContentCommand command = new SetContentCommand(locationModelList);
        a.b(command);

        if (U()) return;

        for (LocationView view : b) {
            view.setLocations(locationModelList);
        }
        a.a(command);
    }

    @Override
    public void setCompleteLocations(List<CompleteLocationModel> locationModelList) {
        // Kept as its own command kind, so it does not displace a SetContentCommand under
        // AddToEndSingleStrategy.
        SetCompleteContentCommand command = new SetCompleteContentCommand(locationModelList);
        a.b(command);

        if (U()) return;

        for (LocationView view : b) {
            view.setCompleteLocations(locationModelList);
        }
        a.a(command);
    }

    @Override
    public void checkLocationResult(List<LocationModel> locationModelList, LocationModel selectedLocation) {
        // Both the fetched list and the selected location are captured, so a replay repeats the
        // exact pair.
        CheckLocationModelResultCommand command = new CheckLocationModelResultCommand(locationModelList, selectedLocation);
        a.b(command);

        if (U()) return;

        for (LocationView view : b) {
            view.checkLocationResult(locationModelList, selectedLocation);
        }
        a.a(command);
    }

    @Override
    public void showErrorNoConnectionServer(boolean isFragmentAdded) {
        // This and the following methods come through BaseView and use one-execution commands, so
        // an error or navigation call is not kept once applied.
        ShowErrorNoConnectionServerCommand command = new ShowErrorNoConnectionServerCommand(isFragmentAdded);
        a.b(command);

        if (U()) return;

        for (LocationView view : b) {
            view.showErrorNoConnectionServer(isFragmentAdded);
        }
        a.a(command);
    }

    @Override
    public void showErrorNoInternetConnection(boolean isFragmentAdded) {
        ShowErrorNoInternetConnectionCommand command = new ShowErrorNoInternetConnectionCommand(isFragmentAdded);
        a.b(command);

        if (U()) return;

        for (LocationView view : b) {
            view.showErrorNoInternetConnection(isFragmentAdded);
        }
        a.a(command);
    }

    @Override
    public void showErrorServerResponse(String message, boolean isFragmentAdded) {
        // The constructor takes message first and isFragmentAdded second, matching this method's
        // own order.
        ShowErrorServerResponseCommand command = new ShowErrorServerResponseCommand(message, isFragmentAdded);
        a.b(command);

        if (U()) return;

        for (LocationView view : b) {
            view.showErrorServerResponse(message, isFragmentAdded);
        }
        a.a(command);
    }

    @Override
    public void showErrorRequestTooLarge(boolean isFragmentAdded) {
        ShowErrorRequestTooLargeCommand command = new ShowErrorRequestTooLargeCommand(isFragmentAdded);
        a.b(command);

        if (U()) return;

        for (LocationView view : b) {
            view.showErrorRequestTooLarge(isFragmentAdded);
        }
        a.a(command);
    }

    @Override
    public void showInvalidResponseError(boolean isFragmentAdded) {
        ShowInvalidResponseErrorCommand command = new ShowInvalidResponseErrorCommand(isFragmentAdded);
        a.b(command);

        if (U()) return;

        for (LocationView view : b) {
            view.showInvalidResponseError(isFragmentAdded);
        }
        a.a(command);
    }

    @Override
    public void showErrorSsl(boolean isFragmentAdded, String symbolicName) {
        // symbolicName is stored in the command's message field; the SSL, invalid-image and
        // generic error commands all take isFragmentAdded first, then the text.
        ShowErrorSslCommand command = new ShowErrorSslCommand(isFragmentAdded, symbolicName);
        a.b(command);

        if (U()) return;

        for (LocationView view : b) {
            view.showErrorSsl(isFragmentAdded, symbolicName);
        }
        a.a(command);
    }


    @Override
    public void showErrorInvalidImage(boolean isFragmentAdded, String symbolicName) {
        ShowErrorInvalidImageCommand command = new ShowErrorInvalidImageCommand(isFragmentAdded, symbolicName);
        a.b(command);

        if (U()) return;

        for (LocationView view : b) {
            view.showErrorInvalidImage(isFragmentAdded, symbolicName);
        }
        a.a(command);
    }

    @Override
    public void showError(boolean isFragmentAdded, String symbolicName) {
        ShowErrorCommand command = new ShowErrorCommand(isFragmentAdded, symbolicName);
        a.b(command);

        if (U()) return;

        for (LocationView view : b) {
            view.showError(isFragmentAdded, symbolicName);
        }
        a.a(command);
    }

    @Override
    public void showErrorUndefined(boolean isFragmentAdded) {
        ShowErrorUndefinedCommand command = new ShowErrorUndefinedCommand(isFragmentAdded);
        a.b(command);

        if (U()) return;

        for (LocationView view : b) {
            view.showErrorUndefined(isFragmentAdded);
        }
        a.a(command);
    }

    @Override
    public void showErrorUserIsBlocked(String symbolicName) {
        // Only the symbolic name is recorded; this command carries no isFragmentAdded flag.
        ShowErrorUserIsBlockedCommand command = new ShowErrorUserIsBlockedCommand(symbolicName);
        a.b(command);

        if (U()) return;

        for (LocationView view : b) {
            view.showErrorUserIsBlocked(symbolicName);
        }
        a.a(command);
    }

    @Override
    public void showAccessDeniedError() {
        // The command carries no arguments, so replaying it only repeats the call.
        ShowAccessDeniedErrorCommand command = new ShowAccessDeniedErrorCommand();
        a.b(command);

        if (U()) return;

        for (LocationView view : b) {
            view.showAccessDeniedError();
        }
        a.a(command);
    }

    @Override
    public void goToLoginScreen(boolean isFragmentAdded) {
        // Navigation uses the same one-execution path as the errors.
        GoToLoginScreenCommand command = new GoToLoginScreenCommand(isFragmentAdded);
        a.b(command);

        if (U()) return;

        for (LocationView view : b) {
            view.goToLoginScreen(isFragmentAdded);
        }
        a.a(command);
    }

    public class ShowProgressLoadDataCommand extends e.b.a.o.b_2<LocationView> {

        /**
         * Public final, so the recorded value can be read but not replaced after construction.
         */
        public final boolean show;

        ShowProgressLoadDataCommand(boolean show) {
            // All data commands (progress, content, complete content, check result) pass
            // AddToEndSingleStrategy; all error and navigation commands pass OneExecutionStateStrategy. A new command
            // should follow the group it belongs to.
            super("showProgressLoadData", AddToEndSingleStrategy.class);
            this.show = show;
        }

        /**
         * Replays the recorded call on the given view with the stored value.
         */
        @Override
        public void a(LocationView mvpView) {
            mvpView.showProgress(show);
        }
    }

    public class SetContentCommand extends e.b.a.o.b_2<LocationView> {

        public final List<LocationModel> locations;

        SetContentCommand(List<LocationModel> locationModelList) {
            super("setContent", AddToEndSingleStrategy.class);
            this.locations = locationModelList;
        }

        @Override
        public void a(LocationView mvpView) {
            mvpView.setLocations(locations);
        }
    }

    public class SetCompleteContentCommand extends e.b.a.o.b_2<LocationView> {

        public final List<CompleteLocationModel> locations;

        SetCompleteContentCommand(List<CompleteLocationModel> locationModelList) {
            super("setCompleteContent", AddToEndSingleStrategy.class);
            this.locations = locationModelList;
        }

        @Override
        public void a(LocationView mvpView) {
            mvpView.setCompleteLocations(locations);
        }
    }

    public class CheckLocationModelResultCommand extends e.b.a.o.b_2<LocationView> {

        /**
         * Both values are fixed at construction, so every replay uses the same list and location.
         */
        public final List<LocationModel> locations;
        public final LocationModel chosenLocation;

        CheckLocationModelResultCommand(List<LocationModel> locationModelList, LocationModel chosenLocation) {
            super("checkLocationModelResult", AddToEndSingleStrategy.class);
            this.locations = locationModelList;
            this.chosenLocation = chosenLocation;
        }

        @Override
        public void a(LocationView mvpView) {
            mvpView.checkLocationResult(locations, chosenLocation);
        }
    }

    /**
     * Each command below stores its arguments in public final fields, and its a method re-invokes
     * the matching LocationView method with them.
     */
    public class ShowErrorNoConnectionServerCommand extends e.b.a.o.b_2<LocationView> {

        public final boolean isFragmentAdded;

        ShowErrorNoConnectionServerCommand(boolean isFragmentAdded) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.isFragmentAdded = isFragmentAdded;
        }

        @Override
        public void a(LocationView mvpView) {
            mvpView.showErrorNoConnectionServer(isFragmentAdded);
        }
    }

    public class ShowErrorNoInternetConnectionCommand extends e.b.a.o.b_2<LocationView> {

        public final boolean isFragmentAdded;

        ShowErrorNoInternetConnectionCommand(boolean isFragmentAdded) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.isFragmentAdded = isFragmentAdded;
        }

        @Override
        public void a(LocationView mvpView) {
            mvpView.showErrorNoInternetConnection(isFragmentAdded);
        }
    }

    public class ShowErrorServerResponseCommand extends e.b.a.o.b_2<LocationView> {

        public final String message;

        public final boolean isFragmentAdded;

        ShowErrorServerResponseCommand(String message, boolean isFragmentAdded) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.isFragmentAdded = isFragmentAdded;
        }

        @Override
        public void a(LocationView mvpView) {
            mvpView.showErrorServerResponse(message, isFragmentAdded);
        }
    }

    public class ShowErrorRequestTooLargeCommand extends e.b.a.o.b_2<LocationView> {

        public final boolean isFragmentAdded;

        ShowErrorRequestTooLargeCommand(boolean isFragmentAdded) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.isFragmentAdded = isFragmentAdded;
        }

        @Override
        public void a(LocationView mvpView) {
            mvpView.showErrorRequestTooLarge(isFragmentAdded);
        }
    }

    public class ShowInvalidResponseErrorCommand extends e.b.a.o.b_2<LocationView> {

        public final boolean isFragmentAdded;

        ShowInvalidResponseErrorCommand(boolean isFragmentAdded) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.isFragmentAdded = isFragmentAdded;
        }

        @Override
        public void a(LocationView mvpView) {
            mvpView.showInvalidResponseError(isFragmentAdded);
        }
    }

    public class ShowErrorSslCommand extends e.b.a.o.b_2<LocationView> {

        public final boolean isFragmentAdded;
        public final String message;

        /**
         * The second parameter is named message although the view method calls it symbolicName;
         * the value passes through unchanged.
         */
        ShowErrorSslCommand(boolean isFragmentAdded, String message) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.isFragmentAdded = isFragmentAdded;
            this.message = message;
        }

        @Override
        public void a(LocationView mvpView) {
            mvpView.showErrorSsl(isFragmentAdded, message);
        }
    }

    public class ShowErrorCommand extends e.b.a.o.b_2<LocationView> {

        public final boolean isFragmentAdded;
        public final String message;

        ShowErrorCommand(boolean isFragmentAdded, String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.isFragmentAdded = isFragmentAdded;
            this.message = message;
        }

        @Override
        public void a(LocationView mvpView) {
            mvpView.showError(isFragmentAdded, message);
        }
    }

    public class ShowErrorInvalidImageCommand extends e.b.a.o.b_2<LocationView> {

        public final boolean isFragmentAdded;
        public final String message;

        ShowErrorInvalidImageCommand(boolean isFragmentAdded, String message) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.isFragmentAdded = isFragmentAdded;
            this.message = message;
        }

        @Override
        public void a(LocationView mvpView) {
            mvpView.showErrorInvalidImage(isFragmentAdded, message);
        }
    }
    public class ShowErrorUndefinedCommand extends e.b.a.o.b_2<LocationView> {

        public final boolean isFragmentAdded;

        ShowErrorUndefinedCommand(boolean isFragmentAdded) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.isFragmentAdded = isFragmentAdded;
        }

        @Override
        public void a(LocationView mvpView) {
            mvpView.showErrorUndefined(isFragmentAdded);
        }
    }

    public class ShowErrorUserIsBlockedCommand extends e.b.a.o.b_2<LocationView> {

        public final String symbolicName;

        ShowErrorUserIsBlockedCommand(String symbolicName) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.symbolicName = symbolicName;
        }

        @Override
        public void a(LocationView mvpView) {
            mvpView.showErrorUserIsBlocked(symbolicName);
        }
    }

    public class ShowAccessDeniedErrorCommand extends e.b.a.o.b_2<LocationView> {

        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(LocationView mvpView) {
            mvpView.showAccessDeniedError();
        }
    }

    public class GoToLoginScreenCommand extends e.b.a.o.b_2<LocationView> {

        public final boolean isFragmentAdded;

        GoToLoginScreenCommand(boolean isFragmentAdded) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.isFragmentAdded = isFragmentAdded;
        }

        @Override
        public void a(LocationView mvpView) {
            mvpView.goToLoginScreen(isFragmentAdded);
        }
    }
}
