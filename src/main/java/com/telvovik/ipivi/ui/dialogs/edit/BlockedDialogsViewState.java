/*
 * Sits between the blocked-users presenter side and its views. Each BlockedDialogsView call
 * becomes a ViewCommand holding the call's arguments, goes to mViewCommands.beforeApply, is sent
 * to every view in mViews, and then goes to afterApply. Every command uses
 * OneExecutionStateStrategy, which in Moxy adds the command to the queue in beforeApply and
 * removes it in afterApply. A call made while no view is attached therefore stays queued and later
 * reaches an attaching view through the command's apply(). The last three methods, showProgress,
 * showContent and onLoadingFinished, each sit next to their own command class and use an early
 * return.
 */
package com.telvovik.ipivi.ui.dialogs.edit;

import com.telvovik.ipivi.data.model.BlockedUserModel;
import com.telvovik.ipivi.data.model.SelectableDialogModel;
import com.telvovik.ipivi.ui.dialogs.blockeduser.BlockedDialogsView;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

// Records each view command and forwards it to all attached views.
public class BlockedDialogsViewState extends MvpViewState<BlockedDialogsView> implements BlockedDialogsView {

    /**
     * Each nested command stores the call's arguments and, in apply(), calls the same view method
     * again with them. The tag passed to super is set by hand for each class. Several tags and
     * class names differ from the method they replay, so trace a command by the method its apply()
     * calls.
     */
    public class TurnOffPageableLoadingEvent extends ViewCommand<BlockedDialogsView> {
        /**
         * Constructors are package-private and the classes are inner, not static. Commands are
         * made only from this package, and each one holds a reference to its
         * BlockedDialogsViewState.
         */
        TurnOffPageableLoadingEvent() {
            // The tag plays no part in queuing under OneExecutionStateStrategy, which adds and
            // removes this exact command object whatever its tag.
            super("turnOffPageableLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BlockedDialogsView view) {
            // When the view is BlockedDialogsFragment, this call removes its scroll listener
            // through stopPagination, so no further pages load until resetPagination runs again.
            view.turnOffPageableLoading();
        }
    }

    /**
     * Despite its name and tag, this command replays hideProgress(), not turnOffPageableLoading().
     */
    public class TurnOffPageableLoadingTemporaryEvent extends ViewCommand<BlockedDialogsView> {
        TurnOffPageableLoadingTemporaryEvent() {
            super("turnOffPageableLoadingTemporary", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BlockedDialogsView view) {
            // In BaseDialogsFragment, hideProgress hides the spinner and turns off the adapter's
            // loading footer.
            view.hideProgress();
        }
    }

    /**
     * Replays hideBlockedUsers(); the swipe-refresh name and tag do not match that call.
     */
    public class DismissSwipeRefreshEvent extends ViewCommand<BlockedDialogsView> {
        DismissSwipeRefreshEvent() {
            super("dismissSwipeRefresh", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BlockedDialogsView view) {
            view.hideBlockedUsers();
        }
    }

    /**
     * Replays showBlockedUsers(); the pageable name and tag do not match that call.
     */
    public class TurnOnPageableEvent extends ViewCommand<BlockedDialogsView> {
        TurnOnPageableEvent() {
            super("turnOnPageable", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BlockedDialogsView view) {
            view.showBlockedUsers();
        }
    }

    public class ShowBlockedDialogsEvent extends ViewCommand<BlockedDialogsView> {
        /**
         * Holds the caller's list itself; no copy is made here. Changes the caller makes to that
         * list after the call are seen by any later replay.
         */
        public final List<BlockedUserModel> users;

        ShowBlockedDialogsEvent(List<BlockedUserModel> users) {
            super("showBlockedDialogs", OneExecutionStateStrategy.class);
            this.users = users;
        }

        @Override
        public void apply(BlockedDialogsView view) {
            // In BlockedDialogsFragment this replaces all rows, whereas
            // ShowMoreBlockedDialogsEvent appends. If both are waiting in the queue, they are
            // applied in the order they were made, so the first page lands before the added one.
            view.showBlockedDialogs(this.users);
        }
    }

    public class ShowMoreBlockedDialogsEvent extends ViewCommand<BlockedDialogsView> {
        /**
         * Same as ShowBlockedDialogsEvent: the list reference is kept as given, so later changes
         * to it show up on replay.
         */
        public final List<BlockedUserModel> users;

        ShowMoreBlockedDialogsEvent(List<BlockedUserModel> users) {
            // Its tag is separate from showBlockedDialogs. Under OneExecutionStateStrategy neither
            // command replaces the other, so several queued pages are all applied.
            super("showMoreBlockedDialogs", OneExecutionStateStrategy.class);
            this.users = users;
        }

        @Override
        public void apply(BlockedDialogsView view) {
            view.showMoreBlockedDialogs(this.users);
        }
    }

    /**
     * Replays setRefreshing(visible); the loading name and tag do not match that call.
     */
    public class ShowLoadingEvent extends ViewCommand<BlockedDialogsView> {
        public final boolean visible;

        ShowLoadingEvent(boolean visible) {
            super("showLoading", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(BlockedDialogsView view) {
            // BaseDialogsFragment maps this to SwipeRefreshLayout.isRefreshing, so true turns the
            // pull-to-refresh spinner back on.
            view.setRefreshing(this.visible);
        }
    }

    /**
     * Replays setSearchEnabled(visible); the page-loading name and tag do not match that call.
     */
    public class ShowPageLoadingEvent extends ViewCommand<BlockedDialogsView> {
        public final boolean visible;

        ShowPageLoadingEvent(boolean visible) {
            super("showPageLoading", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(BlockedDialogsView view) {
            // BaseDialogsFragment maps setSearchEnabled to the adapter's loading footer: shown for
            // true, hidden for false.
            view.setSearchEnabled(this.visible);
        }
    }

    public class ShowEmptyStateEvent extends ViewCommand<BlockedDialogsView> {
        ShowEmptyStateEvent() {
            super("showEmptyState", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BlockedDialogsView view) {
            // In BlockedDialogsFragment this also clears the adapter and sets the activity's
            // hasBlockedDialogs to false.
            view.showEmptyState();
        }
    }

    public class LoadDialogsEvent extends ViewCommand<BlockedDialogsView> {
        /**
         * Named refresh and force here. BlockedDialogsFragment receives them as refresh and
         * restart and passes both on to loadBlockedUsers.
         */
        public final boolean refresh;
        public final boolean force;

        /**
         * Arguments are kept by position. loadDialogs(retry, refresh) stores its first argument in
         * refresh and its second in force. Replay then calls loadDialogs(refresh, force), which
         * restores the original order. For example, loadDialogs(true, false) replays as
         * loadDialogs(true, false).
         */
        LoadDialogsEvent(boolean refresh, boolean force) {
            super("loadDialogs", OneExecutionStateStrategy.class);
            this.refresh = refresh;
            this.force = force;
        }

        @Override
        public void apply(BlockedDialogsView view) {
            // Applying this to BlockedDialogsFragment starts a new load through the presenter, so
            // a queued LoadDialogsEvent means one more request when a view attaches.
            view.loadDialogs(this.refresh, this.force);
        }
    }

    /**
     * Replays onDialogUpdated(dialog); the class name and tag use a different wording.
     */
    public class EventUpdateDialogEvent extends ViewCommand<BlockedDialogsView> {
        public final SelectableDialogModel dialog;

        EventUpdateDialogEvent(SelectableDialogModel dialog) {
            super("eventUpdateDialog", OneExecutionStateStrategy.class);
            this.dialog = dialog;
        }

        @Override
        public void apply(BlockedDialogsView view) {
            view.onDialogUpdated(this.dialog);
        }
    }

    public class ShowErrorInvalidImageEvent extends ViewCommand<BlockedDialogsView> {
        /**
         * flag is the retry value from the call. In every error command here it is stored
         * unchanged and passed back in the same position.
         */
        public final boolean flag;
        public final String message;

        /**
         * The flag comes first and the message second, matching showErrorInvalidImage(retry,
         * message).
         */
        ShowErrorInvalidImageEvent(boolean flag, String message) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            // The message is kept as given, so null or empty text passes through to the view.
            this.flag = flag;
            this.message = message;
        }

        @Override
        public void apply(BlockedDialogsView view) {
            view.showErrorInvalidImage(this.flag, this.message);
        }
    }

    public class ShowErrorNoInternetConnectionEvent extends ViewCommand<BlockedDialogsView> {
        public final boolean flag;

        ShowErrorNoInternetConnectionEvent(boolean flag) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(BlockedDialogsView view) {
            view.showErrorNoInternetConnection(this.flag);
        }
    }

    public class ShowErrorNoConnectionServerEvent extends ViewCommand<BlockedDialogsView> {
        public final boolean flag;

        ShowErrorNoConnectionServerEvent(boolean flag) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(BlockedDialogsView view) {
            view.showErrorNoConnectionServer(this.flag);
        }
    }

    public class ShowErrorUndefinedEvent extends ViewCommand<BlockedDialogsView> {
        public final boolean flag;

        ShowErrorUndefinedEvent(boolean flag) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(BlockedDialogsView view) {
            view.showErrorUndefined(this.flag);
        }
    }

    public class ShowProgressDialogEvent extends ViewCommand<BlockedDialogsView> {
        public final boolean visible;

        ShowProgressDialogEvent(boolean visible) {
            super("showProgressDialog", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(BlockedDialogsView view) {
            // BaseDialogsFragment passes this value straight on to showProgress2.
            view.showProgressDialog(this.visible);
        }
    }

    public class GoToLoginScreenEvent extends ViewCommand<BlockedDialogsView> {
        public final boolean flag;

        GoToLoginScreenEvent(boolean flag) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(BlockedDialogsView view) {
            view.goToLoginScreen(this.flag);
        }
    }

    public class ShowInvalidResponseErrorEvent extends ViewCommand<BlockedDialogsView> {
        public final boolean flag;

        ShowInvalidResponseErrorEvent(boolean flag) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(BlockedDialogsView view) {
            view.showInvalidResponseError(this.flag);
        }
    }

    public class ShowErrorSslEvent extends ViewCommand<BlockedDialogsView> {
        public final boolean flag;
        public final String message;

        ShowErrorSslEvent(boolean flag, String message) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;
        }

        @Override
        public void apply(BlockedDialogsView view) {
            view.showErrorSsl(this.flag, this.message);
        }
    }

    public class ShowErrorRequestTooLargeEvent extends ViewCommand<BlockedDialogsView> {
        public final boolean flag;

        ShowErrorRequestTooLargeEvent(boolean flag) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(BlockedDialogsView view) {
            view.showErrorRequestTooLarge(this.flag);
        }
    }

    public class ShowErrorEvent extends ViewCommand<BlockedDialogsView> {
        public final boolean flag;
        public final String message;

        ShowErrorEvent(boolean flag, String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;
        }

        @Override
        public void apply(BlockedDialogsView view) {
            // With BaseDialogsFragment as the view, flag true shows the inline error block with
            // the message, and false opens an error dialog.
            view.showError(this.flag, this.message);
        }
    }

    public class ShowErrorServerResponseEvent extends ViewCommand<BlockedDialogsView> {
        public final String message;
        public final boolean flag;

        /**
         * Argument order is reversed here compared with the other error commands: message first,
         * then flag. This matches showErrorServerResponse(message, retry). Swapping them would not
         * compile, because the types differ.
         */
        ShowErrorServerResponseEvent(String message, boolean flag) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.flag = flag;
        }

        @Override
        public void apply(BlockedDialogsView view) {
            view.showErrorServerResponse(this.message, this.flag);
        }
    }

    public class ShowAccessDeniedErrorEvent extends ViewCommand<BlockedDialogsView> {
        ShowAccessDeniedErrorEvent() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BlockedDialogsView view) {
            view.showAccessDeniedError();
        }
    }

    public class ShowErrorUserIsBlockedEvent extends ViewCommand<BlockedDialogsView> {
        public final String message;

        ShowErrorUserIsBlockedEvent(String message) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BlockedDialogsView view) {
            view.showErrorUserIsBlocked(this.message);
        }
    }

    public class SuccessUnblockUserEvent extends ViewCommand<BlockedDialogsView> {
        /**
         * The unblocked user is kept by reference and passed unchanged to successUnblockUser on
         * replay.
         */
        public final BlockedUserModel user;

        SuccessUnblockUserEvent(BlockedUserModel user) {
            super("successUnblockUser", OneExecutionStateStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(BlockedDialogsView view) {
            // BlockedDialogsFragment removes this user's row, shows the empty state if no rows are
            // left, and then calls the activity's onClose.
            view.successUnblockUser(this.user);
        }
    }

    public class SuccessUnblockAllUsersEvent extends ViewCommand<BlockedDialogsView> {
        SuccessUnblockAllUsersEvent() {
            super("successUnblockAllUsers", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BlockedDialogsView view) {
            // BlockedDialogsFragment clears every row, shows the empty state and calls the
            // activity's onClose.
            view.successUnblockAllUsers();
        }
    }

    /**
     * Every method below follows this order. First it builds the command and hands it to
     * beforeApply, even when no view is attached, so the view state still records it. Then it
     * calls each attached view. Only after that does it call afterApply. When no view is attached,
     * afterApply is skipped and the command is only recorded.
     */
    @Override
    public void successUnblockAllUsers() {
        // beforeApply and afterApply must get this same instance, because the queue entry
        // afterApply removes is the one beforeApply added. A fresh command built for afterApply
        // would leave the first one queued.
        ViewCommand command = new SuccessUnblockAllUsersEvent();
        this.mViewCommands.beforeApply(command);
        // Read as: only when at least one view is attached.
        if (!this.hasNotView()) {
            // Live views get a direct method call, not command.apply(view). Changing what a
            // command's apply() does therefore changes only replay, not the first delivery. Keep
            // both paths calling the same method.
            for (BlockedDialogsView blockedusersView : mViews) {
                blockedusersView.successUnblockAllUsers();
            }
            // Runs only after every attached view has received the call.
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showAccessDeniedError() {
        ViewCommand command = new ShowAccessDeniedErrorEvent();
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (BlockedDialogsView blockedusersView : mViews) {
                blockedusersView.showAccessDeniedError();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void successUnblockUser(BlockedUserModel entity) {
        // The same entity goes both into the stored command and to the live views.
        ViewCommand command = new SuccessUnblockUserEvent(entity);
        this.mViewCommands.beforeApply(command);
        // Each view gets the same entity object, so a view that changes it also changes what the
        // queued command holds until afterApply removes it.
        if (!this.hasNotView()) {
            for (BlockedDialogsView blockedusersView : mViews) {
                blockedusersView.successUnblockUser(entity);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onDialogUpdated(SelectableDialogModel dialog) {
        // The dialog model is stored by reference, like the lists in the other commands.
        ViewCommand command = new EventUpdateDialogEvent(dialog);
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (BlockedDialogsView blockedusersView : mViews) {
                blockedusersView.onDialogUpdated(dialog);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorUserIsBlocked(String message) {
        ViewCommand command = new ShowErrorUserIsBlockedEvent(message);
        this.mViewCommands.beforeApply(command);
        // Carries only a message and no retry flag, unlike the other error calls.
        if (!this.hasNotView()) {
            for (BlockedDialogsView blockedusersView : mViews) {
                blockedusersView.showErrorUserIsBlocked(message);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Note the message-then-retry order, unlike showError and showErrorSsl, which take retry
     * first.
     */
    @Override
    public void showErrorServerResponse(String message, boolean retry) {
        ViewCommand command = new ShowErrorServerResponseEvent(message, retry);
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (BlockedDialogsView blockedusersView : mViews) {
                blockedusersView.showErrorServerResponse(message, retry);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorUndefined(boolean retry) {
        ViewCommand command = new ShowErrorUndefinedEvent(retry);
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (BlockedDialogsView blockedusersView : mViews) {
                blockedusersView.showErrorUndefined(retry);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Retry comes first and the message second, matching ShowErrorEvent's constructor.
     */
    @Override
    public void showError(boolean retry, String message) {
        ViewCommand command = new ShowErrorEvent(retry, message);
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (BlockedDialogsView blockedusersView : mViews) {
                blockedusersView.showError(retry, message);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * The parameters are named retry and refresh here but stored as refresh and force. Only the
     * position matters: the first value always reaches the view's first parameter.
     */
    @Override
    public void loadDialogs(boolean retry, boolean refresh) {
        // The order must match LoadDialogsEvent(refresh, force). Swapping the arguments here would
        // compile silently, since both are boolean, and would exchange the two flags for views and
        // replay alike.
        ViewCommand command = new LoadDialogsEvent(retry, refresh);
        // Example: loadDialogs(false, true) with one view attached builds LoadDialogsEvent with
        // refresh = false and force = true. The view gets loadDialogs(false, true), and afterApply
        // then takes the command off the queue, so nothing is left to replay.
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (BlockedDialogsView conversationsView : mViews) {
                // With BlockedDialogsFragment attached, this goes straight back into
                // presenter().loadBlockedUsers(retry, refresh).
                conversationsView.loadDialogs(retry, refresh);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorNoInternetConnection(boolean retry) {
        ViewCommand command = new ShowErrorNoInternetConnectionEvent(retry);
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (BlockedDialogsView blockedusersView : mViews) {
                blockedusersView.showErrorNoInternetConnection(retry);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorInvalidImage(boolean retry, String message) {
        // Flag first, then message, and the command keeps them in that order as flag and message.
        ViewCommand command = new ShowErrorInvalidImageEvent(retry, message);
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (BlockedDialogsView blockedusersView : mViews) {
                blockedusersView.showErrorInvalidImage(retry, message);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorRequestTooLarge(boolean retry) {
        ViewCommand command = new ShowErrorRequestTooLargeEvent(retry);
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (BlockedDialogsView blockedusersView : mViews) {
                blockedusersView.showErrorRequestTooLarge(retry);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorSsl(boolean retry, String message) {
        // Example with no view attached: showErrorSsl(true, "m") queues ShowErrorSslEvent with
        // flag = true and message = "m", then returns. The next view to attach is given
        // showErrorSsl(true, "m") through apply().
        ViewCommand command = new ShowErrorSslEvent(retry, message);
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (BlockedDialogsView blockedusersView : mViews) {
                blockedusersView.showErrorSsl(retry, message);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Recorded as TurnOffPageableLoadingTemporaryEvent, which replays hideProgress().
     */
    @Override
    public void hideProgress() {
        ViewCommand command = new TurnOffPageableLoadingTemporaryEvent();
        this.mViewCommands.beforeApply(command);
        // If this is queued behind a ShowProgressEvent while no view is attached, both are applied
        // in order on attach, so the spinner ends up hidden.
        if (!this.hasNotView()) {
            for (BlockedDialogsView blockedusersView : mViews) {
                blockedusersView.hideProgress();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Recorded as TurnOffPageableLoadingEvent; this is the only pageable-loading method whose
     * command calls the same method.
     */
    @Override
    public void turnOffPageableLoading() {
        ViewCommand command = new TurnOffPageableLoadingEvent();
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (BlockedDialogsView blockedusersView : mViews) {
                blockedusersView.turnOffPageableLoading();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showInvalidResponseError(boolean retry) {
        ViewCommand command = new ShowInvalidResponseErrorEvent(retry);
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (BlockedDialogsView blockedusersView : mViews) {
                blockedusersView.showInvalidResponseError(retry);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showEmptyState() {
        // The command has no state, so queued ShowEmptyStateEvents repeat the empty state once for
        // each time they were queued.
        ViewCommand command = new ShowEmptyStateEvent();
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (BlockedDialogsView blockedusersView : mViews) {
                blockedusersView.showEmptyState();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * The flag value is passed straight through as the command's visible field.
     */
    @Override
    public void showProgressDialog(boolean flag) {
        ViewCommand command = new ShowProgressDialogEvent(flag);
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (BlockedDialogsView privatemessagesView : mViews) {
                privatemessagesView.showProgressDialog(flag);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorNoConnectionServer(boolean flag) {
        ViewCommand command = new ShowErrorNoConnectionServerEvent(flag);
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (BlockedDialogsView blockedusersView : mViews) {
                blockedusersView.showErrorNoConnectionServer(flag);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void goToLoginScreen(boolean flag) {
        ViewCommand command = new GoToLoginScreenEvent(flag);
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (BlockedDialogsView blockedusersView : mViews) {
                blockedusersView.goToLoginScreen(flag);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * The removeItem value is stored as ShowLoadingEvent.visible and replayed to setRefreshing, so
     * true and false keep their meaning.
     */
    @Override
    public void setRefreshing(boolean removeItem) {
        ViewCommand command = new ShowLoadingEvent(removeItem);
        // Example: setRefreshing(true) then setRefreshing(false) while no view is attached queues
        // two ShowLoadingEvents. Both are applied in order, so the view ends with the refresh
        // spinner off.
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (BlockedDialogsView blockedusersView : mViews) {
                blockedusersView.setRefreshing(removeItem);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Recorded as ShowPageLoadingEvent; replay calls setSearchEnabled with the same value.
     */
    @Override
    public void setSearchEnabled(boolean enabled) {
        ViewCommand command = new ShowPageLoadingEvent(enabled);
        // Each call is its own queue entry. A later setSearchEnabled(false) does not cancel a
        // queued setSearchEnabled(true); it runs after it.
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (BlockedDialogsView blockedusersView : mViews) {
                blockedusersView.setSearchEnabled(enabled);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Uses a separate command and tag from showBlockedDialogs, so the two are recorded
     * independently.
     */
    @Override
    public void showMoreBlockedDialogs(List<BlockedUserModel> list) {
        // The list is stored without a copy; a caller that reuses or clears it after this call
        // affects what a later view receives on replay.
        ViewCommand command = new ShowMoreBlockedDialogsEvent(list);
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            // BlockedDialogsFragment appends these rows without touching hasBlockedDialogs.
            for (BlockedDialogsView blockedusersView : mViews) {
                blockedusersView.showMoreBlockedDialogs(list);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * An empty or null list is passed through as is; nothing here checks it.
     */
    @Override
    public void showBlockedDialogs(List<BlockedUserModel> list) {
        ViewCommand command = new ShowBlockedDialogsEvent(list);
        this.mViewCommands.beforeApply(command);
        // BlockedDialogsFragment shows the list, replaces the rows and sets hasBlockedDialogs from
        // whether the list is empty.
        if (!this.hasNotView()) {
            for (BlockedDialogsView blockedusersView : mViews) {
                blockedusersView.showBlockedDialogs(list);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Recorded as TurnOnPageableEvent, which replays showBlockedUsers().
     */
    @Override
    public void showBlockedUsers() {
        ViewCommand command = new TurnOnPageableEvent();
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (BlockedDialogsView blockedusersView : mViews) {
                blockedusersView.showBlockedUsers();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Recorded as DismissSwipeRefreshEvent, which replays hideBlockedUsers().
     */
    @Override
    public void hideBlockedUsers() {
        ViewCommand command = new DismissSwipeRefreshEvent();
        this.mViewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (BlockedDialogsView blockedusersView : mViews) {
                blockedusersView.hideBlockedUsers();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showProgress() {
        // This method and the two after it use an early return instead of the if block above. The
        // effect is the same, since beforeApply has already run.
        ShowProgressEvent eventShowProgressEvent = new ShowProgressEvent();
        mViewCommands.beforeApply(eventShowProgressEvent);
        if (hasNotView()) {
            return;
        }
        for (BlockedDialogsView view : mViews) {
            // BaseDialogsFragment shows the spinner and hides the empty text.
            view.showProgress();
        }
        mViewCommands.afterApply(eventShowProgressEvent);
    }

    public class ShowProgressEvent extends ViewCommand<BlockedDialogsView> {
        ShowProgressEvent() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BlockedDialogsView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showContent() {
        ShowContentEvent eventShowContentEvent = new ShowContentEvent();
        // A queued ShowContentEvent and a queued ShowEmptyStateEvent both set the empty text's
        // visibility. Whichever is later in the queue decides what the attaching view ends up
        // showing.
        mViewCommands.beforeApply(eventShowContentEvent);
        if (hasNotView()) {
            return;
        }
        for (BlockedDialogsView view : mViews) {
            // BaseDialogsFragment hides the error and empty blocks and shows the recycler, but
            // leaves the spinner alone.
            view.showContent();
        }
        mViewCommands.afterApply(eventShowContentEvent);
    }

    public class ShowContentEvent extends ViewCommand<BlockedDialogsView> {
        ShowContentEvent() {
            super("showContent", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BlockedDialogsView mvpView) {
            mvpView.showContent();
        }
    }

    @Override
    public void onLoadingFinished() {
        OnLoadingFinishedEvent eventOnLoadingFinishedEvent = new OnLoadingFinishedEvent();
        // Queued after showProgress or setRefreshing(true), it turns both spinners off once a view
        // attaches.
        mViewCommands.beforeApply(eventOnLoadingFinishedEvent);
        if (hasNotView()) {
            return;
        }
        for (BlockedDialogsView view : mViews) {
            // BaseDialogsFragment hides the spinner, the loading footer and the pull-to-refresh
            // spinner.
            view.onLoadingFinished();
        }
        mViewCommands.afterApply(eventOnLoadingFinishedEvent);
    }

    public class OnLoadingFinishedEvent extends ViewCommand<BlockedDialogsView> {
        OnLoadingFinishedEvent() {
            super("onLoadingFinished", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BlockedDialogsView mvpView) {
            mvpView.onLoadingFinished();
        }
    }
}
