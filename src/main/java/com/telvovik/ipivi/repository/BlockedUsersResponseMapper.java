/*
 * Maps a validated getBlockedUsersHistory reply to a BlockedUsersState. Each BlockedUserDto
 * becomes a model through BlockedUserMapper.toBlockedUserModel, and the state's loading flag
 * depends on how many users arrived.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.util2.ResponseValidator;
import com.telvovik.ipivi.mapper.BlockedUserMapper;
import com.telvovik.ipivi.data.remote.dto.BlockedUserDto;
import com.telvovik.ipivi.data.remote.dto.GetBlockedUserResponse;
import com.telvovik.ipivi.ui.dialogs.state.BlockedUsersState;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

import java.util.ArrayList;

final class BlockedUsersResponseMapper<T, R> implements Function {
    public static final BlockedUsersResponseMapper INSTANCE = new BlockedUsersResponseMapper();

    BlockedUsersResponseMapper() {
    }

    public final BlockedUsersState apply(Response<GetBlockedUserResponse> response) {
        ArrayList arrayList;
        Intrinsics.checkParameterIsNotNull(response, "it");
        ResponseValidator.verifyMessengerResponse(response);
        GetBlockedUserResponse blockedUserResponse = response.body();
        // A missing body or a missing users list leaves the list null rather than empty, and it is
        // then counted as 0 users.
        if (blockedUserResponse == null || blockedUserResponse.getUsers() == null) {
            arrayList = null;
        } else {
            Iterable<BlockedUserDto> users = blockedUserResponse.getUsers();
            // collectionSizeOrDefault presizes the list to the size of users when it is a
            // Collection, and to 10 otherwise.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(users, 10));
            for (BlockedUserDto blockedUserDto : users) {
                arrayList2.add(BlockedUserMapper.toBlockedUserModel(blockedUserDto));
            }
            arrayList = arrayList2;
        }
        BlockedUsersState blockedUsersState = new BlockedUsersState();
        blockedUsersState.setBlockedUsers(arrayList);
        int i = 0;
        if (arrayList != null) {
            i = arrayList.size();
        }
        // Fewer than 10 users sets loading to true. For example, 3 users or a null list (counted
        // as 0) give true, while 10 or more give false.
        blockedUsersState.setLoading(i < 10);
        return blockedUsersState;
    }

    @Override
    public Object apply(Object response) {
        return apply((Response) response);
    }
}
