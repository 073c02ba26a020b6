/*
 * Supplies a RecordDao by giving the AppRoomDatabase from its provider to
 * AppModule.provideSessionDao, and it throws a NullPointerException if the module returns null. No
 * DAO is kept, so each get() resolves the database and calls the module again.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.data.local.database.AppRoomDatabase;
import com.telvovik.ipivi.data.local.database.dao.RecordDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RecordDaoFactory implements Factory<RecordDao> {
    private final AppModule module;

    /**
     * Resolved only when get() runs, so the database need not be available when this factory is
     * built.
     */
    private final Provider<AppRoomDatabase> databaseProvider;

    public RecordDaoFactory(AppModule module, Provider<AppRoomDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public RecordDao get() {
        return provideRecordDao(module, databaseProvider.get());
    }

    public static RecordDao provideRecordDao(AppModule module, AppRoomDatabase databaseProvider) {
        return Preconditions.checkNotNull(module.provideSessionDao(databaseProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RecordDaoFactory create(AppModule module, Provider<AppRoomDatabase> databaseProvider) {
        return new RecordDaoFactory(module, databaseProvider);
    }
}
