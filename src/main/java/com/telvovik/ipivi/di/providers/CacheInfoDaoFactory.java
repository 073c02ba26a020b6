/*
 * Supplies a CacheInfoDao by passing the AppRoomDatabase from its provider to
 * AppModule.provideSettingsDao, and it refuses a null result with a NullPointerException. No DAO
 * is kept, so each get() resolves the database and calls the module method again.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.data.local.database.AppRoomDatabase;
import com.telvovik.ipivi.data.local.database.dao.CacheInfoDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CacheInfoDaoFactory implements Factory<CacheInfoDao> {
    private final AppModule module;

    private final Provider<AppRoomDatabase> databaseProvider;

    public CacheInfoDaoFactory(AppModule module, Provider<AppRoomDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public CacheInfoDao get() {
        return provideDao(module, databaseProvider.get());
    }

    /**
     * Static, so a caller that already holds a resolved database can obtain the DAO without
     * building this factory.
     */
    public static CacheInfoDao provideDao(AppModule module, AppRoomDatabase databaseProvider) {
        return Preconditions.checkNotNull(module.provideSettingsDao(databaseProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CacheInfoDaoFactory create(AppModule module, Provider<AppRoomDatabase> databaseProvider) {
        return new CacheInfoDaoFactory(module, databaseProvider);
    }
}
