/*
 * Drives the blocked-users screen: it loads pages of blocked users from DialogsUseCase, unblocks
 * one user or all users, and pushes results and progress to the BlockedDialogsView. Each request
 * runs through performOnIOSingle or performOnIOCompletable, toggles progress in doOnSubscribe and
 * doFinally, and is stored in the shared CompositeDisposable. Paging keeps a cursor of the last
 * user's id and server date, which reset() clears. loadBlockedUsers clears all stored
 * subscriptions first, so a new load cancels any request still running, including an unblock.
 */
package com.telvovik.ipivi.ui.dialogs.edit.input;

import com.telvovik.ipivi.error.ConflictException;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.data.model.BlockedUserModel;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.ui.dialogs.blockeduser.BlockedDialogsView;
import com.telvovik.ipivi.ui.dialogs.blockeduser.DialogsView;
import com.telvovik.ipivi.ui.dialogs.state.BlockedUsersState;
import com.telvovik.ipivi.usecase.DialogsUseCase;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.List;

public final class BlockedUsersPresenter extends com.telvovik.ipivi.ui.dialogs.blockeduser.BlockedUsersPresenter {

    private final DialogsUseCase dialogsUseCase;
    private final AnalyticsService analyticsService;
    // For pagination
    private Long lastServerDate, lastUserId;

    public BlockedUsersPresenter(DialogsUseCase dialogsUseCase, AnalyticsService analyticsService) {
        super();
        this.dialogsUseCase = dialogsUseCase;
        this.analyticsService = analyticsService;
    }

    /**
     * Ids of zero or below send no event; unblockUser maps a null id to 0, so a user without an id
     * is not tracked.
     */
    private void trackUnblock(long id) {
        if (id > 0)
            analyticsService.trackEvent("unblock_chat", MapsKt.mapOf(TuplesKt.to("user_id", String.valueOf(id))));
    }

    /**
     * model must not be null, so the caller substitutes a list. An empty first page shows the empty
     * state rather than content.
     */
    private final void showBlockedUsers(boolean loadMore, List<BlockedUserModel> model) {
        BlockedDialogsView view = getViewState();
        // Load-more hands the page to the view as it is, even when it is empty.
        if (loadMore) {
            view.showMoreBlockedDialogs(model);
        } else {
            if (!(model.isEmpty())) {
                view.showBlockedDialogs(model);
                getViewState().showContent();
            } else {
                view.showEmptyState();
            }
        }
    }

    @Override
    public void unblockUser(BlockedUserModel user) {
        // The single user is wrapped in a one-element list for the batch unblock call; the
        // progress dialog opens on subscribe and closes in doFinally after success, error or
        // disposal.
        Disposable disposable = SchedulerExtensionsKt.performOnIOCompletable(dialogsUseCase.unblockUsers(CollectionsKt.listOf(user)))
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
            .subscribe(new Action() {
                @Override
                public final void run() {
                    Long id = user.getId();
                    trackUnblock(id != null ? id : 0L);
                    getViewState().successUnblockUser(user);
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    BlockedUsersPresenter presenter = BlockedUsersPresenter.this;
                    BlockedDialogsView view = getViewState();
                    BasePresenter.handleError$default(presenter, view, it, false, null, 8, null);
                }
            });
        getDisposables().add(disposable);
    }

    public void handleLoadError(boolean loadMore, Throwable error) {
        // A ConflictException counts as an empty result rather than a failure: paging only hides
        // its progress, and a first load shows the empty state.
        if (error instanceof ConflictException) {
            if (loadMore)
                getViewState().hideProgress();
            else
                getViewState().showEmptyState();
        } else {
            BlockedDialogsView view = getViewState();
            // Every other error goes to the shared handler, with the flag true only for a first
            // load.
            BasePresenter.handleError$default(this, view, error, !loadMore, null, 8, null);
        }
    }

    @Override
    public void loadBlockedUsers(boolean refreshing, boolean loadMore) {
        // Disposes every running request of this presenter first, so only the newest load delivers
        // results; each disposed request still runs its doFinally and resets its progress.
        clearDisposables();
        // A first load asks for the first page without a cursor; load-more passes the cursor taken
        // from the previous page.
        Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(
            loadMore
                ? dialogsUseCase.loadBlockedUsers(lastUserId, lastServerDate)
                : DialogsUseCase.DialogsUseCaseDefaults.loadBlockedUsers(dialogsUseCase, null, null, 3, null))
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
            }).subscribe(new Consumer<BlockedUsersState>() {
                @Override
                public final void accept(BlockedUsersState result) {
                    // A loading result shows the empty state on a first load and only hides the
                    // paging progress while paging. Processing continues afterwards.
                    if (result.isLoading())
                        handleLoadError(loadMore, new ConflictException());

                    // The cursor only moves when the page has a last item; for example a page
                    // ending in user 17 sets lastUserId to 17 and lastServerDate to that user's
                    // date, while an empty or null list leaves the old cursor in place.
                    List<BlockedUserModel> userModels = result.getBlockedUsers();
                    if (userModels != null) {
                        BlockedUserModel model = CollectionsKt.lastOrNull(userModels);
                        if (model != null) {
                            lastUserId = model.getId();
                            lastServerDate = model.getServerDate();
                        }
                    }
                    List<BlockedUserModel> blockedUserModels = result.getBlockedUsers();
                    // With no users, a first load ends in the empty state and load-more appends
                    // nothing.
                    showBlockedUsers(loadMore, blockedUserModels != null ? blockedUserModels : CollectionsKt.emptyList());
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    BlockedUsersPresenter presenter = BlockedUsersPresenter.this;
                    boolean more = loadMore;
                    // Stream errors take the same path as a loading result, keyed on whether this
                    // request was a page append.
                    presenter.handleLoadError(more, error);
                }
            });

        getDisposables().add(disposable);
    }

    @Override
    public void showProgress(boolean refreshing, boolean loadMore, boolean loading) {
        BlockedDialogsView view = getViewState();
        // Every finish, whether success, error or disposal, reaches onLoadingFinished because
        // doFinally calls this with loading false.
        if (!(loading))
            view.onLoadingFinished();

        // Load-more toggles setSearchEnabled and takes precedence over refreshing; a first load
        // without refresh changes neither flag.
        if (loadMore)
            view.setSearchEnabled(loading);
        else if (refreshing)
            view.setRefreshing(loading);
    }

    @Override
    public void reset() {
        // Clearing the cursor makes the next load start from the first page again; the view is
        // then asked to reload with both flags false.
        lastUserId = null;
        lastServerDate = null;
        DialogsView.DialogsViewDefaults.loadDialogs(getViewState(), false, false, 2, null);
    }

    @Override
    public void refresh() {
        // Unblocks every blocked user in one call with the same progress-dialog handling as a
        // single unblock; no analytics event is sent here.
        Disposable disposable = SchedulerExtensionsKt.performOnIOCompletable(dialogsUseCase.unblockAllUsers())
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
            .subscribe(new Action() {
                @Override
                public final void run() {
                    getViewState().successUnblockAllUsers();
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    BlockedUsersPresenter presenter = BlockedUsersPresenter.this;
                    BlockedDialogsView view = getViewState();
                    BasePresenter.handleError$default(presenter, view, it, false, null, 8, null);
                }
            });
        getDisposables().add(disposable);
    }
}
