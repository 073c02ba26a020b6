/*
 * Supplies a PageDao by handing the AppRoomDatabase from its provider to
 * AppModule.provideEventDao, and it throws a NullPointerException when the module returns null.
 * Each get() resolves the database provider and calls the module method again, keeping no result.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.data.local.database.AppRoomDatabase;
import com.telvovik.ipivi.data.local.database.dao.PageDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PageDaoFactory implements Factory<PageDao> {
    private final AppModule module;

    private final Provider<AppRoomDatabase> databaseProvider;

    public PageDaoFactory(AppModule module, Provider<AppRoomDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public PageDao get() {
        // The database is fetched before the module method, so a failure while resolving it ends
        // the call here.
        return providePageDao(module, databaseProvider.get());
    }

    public static PageDao providePageDao(AppModule module, AppRoomDatabase databaseProvider) {
        return Preconditions.checkNotNull(module.provideEventDao(databaseProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PageDaoFactory create(AppModule module, Provider<AppRoomDatabase> databaseProvider) {
        return new PageDaoFactory(module, databaseProvider);
    }
}
