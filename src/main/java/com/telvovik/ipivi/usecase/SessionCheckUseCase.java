/*
 * Declares a single check, as a Single<Boolean>, of whether the session is active.
 */
package com.telvovik.ipivi.usecase;

import io.reactivex.Single;

public interface SessionCheckUseCase {

    Single<Boolean> isSessionActive();
}
