/*
 * Sets the presenter field of an AdPushSelectionActivity from a Provider. injectMembers fetches
 * one presenter and hands it to injectPresenter, which can also be called on its own with any
 * presenter. The activity has to exist first, because the field is written on it after
 * construction.
 */
package com.telvovik.ipivi.ui.ads.selection;

public final class AdPushSelectionActivity_MembersInjector implements dagger.MembersInjector<AdPushSelectionActivity> {
    private final javax.inject.Provider<AdPushSelectionPresenter> presenterProvider;

    public AdPushSelectionActivity_MembersInjector(javax.inject.Provider<AdPushSelectionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<AdPushSelectionActivity> create(javax.inject.Provider<AdPushSelectionPresenter> presenterProvider) {
        return new AdPushSelectionActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AdPushSelectionActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the public presenter field directly on the activity.
     */
    public static void injectPresenter(AdPushSelectionActivity instance, AdPushSelectionPresenter presenter) {
        instance.presenter = presenter;
    }
}
