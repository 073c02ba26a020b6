/*
 * Supplies a ComplaintDao by passing the AppRoomDatabase from its provider to
 * AppModule.provideAdvertisementDao, and it throws a NullPointerException if that returns null.
 * Nothing is cached, so each get() resolves the database again and asks the module for a DAO
 * again.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.data.local.database.AppRoomDatabase;
import com.telvovik.ipivi.data.local.database.dao.ComplaintDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ComplaintDaoFactory implements Factory<ComplaintDao> {
    private final AppModule module;

    /**
     * Kept as a Provider, so the database is resolved only when get() runs, after construction.
     */
    private final Provider<AppRoomDatabase> databaseProvider;

    public ComplaintDaoFactory(AppModule module, Provider<AppRoomDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ComplaintDao get() {
        return provideDao(module, databaseProvider.get());
    }

    public static ComplaintDao provideDao(AppModule module, AppRoomDatabase databaseProvider) {
        return Preconditions.checkNotNull(module.provideAdvertisementDao(databaseProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ComplaintDaoFactory create(AppModule module, Provider<AppRoomDatabase> databaseProvider) {
        return new ComplaintDaoFactory(module, databaseProvider);
    }
}
