/*
 * Resolves an incoming Intent to a deeplink target and exposes a session call.
 */
package com.telvovik.ipivi.usecase;

import android.content.Intent;

import io.reactivex.Single;

public interface DeeplinkUseCase {

    Single<Object> resolveDeeplink(Intent intent);

    void clearSession();
}
