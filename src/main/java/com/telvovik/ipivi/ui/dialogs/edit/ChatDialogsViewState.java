package com.telvovik.ipivi.ui.dialogs.edit;

import com.telvovik.ipivi.data.model.SelectableDialogModel;
import com.telvovik.ipivi.ui.dialogs.blockeduser.ChatDialogsView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

/**
 * ChatDialogsPresenter implements ChatDialogsView itself, so callers reach the views through it.
 * Every method follows one order: build an event holding the arguments, pass it to a.b, stop if
 * U() returns true, call the same method on each view in b, then pass the same event to a.a. Each
 * inner event class's a(view) repeats that one call from its stored fields.
 */
public class ChatDialogsViewState extends com.arellomobile.mvp.viewstate.MvpViewState<ChatDialogsView> implements ChatDialogsView{
    @Override
    public void onSuccessRemoveDialogs() {
        SuccessRemoveDialogsEvent eventOnSuccessRemoveDialogs = new SuccessRemoveDialogsEvent();
        // a.b receives the event before the U() check, so it gets every call, even ones that never
        // reach a view or a.a.
        mViewCommands.beforeApply(eventOnSuccessRemoveDialogs);
        // Returning here skips both the loop and a.a. Moving this check above a.b, or moving a.a
        // above it, changes which of them see the event.
        if (hasNotView()) return;
        // Views are called in b's iteration order. When b holds no views the loop does nothing and
        // a.a still receives the event.
        for (ChatDialogsView view : mViews) {
            view.onSuccessRemoveDialogs();
        }
        // The instance passed here is the same one passed to a.b, not a second event.
        mViewCommands.afterApply(eventOnSuccessRemoveDialogs);
    }

    /**
     * The string given to super is the event's tag. Here it matches the method name, but several
     * events below use a tag unrelated to the call their a(view) makes.
     */
    public class SuccessRemoveDialogsEvent extends ViewCommand<ChatDialogsView> {
        SuccessRemoveDialogsEvent() {
            super("successRemoveDialogs", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.onSuccessRemoveDialogs();
        }
    }

    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorEvent eventShowAccessDeniError = new ShowAccessDeniedErrorEvent();
        mViewCommands.beforeApply(eventShowAccessDeniError);
        if (hasNotView()){ return; }
        for (ChatDialogsView view : mViews) {
            view.showAccessDeniedError();
        }
        mViewCommands.afterApply(eventShowAccessDeniError);
    }

    public class ShowAccessDeniedErrorEvent extends ViewCommand<ChatDialogsView> {
        ShowAccessDeniedErrorEvent() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.showAccessDeniedError();
        }
    }

    @Override
    public void showConfirmDialogDeleteChats(int selectedCount, List<SelectableDialogModel> deletedChats){
        ShowConfirmDialogDeleteChatsEvent eventShowConfirmDialogDeleteChats = new ShowConfirmDialogDeleteChatsEvent(selectedCount, deletedChats);
        mViewCommands.beforeApply(eventShowConfirmDialogDeleteChats);
        if (hasNotView()){ return; }
        for(ChatDialogsView view : mViews){
            view.showConfirmDialogDeleteChats(selectedCount, deletedChats);
        }
        mViewCommands.afterApply(eventShowConfirmDialogDeleteChats);
    }
    public class ShowConfirmDialogDeleteChatsEvent extends ViewCommand<ChatDialogsView> {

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
        public void apply(ChatDialogsView mvpView) {
            mvpView.showConfirmDialogDeleteChats(selectedCount, deletedChats);
        }
    }

    @Override
    public void onDialogUpdated(SelectableDialogModel updatedModel) {
        UpdateDialogEvent eventUpdateDialog = new UpdateDialogEvent(updatedModel);
        mViewCommands.beforeApply(eventUpdateDialog);
        if (hasNotView()) {
            return;
        }
        for (ChatDialogsView view : mViews) {
            view.onDialogUpdated(updatedModel);
        }
        mViewCommands.afterApply(eventUpdateDialog);
    }

    public class UpdateDialogEvent extends ViewCommand<ChatDialogsView> {
        public final SelectableDialogModel dialog;

        UpdateDialogEvent(SelectableDialogModel dialog) {
            // The tag "eventUpdateDialog" differs from the method name onDialogUpdated, so code
            // matching events by tag needs this exact string.
            super("eventUpdateDialog", OneExecutionStateStrategy.class);
            this.dialog = dialog;
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.onDialogUpdated(dialog);
        }
    }

    @Override
    public void showErrorUserIsBlocked(String errorMessage) {
        ShowErrorUserIsBlockedEvent eventShowErrorUserIsBlocked = new ShowErrorUserIsBlockedEvent(errorMessage);
        mViewCommands.beforeApply(eventShowErrorUserIsBlocked);
        if (hasNotView()) {
            return;
        }
        for (ChatDialogsView view : mViews) {
            view.showErrorUserIsBlocked(errorMessage);
        }
        mViewCommands.afterApply(eventShowErrorUserIsBlocked);
    }

    public class ShowErrorUserIsBlockedEvent extends ViewCommand<ChatDialogsView> {
        public final String errorMessage;

        ShowErrorUserIsBlockedEvent(String errorMessage) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.showErrorUserIsBlocked(errorMessage);
        }
    }

    @Override
    public void showErrorServerResponse(String errorMessage, boolean show) {
        ShowErrorServerResponseEvent eventShowErrorServerResponse = new ShowErrorServerResponseEvent(errorMessage, show);
        mViewCommands.beforeApply(eventShowErrorServerResponse);
        if (hasNotView()) {
            return;
        }
        for (ChatDialogsView view : mViews) {
            view.showErrorServerResponse(errorMessage, show);
        }
        mViewCommands.afterApply(eventShowErrorServerResponse);
    }

    public class ShowErrorServerResponseEvent extends ViewCommand<ChatDialogsView> {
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
        public void apply(ChatDialogsView mvpView) {
            mvpView.showErrorServerResponse(errorMessage, enabled);
        }
    }

    @Override
    public void showErrorUndefined(boolean show) {
        ShowErrorUndefinedEvent eventShowErrorUndefined = new ShowErrorUndefinedEvent(show);
        mViewCommands.beforeApply(eventShowErrorUndefined);
        if (hasNotView()){ return; }
        for (ChatDialogsView view : mViews) {
            view.showErrorUndefined(show);
        }
        mViewCommands.afterApply(eventShowErrorUndefined);
    }

    public class ShowErrorUndefinedEvent extends ViewCommand<ChatDialogsView> {
        public final boolean enabled;

        ShowErrorUndefinedEvent(boolean enabled) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.showErrorUndefined(enabled);
        }
    }

    @Override
    public void showError(boolean show, String errorMessage){
        ShowErrorEvent eventShowError = new ShowErrorEvent(show, errorMessage);
        mViewCommands.beforeApply(eventShowError);
        if (hasNotView()){ return; }
        for (ChatDialogsView v : mViews){
            v.showError(show, errorMessage);
        }
        mViewCommands.afterApply(eventShowError);
    }
    public class ShowErrorEvent extends ViewCommand<ChatDialogsView> {
        public final boolean show;
        public final String errorMessage;

        ShowErrorEvent(boolean show, String errorMessage) {
            super("showError", OneExecutionStateStrategy.class);
            this.show = show;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.showError(show,  errorMessage);
        }
    }

    @Override
    public void loadDialogs(boolean loadMore, boolean pageable) {
        LoadDialogsEvent eventLoadDialogs = new LoadDialogsEvent(loadMore, pageable);
        mViewCommands.beforeApply(eventLoadDialogs);
        if (hasNotView()){ return; }
        for (ChatDialogsView view : mViews) {
            view.loadDialogs(loadMore, pageable);
        }
        mViewCommands.afterApply(eventLoadDialogs);
    }

    public class LoadDialogsEvent extends ViewCommand<ChatDialogsView> {
        public final boolean loadMore;
        public final boolean pageable;

        LoadDialogsEvent(boolean loadMore, boolean pageable) {
            super("loadDialogs", OneExecutionStateStrategy.class);
            this.loadMore = loadMore;
            this.pageable = pageable;
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.loadDialogs(loadMore, pageable);
        }
    }

    @Override
    public void showErrorNoInternetConnection(boolean show) {
        ShowErrorNoInternetConnectionEvent eventShowErrorNoInternetConnection = new ShowErrorNoInternetConnectionEvent(show);
        mViewCommands.beforeApply(eventShowErrorNoInternetConnection);
        if (hasNotView()) {
            return;
        }
        for (ChatDialogsView view : mViews) {
            view.showErrorNoInternetConnection(show);
        }
        mViewCommands.afterApply(eventShowErrorNoInternetConnection);
    }

    public class ShowErrorNoInternetConnectionEvent extends ViewCommand<ChatDialogsView> {
        public final boolean enabled;

        ShowErrorNoInternetConnectionEvent(boolean enabled) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.showErrorNoInternetConnection(enabled);
        }
    }

    @Override
    public void showErrorInvalidImage(boolean show, String errorMessage) {
        ShowErrorInvalidImageEvent eventShowErrorInvalidImage = new ShowErrorInvalidImageEvent(show, errorMessage);
        mViewCommands.beforeApply(eventShowErrorInvalidImage);
        if (hasNotView()) {
            return;
        }
        for (ChatDialogsView view : mViews) {
            view.showErrorInvalidImage(show, errorMessage);
        }
        mViewCommands.afterApply(eventShowErrorInvalidImage);
    }

    public class ShowErrorInvalidImageEvent extends ViewCommand<ChatDialogsView> {
        public final boolean enabled;
        public final String errorMessage;

        ShowErrorInvalidImageEvent(boolean enabled, String errorMessage) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.enabled = enabled;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.showErrorInvalidImage(enabled, errorMessage);
        }
    }

    @Override
    public void showProgress() {
        // showProgress() is carried by ShowEmptyStateEvent with the tag "showEmptyState". That
        // event's a(view) calls showProgress(), not showEmptyState().
        ShowEmptyStateEvent eventShowProgress = new ShowEmptyStateEvent();
        mViewCommands.beforeApply(eventShowProgress);
        if (hasNotView()){return;}
        for (ChatDialogsView v : mViews){
            v.showProgress();
        }
        mViewCommands.afterApply(eventShowProgress);
    }

    public class ShowEmptyStateEvent extends ViewCommand<ChatDialogsView> {
        ShowEmptyStateEvent() {
            super("showEmptyState", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showErrorRequestTooLarge(boolean show) {
        ShowErrorRequestTooLargeEvent eventShowErrorRequestTooLarge = new ShowErrorRequestTooLargeEvent(show);
        mViewCommands.beforeApply(eventShowErrorRequestTooLarge);
        if (hasNotView()) {
            return;

        }
        for (ChatDialogsView view : mViews) {
            view.showErrorRequestTooLarge(show);
        }
        mViewCommands.afterApply(eventShowErrorRequestTooLarge);
    }

    public class ShowErrorRequestTooLargeEvent extends ViewCommand<ChatDialogsView> {
        public final boolean enabled;

        ShowErrorRequestTooLargeEvent(boolean enabled) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.showErrorRequestTooLarge(enabled);
        }
    }

    @Override
    public void showErrorSsl(boolean show, String errorMessage) {
        ShowErrorSslEvent eventShowErrorSll = new ShowErrorSslEvent(show, errorMessage);
        mViewCommands.beforeApply(eventShowErrorSll);
        if (hasNotView()) {
            return;
        }
        for (ChatDialogsView view : mViews) {
            view.showErrorSsl(show, errorMessage);
        }
        mViewCommands.afterApply(eventShowErrorSll);
    }

    public class ShowErrorSslEvent extends ViewCommand<ChatDialogsView> {
        public final boolean enabled;
        public final String errorMessage;

        ShowErrorSslEvent(boolean enabled, String errorMessage) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.enabled = enabled;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.showErrorSsl(enabled, errorMessage);
        }
    }

    @Override
    public void hideProgress() {
        // hideProgress() is carried by TurnOffPageableLoadingTemporaryEvent with the tag
        // "turnOffPageableLoadingTemporary", and its a(view) calls hideProgress().
        TurnOffPageableLoadingTemporaryEvent eventTurnOffPageableTemporary = new TurnOffPageableLoadingTemporaryEvent();
        mViewCommands.beforeApply(eventTurnOffPageableTemporary);
        if (hasNotView()) {
            return;
        }
        for (ChatDialogsView view : mViews) {
            view.hideProgress();
        }
        mViewCommands.afterApply(eventTurnOffPageableTemporary);
    }

    public class TurnOffPageableLoadingTemporaryEvent extends ViewCommand<ChatDialogsView> {
        TurnOffPageableLoadingTemporaryEvent() {
            super("turnOffPageableLoadingTemporary", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showInvalidResponseError(boolean show) {
        ShowInvalidResponseErrorEvent eventShowInvalidResponseError = new ShowInvalidResponseErrorEvent(show);
        mViewCommands.beforeApply(eventShowInvalidResponseError);
        if (hasNotView()) {
            return;
        }
        for (ChatDialogsView view : mViews) {
            view.showInvalidResponseError(show);
        }
        mViewCommands.afterApply(eventShowInvalidResponseError);
    }

    public class ShowInvalidResponseErrorEvent extends ViewCommand<ChatDialogsView> {
        public final boolean show;

        ShowInvalidResponseErrorEvent(boolean show) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.showInvalidResponseError(show);
        }
    }

    @Override
    public void showEmptyState() {
        // showEmptyState() is carried by TurnOffPageableLoadingEvent with the tag
        // "turnOffPageableLoading". Keep it apart from ShowEmptyStateEvent, which calls
        // showProgress().
        TurnOffPageableLoadingEvent eventTurnOffPageableLoading = new TurnOffPageableLoadingEvent();
        mViewCommands.beforeApply(eventTurnOffPageableLoading);
        if (hasNotView()){return;}
        for (ChatDialogsView v : mViews){
            v.showEmptyState();
        }
        mViewCommands.afterApply(eventTurnOffPageableLoading);
    }

    public class TurnOffPageableLoadingEvent extends ViewCommand<ChatDialogsView> {
        TurnOffPageableLoadingEvent() {
            super("turnOffPageableLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.showEmptyState();
        }
    }

    @Override
    public void showProgressDialog(boolean show) {
        ShowProgressDialogEvent eventShowProgressDialog = new ShowProgressDialogEvent(show);
        mViewCommands.beforeApply(eventShowProgressDialog);
        if (hasNotView()) {
            return;
        }
        for (ChatDialogsView view : mViews) {
            view.showProgressDialog(show);
        }
        mViewCommands.afterApply(eventShowProgressDialog);
    }

    public class ShowProgressDialogEvent extends ViewCommand<ChatDialogsView> {
        public final boolean show;

        ShowProgressDialogEvent(boolean show) {
            super("showProgressDialog", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.showProgressDialog(show);
        }
    }

    @Override
    public void onChannelSelected(String deepLink) {
        // The deep link string is passed through untouched, including null. The event's tag is
        // "connectToChannel", not the method name.
        ConnectToChannelEvent eventConnectToChannel = new ConnectToChannelEvent(deepLink);
        mViewCommands.beforeApply(eventConnectToChannel);
        if (hasNotView()) {
            return;
        }
        for (ChatDialogsView view : mViews) {
            view.onChannelSelected(deepLink);
        }
        mViewCommands.afterApply(eventConnectToChannel);
    }

    public class ConnectToChannelEvent extends ViewCommand<ChatDialogsView> {
        public final String deepLink;

        ConnectToChannelEvent(String deepLink) {
            super("connectToChannel", OneExecutionStateStrategy.class);
            this.deepLink = deepLink;
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.onChannelSelected(deepLink);
        }
    }

    @Override
    public void showErrorNoConnectionServer(boolean show) {
        ShowErrorNoConnectionServerEvent eventShowErrorNoConnectionServer = new ShowErrorNoConnectionServerEvent(show);
        mViewCommands.beforeApply(eventShowErrorNoConnectionServer);
        if (hasNotView()) {
            return;
        }
        for (ChatDialogsView view : mViews) {
            view.showErrorNoConnectionServer(show);
        }
        mViewCommands.afterApply(eventShowErrorNoConnectionServer);
    }

    public class ShowErrorNoConnectionServerEvent extends ViewCommand<ChatDialogsView> {
        public final boolean enabled;

        ShowErrorNoConnectionServerEvent(boolean enabled) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.showErrorNoConnectionServer(enabled);
        }
    }

    @Override
    public void goToLoginScreen(boolean show) {
        GoToLoginScreenEvent eventGoToLoginScreen = new GoToLoginScreenEvent(show);
        mViewCommands.beforeApply(eventGoToLoginScreen);
        if (hasNotView()) {
            return;
        }
        for (ChatDialogsView view : mViews) {
            view.goToLoginScreen(show);
        }
        mViewCommands.afterApply(eventGoToLoginScreen);
    }

    public class GoToLoginScreenEvent extends ViewCommand<ChatDialogsView> {
        public final boolean show;

        GoToLoginScreenEvent(boolean show) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.goToLoginScreen(show);
        }
    }

    @Override
    public void showDialogs(List<SelectableDialogModel> dialogs){
        ShowDialogsEvent eventShowDialogs = new ShowDialogsEvent(dialogs);
        mViewCommands.beforeApply(eventShowDialogs);
        if (hasNotView()){return;}
        for (ChatDialogsView v : mViews){
            v.showDialogs(dialogs);
        }
        mViewCommands.afterApply(eventShowDialogs);
    }

    public class ShowDialogsEvent extends ViewCommand<ChatDialogsView> {
        public final List<SelectableDialogModel> dialogs;

        ShowDialogsEvent(List<SelectableDialogModel> dialogs) {
            super("showDialogs", OneExecutionStateStrategy.class);
            this.dialogs = dialogs;
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.showDialogs(dialogs);
        }
    }

    @Override
    public void setRefreshing(boolean show) {
        // setRefreshing() is carried by ShowLoadingEvent with the tag "showLoading", and the flag
        // is stored as show.
        ShowLoadingEvent eventShowLoading = new ShowLoadingEvent(show);
        mViewCommands.beforeApply(eventShowLoading);
        if (hasNotView()){ return; }
        for (ChatDialogsView v : mViews){
            v.setRefreshing(show);
        }
        mViewCommands.afterApply(eventShowLoading);
    }

    public class ShowLoadingEvent extends ViewCommand<ChatDialogsView> {
        public final boolean show;

        ShowLoadingEvent(boolean show) {
            super("showLoading", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.setRefreshing(show);
        }
    }

    @Override
    public void setSearchEnabled(boolean enabled) {
        // setSearchEnabled() is carried by ShowPageLoadingEvent with the tag "showPageLoading".
        ShowPageLoadingEvent eventShowPageLoading = new ShowPageLoadingEvent(enabled);
        mViewCommands.beforeApply(eventShowPageLoading);
        if (hasNotView()) {
            return;
        }
        for (ChatDialogsView view : mViews) {
            view.setSearchEnabled(enabled);
        }
        mViewCommands.afterApply(eventShowPageLoading);
    }

    public class ShowPageLoadingEvent extends ViewCommand<ChatDialogsView> {
        public final boolean enabled;

        ShowPageLoadingEvent(boolean enabled) {
            super("showPageLoading", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.setSearchEnabled(enabled);
        }
    }

    @Override
    public void showMoreDialogs(List<SelectableDialogModel> dialogs) {
        ShowMoreDialogsEvent eventShowMoreDialog = new ShowMoreDialogsEvent(dialogs);
        mViewCommands.beforeApply(eventShowMoreDialog);
        if (hasNotView()){ return; }
        for (ChatDialogsView v : mViews){
            v.showMoreDialogs(dialogs);
        }
        mViewCommands.afterApply(eventShowMoreDialog);
    }

    public class ShowMoreDialogsEvent extends ViewCommand<ChatDialogsView> {
        public final List<SelectableDialogModel> dialogs;
        ShowMoreDialogsEvent(List<SelectableDialogModel> dialogs) {
            super("showMoreDialogs", OneExecutionStateStrategy.class);
            this.dialogs = dialogs;
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.showMoreDialogs(dialogs);
        }
    }

    @Override
    public void showBlockedUsers() {
        // showBlockedUsers() is carried by TurnOnPageableEvent with the tag "turnOnPageable".
        TurnOnPageableEvent eventTurnOnPageable = new TurnOnPageableEvent();
        this.mViewCommands.beforeApply(eventTurnOnPageable);
        if (this.hasNotView()) {
            return;
        }
        for (ChatDialogsView view : mViews) {
            view.showBlockedUsers();
        }
        this.mViewCommands.afterApply(eventTurnOnPageable);
    }

    public class TurnOnPageableEvent extends ViewCommand<ChatDialogsView> {
        TurnOnPageableEvent() {
            super("turnOnPageable", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.showBlockedUsers();
        }
    }

    @Override
    public void hideBlockedUsers() {
        // hideBlockedUsers() is carried by DismissSwipeRefreshEvent with the tag
        // "dismissSwipeRefresh".
        DismissSwipeRefreshEvent eventDismissSwipeRefresh = new DismissSwipeRefreshEvent();
        mViewCommands.beforeApply(eventDismissSwipeRefresh);
        if (hasNotView()) {
            return;
        }
        for (ChatDialogsView view : mViews) {
            view.hideBlockedUsers();
        }
        mViewCommands.afterApply(eventDismissSwipeRefresh);
    }

    public class DismissSwipeRefreshEvent extends ViewCommand<ChatDialogsView> {
        DismissSwipeRefreshEvent() {
            super("dismissSwipeRefresh", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.hideBlockedUsers();
        }
    }

    @Override
    public void showContent() {
        ShowContentEvent eventShowContentEvent = new ShowContentEvent();
        mViewCommands.beforeApply(eventShowContentEvent);
        if (hasNotView()) {
            return;
        }
        for (ChatDialogsView view : mViews) {
            view.showContent();
        }
        mViewCommands.afterApply(eventShowContentEvent);
    }

    public class ShowContentEvent extends ViewCommand<ChatDialogsView> {
        ShowContentEvent() {
            super("showContent", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.showContent();
        }
    }

    @Override
    public void onLoadingFinished() {
        OnLoadingFinishedEvent eventOnLoadingFinishedEvent = new OnLoadingFinishedEvent();
        mViewCommands.beforeApply(eventOnLoadingFinishedEvent);
        if (hasNotView()) {
            return;
        }
        for (ChatDialogsView view : mViews) {
            view.onLoadingFinished();
        }
        mViewCommands.afterApply(eventOnLoadingFinishedEvent);
    }

    public class OnLoadingFinishedEvent extends ViewCommand<ChatDialogsView> {
        OnLoadingFinishedEvent() {
            super("onLoadingFinished", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatDialogsView mvpView) {
            mvpView.onLoadingFinished();
        }
    }
}
