/*
 * Reports whether a session is active by emitting, on each subscription, whether the API token
 * provider holds a non-empty token, using TokenEmptyEmitter.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.service2.AuthRepository;

import io.reactivex.Single;

public final class SessionTokenCheckRepository implements SessionCheckUseCase {

    public SessionTokenCheckRepository(AuthRepository sessionKeeperService) {
        super();
    }

    @Override
    public Single<Boolean> isSessionActive() {
        Single sessionActive = Single.create(TokenEmptyEmitter.INSTANCE);
        return sessionActive;
    }
}
