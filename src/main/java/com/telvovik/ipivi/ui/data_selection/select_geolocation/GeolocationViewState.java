/*
 * Implements GeolocationView as a go-between that records each view call as a command object and
 * forwards it to the views held in b. Every method follows one pattern, including the error calls
 * inherited through BaseView. It builds a command holding the arguments, hands it to a.b, and
 * stops if U() is true. Otherwise it calls the same method on each element of b, then hands the
 * command to a.a. The nested command classes each wrap one view call with its arguments and a tag
 * string, so a recorded call can be applied to any view passed to a(...).
 */
package com.telvovik.ipivi.ui.data_selection.select_geolocation;

import com.telvovik.ipivi.data.model.GeoLocationModel;

import e.b.a.o.b_2;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

public class GeolocationViewState extends e.b.a.o.a_2<GeolocationView> implements GeolocationView {

    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand showAccessDeniedErrorCommand = new ShowAccessDeniedErrorCommand();
        // The command reaches a.b before the U() check, so a.b receives it even when the loop
        // below is skipped.
        this.a.b(showAccessDeniedErrorCommand);
        // When U() is true the method returns here, so neither the views in b nor a.a see this
        // call.
        if (this.U()) {
            return;
        }
        // Each element of b gets the call directly with the original arguments, not through the
        // command.
        for (GeolocationView geolocationView : this.b) {
            geolocationView.showAccessDeniedError();
        }
        // Reached only after the loop. It is skipped on the early return, or if a view in b
        // throws.
        this.a.a(showAccessDeniedErrorCommand);
    }

    @Override
    public void onLocationSelected(GeoLocationModel geoLocationModel) {
        // The command keeps the model reference itself, not a copy.
        GeolocationViewState.ShowGeoLocationCommand showGeoLocationCommand = new GeolocationViewState.ShowGeoLocationCommand(geoLocationModel);
        this.a.b(showGeoLocationCommand);
        if (this.U()) {
            return;
        }
        for (GeolocationView geolocationView : this.b) {
            geolocationView.onLocationSelected(geoLocationModel);
        }

        this.a.a(showGeoLocationCommand);
    }

    @Override
    public void showErrorUserIsBlocked(String message) {
        // A null message is stored and passed on unchanged; nothing here checks it.
        ShowErrorUserIsBlockedCommand showErrorUserIsBlockedCommand = new ShowErrorUserIsBlockedCommand(message);
        this.a.b(showErrorUserIsBlockedCommand);
        if (this.U()) {
            return;
        }
        for (GeolocationView geolocationView : this.b) {
            geolocationView.showErrorUserIsBlocked(message);
        }
        this.a.a(showErrorUserIsBlockedCommand);
    }

    @Override
    public void showErrorServerResponse(String message, boolean value) {
        // The message and flag are stored in the same order the view method takes them.
        ShowErrorServerResponseCommand showErrorServerResponseCommand = new ShowErrorServerResponseCommand(message, value);
        this.a.b(showErrorServerResponseCommand);
        if (this.U()) {
            return;
        }
        for (GeolocationView geolocationView : this.b) {
            geolocationView.showErrorServerResponse(message, value);
        }
        this.a.a(showErrorServerResponseCommand);
    }

    @Override
    public void showErrorUndefined(boolean value) {
        ShowErrorUndefinedCommand showErrorUndefinedCommand = new ShowErrorUndefinedCommand(value);
        this.a.b(showErrorUndefinedCommand);
        if (this.U()) {
            return;
        }
        for (GeolocationView geolocationView : this.b) {
            geolocationView.showErrorUndefined(value);
        }
        this.a.a(showErrorUndefinedCommand);
    }

    @Override
    public void showError(boolean value, String error) {
        // The error text is stored in the command's message field after the flag, matching the
        // parameter order of showError.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(value, error);
        this.a.b(showErrorCommand);
        if (this.U()) {
            return;
        }
        for (GeolocationView geolocationView : this.b) {
            geolocationView.showError(value, error);
        }
        this.a.a(showErrorCommand);
    }

    @Override
    public void showErrorNoInternetConnection(boolean value) {
        ShowErrorNoInternetConnectionCommand showErrorNoInternetConnectionCommand = new ShowErrorNoInternetConnectionCommand(value);
        this.a.b(showErrorNoInternetConnectionCommand);
        if (this.U()) {
            return;
        }
        for (GeolocationView geolocationView : this.b) {
            geolocationView.showErrorNoInternetConnection(value);
        }
        this.a.a(showErrorNoInternetConnectionCommand);
    }

    @Override
    public void showErrorInvalidImage(boolean value, String error) {
        // Same shape as showError: the flag first, then the error text kept as message.
        GeolocationViewState.ShowErrorInvalidImageCommand showErrorInvalidImageCommand = new GeolocationViewState.ShowErrorInvalidImageCommand(value, error);
        this.a.b(showErrorInvalidImageCommand);
        if (this.U()) {
            return;
        }
        for (GeolocationView geolocationView : this.b) {
            geolocationView.showErrorInvalidImage(value, error);
        }
        this.a.a(showErrorInvalidImageCommand);
    }

    @Override
    public void showErrorRequestTooLarge(boolean value) {
        GeolocationViewState.ShowErrorRequestTooLargeCommand showErrorRequestTooLargeCommand = new GeolocationViewState.ShowErrorRequestTooLargeCommand(value);
        this.a.b(showErrorRequestTooLargeCommand);
        if (this.U()) {
            return;
        }
        for (GeolocationView geolocationView : this.b) {
            geolocationView.showErrorRequestTooLarge(value);
        }
        this.a.a(showErrorRequestTooLargeCommand);
    }

    @Override
    public void showErrorSsl(boolean value, String error) {
        // The text is stored as message, so the command's a(...) passes the flag and then the
        // text, as the view method expects.
        ShowErrorSslCommand showErrorSslCommand = new ShowErrorSslCommand(value, error);
        this.a.b(showErrorSslCommand);
        if (this.U()) {
            return;
        }
        for (GeolocationView geolocationView : this.b) {
            geolocationView.showErrorSsl(value, error);
        }
        this.a.a(showErrorSslCommand);
    }

    @Override
    public void showInvalidResponseError(boolean value) {
        // Distinct from showInvalidAddressError: this one comes through BaseView and carries a
        // flag.
        ShowInvalidResponseErrorCommand showInvalidResponseErrorCommand = new ShowInvalidResponseErrorCommand(value);
        this.a.b(showInvalidResponseErrorCommand);
        if (this.U()) {
            return;
        }
        for (GeolocationView geolocationView : this.b) {
            geolocationView.showInvalidResponseError(value);
        }
        this.a.a(showInvalidResponseErrorCommand);
    }

    @Override
    public void showErrorNoConnectionServer(boolean value) {
        ShowErrorNoConnectionServerCommand showErrorNoConnectionServerCommand = new ShowErrorNoConnectionServerCommand(value);
        this.a.b(showErrorNoConnectionServerCommand);
        if (this.U()) {
            return;
        }
        for (GeolocationView geolocationView : this.b) {
            geolocationView.showErrorNoConnectionServer(value);
        }
        this.a.a(showErrorNoConnectionServerCommand);
    }

    @Override
    public void goToLoginScreen(boolean value) {
        // Goes through the same path as the error calls, so when U() is true the views in b do not
        // get this call either.
        GeolocationViewState.GoToLoginScreenCommand goToLoginScreenCommand = new GeolocationViewState.GoToLoginScreenCommand(value);
        this.a.b(goToLoginScreenCommand);
        if (this.U()) {
            return;
        }
        for (GeolocationView geolocationView : this.b) {
            geolocationView.goToLoginScreen(value);
        }
        this.a.a(goToLoginScreenCommand);
    }

    @Override
    public void showLocations(List<GeoLocationModel> geoLocationModels) {
        // The command holds the list passed in, not a copy. Changes made to that list after this
        // call show up when the command's a(...) runs.
        ShowGeoLocationsCommand showGeoLocationsCommand = new ShowGeoLocationsCommand(geoLocationModels);
        this.a.b(showGeoLocationsCommand);
        if (this.U()) {
            return;
        }
        for (GeolocationView geolocationView : this.b) {
            geolocationView.showLocations(geoLocationModels);
        }
        this.a.a(showGeoLocationsCommand);
    }

    @Override
    public void showInvalidAddressError() {
        // Takes no arguments, so the command carries nothing but its tag.
        ShowMessageCommand showMessageCommand = new ShowMessageCommand();
        this.a.b(showMessageCommand);
        if (this.U()) {
            return;
        }
        for (GeolocationView geolocationView : this.b) {
            geolocationView.showInvalidAddressError();
        }
        // a here is the same field as this.a in the other methods.
        a.a(showMessageCommand);
    }

    /**
     * Each command class passes a tag string and OneExecutionStateStrategy.class to b_2. Its a(...) calls the same view
     * method with the stored values.
     */
    public class ShowAccessDeniedErrorCommand extends b_2<GeolocationView> {

        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(GeolocationView mvpView) {
            mvpView.showAccessDeniedError();
        }

    }

    public class ShowErrorUserIsBlockedCommand extends b_2<GeolocationView> {
        /**
         * Public and final, so the value is fixed when the command is created and can be read from
         * outside the class.
         */
        public final String message;

        ShowErrorUserIsBlockedCommand(String message) {

            // The tag string is the same for every instance of this class, while message differs
            // per call.
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void a(GeolocationView mvpView) {
            mvpView.showErrorUserIsBlocked(this.message);
        }

    }

    /**
     * Created only by showErrorServerResponse. Both arguments are fixed at construction.
     */
    public class ShowErrorServerResponseCommand extends b_2<GeolocationView> {
        public final String message;
        public final boolean value;

        ShowErrorServerResponseCommand(String message, boolean value) {

            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.value = value;
        }

        @Override
        public void a(GeolocationView mvpView) {
            mvpView.showErrorServerResponse(this.message, this.value);
        }

    }

    public class ShowErrorUndefinedCommand extends b_2<GeolocationView> {
        public final boolean value;

        ShowErrorUndefinedCommand(boolean value) {

            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void a(GeolocationView mvpView) {
            mvpView.showErrorUndefined(this.value);
        }

    }

    /**
     * Created by showError, which passes its error text in as this class's message.
     */
    public class ShowErrorCommand extends b_2<GeolocationView> {
        public final boolean value;
        public final String message;

        ShowErrorCommand(boolean value, String message) {

            super("showError", OneExecutionStateStrategy.class);
            this.value = value;
            this.message = message;
        }

        @Override
        public void a(GeolocationView mvpView) {
            mvpView.showError(this.value, this.message);
        }

    }

    public class ShowErrorNoInternetConnectionCommand extends b_2<GeolocationView> {
        public final boolean value;

        ShowErrorNoInternetConnectionCommand(boolean value) {

            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void a(GeolocationView mvpView) {
            mvpView.showErrorNoInternetConnection(this.value);
        }

    }

    public class ShowErrorInvalidImageCommand extends b_2<GeolocationView> {
        public final boolean value;
        public final String message;

        ShowErrorInvalidImageCommand(boolean value, String message) {

            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.value = value;
            this.message = message;
        }

        @Override
        public void a(GeolocationView mvpView) {
            mvpView.showErrorInvalidImage(this.value, this.message);
        }

    }

    public class ShowErrorRequestTooLargeCommand extends b_2<GeolocationView> {
        public final boolean value;

        ShowErrorRequestTooLargeCommand(boolean value) {

            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void a(GeolocationView mvpView) {
            mvpView.showErrorRequestTooLarge(this.value);
        }

    }

    public class ShowErrorSslCommand extends b_2<GeolocationView> {
        public final boolean value;
        public final String message;

        ShowErrorSslCommand(boolean value, String message) {

            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.value = value;
            this.message = message;
        }

        @Override
        public void a(GeolocationView mvpView) {
            mvpView.showErrorSsl(this.value, this.message);
        }

    }

    public class ShowInvalidResponseErrorCommand extends b_2<GeolocationView> {
        public final boolean value;

        ShowInvalidResponseErrorCommand(boolean value) {

            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void a(GeolocationView mvpView) {
            mvpView.showInvalidResponseError(this.value);
        }

    }

    public class ShowErrorNoConnectionServerCommand extends b_2<GeolocationView> {
        public final boolean value;

        ShowErrorNoConnectionServerCommand(boolean value) {

            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void a(GeolocationView mvpView) {
            mvpView.showErrorNoConnectionServer(this.value);
        }

    }

    public class GoToLoginScreenCommand extends b_2<GeolocationView> {
        public final boolean value;

        GoToLoginScreenCommand(boolean value) {

            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void a(GeolocationView mvpView) {
            mvpView.goToLoginScreen(this.value);
        }

    }

    public class ShowGeoLocationsCommand extends b_2<GeolocationView> {
        public final List<GeoLocationModel> locations;

        ShowGeoLocationsCommand(List<GeoLocationModel> geoLocationModels) {

            // The tag "showGeoLocations" differs from the view method showLocations. This tag and
            // those of ShowGeoLocationCommand and ShowMessageCommand are the only three here that
            // do not match their view method names.
            super("showGeoLocations", OneExecutionStateStrategy.class);
            this.locations = geoLocationModels;
        }

        @Override
        public void a(GeolocationView mvpView) {
            // Delivers the same call the presenter makes when a search completes.
            mvpView.showLocations(this.locations);
        }
    }

    public class ShowGeoLocationCommand extends b_2<GeolocationView> {
        /**
         * Holds the model passed to onLocationSelected. A null model would be stored and handed to
         * the view as is.
         */
        public final GeoLocationModel model;

        ShowGeoLocationCommand(GeoLocationModel geoLocationModel) {

            super("showGeoLocation", OneExecutionStateStrategy.class);
            this.model = geoLocationModel;
        }

        @Override
        public void a(GeolocationView mvpView) {
            // Delivers the same call the presenter makes after a map tap passes the country check.
            mvpView.onLocationSelected(this.model);
        }

    }

    public class ShowMessageCommand extends b_2<GeolocationView> {

        ShowMessageCommand() {

            super("showMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(GeolocationView mvpView) {
            // Delivers the same call the presenter makes when a tapped location is outside the
            // current country.
            mvpView.showInvalidAddressError();
        }

    }
}
