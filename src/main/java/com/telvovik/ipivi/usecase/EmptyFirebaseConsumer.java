package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.FirebaseModel;

import io.reactivex.functions.Consumer;

// Ignores the result of a successful token upload.
final class EmptyFirebaseConsumer<T> implements Consumer<FirebaseModel> {
    /**
     * It holds no state, so one shared instance serves every upload.
     */
    public static final EmptyFirebaseConsumer INSTANCE = new EmptyFirebaseConsumer<>();

    @Override
    public final void accept(FirebaseModel it) {
    }
}
