/*
 * Supplies a FirebaseEventTracker built by AppModule.provideFirebaseAnalytics from the
 * Application, and it throws a NullPointerException if that method returns null. Every get()
 * resolves the Application again and calls the module again, so any reuse of one tracker depends
 * on what the module returns.
 */
package com.telvovik.ipivi.di.providers;

import android.app.Application;
import com.telvovik.ipivi.analytics.FirebaseEventTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FirebaseEventTrackerFactory implements Factory<FirebaseEventTracker> {
    private final AppModule module;

    private final Provider<Application> applicationProvider;

    public FirebaseEventTrackerFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public FirebaseEventTracker get() {
        return provideFirebaseEventTracker(module, applicationProvider.get());
    }

    public static FirebaseEventTracker provideFirebaseEventTracker(AppModule module,
            Application applicationProvider) {
        return Preconditions.checkNotNull(module.provideFirebaseAnalytics(applicationProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor; in either case the Application is not resolved until get().
     */
    public static FirebaseEventTrackerFactory create(AppModule module,
            Provider<Application> applicationProvider) {
        return new FirebaseEventTrackerFactory(module, applicationProvider);
    }
}
