/*
 * Creates a FacebookAnalytics from the Application through AppModule.provideFacebookAnalytics, and
 * it throws a NullPointerException if that returns null. Each get() resolves the Application
 * provider and calls the module again, and nothing is cached here.
 */
package com.telvovik.ipivi.di.providers;

import android.app.Application;
import com.telvovik.ipivi.analytics.FacebookAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FacebookAnalyticsFactory implements Factory<FacebookAnalytics> {
    private final AppModule module;

    private final Provider<Application> applicationProvider;

    public FacebookAnalyticsFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public FacebookAnalytics get() {
        return provideFacebookAnalytics(module, applicationProvider.get());
    }

    /**
     * The parameter named applicationProvider holds the resolved Application, not a Provider;
     * get() passes applicationProvider.get() into it.
     */
    public static FacebookAnalytics provideFacebookAnalytics(AppModule module, Application applicationProvider) {
        return Preconditions.checkNotNull(module.provideFacebookAnalytics(applicationProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FacebookAnalyticsFactory create(AppModule module, Provider<Application> applicationProvider) {
        return new FacebookAnalyticsFactory(module, applicationProvider);
    }
}
