/*
 * Maps the splash screen's public actions onto abstract steps. Each final method forwards its
 * arguments unchanged to one abstract method, and clearDisposables is routed to onStop. A subclass
 * supplies the steps, while callers reach them only through these wrappers.
 */
package com.telvovik.ipivi.ui.splash;

import android.net.Uri;

import com.telvovik.ipivi.base.BasePresenter;

/**
 * The splash presenter as SplashActivity sees it. Each action the activity calls hands on to the
 * step of the startup flow that carries it out.
 */
public abstract class SplashPresenter extends BasePresenter<SplashView> {

    /**
     * The wrappers are final, so subclasses change behaviour only through the abstract steps they
     * call.
     */
    public final void updateLanguage(String language) {
        setLanguage(language);
    }

    public final void goToMainScreen() {
        checkCanGoToMain();
    }

    public final void goToUpdateApp() {
        onGoToUpdateClicked();
    }

    public final void postponeUpdateApp() {
        remindLateUpdate();
    }

    public final void skipUpdateApp() {
        skipUpdate();
    }

    /**
     * Nothing is checked here, so a null targetUri reaches trackDeeplink unchanged along with
     * isDeferred.
     */
    public final void collectCourier(Uri targetUri, boolean isDeferred) {
        trackDeeplink(targetUri, isDeferred);
    }

    public SplashView getView() {
        return getViewState();
    }

    /**
     * Dropping the running work is what stopping the flow does.
     */
    @Override
    public void clearDisposables() {
        onStop();
    }

    public abstract void setLanguage(String language);

    public abstract void checkCanGoToMain();

    public abstract void onGoToUpdateClicked();

    public abstract void remindLateUpdate();

    public abstract void skipUpdate();

    public abstract void trackDeeplink(Uri targetUri, boolean isDeferred);

    public abstract void onStop();
}
