/*
 * Declares dialog listing, search, removal and user-blocking operations, each returning an RxJava
 * Single or Completable. The nested DialogsUseCaseDefaults lets a caller invoke loadBlockedUsers
 * with either argument reset to null by a bit mask.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.BlockedUserModel;
import com.telvovik.ipivi.data.model.SelectableDialogModel;
import com.telvovik.ipivi.data.remote.dto.IsUserBlockedResponse;
import com.telvovik.ipivi.ui.dialogs.state.BlockedUsersState;
import com.telvovik.ipivi.ui.dialogs.state.SelectableDialogsState;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface DialogsUseCase {

    Single<SelectableDialogsState> getDialogs(Long id);

    Single<BlockedUsersState> loadBlockedUsers(Long offset, Long limit);

    Completable unblockUsers(List<BlockedUserModel> usersForUnblock);

    Completable unblockAllUsers();

    Single<SelectableDialogsState> searchDialogs(String search, int page);

    Completable deleteDialog(long userId);

    Single<Boolean> removeDialogs(List<SelectableDialogModel> listDialogsForRemove);

    Single<IsUserBlockedResponse> checkUserBlocked(long userId);

    final class DialogsUseCaseDefaults {

        /**
         * Bit 1 of mask sets offset to null and bit 2 sets limit to null before delegating. For
         * example, mask 3 calls loadBlockedUsers(null, null) whatever values were passed. A
         * non-null handler always throws UnsupportedOperationException.
         */
        public static Single loadBlockedUsers(DialogsUseCase dialogsUseCase, Long offset, Long limit, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadBlockedUsers");
            }
            if ((mask & 1) != 0) {
                offset = null;
            }
            if ((mask & 2) != 0) {
                limit = null;
            }
            return dialogsUseCase.loadBlockedUsers(offset, limit);
        }
    }
}
