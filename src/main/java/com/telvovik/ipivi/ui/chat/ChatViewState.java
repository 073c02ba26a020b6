/*
 * Records each ChatView call as a command object and delivers it to every attached view, so the
 * view can be called while none is attached. Each method builds its command, passes it to
 * mViewCommands, loops over mViews and then calls afterApply. The inner command classes keep the
 * arguments and replay the same ChatView method through apply when a view attaches later. Both
 * collections come from MvpViewState and are shared by all methods, so the queue holds commands of
 * every type in the order the methods were called.
 */
package com.telvovik.ipivi.ui.chat;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.DialogsMessagesModel;
import com.telvovik.ipivi.data.model.MessageModel;
import com.telvovik.ipivi.ui.chat.model.ChatInputState;

import java.util.List;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import kotlin.Pair;

/**
 * View state for {@link ChatView}: each call is recorded as a command and forwarded to every attached view.
 */
public class ChatViewState extends MvpViewState<ChatView>  implements ChatView {

    /**
     * Each ChatView method here follows one pattern. It wraps the call in a command, queues it,
     * forwards it to every attached view, and then lets the strategy drop it. The notes below
     * explain why each step is needed and apply to all the other methods.
     */
    @Override
    public void showAccessDeniedError() {
        // The command class and its tag need not match the ChatView method. Here they do, but many
        // methods below pair with a differently named command, for example clearInput with
        // TurnOnlineStatusCommand. Only the apply body decides which ChatView method a replay
        // calls. Renaming or changing a method therefore means editing both the call inside the
        // loop and the apply of its command.
        ShowAccessDeniedErrorCommand command = new ShowAccessDeniedErrorCommand();
        // Queue the command before delivery. If no view is attached, the call is not lost: it
        // stays queued and is applied once when a view attaches.
        this.mViewCommands.beforeApply(command);
        // With no attached view, the method ends here and the command stays queued. Calling the
        // same method several times while detached queues each call separately. With
        // OneExecutionStateStrategy they are replayed in call order on attach, and none replaces
        // another.
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            // Every attached view receives the call, in the iteration order of mViews. If one view
            // throws, the remaining views are skipped and afterApply below never runs. The command
            // then stays queued and is replayed on the next attach.
            for (ChatView viewState: 
            this.mViews) {
                // All attached views get the same call with the same arguments. Nothing here
                // checks whether a view already shows this error, so each of two attached views
                // receives it once.
                viewState.showAccessDeniedError();
            }
            // Under OneExecutionStateStrategy, afterApply takes the command out of the queue, so a
            // view that reattaches later does not see it again. This call must stay inside the if.
            // Moving it outside would remove a command before any view had received it.
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void setChatIds(long from, long to) {
        // The from and to values are stored without any range or order check. A pair queued while
        // detached, for example from 100 and to 200, is replayed with exactly those numbers.
        GetAllMessagesCommand command = new GetAllMessagesCommand(from,to);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.setChatIds(from,to);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showAdDialog(AdModel adModel, Pair<DialogsMessagesModel, ? extends List<MessageModel>> dialog) {
        // The command holds the ad model and the pair by reference. If the list inside the pair
        // changes before a queued command is replayed, the view receives the changed list. Null
        // values are stored and forwarded as they are.
        SetAdInfoCommand command = new SetAdInfoCommand(adModel, dialog);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                // Every attached view receives the same AdModel and Pair objects, so a change one
                // view makes to them is visible to the views after it in the loop.
                viewState.showAdDialog(adModel,dialog);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showMessage(MessageModel message) {
        // Each received message gets its own command. Two messages arriving while detached are
        // both replayed, in arrival order, so neither is dropped as a duplicate.
        OnMessageReceivedCommand command = new OnMessageReceivedCommand(message);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.showMessage(message);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showOptions(ChatInputState chatInputState) {
        // The input state object is stored by reference. A queued command hands the view whatever
        // that object holds at replay time.
        GetStatusAddImageCommand command = new GetStatusAddImageCommand(chatInputState);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.showOptions(chatInputState);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorUserIsBlocked(String errorMessage) {
        // The message text is forwarded unchanged. Null or empty text reaches the view as it is.
        ShowErrorUserIsBlockedCommand command = new ShowErrorUserIsBlockedCommand(errorMessage);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.showErrorUserIsBlocked(errorMessage);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorServerResponse(String errorCode, boolean show) {
        // The arguments are stored positionally: errorCode goes into the command's first field and
        // show into the second. The command's field names do not change which value reaches the
        // view.
        ShowErrorServerResponseCommand command = new ShowErrorServerResponseCommand(errorCode,show);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.showErrorServerResponse(errorCode,show);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorUndefined(boolean show) {
        // The flag is kept in a field named unknownUser and handed back unchanged as the show
        // argument.
        ShowErrorUndefinedCommand command = new ShowErrorUndefinedCommand(show);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.showErrorUndefined(show);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showError(boolean defaultErrors, String errorMessage) {
        // Two showError calls made while detached both replay. The later one does not cancel the
        // earlier one.
        ShowErrorCommand command = new ShowErrorCommand(defaultErrors,errorMessage);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.showError(defaultErrors,errorMessage);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showError(String error) {

        // This one-argument overload queues OnGetAllMessagesErrorCommand, tagged
        // onGetAllMessagesError, not ShowErrorCommand. The two showError overloads therefore
        // produce different command types in the queue. Each apply calls back the overload with
        // its own argument count, so a replay never delivers one overload's call through the
        // other.
        OnGetAllMessagesErrorCommand command = new OnGetAllMessagesErrorCommand(error);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.showError(error);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showMessages(List<MessageModel> messages) {

        // The list reference is kept as given. Changes made to it by the caller before replay are
        // visible to the view, and a null list is forwarded as null.
        AddHistoryCommand command = new AddHistoryCommand(messages);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.showMessages(messages);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorNoInternetConnection(boolean show) {

        // A show flag of true followed by false while detached replays both calls, in order. The
        // view ends in the state of the last call.
        ShowErrorNoInternetConnectionCommand command = new ShowErrorNoInternetConnectionCommand(show);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.showErrorNoInternetConnection(show);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorInvalidImage(boolean show, String errorCode) {

        // The argument order is show then errorCode, the reverse of showErrorServerResponse. The
        // command constructor takes the same order, and because the types differ, passing the two
        // swapped would not compile rather than silently swapping them.
        ShowErrorInvalidImageCommand command = new ShowErrorInvalidImageCommand(show,errorCode);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.showErrorInvalidImage(show,errorCode);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void clearMessages() {

        // clearMessages queues ShowEmptyStateCommand, tagged showEmptyState, and a replay calls
        // clearMessages, not showEmptyState(boolean). The clear keeps its queue position. If
        // showMessages with 3 messages, then clearMessages, then showMessage with 1 message are
        // called while detached, the attaching view receives exactly those three calls in that
        // order. Messages queued before the clear are delivered first and then cleared, and the
        // one queued after it arrives last.
        ShowEmptyStateCommand command = new ShowEmptyStateCommand();
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.clearMessages();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void appendMessages(List<MessageModel> messages) {

        // setMessages does not clear commands that are already queued. Additions queued before it
        // by addHistory or addMessagesToStart still replay, and they run first.
        SetMessagesCommand command = new SetMessagesCommand(messages);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.appendMessages(messages);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showToast(String customerName) {

        // The name is forwarded unchanged, including null or empty values.
        SetCustomerNameCommand command = new SetCustomerNameCommand(customerName);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.showToast(customerName);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorRequestTooLarge(boolean show) {

        // Like the other show flags, each call is replayed on its own. There is no merging by tag.
        ShowErrorRequestTooLargeCommand command = new ShowErrorRequestTooLargeCommand(show);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.showErrorRequestTooLarge(show);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorSsl(boolean defaultErrors, String errorMessage) {

        // Both values travel together in one command, so a replay always delivers each
        // defaultErrors flag with the message from the same call.
        ShowErrorSslCommand command = new ShowErrorSslCommand(defaultErrors,errorMessage);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.showErrorSsl(defaultErrors,errorMessage);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showTitle(String errorCode) {

        // The error code string is passed through as received. No mapping happens at this layer.
        OnGetHistoryErrorCommand command = new OnGetHistoryErrorCommand(errorCode);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.showTitle(errorCode);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showInvalidResponseError(boolean show) {

        // The flag is kept in a command field named unknownUser and handed back unchanged. A true
        // queued while detached with no later false replays only that true.
        ShowInvalidResponseErrorCommand command = new ShowInvalidResponseErrorCommand(show);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.showInvalidResponseError(show);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showSubtitle(String subTitle) {

        // The subTitle argument is stored in a command field named errorCode and forwarded
        // unchanged as the subTitle.
        GetImageFromPictureGalleryCommand command = new GetImageFromPictureGalleryCommand(subTitle);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.showSubtitle(subTitle);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showProgressDialog(boolean show) {

        // Calling show true and then false while detached replays both calls. A dialog shown by
        // the first replay is hidden by the second.
        ShowProgressDialogCommand command = new ShowProgressDialogCommand(show);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.showProgressDialog(show);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void scrollToBottom2() {

        // scrollToBottom2 queues OnMessageSentCommand, tagged onMessageSent, and a replay calls
        // scrollToBottom2. The scroll keeps its place in the queue. If it is called before
        // showMessages while detached, the replay scrolls first and only then receives the
        // messages. If it is called after, it scrolls once the messages have been delivered.
        OnMessageSentCommand command = new OnMessageSentCommand();
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.scrollToBottom2();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void prependMessages(List<MessageModel> messages) {

        // The list is kept by reference, as with addHistory. The view receives it in the same
        // order as the other queued commands.
        AddMessagesToStartCommand command = new AddMessagesToStartCommand(messages);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.prependMessages(messages);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorNoConnectionServer(boolean show) {

        // The show flag is stored in a field named defaultErrors and passed back unchanged.
        ShowErrorNoConnectionServerCommand command = new ShowErrorNoConnectionServerCommand(show);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.showErrorNoConnectionServer(show);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void goToLoginScreen(boolean unknownUser) {

        // If no view is attached, the navigation request waits in the queue and runs once on the
        // next attach. It is not repeated on later attaches.
        GoToLoginScreenCommand command = new GoToLoginScreenCommand(unknownUser);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.goToLoginScreen(unknownUser);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showPageLoading(boolean show) {

        // Queued values replay in order. For true, false, true while detached, the view receives
        // all three calls and the last one passes true.
        ShowPageLoadingCommand command = new ShowPageLoadingCommand(show);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.showPageLoading(show);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showProgressLoadFirstPage(boolean show) {

        // If only a true is queued while detached, the replay delivers that true alone. Hiding the
        // first-page progress then takes a later call with false.
        ShowProgressLoadFirstPageCommand command = new ShowProgressLoadFirstPageCommand(show);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.showProgressLoadFirstPage(show);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void setInputEnabled2(boolean enabled) {

        // The enabled flag goes into ShowMessageProgressCommand, whose tag showMessageProgress
        // differs from this method's name. A replay still calls setInputEnabled2 with the stored
        // value.
        ShowMessageProgressCommand command = new ShowMessageProgressCommand(enabled);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: 
            this.mViews) {
                viewState.setInputEnabled2(enabled);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void finishChat() {

        // A deletion notice raised while detached reaches the next attached view exactly once.
        OnChatDeletedCommand command = new OnChatDeletedCommand();
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            // Nothing here synchronizes mViews or mViewCommands, so this method, like every other
            // one here, has to run on the thread that attaches and detaches views. Otherwise the
            // views checked by hasNotView could change before this loop runs.
            for (ChatView viewState: this.mViews) {
                viewState.finishChat();
            }
            mViewCommands.afterApply(command);
        }
    }


    @Override
    public void setRefreshing(boolean refreshing) {

        // The refreshing flag is kept as given and passed back unchanged on delivery or replay.
        GetStatusUserBlockedCommand command = new GetStatusUserBlockedCommand(refreshing);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: this.mViews) {
                viewState.setRefreshing(refreshing);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void clearInput() {

        // Online and offline commands are queued independently. If turnOnlineStatus and
        // turnOfflineStatus are both called while detached, both replay in call order, and the
        // last one called decides the final state.
        TurnOnlineStatusCommand command = new TurnOnlineStatusCommand();
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: this.mViews) {
                viewState.clearInput();
            }
            mViewCommands.afterApply(command);
        }
     }

    @Override
    public void showEmptyState(boolean visible) {

        // The visible flag is forwarded as given. Repeated calls are each replayed, not merged.
        SetDeleteChatEnabledCommand command = new SetDeleteChatEnabledCommand(visible);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: this.mViews) {
                viewState.showEmptyState(visible);
            }
            mViewCommands.afterApply(command);
        }     }

    @Override
    public void scrollToBottom() {

        // scrollToBottom queues TurnOfflineStatusCommand, and a replay calls scrollToBottom. It
        // and scrollToBottom2 use separate command classes, so calling both while detached queues
        // two scroll requests, each replayed once in call order.
        TurnOfflineStatusCommand command = new TurnOfflineStatusCommand();
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: this.mViews) {
                viewState.scrollToBottom();
            }
            mViewCommands.afterApply(command);
        }    }

    @Override
    public void setInputEnabled(boolean enabled) {

        // setInputEnabled queues DisplayChatStatusCommand. It and setInputEnabled2 keep separate
        // commands and separate flags. Replaying setInputEnabled(false) does not remove a queued
        // setInputEnabled2(true), or the reverse; both reach the view in call order.
        DisplayChatStatusCommand command = new DisplayChatStatusCommand(enabled);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: this.mViews) {
                viewState.setInputEnabled(enabled);
            }
            mViewCommands.afterApply(command);
        }    }

    @Override
    public void hideAdInfo() {

        // hideAdInfo queues ShowSendBlockCommand, which carries no arguments. Calling it twice
        // while detached queues two identical commands, and the view receives hideAdInfo twice.
        ShowSendBlockCommand command = new ShowSendBlockCommand();
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: this.mViews) {
                viewState.hideAdInfo();
            }
            mViewCommands.afterApply(command);
        }    }

    @Override
    public void showRetry() {

        // showRetry queues OnUserBlockedCommand, and hideRetry queues HideSendPanelCommand. The
        // two are independent, so if showRetry then hideRetry are called while detached, the view
        // receives showRetry followed by hideRetry, and queue order alone decides the final state.
        OnUserBlockedCommand command = new OnUserBlockedCommand();
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: this.mViews) {
                viewState.showRetry();
            }
            mViewCommands.afterApply(command);
        }    }

    @Override
    public void handleError(boolean isConnectionError, String errorMessage) {
        // Here the command name, tag and replayed method all match. The connection flag and the
        // message are stored together and replayed as given, a null message included.
        HandleErrorCommand command = new HandleErrorCommand(isConnectionError, errorMessage);
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState : this.mViews) {
                viewState.handleError(isConnectionError, errorMessage);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void hideRetry() {

        // hideRetry queues HideSendPanelCommand, whose tag hideSendPanel differs from the method
        // name. A replay calls hideRetry with no arguments.
        HideSendPanelCommand command = new HideSendPanelCommand();
        this.mViewCommands.beforeApply(command);
        boolean hasNotAttachedViews = this.hasNotView();
        if (!hasNotAttachedViews) {
            for (ChatView viewState: this.mViews) {
                viewState.hideRetry();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Each command class captures one call's arguments so the same call can be reapplied later to
     * a view that attaches after it was made.
     */
    public class ShowAccessDeniedErrorCommand extends ViewCommand<ChatView> {
        /**
         * Like every command below, this is a non-static inner class, so each queued instance also
         * holds a reference to this ChatViewState. The package-private constructor limits creation
         * to code in this package.
         */
        ShowAccessDeniedErrorCommand() {
            // The tag string matches the ChatView method name. OneExecutionStateStrategy does not
            // use the tag to replace or merge queued commands.
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.showAccessDeniedError();
        }
    }


    /**
     * Replays setChatIds. The tag getAllMessages names neither the method nor anything this class
     * calls, so it only identifies the command.
     */
    public class GetAllMessagesCommand extends ViewCommand<ChatView> {
        /**
         * These fields are final and public, so a queued command keeps the exact values from the
         * original call.
         */
        public final long from;
        public final long to;


        GetAllMessagesCommand(long from, long to) {
            super("getAllMessages", OneExecutionStateStrategy.class);
            this.from = from;
            this.to = to;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.setChatIds(this.from, this.to);
        }
    }


    /**
     * Replays showAdDialog. The field keeps the same wildcard type as the ChatView parameter, so
     * the pair goes back to the view without a cast.
     */
    public class SetAdInfoCommand extends ViewCommand<ChatView> {
        /**
         * Held by reference like the pair below. A null AdModel is stored and replayed as null.
         */
        public final AdModel adModel;
        /**
         * The pair is stored by reference. Its contents at replay time are what the view receives.
         */
        public final Pair<DialogsMessagesModel, ? extends List<MessageModel>> dialogPair;


        SetAdInfoCommand(AdModel adModel, Pair<DialogsMessagesModel, ? extends List<MessageModel>> dialogPair) {
            super("setAdInfo", OneExecutionStateStrategy.class);
            this.adModel = adModel;
            this.dialogPair = dialogPair;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.showAdDialog(this.adModel, this.dialogPair);
        }
    }

    /**
     * Replays showMessage with the one stored message. Each call makes its own command, so ten
     * messages received while detached become ten commands.
     */
    public class OnMessageReceivedCommand extends ViewCommand<ChatView> {
        public final MessageModel message;


        OnMessageReceivedCommand(MessageModel message) {
            super("onMessageReceived", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.showMessage(this.message);
        }
    }

    /**
     * Replays showOptions with the stored ChatInputState. The tag getStatusAddImage is unrelated
     * to that method.
     */
    public class GetStatusAddImageCommand extends ViewCommand<ChatView> {
        public final ChatInputState inputState;


        GetStatusAddImageCommand(ChatInputState inputState) {
            super("getStatusAddImage", OneExecutionStateStrategy.class);
            this.inputState = inputState;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.showOptions(this.inputState);
        }
    }

    public class ShowErrorUserIsBlockedCommand extends ViewCommand<ChatView> {
        public final String errorMessage;


        ShowErrorUserIsBlockedCommand(String errorMessage) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.showErrorUserIsBlocked(this.errorMessage);
        }
    }


    /**
     * The first field receives the errorCode argument and the second receives the show flag,
     * despite the field names. apply passes them back in that same order.
     */
    public class ShowErrorServerResponseCommand extends ViewCommand<ChatView> {
        public final String errorMessage;
        public final boolean defaultErrors;


        ShowErrorServerResponseCommand(String errorMessage, boolean defaultErrors) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.defaultErrors = defaultErrors;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.showErrorServerResponse(this.errorMessage, this.defaultErrors);
        }
    }


    /**
     * Despite its name, this field holds the show flag from showErrorUndefined.
     */
    public class ShowErrorUndefinedCommand extends ViewCommand<ChatView> {
        public final boolean unknownUser;


        ShowErrorUndefinedCommand(boolean unknownUser) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.unknownUser = unknownUser;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.showErrorUndefined(this.unknownUser);
        }
    }

    /**
     * Pairs with the two-argument showError overload. Its apply passes a boolean and a String,
     * which selects that overload rather than showError(String).
     */
    public class ShowErrorCommand extends ViewCommand<ChatView> {
        public final boolean defaultErrors;
        public final String errorMessage;


        ShowErrorCommand(boolean defaultErrors, String errorMessage) {
            super("showError", OneExecutionStateStrategy.class);
            this.defaultErrors = defaultErrors;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.showError(this.defaultErrors, this.errorMessage);
        }
    }


    /**
     * The single String field selects showError(String) at replay. A null error still resolves to
     * that overload, because the choice is made from the field's static type.
     */
    public class OnGetAllMessagesErrorCommand extends ViewCommand<ChatView> {
        public final String error;


        OnGetAllMessagesErrorCommand(String error) {
            super("onGetAllMessagesError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.showError(this.error);
        }
    }


    /**
     * The list reference is shared with the caller. No defensive copy is made here.
     */
    public class AddHistoryCommand extends ViewCommand<ChatView> {
        public final List<MessageModel> messageModels;


        AddHistoryCommand(List<MessageModel> messageModels) {
            super("addHistory", OneExecutionStateStrategy.class);
            this.messageModels = messageModels;
        }

        @Override
        public void apply(ChatView viewState) {
            // A replay calls showMessages. AddMessagesToStartCommand and SetMessagesCommand are
            // the commands that replay prependMessages and appendMessages.
            viewState.showMessages(this.messageModels);
        }
    }


    /**
     * Despite its name, this field holds the show flag from showErrorNoInternetConnection.
     */
    public class ShowErrorNoInternetConnectionCommand extends ViewCommand<ChatView> {
        public final boolean unknownUser;


        ShowErrorNoInternetConnectionCommand(boolean unknownUser) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.unknownUser = unknownUser;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.showErrorNoInternetConnection(this.unknownUser);
        }
    }


    /**
     * The first field receives the show flag and the second receives the error code. apply
     * forwards them in that order.
     */
    public class ShowErrorInvalidImageCommand extends ViewCommand<ChatView> {
        public final boolean defaultErrors;
        public final String errorCode;


        ShowErrorInvalidImageCommand(boolean defaultErrors, String errorCode) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.defaultErrors = defaultErrors;
            this.errorCode = errorCode;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.showErrorInvalidImage(this.defaultErrors, this.errorCode);
        }
    }


    /**
     * Carries no data and replays clearMessages. It is not the command that replays
     * showEmptyState(boolean); SetDeleteChatEnabledCommand is.
     */
    public class ShowEmptyStateCommand extends ViewCommand<ChatView> {
        ShowEmptyStateCommand() {
            super("showEmptyState", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.clearMessages();
        }
    }


    /**
     * Replays appendMessages with the stored list reference, so a list the caller empties before
     * attach is replayed empty.
     */
    public class SetMessagesCommand extends ViewCommand<ChatView> {
        public final List<MessageModel> messageModels;


        SetMessagesCommand(List<MessageModel> messageModels) {
            super("setMessages", OneExecutionStateStrategy.class);
            this.messageModels = messageModels;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.appendMessages(this.messageModels);
        }
    }


    /**
     * Replays showToast. The customerName field holds whatever text was passed to showToast.
     */
    public class SetCustomerNameCommand extends ViewCommand<ChatView> {
        public final String customerName;


        SetCustomerNameCommand(String customerName) {
            super("setCustomerName", OneExecutionStateStrategy.class);
            this.customerName = customerName;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.showToast(this.customerName);
        }
    }


    /**
     * Despite its name, this field holds the show flag from showErrorRequestTooLarge.
     */
    public class ShowErrorRequestTooLargeCommand extends ViewCommand<ChatView> {
        public final boolean unknownUser;


        ShowErrorRequestTooLargeCommand(boolean unknownUser) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.unknownUser = unknownUser;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.showErrorRequestTooLarge(this.unknownUser);
        }
    }


    /**
     * Holds both showErrorSsl arguments in one object, so each flag is replayed with the message
     * from the same call.
     */
    public class ShowErrorSslCommand extends ViewCommand<ChatView> {
        public final boolean defaultErrors;
        public final String errorMessage;


        ShowErrorSslCommand(boolean defaultErrors, String errorMessage) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.defaultErrors = defaultErrors;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.showErrorSsl(this.defaultErrors, this.errorMessage);
        }
    }


    /**
     * Replays showTitle. The errorCode field holds the title text exactly as passed.
     */
    public class OnGetHistoryErrorCommand extends ViewCommand<ChatView> {
        public final String errorCode;


        OnGetHistoryErrorCommand(String errorCode) {
            super("onGetHistoryError", OneExecutionStateStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.showTitle(this.errorCode);
        }
    }


    /**
     * Despite its name, this field holds the show flag from showInvalidResponseError.
     */
    public class ShowInvalidResponseErrorCommand extends ViewCommand<ChatView> {
        public final boolean unknownUser;


        ShowInvalidResponseErrorCommand(boolean unknownUser) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.unknownUser = unknownUser;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.showInvalidResponseError(this.unknownUser);
        }
    }


    /**
     * Despite its name, this field holds the subTitle string passed to getImageFromPictureGallery.
     */
    public class GetImageFromPictureGalleryCommand extends ViewCommand<ChatView> {
        public final String errorCode;


        GetImageFromPictureGalleryCommand(String errorCode) {
            super("getImageFromPictureGallery", OneExecutionStateStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.showSubtitle(this.errorCode);
        }
    }


    public class ShowProgressDialogCommand extends ViewCommand<ChatView> {
        public final boolean show;


        ShowProgressDialogCommand(boolean show) {
            super("showProgressDialog", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.showProgressDialog(this.show);
        }
    }


    /**
     * Carries no data and replays scrollToBottom2, so the scroll acts on the view's state at
     * replay time, not at call time.
     */
    public class OnMessageSentCommand extends ViewCommand<ChatView> {
        OnMessageSentCommand() {
            super("onMessageSent", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.scrollToBottom2();
        }
    }


    /**
     * Replays prependMessages with the stored list. The tag addMessagesToStart is the only name
     * that differs.
     */
    public class AddMessagesToStartCommand extends ViewCommand<ChatView> {
        public final List<MessageModel> messageModels;


        AddMessagesToStartCommand(List<MessageModel> messageModels) {
            super("addMessagesToStart", OneExecutionStateStrategy.class);
            this.messageModels = messageModels;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.prependMessages(this.messageModels);
        }
    }


    /**
     * Despite its name, this field holds the show flag from showErrorNoConnectionServer.
     */
    public class ShowErrorNoConnectionServerCommand extends ViewCommand<ChatView> {
        public final boolean defaultErrors;


        ShowErrorNoConnectionServerCommand(boolean defaultErrors) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.defaultErrors = defaultErrors;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.showErrorNoConnectionServer(this.defaultErrors);
        }
    }


    /**
     * The unknownUser flag is carried to the view unchanged. A queued navigation runs once on
     * attach and is then removed.
     */
    public class GoToLoginScreenCommand extends ViewCommand<ChatView> {
        public final boolean unknownUser;


        GoToLoginScreenCommand(boolean unknownUser) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.unknownUser = unknownUser;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.goToLoginScreen(this.unknownUser);
        }
    }

    /**
     * Replays showPageLoading with the stored flag. The tag, the field and the apply target all
     * match the method.
     */
    public class ShowPageLoadingCommand extends ViewCommand<ChatView> {
        public final boolean show;


        ShowPageLoadingCommand(boolean show) {
            super("showPageLoading", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.showPageLoading(this.show);
        }
    }


    /**
     * Replays showProgressLoadFirstPage. This is a separate command from ShowPageLoadingCommand,
     * so queued values for the two indicators never affect each other.
     */
    public class ShowProgressLoadFirstPageCommand extends ViewCommand<ChatView> {
        public final boolean show;


        ShowProgressLoadFirstPageCommand(boolean show) {
            super("showProgressLoadFirstPage", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.showProgressLoadFirstPage(this.show);
        }
    }


    /**
     * The enabled field carries the setInputEnabled2 argument. DisplayChatStatusCommand carries
     * the setInputEnabled one, and the two are never merged.
     */
    public class ShowMessageProgressCommand extends ViewCommand<ChatView> {
        public final boolean enabled;


        ShowMessageProgressCommand(boolean enabled) {
            super("showMessageProgress", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.setInputEnabled2(this.enabled);
        }
    }

    /**
     * This command carries no arguments. Each onChatDeleted call made while detached is replayed
     * once.
     */
    public class OnChatDeletedCommand extends ViewCommand<ChatView> {
        OnChatDeletedCommand() {
            super("onChatDeleted", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.finishChat();
        }
    }

    /**
     * Replays setRefreshing with the stored flag. The tag getStatusUserBlocked is unrelated to the
     * method it calls.
     */
    public class GetStatusUserBlockedCommand extends ViewCommand<ChatView> {
        public final boolean refreshing;


        GetStatusUserBlockedCommand(boolean refreshing) {
            super("getStatusUserBlocked", OneExecutionStateStrategy.class);
            this.refreshing = refreshing;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.setRefreshing(this.refreshing);
        }
    }

    /**
     * Carries no data and replays clearInput on the view that attaches next.
     */
    public class TurnOnlineStatusCommand extends ViewCommand<ChatView> {
        TurnOnlineStatusCommand() {
            super("turnOnlineStatus", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.clearInput();
        }
    }

    /**
     * The visible flag is stored exactly as passed to setDeleteChatEnabled.
     */
    public class SetDeleteChatEnabledCommand extends ViewCommand<ChatView> {
        public final boolean visible;


        SetDeleteChatEnabledCommand(boolean visible) {
            super("setDeleteChatEnabled", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.showEmptyState(this.visible);
        }
    }

    /**
     * The offline and online commands share no tag-based grouping. Their relative order in the
     * queue decides the resulting status on replay.
     */
    public class TurnOfflineStatusCommand extends ViewCommand<ChatView> {
        TurnOfflineStatusCommand() {
            super("turnOfflineStatus", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView viewState) {
            // A replay calls scrollToBottom, the method without the 2 suffix. OnMessageSentCommand
            // replays the other one.
            viewState.scrollToBottom();
        }
    }


    /**
     * Replays setInputEnabled, the one-argument method without the 2 suffix, with the stored flag.
     */
    public class DisplayChatStatusCommand extends ViewCommand<ChatView> {
        public final boolean enabled;


        DisplayChatStatusCommand(boolean enabled) {
            super("displayChatStatus", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.setInputEnabled(this.enabled);
        }
    }

    /**
     * Replays hideAdInfo. It takes no arguments, so every queued copy is identical.
     */
    public class ShowSendBlockCommand extends ViewCommand<ChatView> {
        ShowSendBlockCommand() {
            super("showSendBlock", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.hideAdInfo();
        }
    }


    /**
     * One of the few commands whose tag, field names and apply target all match the ChatView
     * method.
     */
    public class HandleErrorCommand extends ViewCommand<ChatView> {
        public final boolean isConnectionError;
        public final String errorMessage;

        HandleErrorCommand(boolean isConnectionError, String errorMessage) {
            super("handleError", OneExecutionStateStrategy.class);
            this.isConnectionError = isConnectionError;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.handleError(this.isConnectionError, this.errorMessage);
        }
    }

    /**
     * Replays showRetry. The tag onUserBlocked is unrelated to that method.
     */
    public class OnUserBlockedCommand extends ViewCommand<ChatView> {
        OnUserBlockedCommand() {
            super("onUserBlocked", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.showRetry();
        }
    }

    /**
     * Replays hideRetry. Together with OnUserBlockedCommand, the queue order of the two decides
     * which retry call the view receives last.
     */
    public class HideSendPanelCommand extends ViewCommand<ChatView> {
        HideSendPanelCommand() {
            super("hideSendPanel", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView viewState) {
            viewState.hideRetry();
        }
    }
}
