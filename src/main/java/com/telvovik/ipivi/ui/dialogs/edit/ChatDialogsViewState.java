/*
 * Turns each ChatDialogsView call into a b_2 event that keeps the call's arguments in final fields
 * and can repeat the call later through a(view). Each override and its event must stay in step:
 * the live loop and a(view) pass the same values in the same positions, so adding a parameter
 * means changing the method, the event's fields, its constructor and its a(view) together. Every
 * event hands a tag and OneExecutionStateStrategy.class to super. The base a_2 supplies the a, b
 * and U() members that all overrides share. Most tags match the method name, but several name a
 * different action.
 */
package com.telvovik.ipivi.ui.dialogs.edit;

import com.telvovik.ipivi.data.model.SelectableDialogModel;
import com.telvovik.ipivi.ui.dialogs.blockeduser.ChatDialogsView;
import e.b.a.o.b_2;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

/**
 * ChatDialogsPresenter implements ChatDialogsView itself, so callers reach the views through it.
 * Every method follows one order: build an event holding the arguments, pass it to a.b, stop if
 * U() returns true, call the same method on each view in b, then pass the same event to a.a. Each
 * inner event class's a(view) repeats that one call from its stored fields.
 */
public class ChatDialogsViewState extends e.b.a.o.a_2<ChatDialogsView> implements ChatDialogsView{
    /**
     * There are no arguments, so the event carries nothing. If a view throws inside the loop, the
     * exception propagates: later views are skipped and a.a never gets the event, although a.b
     * already has it. The same holds for every method below.
     */
    @Override
    public void onSuccessRemoveDialogs() {
        SuccessRemoveDialogsEvent eventOnSuccessRemoveDialogs = new SuccessRemoveDialogsEvent();
        // a.b receives the event before the U() check, so it gets every call, even ones that never
        // reach a view or a.a.
        a.b(eventOnSuccessRemoveDialogs);
        // Returning here skips both the loop and a.a. Moving this check above a.b, or moving a.a
        // above it, changes which of them see the event.
        if (U()) return;
        // Views are called in b's iteration order. When b holds no views the loop does nothing and
        // a.a still receives the event.
        for (ChatDialogsView view : b) {
            view.onSuccessRemoveDialogs();
        }
        // The instance passed here is the same one passed to a.b, not a second event.
        a.a(eventOnSuccessRemoveDialogs);
    }

    /**
     * The string given to super is the event's tag. Here it matches the method name, but several
     * events below use a tag unrelated to the call their a(view) makes.
     */
    public class SuccessRemoveDialogsEvent extends b_2<ChatDialogsView> {
        /**
         * The constructor has no access modifier, so only code in this package can create the
         * event. It passes the tag and strategy class to super and stores nothing else.
         */
        SuccessRemoveDialogsEvent() {
            super("successRemoveDialogs", OneExecutionStateStrategy.class);
        }

        /**
         * Replays the call onto the one view it is given, where the outer method loops over every
         * view in b.
         */
        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.onSuccessRemoveDialogs();
        }
    }

    @Override
    public void showAccessDeniedError() {
        // A fresh event is built on every call even though it holds no data, so two calls hand a.b
        // two distinct instances.
        ShowAccessDeniedErrorEvent eventShowAccessDeniError = new ShowAccessDeniedErrorEvent();
        a.b(eventShowAccessDeniError);
        if (U()){ return; }
        for (ChatDialogsView view : b) {
            view.showAccessDeniedError();
        }
        a.a(eventShowAccessDeniError);
    }

    public class ShowAccessDeniedErrorEvent extends b_2<ChatDialogsView> {
        ShowAccessDeniedErrorEvent() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.showAccessDeniedError();
        }
    }

    @Override
    public void showConfirmDialogDeleteChats(int selectedCount, List<SelectableDialogModel> deletedChats){
        // selectedCount is copied as an int while deletedChats is shared. The count is not taken
        // from the list, so a caller can pass a count that differs from deletedChats.size() and
        // both reach the views unchanged. For example, showConfirmDialogDeleteChats(3, chats)
        // stores selectedCount=3 and each view receives (3, chats).
        ShowConfirmDialogDeleteChatsEvent eventShowConfirmDialogDeleteChats = new ShowConfirmDialogDeleteChatsEvent(selectedCount, deletedChats);
        a.b(eventShowConfirmDialogDeleteChats);
        if (U()){ return; }
        for(ChatDialogsView view : b){
            view.showConfirmDialogDeleteChats(selectedCount, deletedChats);
        }
        a.a(eventShowConfirmDialogDeleteChats);
    }
    public class ShowConfirmDialogDeleteChatsEvent extends b_2<ChatDialogsView> {

        /**
         * Final and set once, so every run of a(view) repeats the count given at creation; 3 stays
         * 3 however often the event is replayed.
         */
        public final int selectedCount;
        public final List<SelectableDialogModel> deletedChats;

        ShowConfirmDialogDeleteChatsEvent(int selectedCount, List<SelectableDialogModel> deletedChats) {
            super("showConfirmDialogDeleteChats", OneExecutionStateStrategy.class);
            this.selectedCount = selectedCount;
            // The list is kept by reference, so changes the caller makes after this call are what
            // any later a(view) passes on. ShowDialogsEvent and ShowMoreDialogsEvent store their
            // lists the same way.
            this.deletedChats = deletedChats;
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.showConfirmDialogDeleteChats(selectedCount, deletedChats);
        }
    }

    @Override
    public void onDialogUpdated(SelectableDialogModel updatedModel) {
        // updatedModel is stored in the field dialog. The same reference, null included, goes to
        // the views now and through a(view) later; nothing here copies or checks it.
        UpdateDialogEvent eventUpdateDialog = new UpdateDialogEvent(updatedModel);
        a.b(eventUpdateDialog);
        if (U()) {
            return;
        }
        for (ChatDialogsView view : b) {
            view.onDialogUpdated(updatedModel);
        }
        a.a(eventUpdateDialog);
    }

    public class UpdateDialogEvent extends b_2<ChatDialogsView> {
        /**
         * Renamed from the parameter updatedModel; only this field links the event to the argument
         * a(view) passes back.
         */
        public final SelectableDialogModel dialog;

        UpdateDialogEvent(SelectableDialogModel dialog) {
            // The tag "eventUpdateDialog" differs from the method name onDialogUpdated, so code
            // matching events by tag needs this exact string.
            super("eventUpdateDialog", OneExecutionStateStrategy.class);
            this.dialog = dialog;
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.onDialogUpdated(dialog);
        }
    }

    @Override
    public void showErrorUserIsBlocked(String errorMessage) {
        // Since String is immutable, the stored errorMessage replays exactly as given, unlike the
        // events that hold a List. A null message is stored and forwarded as null.
        ShowErrorUserIsBlockedEvent eventShowErrorUserIsBlocked = new ShowErrorUserIsBlockedEvent(errorMessage);
        a.b(eventShowErrorUserIsBlocked);
        if (U()) {
            return;
        }
        for (ChatDialogsView view : b) {
            view.showErrorUserIsBlocked(errorMessage);
        }
        a.a(eventShowErrorUserIsBlocked);
    }

    public class ShowErrorUserIsBlockedEvent extends b_2<ChatDialogsView> {
        public final String errorMessage;

        ShowErrorUserIsBlockedEvent(String errorMessage) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.showErrorUserIsBlocked(errorMessage);
        }
    }

    @Override
    public void showErrorServerResponse(String errorMessage, boolean show) {
        // The flag arrives as show and is stored as enabled. Views receive errorMessage first and
        // the flag second, matching this method's parameter order.
        ShowErrorServerResponseEvent eventShowErrorServerResponse = new ShowErrorServerResponseEvent(errorMessage, show);
        a.b(eventShowErrorServerResponse);
        if (U()) {
            return;
        }
        for (ChatDialogsView view : b) {
            view.showErrorServerResponse(errorMessage, show);
        }
        a.a(eventShowErrorServerResponse);
    }

    public class ShowErrorServerResponseEvent extends b_2<ChatDialogsView> {
        /**
         * The fields are declared in the opposite order to the call in a(view). One is a String
         * and the other a boolean, so passing them in the wrong positions there would fail to
         * compile.
         */
        public final boolean enabled;
        public final String errorMessage;

        /**
         * The constructor order (errorMessage, enabled) mirrors the presenter method, unlike
         * ShowErrorInvalidImageEvent and ShowErrorSslEvent.
         */
        ShowErrorServerResponseEvent(String errorMessage, boolean enabled) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.enabled = enabled;
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.showErrorServerResponse(errorMessage, enabled);
        }
    }

    @Override
    public void showErrorUndefined(boolean show) {
        // A false flag is recorded and forwarded like true, so hiding the error also goes through
        // a.b, U() and a.a.
        ShowErrorUndefinedEvent eventShowErrorUndefined = new ShowErrorUndefinedEvent(show);
        a.b(eventShowErrorUndefined);
        if (U()){ return; }
        for (ChatDialogsView view : b) {
            view.showErrorUndefined(show);
        }
        a.a(eventShowErrorUndefined);
    }

    public class ShowErrorUndefinedEvent extends b_2<ChatDialogsView> {
        public final boolean enabled;

        ShowErrorUndefinedEvent(boolean enabled) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.showErrorUndefined(enabled);
        }
    }

    @Override
    public void showError(boolean show, String errorMessage){
        // The flag comes first here, the reverse of showErrorServerResponse. showError(true,
        // "Timeout") yields a ShowErrorEvent with show=true and errorMessage="Timeout", and when
        // U() is false each view gets showError(true, "Timeout").
        ShowErrorEvent eventShowError = new ShowErrorEvent(show, errorMessage);
        a.b(eventShowError);
        if (U()){ return; }
        for (ChatDialogsView v : b){
            v.showError(show, errorMessage);
        }
        a.a(eventShowError);
    }
    public class ShowErrorEvent extends b_2<ChatDialogsView> {
        public final boolean show;
        public final String errorMessage;

        ShowErrorEvent(boolean show, String errorMessage) {
            super("showError", OneExecutionStateStrategy.class);
            this.show = show;
            this.errorMessage = errorMessage;
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.showError(show,  errorMessage);
        }
    }

    @Override
    public void loadDialogs(boolean loadMore, boolean pageable) {
        // The two flags are independent and all four combinations pass through unchanged. For
        // example, loadDialogs(true, false) stores loadMore=true and pageable=false, and each view
        // receives (true, false).
        LoadDialogsEvent eventLoadDialogs = new LoadDialogsEvent(loadMore, pageable);
        a.b(eventLoadDialogs);
        if (U()){ return; }
        for (ChatDialogsView view : b) {
            view.loadDialogs(loadMore, pageable);
        }
        a.a(eventLoadDialogs);
    }

    public class LoadDialogsEvent extends b_2<ChatDialogsView> {
        public final boolean loadMore;
        public final boolean pageable;

        LoadDialogsEvent(boolean loadMore, boolean pageable) {
            super("loadDialogs", OneExecutionStateStrategy.class);
            this.loadMore = loadMore;
            this.pageable = pageable;
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            // Both arguments are boolean, so swapping them here, or swapping the constructor
            // assignments, would still compile while sending views the reversed flags.
            mvpView.loadDialogs(loadMore, pageable);
        }
    }

    @Override
    public void showErrorNoInternetConnection(boolean show) {
        // show is stored as enabled, and a(view) passes it back in the same single position, so
        // true in is always true out.
        ShowErrorNoInternetConnectionEvent eventShowErrorNoInternetConnection = new ShowErrorNoInternetConnectionEvent(show);
        a.b(eventShowErrorNoInternetConnection);
        if (U()) {
            return;
        }
        for (ChatDialogsView view : b) {
            view.showErrorNoInternetConnection(show);
        }
        a.a(eventShowErrorNoInternetConnection);
    }

    public class ShowErrorNoInternetConnectionEvent extends b_2<ChatDialogsView> {
        public final boolean enabled;

        ShowErrorNoInternetConnectionEvent(boolean enabled) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.showErrorNoInternetConnection(enabled);
        }
    }

    @Override
    public void showErrorInvalidImage(boolean show, String errorMessage) {
        // The constructor takes (enabled, errorMessage) in the same order this method receives
        // (show, errorMessage), so the arguments flow straight through without reordering.
        ShowErrorInvalidImageEvent eventShowErrorInvalidImage = new ShowErrorInvalidImageEvent(show, errorMessage);
        a.b(eventShowErrorInvalidImage);
        if (U()) {
            return;
        }
        for (ChatDialogsView view : b) {
            view.showErrorInvalidImage(show, errorMessage);
        }
        a.a(eventShowErrorInvalidImage);
    }

    public class ShowErrorInvalidImageEvent extends b_2<ChatDialogsView> {
        public final boolean enabled;
        public final String errorMessage;

        ShowErrorInvalidImageEvent(boolean enabled, String errorMessage) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.enabled = enabled;
            this.errorMessage = errorMessage;
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.showErrorInvalidImage(enabled, errorMessage);
        }
    }

    @Override
    public void showProgress() {
        // showProgress() is carried by ShowEmptyStateEvent with the tag "showEmptyState". That
        // event's a(view) calls showProgress(), not showEmptyState().
        ShowEmptyStateEvent eventShowProgress = new ShowEmptyStateEvent();
        // The event is built and recorded before U() is checked, as in every other method, so it
        // is created even when no view is called.
        a.b(eventShowProgress);
        if (U()){return;}
        for (ChatDialogsView v : b){
            v.showProgress();
        }
        a.a(eventShowProgress);
    }

    /**
     * Takes no arguments and holds no fields; only its tag and what a(view) calls tell it apart
     * from the other field-less events.
     */
    public class ShowEmptyStateEvent extends b_2<ChatDialogsView> {
        ShowEmptyStateEvent() {
            super("showEmptyState", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showErrorRequestTooLarge(boolean show) {
        // show is stored as enabled. Like the other single-flag errors, the event's only content
        // is that boolean.
        ShowErrorRequestTooLargeEvent eventShowErrorRequestTooLarge = new ShowErrorRequestTooLargeEvent(show);
        a.b(eventShowErrorRequestTooLarge);
        if (U()) {
            return;

        }
        for (ChatDialogsView view : b) {
            view.showErrorRequestTooLarge(show);
        }
        a.a(eventShowErrorRequestTooLarge);
    }

    public class ShowErrorRequestTooLargeEvent extends b_2<ChatDialogsView> {
        public final boolean enabled;

        ShowErrorRequestTooLargeEvent(boolean enabled) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.showErrorRequestTooLarge(enabled);
        }
    }

    @Override
    public void showErrorSsl(boolean show, String errorMessage) {
        // Arguments arrive and are stored in the same order (flag, then message), and a(view)
        // passes them back in that order to showErrorSsl.
        ShowErrorSslEvent eventShowErrorSll = new ShowErrorSslEvent(show, errorMessage);
        a.b(eventShowErrorSll);
        if (U()) {
            return;
        }
        for (ChatDialogsView view : b) {
            view.showErrorSsl(show, errorMessage);
        }
        a.a(eventShowErrorSll);
    }

    public class ShowErrorSslEvent extends b_2<ChatDialogsView> {
        public final boolean enabled;
        public final String errorMessage;

        ShowErrorSslEvent(boolean enabled, String errorMessage) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.enabled = enabled;
            this.errorMessage = errorMessage;
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.showErrorSsl(enabled, errorMessage);
        }
    }

    @Override
    public void hideProgress() {
        // hideProgress() is carried by TurnOffPageableLoadingTemporaryEvent with the tag
        // "turnOffPageableLoadingTemporary", and its a(view) calls hideProgress().
        TurnOffPageableLoadingTemporaryEvent eventTurnOffPageableTemporary = new TurnOffPageableLoadingTemporaryEvent();
        // Like the other field-less events, any two instances differ only by identity, since
        // nothing from the call is stored.
        a.b(eventTurnOffPageableTemporary);
        if (U()) {
            return;
        }
        for (ChatDialogsView view : b) {
            view.hideProgress();
        }
        a.a(eventTurnOffPageableTemporary);
    }

    /**
     * Its tag names a pageable-loading action, while a(view) calls hideProgress(). Code that
     * matches on the tag must use the exact string given here.
     */
    public class TurnOffPageableLoadingTemporaryEvent extends b_2<ChatDialogsView> {
        TurnOffPageableLoadingTemporaryEvent() {
            super("turnOffPageableLoadingTemporary", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showInvalidResponseError(boolean show) {
        // Unlike most single-flag events, this one keeps the parameter name show for its field
        // rather than renaming it to enabled.
        ShowInvalidResponseErrorEvent eventShowInvalidResponseError = new ShowInvalidResponseErrorEvent(show);
        a.b(eventShowInvalidResponseError);
        if (U()) {
            return;
        }
        for (ChatDialogsView view : b) {
            view.showInvalidResponseError(show);
        }
        a.a(eventShowInvalidResponseError);
    }

    public class ShowInvalidResponseErrorEvent extends b_2<ChatDialogsView> {
        public final boolean show;

        ShowInvalidResponseErrorEvent(boolean show) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.showInvalidResponseError(show);
        }
    }

    @Override
    public void showEmptyState() {
        // showEmptyState() is carried by TurnOffPageableLoadingEvent with the tag
        // "turnOffPageableLoading". Keep it apart from ShowEmptyStateEvent, which calls
        // showProgress().
        TurnOffPageableLoadingEvent eventTurnOffPageableLoading = new TurnOffPageableLoadingEvent();
        a.b(eventTurnOffPageableLoading);
        if (U()){return;}
        for (ChatDialogsView v : b){
            v.showEmptyState();
        }
        a.a(eventTurnOffPageableLoading);
    }

    /**
     * Its tag names a pageable-loading action, while a(view) calls showEmptyState(), so the tag
     * alone does not tell which view method runs.
     */
    public class TurnOffPageableLoadingEvent extends b_2<ChatDialogsView> {
        TurnOffPageableLoadingEvent() {
            super("turnOffPageableLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.showEmptyState();
        }
    }

    @Override
    public void showProgressDialog(boolean show) {
        // Both true and false pass through the full order, so closing the progress dialog is
        // recorded just like opening it.
        ShowProgressDialogEvent eventShowProgressDialog = new ShowProgressDialogEvent(show);
        a.b(eventShowProgressDialog);
        if (U()) {
            return;
        }
        for (ChatDialogsView view : b) {
            view.showProgressDialog(show);
        }
        a.a(eventShowProgressDialog);
    }

    public class ShowProgressDialogEvent extends b_2<ChatDialogsView> {
        public final boolean show;

        ShowProgressDialogEvent(boolean show) {
            super("showProgressDialog", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.showProgressDialog(show);
        }
    }

    @Override
    public void onChannelSelected(String deepLink) {
        // The deep link string is passed through untouched, including null. The event's tag is
        // "connectToChannel", not the method name.
        ConnectToChannelEvent eventConnectToChannel = new ConnectToChannelEvent(deepLink);
        // Created and handed to a.b before the U() check, so the deep link is kept in the event
        // even when U() returns early.
        a.b(eventConnectToChannel);
        if (U()) {
            return;
        }
        for (ChatDialogsView view : b) {
            view.onChannelSelected(deepLink);
        }
        a.a(eventConnectToChannel);
    }

    public class ConnectToChannelEvent extends b_2<ChatDialogsView> {
        public final String deepLink;

        ConnectToChannelEvent(String deepLink) {
            super("connectToChannel", OneExecutionStateStrategy.class);
            this.deepLink = deepLink;
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.onChannelSelected(deepLink);
        }
    }

    @Override
    public void showErrorNoConnectionServer(boolean show) {
        // show is stored as enabled; a(view) hands the same value back to
        // showErrorNoConnectionServer.
        ShowErrorNoConnectionServerEvent eventShowErrorNoConnectionServer = new ShowErrorNoConnectionServerEvent(show);
        a.b(eventShowErrorNoConnectionServer);
        if (U()) {
            return;
        }
        for (ChatDialogsView view : b) {
            view.showErrorNoConnectionServer(show);
        }
        a.a(eventShowErrorNoConnectionServer);
    }

    public class ShowErrorNoConnectionServerEvent extends b_2<ChatDialogsView> {
        public final boolean enabled;

        ShowErrorNoConnectionServerEvent(boolean enabled) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.showErrorNoConnectionServer(enabled);
        }
    }

    @Override
    public void goToLoginScreen(boolean show) {
        // The flag is the event's only content. A call with false still builds an event, reaches
        // a.b and, unless U() returns true, every view and a.a.
        GoToLoginScreenEvent eventGoToLoginScreen = new GoToLoginScreenEvent(show);
        a.b(eventGoToLoginScreen);
        if (U()) {
            return;
        }
        for (ChatDialogsView view : b) {
            view.goToLoginScreen(show);
        }
        a.a(eventGoToLoginScreen);
    }

    public class GoToLoginScreenEvent extends b_2<ChatDialogsView> {
        public final boolean show;

        GoToLoginScreenEvent(boolean show) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.goToLoginScreen(show);
        }
    }

    @Override
    public void showDialogs(List<SelectableDialogModel> dialogs){
        // showDialogs and showMoreDialogs take the same list type but use separate event classes
        // and tags, so a view given one call is never handed the other.
        ShowDialogsEvent eventShowDialogs = new ShowDialogsEvent(dialogs);
        a.b(eventShowDialogs);
        if (U()){return;}
        for (ChatDialogsView v : b){
            v.showDialogs(dialogs);
        }
        a.a(eventShowDialogs);
    }

    public class ShowDialogsEvent extends b_2<ChatDialogsView> {
        public final List<SelectableDialogModel> dialogs;

        ShowDialogsEvent(List<SelectableDialogModel> dialogs) {
            super("showDialogs", OneExecutionStateStrategy.class);
            this.dialogs = dialogs;
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.showDialogs(dialogs);
        }
    }

    /**
     * The flag passes unchanged; setRefreshing(false) builds a ShowLoadingEvent with show=false
     * and each view receives setRefreshing(false).
     */
    @Override
    public void setRefreshing(boolean show) {
        // setRefreshing() is carried by ShowLoadingEvent with the tag "showLoading", and the flag
        // is stored as show.
        ShowLoadingEvent eventShowLoading = new ShowLoadingEvent(show);
        a.b(eventShowLoading);
        if (U()){ return; }
        for (ChatDialogsView v : b){
            v.setRefreshing(show);
        }
        a.a(eventShowLoading);
    }

    public class ShowLoadingEvent extends b_2<ChatDialogsView> {
        public final boolean show;

        ShowLoadingEvent(boolean show) {
            super("showLoading", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.setRefreshing(show);
        }
    }

    /**
     * enabled keeps the parameter's own name, so the field, the live call and a(view) all use one
     * name for the flag.
     */
    @Override
    public void setSearchEnabled(boolean enabled) {
        // setSearchEnabled() is carried by ShowPageLoadingEvent with the tag "showPageLoading".
        ShowPageLoadingEvent eventShowPageLoading = new ShowPageLoadingEvent(enabled);
        a.b(eventShowPageLoading);
        if (U()) {
            return;
        }
        for (ChatDialogsView view : b) {
            view.setSearchEnabled(enabled);
        }
        a.a(eventShowPageLoading);
    }

    /**
     * Its tag names a page-loading action, while a(view) calls setSearchEnabled(). Code that picks
     * events by tag must use this exact string.
     */
    public class ShowPageLoadingEvent extends b_2<ChatDialogsView> {
        public final boolean enabled;

        ShowPageLoadingEvent(boolean enabled) {
            super("showPageLoading", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.setSearchEnabled(enabled);
        }
    }

    @Override
    public void showMoreDialogs(List<SelectableDialogModel> dialogs) {
        // The list reference is shared, as in showDialogs, so a caller that changes it after this
        // call changes what later replays pass to views.
        ShowMoreDialogsEvent eventShowMoreDialog = new ShowMoreDialogsEvent(dialogs);
        a.b(eventShowMoreDialog);
        if (U()){ return; }
        for (ChatDialogsView v : b){
            v.showMoreDialogs(dialogs);
        }
        a.a(eventShowMoreDialog);
    }

    public class ShowMoreDialogsEvent extends b_2<ChatDialogsView> {
        public final List<SelectableDialogModel> dialogs;
        ShowMoreDialogsEvent(List<SelectableDialogModel> dialogs) {
            super("showMoreDialogs", OneExecutionStateStrategy.class);
            this.dialogs = dialogs;
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.showMoreDialogs(dialogs);
        }
    }

    @Override
    public void showBlockedUsers() {
        // showBlockedUsers() is carried by TurnOnPageableEvent with the tag "turnOnPageable".
        TurnOnPageableEvent eventTurnOnPageable = new TurnOnPageableEvent();
        // The explicit this. qualifiers reach the same a and U() members the other methods use
        // unqualified; the order of steps is unchanged.
        this.a.b(eventTurnOnPageable);
        if (this.U()) {
            return;
        }
        for (ChatDialogsView view : b) {
            view.showBlockedUsers();
        }
        this.a.a(eventTurnOnPageable);
    }

    /**
     * Holds no fields; its tag names a pageable action, while a(view) calls showBlockedUsers().
     */
    public class TurnOnPageableEvent extends b_2<ChatDialogsView> {
        TurnOnPageableEvent() {
            super("turnOnPageable", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.showBlockedUsers();
        }
    }

    @Override
    public void hideBlockedUsers() {
        // hideBlockedUsers() is carried by DismissSwipeRefreshEvent with the tag
        // "dismissSwipeRefresh".
        DismissSwipeRefreshEvent eventDismissSwipeRefresh = new DismissSwipeRefreshEvent();
        a.b(eventDismissSwipeRefresh);
        if (U()) {
            return;
        }
        for (ChatDialogsView view : b) {
            view.hideBlockedUsers();
        }
        a.a(eventDismissSwipeRefresh);
    }

    /**
     * Holds no fields; its tag names a swipe-refresh action, while a(view) calls
     * hideBlockedUsers(). Keep the class, tag and call together when editing.
     */
    public class DismissSwipeRefreshEvent extends b_2<ChatDialogsView> {
        DismissSwipeRefreshEvent() {
            super("dismissSwipeRefresh", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.hideBlockedUsers();
        }
    }

    @Override
    public void showContent() {
        // One of the few field-less events whose tag and class name both match the method it
        // replays.
        ShowContentEvent eventShowContentEvent = new ShowContentEvent();
        a.b(eventShowContentEvent);
        if (U()) {
            return;
        }
        for (ChatDialogsView view : b) {
            view.showContent();
        }
        a.a(eventShowContentEvent);
    }

    public class ShowContentEvent extends b_2<ChatDialogsView> {
        ShowContentEvent() {
            super("showContent", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.showContent();
        }
    }

    @Override
    public void onLoadingFinished() {
        // The last method follows the same order as every one above, so any new override should
        // copy that sequence: build the event, call a.b, check U(), loop over b, then call a.a.
        OnLoadingFinishedEvent eventOnLoadingFinishedEvent = new OnLoadingFinishedEvent();
        a.b(eventOnLoadingFinishedEvent);
        if (U()) {
            return;
        }
        for (ChatDialogsView view : b) {
            view.onLoadingFinished();
        }
        a.a(eventOnLoadingFinishedEvent);
    }

    /**
     * Stores nothing, and its tag equals the method name, so a(view) simply repeats
     * onLoadingFinished() on the given view.
     */
    public class OnLoadingFinishedEvent extends b_2<ChatDialogsView> {
        OnLoadingFinishedEvent() {
            super("onLoadingFinished", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(ChatDialogsView mvpView) {
            mvpView.onLoadingFinished();
        }
    }
}
