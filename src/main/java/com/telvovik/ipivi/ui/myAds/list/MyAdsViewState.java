/*
 * Wraps every MyAdsView call made for the my-ads screen in a small event object, then hands it on
 * in the order set out in the class comment. Each nested event stores the call's arguments exactly
 * as given, with no copy, check or default, and can re-issue that one call on a single view
 * through a(view). All events use OneExecutionStateStrategy and a tag equal to the MyAdsView
 * method name. The event classes are inner, not static, so each one holds a reference to the
 * MyAdsViewState that built it and can only be created through an instance of it.
 */
package com.telvovik.ipivi.ui.myAds.list;

import android.view.View;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.ui.show_ad.model.ShowAdMenuItem;

import java.util.List;

/**
 * Implements MyAdsView itself so that each view call made on this object is turned into an event
 * object and forwarded to every view in b. Every forwarding method below follows the same three
 * steps, and their order matters. The event goes to a.b first. The views are called only when U()
 * returns false. a.a gets the event only after every view has been called.
 */
public class MyAdsViewState extends e.b.a.o.a_2<MyAdsView> implements MyAdsView {

    /**
     * Each nested event class stores the arguments of one MyAdsView call so that a(view) can
     * repeat that exact call later on any single view. The name passed to super always equals the
     * MyAdsView method being repeated, so keep the two matching if a method is renamed.
     */
    public class ShowErrorEvent extends e.b.a.o.b_2<MyAdsView> {

        /**
         * Fields are final, so an event always repeats the arguments it was built with.
         */
        public final boolean retry;
        /**
         * Kept as passed, null included; a(view) gives it back as the second argument, after
         * retry.
         */
        public final String message;

        ShowErrorEvent(boolean retry, String message) {
            // The strategy class is a literal in each constructor, so moving one event to another
            // strategy changes only that event, not its neighbours.
            super("showError", OneExecutionStateStrategy.class);

            this.retry = retry;
            this.message = message;
        }

        /**
         * Calls only the given view and never touches b.
         */
        @Override public void a(MyAdsView view) {
            // Example: an event built from showError(true, m) calls view.showError(true, m) on
            // whichever view is passed, however many times a(view) runs.
            view.showError(this.retry, this.message);
        }
    }

    /**
     * Holds the single id that goToEditActivity(long) below receives, so a(view) can send the same
     * id to one view again.
     */
    public class GoToEditActivityEvent extends e.b.a.o.b_2<MyAdsView> {

        /**
         * The value a view finally sees is the one the caller passed, not one read again later.
         */
        public final long adId;

        /**
         * adId is not checked, so any long, including zero or negative, reaches the view as given.
         */
        GoToEditActivityEvent(long adId) {
            super("goToEditActivity", OneExecutionStateStrategy.class);

            this.adId = adId;
        }

        @Override public void a(MyAdsView view) {
            view.goToEditActivity(this.adId);
        }
    }

    /**
     * Has the same shape as GoToEditActivityEvent, one long id, but repeats showDeleteAdDialog, so
     * the two can't be swapped even though their fields match.
     */
    public class ShowDeleteAdDialogEvent extends e.b.a.o.b_2<MyAdsView> {

        public final long adId;

        ShowDeleteAdDialogEvent(long adId) {
            super("showDeleteAdDialog", OneExecutionStateStrategy.class);

            this.adId = adId;
        }

        @Override public void a(MyAdsView view) {
            view.showDeleteAdDialog(this.adId);
        }
    }

    /**
     * show is repeated as stored, so an event built with false repeats showPageLoading(false)
     * rather than being skipped.
     */
    public class ShowPageLoadingEvent extends e.b.a.o.b_2<MyAdsView> {

        public final boolean show;

        ShowPageLoadingEvent(boolean show) {
            super("showPageLoading", OneExecutionStateStrategy.class);

            this.show = show;
        }

        @Override public void a(MyAdsView view) {
            view.showPageLoading(this.show);
        }
    }

    /**
     * Carries no arguments; a(view) just repeats the call.
     */
    public class TurnOffPageLoadingEvent extends e.b.a.o.b_2<MyAdsView> {

        TurnOffPageLoadingEvent() {
            super("turnOffPageLoading", OneExecutionStateStrategy.class);

        }

        @Override public void a(MyAdsView view) {
            view.turnOffPageLoading();
        }
    }

    /**
     * Separate from ShowPageLoadingEvent: its tag and repeated method are showLoading, a different
     * MyAdsView call.
     */
    public class ShowLoadingEvent extends e.b.a.o.b_2<MyAdsView> {

        public final boolean show;

        ShowLoadingEvent(boolean show) {
            super("showLoading", OneExecutionStateStrategy.class);

            this.show = show;
        }

        @Override public void a(MyAdsView view) {
            view.showLoading(this.show);
        }
    }

    /**
     * Repeats showMoreMyAds, while ShowMyAdsEvent repeats showMyAds with the same field type; the
     * wildcard lets a list of any AdModel subtype be stored.
     */
    public class ShowMoreMyAdsEvent extends e.b.a.o.b_2<MyAdsView> {

        public final List<? extends AdModel> ads;

        /**
         * The list reference is kept, not copied, so later changes to the caller's list are
         * visible when a(view) runs. Null is not rejected.
         */
        ShowMoreMyAdsEvent(List<? extends AdModel> ads) {
            super("showMoreMyAds", OneExecutionStateStrategy.class);

            this.ads = ads;
        }

        @Override public void a(MyAdsView view) {
            // Repeats showMoreMyAds with the stored list; if null was stored, the view receives
            // null.
            view.showMoreMyAds(this.ads);
        }
    }

    /**
     * Separate from TurnOffPageLoadingEvent: both take no arguments, and only the tag and the
     * repeated method tell them apart.
     */
    public class TurnOffPageLoadingTemporaryEvent extends e.b.a.o.b_2<MyAdsView> {

        TurnOffPageLoadingTemporaryEvent() {
            super("turnOffPageLoadingTemporary", OneExecutionStateStrategy.class);

        }

        @Override public void a(MyAdsView view) {
            view.turnOffPageLoadingTemporary();
        }
    }

    public class ShowMyAdsEvent extends e.b.a.o.b_2<MyAdsView> {

        public final List<? extends AdModel> ads;

        /**
         * Same as the other list event: the reference is stored as passed, and nothing checks for
         * null or empty.
         */
        ShowMyAdsEvent(List<? extends AdModel> ads) {
            super("showMyAds", OneExecutionStateStrategy.class);

            this.ads = ads;
        }

        @Override public void a(MyAdsView view) {
            view.showMyAds(this.ads);
        }
    }

    /**
     * Only a retry flag is carried; unlike showError, no message travels with this error.
     */
    public class ShowErrorRequestTooLargeEvent extends e.b.a.o.b_2<MyAdsView> {

        public final boolean retry;

        ShowErrorRequestTooLargeEvent(boolean retry) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);

            this.retry = retry;
        }

        @Override public void a(MyAdsView view) {
            view.showErrorRequestTooLarge(this.retry);
        }
    }

    /**
     * Has no fields, so every event of this type repeats exactly the same call.
     */
    public class ShowAccessDeniedErrorEvent extends e.b.a.o.b_2<MyAdsView> {

        ShowAccessDeniedErrorEvent() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);

        }

        @Override public void a(MyAdsView view) {
            view.showAccessDeniedError();
        }
    }

    /**
     * Holds the whole AdModel rather than an id, unlike the edit and delete-dialog events, which
     * carry only a long.
     */
    public class GoToActiveServiceActivityEvent extends e.b.a.o.b_2<MyAdsView> {

        public final AdModel ad;

        /**
         * Stores the AdModel reference itself, not a snapshot of its fields.
         */
        GoToActiveServiceActivityEvent(AdModel ad) {
            super("goToActiveServiceActivity", OneExecutionStateStrategy.class);

            this.ad = ad;
        }

        @Override public void a(MyAdsView view) {
            view.goToActiveServiceActivity(this.ad);
        }
    }

    public class ShowErrorServerResponseEvent extends e.b.a.o.b_2<MyAdsView> {

        public final String message;

        public final boolean retry;

        /**
         * Takes message before retry, unlike the showError, showErrorSsl and showErrorInvalidImage
         * events, which take retry first. Mind the order when building one.
         */
        ShowErrorServerResponseEvent(String message, boolean retry) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);

            this.message = message;
            this.retry = retry;
        }

        @Override public void a(MyAdsView view) {
            view.showErrorServerResponse(this.message, this.retry);
        }
    }

    /**
     * Carries only retry; it repeats showErrorNoConnectionServer, which is a separate call from
     * showErrorNoInternetConnection.
     */
    public class ShowErrorNoConnectionServerEvent extends e.b.a.o.b_2<MyAdsView> {

        public final boolean retry;

        ShowErrorNoConnectionServerEvent(boolean retry) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);

            this.retry = retry;
        }

        @Override public void a(MyAdsView view) {
            view.showErrorNoConnectionServer(this.retry);
        }
    }

    /**
     * Example: built with (42, true), a(view) calls view.goToSellFasterButton(42, true); the two
     * values always travel together in this order.
     */
    public class GoToSellFasterButtonEvent extends e.b.a.o.b_2<MyAdsView> {

        public final long adId;

        public final boolean published;

        GoToSellFasterButtonEvent(long adId, boolean published) {
            super("goToSellFasterButton", OneExecutionStateStrategy.class);

            this.adId = adId;
            this.published = published;
        }

        @Override public void a(MyAdsView view) {
            view.goToSellFasterButton(this.adId, this.published);
        }
    }

    /**
     * Because it stores an android View, the event keeps that view object reachable for as long as
     * the event itself is referenced.
     */
    public class ShowActionForAdEvent extends e.b.a.o.b_2<MyAdsView> {

        public final View view;

        public final List<? extends ShowAdMenuItem> actions;

        /**
         * Holds the android View that was passed in, along with the action list reference.
         */
        ShowActionForAdEvent(View view, List<? extends ShowAdMenuItem> actions) {
            super("showActionForAd", OneExecutionStateStrategy.class);

            this.view = view;
            this.actions = actions;
        }

        /**
         * Here the bare name view is the MyAdsView argument, and this.view is the stored android
         * View. Dropping this. would refer to the wrong object.
         */
        @Override public void a(MyAdsView view) {
            view.showActionForAd(this.view, this.actions);
        }
    }

    /**
     * Fields and constructor follow showErrorSsl: retry first, then message.
     */
    public class ShowErrorSslEvent extends e.b.a.o.b_2<MyAdsView> {

        public final boolean retry;

        public final String message;

        ShowErrorSslEvent(boolean retry, String message) {
            super("showErrorSsl", OneExecutionStateStrategy.class);

            this.retry = retry;
            this.message = message;
        }

        @Override public void a(MyAdsView view) {
            view.showErrorSsl(this.retry, this.message);
        }
    }

    public class ShowInvalidResponseErrorEvent extends e.b.a.o.b_2<MyAdsView> {

        public final boolean retry;

        ShowInvalidResponseErrorEvent(boolean retry) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);

            this.retry = retry;
        }

        @Override public void a(MyAdsView view) {
            view.showInvalidResponseError(this.retry);
        }
    }

    /**
     * Both true and false for loginRequired are kept and repeated as given; nothing here picks a
     * default.
     */
    public class GoToLoginScreenEvent extends e.b.a.o.b_2<MyAdsView> {

        public final boolean loginRequired;

        GoToLoginScreenEvent(boolean loginRequired) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);

            this.loginRequired = loginRequired;
        }

        @Override public void a(MyAdsView view) {
            view.goToLoginScreen(this.loginRequired);
        }
    }

    /**
     * The only error event with a message and no retry flag, so no retry choice is repeated with
     * it.
     */
    public class ShowErrorUserIsBlockedEvent extends e.b.a.o.b_2<MyAdsView> {

        public final String message;

        ShowErrorUserIsBlockedEvent(String message) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);

            this.message = message;
        }

        @Override public void a(MyAdsView view) {
            view.showErrorUserIsBlocked(this.message);
        }
    }

    public class ShowProgressDialogEvent extends e.b.a.o.b_2<MyAdsView> {

        public final boolean show;

        ShowProgressDialogEvent(boolean show) {
            super("showProgressDialog", OneExecutionStateStrategy.class);

            this.show = show;
        }

        @Override public void a(MyAdsView view) {
            view.showProgressDialog(this.show);
        }
    }

    /**
     * Takes no arguments, unlike ShowDeleteAdDialogEvent, so the event itself does not say which
     * ad the dialog is for.
     */
    public class ShowUnpublishDialogEvent extends e.b.a.o.b_2<MyAdsView> {

        ShowUnpublishDialogEvent() {
            super("showUnpublishDialog", OneExecutionStateStrategy.class);

        }

        @Override public void a(MyAdsView view) {
            view.showUnpublishDialog();
        }
    }

    public class ShowErrorNoInternetConnectionEvent extends e.b.a.o.b_2<MyAdsView> {

        /**
         * Only retry is stored; this event is separate from ShowErrorNoConnectionServerEvent even
         * though both carry one flag.
         */
        public final boolean retry;

        ShowErrorNoInternetConnectionEvent(boolean retry) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);

            this.retry = retry;
        }

        @Override public void a(MyAdsView view) {
            view.showErrorNoInternetConnection(this.retry);
        }
    }

    /**
     * Same layout as ShowErrorSslEvent and ShowErrorEvent: retry, then message.
     */
    public class ShowErrorInvalidImageEvent extends e.b.a.o.b_2<MyAdsView> {

        public final boolean retry;

        public final String message;

        ShowErrorInvalidImageEvent(boolean retry, String message) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);

            this.retry = retry;
            this.message = message;
        }

        @Override public void a(MyAdsView view) {
            view.showErrorInvalidImage(this.retry, this.message);
        }
    }

    public class LoadMyAdsEvent extends e.b.a.o.b_2<MyAdsView> {

        public final int page;

        public final boolean clearList;

        public final boolean fromCache;

        /**
         * Arguments are stored exactly as passed. The defaults in MyAdsBaseView.Defaults are not
         * applied here, so page keeps whatever value the caller gave.
         */
        LoadMyAdsEvent(int page, boolean clearList, boolean fromCache) {
            // The tag names the MyAdsView method loadMyAds(int, boolean, boolean), not the
            // presenter's loadMyAds(boolean, int, boolean, boolean).
            super("loadMyAds", OneExecutionStateStrategy.class);

            this.page = page;
            this.clearList = clearList;
            this.fromCache = fromCache;
        }

        @Override public void a(MyAdsView view) {
            // Example: an event built with (2, false, true) calls view.loadMyAds(2, false, true)
            // on the view given.
            view.loadMyAds(this.page, this.clearList, this.fromCache);
        }
    }

    public class DeleteAdEvent extends e.b.a.o.b_2<MyAdsView> {

        public final AdModel ad;

        public final boolean confirmed;

        /**
         * confirmed is kept as given, so false is repeated as false.
         */
        DeleteAdEvent(AdModel ad, boolean confirmed) {
            super("deleteAd", OneExecutionStateStrategy.class);

            this.ad = ad;
            this.confirmed = confirmed;
        }

        @Override public void a(MyAdsView view) {
            // Repeats deleteAd with the stored AdModel instance, so changes made to that ad after
            // the original call show up in the repeat.
            view.deleteAd(this.ad, this.confirmed);
        }
    }

    /**
     * Like the request-too-large, invalid-response, no-internet and no-server-connection events,
     * it carries retry alone.
     */
    public class ShowErrorUndefinedEvent extends e.b.a.o.b_2<MyAdsView> {

        public final boolean retry;

        ShowErrorUndefinedEvent(boolean retry) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);

            this.retry = retry;
        }

        @Override public void a(MyAdsView view) {
            view.showErrorUndefined(this.retry);
        }
    }

    /**
     * a.b receives the event even when U() is true and the views are skipped. a.a is reached only
     * if no view throws, because an exception in the loop leaves it uncalled.
     */
    @Override public void showUnpublishDialog() {
        // A new event is made on each call, so two calls with equal arguments still yield two
        // separate event objects.
        ShowUnpublishDialogEvent __event =
                new MyAdsViewState.ShowUnpublishDialogEvent();

        a.b(__event);
        if(U()) {
            return;
        }

        // Every view in b receives the same call, in b's iteration order.
        for(MyAdsView __view : b) {
            // If one view throws, the views after it in b are not called either, since the
            // exception leaves the loop.
            __view.showUnpublishDialog();
        }

        a.a(__event);
    }

    /**
     * Takes no arguments, so every call builds an equal event and makes the same view call.
     */
    @Override public void showAccessDeniedError() {
        ShowAccessDeniedErrorEvent __event =
                new MyAdsViewState.ShowAccessDeniedErrorEvent();

        a.b(__event);
        if(U()) {
            return;
        }

        // When b has no views the loop does nothing, yet the event still reaches a.a afterwards.
        for(MyAdsView __view : b) {
            __view.showAccessDeniedError();
        }

        a.a(__event);
    }

    /**
     * All three values are forwarded unchanged and in the same order to each view and to the
     * event.
     */
    @Override public void loadMyAds(int page, boolean clearList, boolean fromCache) {
        // Example: loadMyAds(3, true, false) builds an event with page 3, clearList true and
        // fromCache false, and each view then gets loadMyAds(3, true, false).
        LoadMyAdsEvent __event =
                new MyAdsViewState.LoadMyAdsEvent(page, clearList, fromCache);

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            __view.loadMyAds(page, clearList, fromCache);
        }

        a.a(__event);
    }

    /**
     * The same AdModel instance goes to every view and into the event.
     */
    @Override public void deleteAd(AdModel ad, boolean confirmed) {
        // DeleteAdEvent keeps both the AdModel and the flag, so a later a(view) repeats the
        // deletion call with the same ad object.
        DeleteAdEvent __event =
                new MyAdsViewState.DeleteAdEvent(ad, confirmed);

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            // Nothing here filters on confirmed, so a call with false reaches every view the same
            // way as one with true.
            __view.deleteAd(ad, confirmed);
        }

        a.a(__event);
    }

    /**
     * message is not checked for null or empty; each view and the event get exactly what was
     * passed.
     */
    @Override public void showErrorUserIsBlocked(String message) {
        ShowErrorUserIsBlockedEvent __event =
                new MyAdsViewState.ShowErrorUserIsBlockedEvent(message);

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            __view.showErrorUserIsBlocked(message);
        }

        a.a(__event);
    }

    /**
     * Parameter order is message then retry here, matching the event constructor but not
     * showError.
     */
    @Override public void showErrorServerResponse(String message, boolean retry) {
        ShowErrorServerResponseEvent __event =
                new MyAdsViewState.ShowErrorServerResponseEvent(message, retry);

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            __view.showErrorServerResponse(message, retry);
        }

        a.a(__event);
    }

    /**
     * Only retry is passed on; the views get no message for this error.
     */
    @Override public void showErrorUndefined(boolean retry) {
        ShowErrorUndefinedEvent __event =
                new MyAdsViewState.ShowErrorUndefinedEvent(retry);

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            __view.showErrorUndefined(retry);
        }

        a.a(__event);
    }

    /**
     * Parameter order is retry then message, the reverse of showErrorServerResponse.
     */
    @Override public void showError(boolean retry, String message) {
        ShowErrorEvent __event =
                new MyAdsViewState.ShowErrorEvent(retry, message);

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            // Each view gets retry then message, matching ShowErrorEvent's a(view), so a later
            // repeat looks the same to a view.
            __view.showError(retry, message);
        }

        a.a(__event);
    }

    /**
     * adId stays a long throughout and no range is enforced, so zero or negative ids reach the
     * views unchanged.
     */
    @Override public void goToSellFasterButton(long adId, boolean published) {
        GoToSellFasterButtonEvent __event =
                new MyAdsViewState.GoToSellFasterButtonEvent(adId, published);

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            __view.goToSellFasterButton(adId, published);
        }

        a.a(__event);
    }

    /**
     * The android View is passed straight through to each view, and the same instance is kept in
     * the event.
     */
    @Override public void showActionForAd(View view, List<? extends ShowAdMenuItem> actions) {
        ShowActionForAdEvent __event =
                new MyAdsViewState.ShowActionForAdEvent(view, actions);

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            // The actions list is shared the same way as the View: each view and the event get one
            // and the same list.
            __view.showActionForAd(view, actions);
        }

        a.a(__event);
    }

    /**
     * Same flow as showErrorNoConnectionServer below, but each goes to its own event type and view
     * method.
     */
    @Override public void showErrorNoInternetConnection(boolean retry) {
        ShowErrorNoInternetConnectionEvent __event =
                new MyAdsViewState.ShowErrorNoInternetConnectionEvent(retry);

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            __view.showErrorNoInternetConnection(retry);
        }

        a.a(__event);
    }

    /**
     * Arguments keep the retry, message order through the event and through the view calls.
     */
    @Override public void showErrorInvalidImage(boolean retry, String message) {
        ShowErrorInvalidImageEvent __event =
                new MyAdsViewState.ShowErrorInvalidImageEvent(retry, message);

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            __view.showErrorInvalidImage(retry, message);
        }

        a.a(__event);
    }

    /**
     * Only retry is forwarded, the same single-flag shape as showErrorUndefined and
     * showInvalidResponseError.
     */
    @Override public void showErrorRequestTooLarge(boolean retry) {
        ShowErrorRequestTooLargeEvent __event =
                new MyAdsViewState.ShowErrorRequestTooLargeEvent(retry);

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            __view.showErrorRequestTooLarge(retry);
        }

        a.a(__event);
    }

    /**
     * Forwards in retry, message order, the same as showError and showErrorInvalidImage.
     */
    @Override public void showErrorSsl(boolean retry, String message) {
        ShowErrorSslEvent __event =
                new MyAdsViewState.ShowErrorSslEvent(retry, message);

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            __view.showErrorSsl(retry, message);
        }

        a.a(__event);
    }

    /**
     * retry goes unchanged to the event and to every view; false is forwarded just as true is.
     */
    @Override public void showInvalidResponseError(boolean retry) {
        ShowInvalidResponseErrorEvent __event =
                new MyAdsViewState.ShowInvalidResponseErrorEvent(retry);

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            __view.showInvalidResponseError(retry);
        }

        a.a(__event);
    }

    /**
     * Every view receives the same AdModel reference, so a change made by one view is seen by the
     * others.
     */
    @Override public void goToActiveServiceActivity(AdModel ad) {
        GoToActiveServiceActivityEvent __event =
                new MyAdsViewState.GoToActiveServiceActivityEvent(ad);

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            __view.goToActiveServiceActivity(ad);
        }

        a.a(__event);
    }

    /**
     * true and false take the same path: both are wrapped, forwarded and handed to a.a.
     */
    @Override public void showProgressDialog(boolean show) {
        ShowProgressDialogEvent __event =
                new MyAdsViewState.ShowProgressDialogEvent(show);

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            __view.showProgressDialog(show);
        }

        a.a(__event);
    }

    /**
     * A single-flag error like its neighbours; only retry is wrapped and forwarded.
     */
    @Override public void showErrorNoConnectionServer(boolean retry) {
        ShowErrorNoConnectionServerEvent __event =
                new MyAdsViewState.ShowErrorNoConnectionServerEvent(retry);

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            __view.showErrorNoConnectionServer(retry);
        }

        a.a(__event);
    }

    /**
     * loginRequired goes unchanged to the event and to every view; this method applies no default
     * of its own.
     */
    @Override public void goToLoginScreen(boolean loginRequired) {
        GoToLoginScreenEvent __event =
                new MyAdsViewState.GoToLoginScreenEvent(loginRequired);

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            __view.goToLoginScreen(loginRequired);
        }

        a.a(__event);
    }

    /**
     * Builds ShowLoadingEvent, not ShowPageLoadingEvent; the two loader calls use different view
     * methods and tags, so mixing them up changes which loader a view receives.
     */
    @Override public void showLoading(boolean show) {
        ShowLoadingEvent __event =
                new MyAdsViewState.ShowLoadingEvent(show);

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            __view.showLoading(show);
        }

        a.a(__event);
    }

    @Override public void showPageLoading(boolean show) {
        ShowPageLoadingEvent __event =
                new MyAdsViewState.ShowPageLoadingEvent(show);

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            __view.showPageLoading(show);
        }

        a.a(__event);
    }

    /**
     * adId is stored in the event and sent to each view as the same long, so a later a(view)
     * repeats this exact id.
     */
    @Override public void goToEditActivity(long adId) {
        GoToEditActivityEvent __event =
                new MyAdsViewState.GoToEditActivityEvent(adId);

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            __view.goToEditActivity(adId);
        }

        a.a(__event);
    }

    /**
     * Paired with turnOffPageLoadingTemporary below; each builds its own event type, so the two
     * are never merged here.
     */
    @Override public void turnOffPageLoading() {
        TurnOffPageLoadingEvent __event =
                new MyAdsViewState.TurnOffPageLoadingEvent();

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            __view.turnOffPageLoading();
        }

        a.a(__event);
    }

    /**
     * The id is the only thing forwarded, so the views identify the dialog's ad by it alone.
     */
    @Override public void showDeleteAdDialog(long adId) {
        ShowDeleteAdDialogEvent __event =
                new MyAdsViewState.ShowDeleteAdDialogEvent(adId);

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            __view.showDeleteAdDialog(adId);
        }

        a.a(__event);
    }

    /**
     * Uses TurnOffPageLoadingTemporaryEvent, so a later a(view) on that event calls
     * turnOffPageLoadingTemporary, not turnOffPageLoading.
     */
    @Override public void turnOffPageLoadingTemporary() {
        TurnOffPageLoadingTemporaryEvent __event =
                new MyAdsViewState.TurnOffPageLoadingTemporaryEvent();

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            __view.turnOffPageLoadingTemporary();
        }

        a.a(__event);
    }

    /**
     * One list instance is shared by all views and the event. If a view modifies it, later views
     * and any repeat of the event see the modified list.
     */
    @Override public void showMoreMyAds(List<? extends AdModel> ads) {
        ShowMoreMyAdsEvent __event =
                new MyAdsViewState.ShowMoreMyAdsEvent(ads);

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            __view.showMoreMyAds(ads);
        }

        a.a(__event);
    }

    /**
     * Same sharing as showMoreMyAds. An empty list is forwarded like any other, and null is not
     * checked.
     */
    @Override public void showMyAds(List<? extends AdModel> ads) {
        ShowMyAdsEvent __event =
                new MyAdsViewState.ShowMyAdsEvent(ads);

        a.b(__event);
        if(U()) {
            return;
        }

        for(MyAdsView __view : b) {
            __view.showMyAds(ads);
        }

        a.a(__event);
    }
}
