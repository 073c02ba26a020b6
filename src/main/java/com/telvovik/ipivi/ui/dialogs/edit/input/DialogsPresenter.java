/*
 * Drives the chat list screen: it loads dialogs by cursor, runs paged searches, removes selected
 * dialogs after the user confirms, and sends analytics for opening a chat and searching. Every
 * request goes through performOnIOSingle, shows progress from doOnSubscribe to doFinally, and is
 * stored in the shared CompositeDisposable. setLoadingState clears that container first, which
 * also cancels any search or removal still running. The dialog listing pages by lastDialogId,
 * while search pages by page number, guarded by requestedPage and endReached.
 */
package com.telvovik.ipivi.ui.dialogs.edit.input;

import com.telvovik.ipivi.error.ConflictException;
import com.telvovik.ipivi.service2.LoginSignal;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.data.model.SelectableDialogModel;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.ui.dialogs.blockeduser.ChatDialogsView;
import com.telvovik.ipivi.ui.dialogs.blockeduser.DialogsView;
import com.telvovik.ipivi.ui.dialogs.state.SelectableDialogsState;
import com.telvovik.ipivi.usecase.DialogsUseCase;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DialogsPresenter extends com.telvovik.ipivi.ui.dialogs.blockeduser.SearchDialogsPresenter {

    private final DialogsUseCase dialogsUseCase;
    private final LoginSignal unreadCounterService;
    private final AnalyticsService analyticsService;
    // For pagination
    private boolean endReached;
    /**
     * Page number of the last search request sent; it equals page while that request is pending,
     * which blocks a duplicate request for the same page.
     */
    private int requestedPage;
    private int page;
    /**
     * Dialog cursor for load-more; it starts null and reset() sets it back to null, so the first
     * request has no cursor.
     */
    private Long lastDialogId;

    public DialogsPresenter(DialogsUseCase dialogsUseCase, LoginSignal unreadCounterService, AnalyticsService analyticsService) {
        super();
        this.dialogsUseCase = dialogsUseCase;
        this.unreadCounterService = unreadCounterService;
        this.analyticsService = analyticsService;
        this.page = 1;
        this.requestedPage = 1;
    }

    /**
     * A null list on load-more is appended as an empty list. On a first load, a null or empty list
     * shows the empty state instead of content.
     */
    private final void showDialogs(boolean loadMore, List<SelectableDialogModel> connections) {
        ChatDialogsView view = getViewState();
        if (loadMore) {
            // Null becomes an empty list so the view always receives a list when appending.
            if (connections == null) {
                connections = new ArrayList<>();
            }
            view.showMoreDialogs(connections);
        } else {
            boolean isEmptyState = connections == null || connections.isEmpty();
            if (isEmptyState) {
                view.showEmptyState();
            } else {
                view.showDialogs(connections);
                getViewState().showContent();
            }
        }
    }

    @Override
    public void selectDialog(long id) {
        // Sends two events: open_chat with the id as ad_id, then a Contact event.
        analyticsService.sendEventWithUserId("open_chat", MapsKt.mapOf(TuplesKt.to("ad_id", String.valueOf(id))));
        AnalyticsService.AnalyticsServiceDefaults.sendFacebookEvent$default(analyticsService, "Contact", null, 2, null);
    }

    @Override
    public void showDialogs(List<SelectableDialogModel> listDialogForRemove) {
        // Removes the given dialogs through removeDialogs, with a progress dialog shown from
        // subscribe until the call succeeds, fails or is disposed.
        Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(dialogsUseCase.removeDialogs(listDialogForRemove))
            .doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable d) {
                    getViewState().showProgressDialog(true);
                }
            })
            .doFinally(new Action() {
                @Override
                public final void run() {
                    getViewState().showProgressDialog(false);
                }
            })
            .subscribe(new Consumer<Boolean>() {
                @Override
                public final void accept(Boolean ignored) {
                    // The Boolean result is ignored; any success notifies unreadCounterService and
                    // then tells the view the removal finished.
                    unreadCounterService.notifyLoggedIn();
                    getViewState().onSuccessRemoveDialogs();
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    DialogsPresenter presenter = DialogsPresenter.this;
                    ChatDialogsView view = getViewState();
                    BasePresenter.handleError$default(presenter, view, error, false, null, 8, null);
                }
            });
        getDisposables().add(disposable);
    }

    public void handleLoadError(boolean loadMore, Throwable error) {
        // ConflictException means an empty result rather than a failure: a page append only hides
        // its progress and a first load shows the empty state; other errors reach the shared
        // handler with the flag true only for a first load.
        if (error instanceof ConflictException) {
            if (loadMore)
                getViewState().hideProgress();
            else
                getViewState().showEmptyState();
        } else {
            ChatDialogsView view = getViewState();
            BasePresenter.handleError$default(this, view, error, !loadMore, null, 8, null);
        }
    }

    @Override
    public void setLoadingState(boolean refreshing, boolean loadMore) {
        // Disposes every running subscription first, including searches and removals, so only this
        // load's result reaches the view.
        clearDisposables();
        Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(dialogsUseCase.getDialogs(loadMore ? lastDialogId : null))
            .doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable disposable) {
                    showProgress(refreshing, loadMore, true);
                }
            }).doFinally(new Action() {
                @Override
                public final void run() {
                    showProgress(refreshing, loadMore, false);
                }
            }).subscribe(new Consumer<SelectableDialogsState>() {
                @Override
                public final void accept(SelectableDialogsState result) {
                    String channelName = result.getChannelName();
                    if (channelName != null && channelName.length() != 0) {
                        getViewState().onChannelSelected(channelName);
                    }

                    Long dialogId;
                    // A loading result shows the empty state on a first load and only hides the
                    // paging progress while paging. Processing still goes on to update the cursor
                    // and show dialogs.
                    if (result.isLoading())
                        handleLoadError(loadMore, new ConflictException());

                    // On a first load the cursor is kept when the returned selected id is null or
                    // 0; for example a first load returning 0 after an earlier cursor of 42 leaves
                    // 42. On load-more the returned id always replaces the cursor, even when it is
                    // null.
                    if (!loadMore) {
                        dialogId = result.getSelectedDialogId();
                        if ((dialogId != null ? dialogId : 0L) != 0L)
                            lastDialogId = result.getSelectedDialogId();
                    } else {
                        lastDialogId = result.getSelectedDialogId();
                    }
                    showDialogs(loadMore, result.getSelectableDialogs());
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    DialogsPresenter presenter = DialogsPresenter.this;
                    boolean more = loadMore;
                    presenter.handleLoadError(more, error);
                }
            });

        getDisposables().add(disposable);
    }

    @Override
    public void loadSearchDialogs(boolean refreshing, boolean loadMore, String search, boolean reset) {
        // For pagination
        if (!reset) {
            endReached = false;
            page = 1;
        } else if (requestedPage == page) {
            return;
        }
        if (endReached)
            return;

        requestedPage = page;
        // The search is tracked before the request is built, so it is counted even if the result
        // is later cancelled.
        trackSearch(search);

        // The use case result reaches the subscriber 300 ms after it is emitted; unlike
        // setLoadingState, this does not clear earlier subscriptions first.
        Single<SelectableDialogsState> searchResult = dialogsUseCase.searchDialogs(search, page).delay(300L, TimeUnit.MILLISECONDS);
        Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(searchResult)
            .doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable disposable) {
                    showProgress(refreshing, loadMore, true);
                }
            }).doFinally(new Action() {
                @Override
                public final void run() {
                    showProgress(refreshing, loadMore, false);
                }
            }).subscribe(new Consumer<SelectableDialogsState>() {
                @Override
                public final void accept(SelectableDialogsState result) {

                    // A loading result marks the end: page is not advanced, so every following
                    // reset-true call returns early until a reset-false call starts over.
                    if (result.isLoading()) {
                        endReached = true;

                        handleLoadError(loadMore, new ConflictException());
                    } else {
                        // Only a non-loading page advances the page number, which also reopens the
                        // duplicate guard for the next request.
                        page++;
                    }
                    showDialogs(loadMore, result.getSelectableDialogs());
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    DialogsPresenter presenter = DialogsPresenter.this;
                    boolean more = loadMore;
                    presenter.handleLoadError(more, error);
                }
            });
        getDisposables().add(disposable);
    }

    @Override
    public void showProgress(boolean refreshing, boolean loadMore, boolean loading) {
        ChatDialogsView view = getViewState();
        if (!(loading))
            view.onLoadingFinished();

        // Load-more toggles search availability, otherwise a refresh toggles the refresh
        // indicator, and every finish calls onLoadingFinished because doFinally passes loading
        // false.
        if (loadMore)
            view.setSearchEnabled(loading);
        else if (refreshing)
            view.setRefreshing(loading);

    }

    public void trackSearch(String search) {
        analyticsService.sendEventWithUserId("search_message", MapsKt.mapOf(TuplesKt.to("search_str", search)));
    }

    @Override
    public void reset() {
        // Resets the listing cursor and search page but leaves endReached and requestedPage as
        // they are; the view is then asked to reload with both flags false.
        page = 1;
        lastDialogId = null;
        DialogsView.DialogsViewDefaults.loadDialogs(getViewState(), false, false, 2, null);
    }

    @Override
    public void appendDialogs(List<SelectableDialogModel> listToDelete) {
        // Asks the view to confirm deletion: exactly one dialog picks the singular message, and
        // any other count, such as 0 or 3, picks the plural one.
        getViewState().showConfirmDialogDeleteChats(
            listToDelete.size() == 1
                ? com.swapix.pl.R.string.alert_dialog_delete_dialogue
                : com.swapix.pl.R.string.screen_messages_alert_message_delete_dialogues,
            listToDelete);
    }
}
