package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.util2.ResponseValidator;
import com.telvovik.ipivi.data.remote.dto.MessengerResponse;
import h.a.u.Function;
import j.Unit;
import j.w.d.Intrinsics;
import n.Response;

/**
 * Stateless check shared through INSTANCE for unblockAll replies; verifyMessengerResponse is its
 * only work.
 */
final class UnblockResponseConsumer<T, R> implements Function<T, R> {
    public static final UnblockResponseConsumer INSTANCE = new UnblockResponseConsumer();

    UnblockResponseConsumer() {
    }

    public final void checkResponse(Response<MessengerResponse> response) {
        Intrinsics.b(response, "it");
        ResponseValidator.verifyMessengerResponse(response);
    }

    @Override
    public Object apply(Object response) {
        checkResponse((Response) response);
        // Unit.a is returned only because apply must return a value.
        return Unit.a;
    }
}
