package com.telvovik.ipivi.ui.ads.selection;

public final class AdPushSelectionActivity_MembersInjector implements dagger.MembersInjector<AdPushSelectionActivity> {
    /**
     * Writes the public presenter field directly on the activity.
     */
    public static void injectPresenter(AdPushSelectionActivity instance, AdPushSelectionPresenter presenter) {
        instance.presenter = presenter;
    }
}
