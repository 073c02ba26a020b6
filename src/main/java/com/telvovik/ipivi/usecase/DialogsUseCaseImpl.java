/*
 * Implements the dialogs use case by handing each call to one of two repositories. Dialog listing,
 * search and removal go to DialogRepository. Blocked-user listing, unblocking and block checks go
 * to BlockedUserRepository. No method combines repositories, caches or transforms anything, so
 * each returned Single or Completable is the repository's own.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.BlockedUserModel;
import com.telvovik.ipivi.data.model.SelectableDialogModel;
import com.telvovik.ipivi.data.remote.dto.IsUserBlockedResponse;
import com.telvovik.ipivi.repository.BlockedUserRepository;
import com.telvovik.ipivi.repository.DialogRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.ui.dialogs.state.BlockedUsersState;
import com.telvovik.ipivi.ui.dialogs.state.SelectableDialogsState;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.collections.CollectionsKt;

public final class DialogsUseCaseImpl implements DialogsUseCase {

    /**
     * Serves blocked-user listing, unblocking, deleteDialog and isUserBlocked checks.
     */
    private final BlockedUserRepository userDialogsRepository;
    private final DialogRepository dialogsRepository;

    public DialogsUseCaseImpl(
            BlockedUserRepository userDialogsRepository,
            DialogRepository dialogsRepository,
            AuthRepository sessionKeeperService
    ) {
        this.userDialogsRepository = userDialogsRepository;
        this.dialogsRepository = dialogsRepository;
    }

    @Override
    public Single<SelectableDialogsState> getDialogs(Long idPage) {
        // A null page id loads all dialogs; any other value, including 0, loads the history
        // dialogs for that id.
        return idPage == null
                ? dialogsRepository.getAllDialogs()
                : dialogsRepository.getHistoryDialogs(idPage);
    }

    @Override
    public Single<BlockedUsersState> loadBlockedUsers(Long offset, Long limit) {
        // offset and limit pass through unchanged, nulls included, so any paging defaults come
        // from the repository.
        return userDialogsRepository.getBlockedUsers(offset, limit);
    }

    @Override
    public Completable unblockUsers(List<BlockedUserModel> usersForUnblock) {
        return userDialogsRepository.unblockUsers(usersForUnblock);
    }

    @Override
    public Completable unblockAllUsers() {
        return userDialogsRepository.unblockAll();
    }

    @Override
    public Single<SelectableDialogsState> searchDialogs(String query, int page) {
        return dialogsRepository.searchDialogs(query, page);
    }

    @Override
    public Completable deleteDialog(long userId) {
        // Wraps userId in a one-element list and passes it to unblockUserIds on the blocked-user
        // repository; DialogRepository is not called here.
        return userDialogsRepository.unblockUserIds(CollectionsKt.listOf(Long.valueOf(userId)));
    }

    @Override
    public Single<IsUserBlockedResponse> checkUserBlocked(long userId) {
        return userDialogsRepository.isUserBlocked(userId);
    }

    @Override
    public Single<Boolean> removeDialogs(List<SelectableDialogModel> listDialogsForRemove) {
        return dialogsRepository.removeSelectedDialogs(listDialogsForRemove);
    }

}
