/*
 * Declares the splash flow as reactive results: Booleans for completion, allowed version, accepted
 * policy and readiness, an UpdateCheckResult state, and calls to reset or finish.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.ui.splash.update.UpdateCheckResult;

import io.reactivex.Single;

public interface SplashUseCase {

    public abstract Single<Boolean> isSplashDone();

    public abstract Single<Boolean> isVersionAllowed(String version);

    public abstract Single<UpdateCheckResult> getSplashState();

    public abstract Single<Boolean> isPolicyAccepted(String policyVersion);

    public abstract void resetSplash();

    public abstract void onSplashFinished();

    public abstract Single<Boolean> isSplashReady();

}
