package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.ui.splash.update.UpdateCheckResult;

import h.a.m_2;

public interface SplashUseCase {

    public abstract m_2<Boolean> isSplashDone();

    public abstract m_2<Boolean> isVersionAllowed(String version);

    public abstract m_2<UpdateCheckResult> getSplashState();

    public abstract m_2<Boolean> isPolicyAccepted(String policyVersion);

    /**
     * Both state changes return void, so callers get no completion or error signal.
     */
    public abstract void resetSplash();

    public abstract void onSplashFinished();

    public abstract m_2<Boolean> isSplashReady();

}
