/*
 * Wraps MessengerRestService calls for blocked users: unblock all users, unblock a list of users
 * or ids, check whether one user is blocked, and page through the blocked list. Each call reads
 * the current token from ApiService.Companion.getToken and sends an empty string when it is null.
 * Each reply then goes through a shared singleton mapping function that validates it:
 * UnblockResponseConsumer, BlockUserIdsResponseConsumer, IsUserBlockedMapper or
 * BlockedUsersResponseMapper. unblockUsers only gathers ids and delegates to unblockUserIds, which
 * builds the form parameters.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.api.MessengerRestService;
import com.telvovik.ipivi.data.model.BlockedUserModel;
import com.telvovik.ipivi.data.remote.dto.IsUserBlockedResponse;
import com.telvovik.ipivi.ui.dialogs.state.BlockedUsersState;
import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BlockedUserRepository {
    private final MessengerRestService restService;

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public BlockedUserRepository(MessengerRestService restService) {
        Intrinsics.checkParameterIsNotNull(restService, "restService");
        this.restService = restService;
    }

    /**
     * Completes once UnblockResponseConsumer has validated the server reply; ignoreElement
     * discards the reply itself.
     */
    public final Completable unblockAll() {
        MessengerRestService messengerRestService = this.restService;
        String token = ApiService.Companion.getToken();
        Completable completable = messengerRestService.unblockAllUsers(token == null ? "" : token).map(UnblockResponseConsumer.INSTANCE).ignoreElement();
        Intrinsics.checkExpressionValueIsNotNull((Object) completable, "restService\n            …         .ignoreElement()");
        return completable;
    }

    /**
     * Null list elements and models whose id is null are skipped, so fewer ids than models can be
     * sent. If every entry is skipped, the list is empty and unblockUserIds completes at once
     * without a request.
     */
    public final Completable unblockUsers(List<BlockedUserModel> usersForUnblock) {
        Intrinsics.checkParameterIsNotNull(usersForUnblock, "usersForUnblock");
        ArrayList arrayList = new ArrayList();
        Iterator<BlockedUserModel> it = usersForUnblock.iterator();
        while (true) {
            Long id = null;
            if (!it.hasNext()) {
                return unblockUserIds(arrayList);
            }
            BlockedUserModel blockedUserModel = (BlockedUserModel) it.next();
            if (blockedUserModel != null) {
                id = blockedUserModel.getId();
            }
            if (id != null) {
                arrayList.add(id);
            }
        }
    }

    /**
     * The Single emits the validated reply body exactly as received; IsUserBlockedMapper does no
     * further unwrapping.
     */
    public final Single<IsUserBlockedResponse> isUserBlocked(long userId) {
        MessengerRestService messengerRestService = this.restService;
        String token = ApiService.Companion.getToken();
        Single single = messengerRestService.isUserBlocked(token == null ? "" : token, userId).map(IsUserBlockedMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull((Object) single, "restService\n            ….body()\n                }");
        return single;
    }

    /**
     * fromId and count are passed to getBlockedUsersHistory unchanged and may be null. The mapper
     * sets the state's loading flag when fewer than 10 users come back.
     */
    public final Single<BlockedUsersState> getBlockedUsers(Long fromId, Long count) {
        MessengerRestService messengerRestService = this.restService;
        String token = ApiService.Companion.getToken();
        Single single = messengerRestService.getBlockedUsersHistory(token == null ? "" : token, fromId, count).map(BlockedUsersResponseMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull((Object) single, "restService\n            …      }\n                }");
        return single;
    }

    public final Completable unblockUserIds(List<Long> userIds) {
        Intrinsics.checkParameterIsNotNull(userIds, "userIds");
        // An empty id list returns Completable.complete() at once, with no network call.
        if (userIds.isEmpty()) {
            Completable complete = Completable.complete();
            Intrinsics.checkExpressionValueIsNotNull((Object) complete, "Completable.complete()");
            return complete;
        }
        // LinkedHashMap keeps insertion order, so the token comes first and the indexed ids follow
        // in list order.
        Map params = new LinkedHashMap();
        String token = ApiService.Companion.getToken();
        if (token == null) {
            token = "";
        }
        params.put("token", token);
        int i = 0;
        for (Long userId : userIds) {
            // Keys are indexed from zero in list order, and Locale.US keeps the digits ASCII. For
            // example, ids [42, 7] give usersId[0]=42 and usersId[1]=7.
            String format = String.format(Locale.US, "usersId[%d]", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
            Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(format, *args)");
            // Unboxing a null element of userIds throws a NullPointerException here; ids that come
            // through unblockUsers are never null.
            params.put(format, String.valueOf(userId.longValue()));
            i++;
        }
        Completable completable = this.restService.unblockUser(params).map(BlockUserIdsResponseConsumer.INSTANCE).ignoreElement();
        Intrinsics.checkExpressionValueIsNotNull((Object) completable, "restService\n            …         .ignoreElement()");
        return completable;
    }
}
