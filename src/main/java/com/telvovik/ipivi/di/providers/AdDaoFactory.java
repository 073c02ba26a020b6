/*
 * Supplies an AdDao for injection by taking the AppRoomDatabase from its provider and passing it
 * to AppModule.provideCampaignDao, and it rejects a null result with a NullPointerException. The
 * factory keeps no instance, so every get() resolves the database again and calls the module
 * method again.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.data.local.database.AppRoomDatabase;
import com.telvovik.ipivi.data.local.database.dao.AdDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AdDaoFactory implements Factory<AdDao> {
    private final AppModule module;

    /**
     * Resolved only when get() runs, not at construction.
     */
    private final Provider<AppRoomDatabase> databaseProvider;

    public AdDaoFactory(AppModule module, Provider<AppRoomDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public AdDao get() {
        return provideAdDao(module, databaseProvider.get());
    }

    public static AdDao provideAdDao(AppModule module, AppRoomDatabase databaseProvider) {
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // module returns null.
        return Preconditions.checkNotNull(module.provideCampaignDao(databaseProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AdDaoFactory create(AppModule module, Provider<AppRoomDatabase> databaseProvider) {
        return new AdDaoFactory(module, databaseProvider);
    }
}
