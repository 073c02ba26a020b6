/*
 * RxJava mapping function that runs ResponseValidator.verifyMessengerResponse on an unblock-by-ids
 * reply and returns Unit. BlockedUserRepository.unblockUserIds uses it, and ignoreElement then
 * drops that Unit, so the resulting Completable carries only completion or an error.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.util2.ResponseValidator;
import com.telvovik.ipivi.data.remote.dto.MessengerResponse;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

final class BlockUserIdsResponseConsumer<T, R> implements Function<T, R> {
    public static final BlockUserIdsResponseConsumer INSTANCE = new BlockUserIdsResponseConsumer();

    BlockUserIdsResponseConsumer() {
    }

    public final void checkResponse(Response<MessengerResponse> response) {
        Intrinsics.checkParameterIsNotNull(response, "it");
        ResponseValidator.verifyMessengerResponse(response);
    }

    @Override
    public Object apply(Object response) {
        checkResponse((Response) response);
        return Unit.INSTANCE;
    }
}
