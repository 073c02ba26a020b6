/*
 * Supplies a NewAdSummaryDao by passing the AppRoomDatabase from its provider to
 * AppModule.provideImpressionDao, and it rejects null with a NullPointerException. The database is
 * resolved on each get(), and this factory does not cache the DAO.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.data.local.database.AppRoomDatabase;
import com.telvovik.ipivi.data.local.database.dao.NewAdSummaryDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class NewAdSummaryDaoFactory implements Factory<NewAdSummaryDao> {
    private final AppModule module;

    private final Provider<AppRoomDatabase> databaseProvider;

    public NewAdSummaryDaoFactory(AppModule module, Provider<AppRoomDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public NewAdSummaryDao get() {
        return provideNewAdSummaryDao(module, databaseProvider.get());
    }

    /**
     * Callers that already hold the database call this directly, and get() uses it too, so both
     * paths share the null check.
     */
    public static NewAdSummaryDao provideNewAdSummaryDao(AppModule module, AppRoomDatabase databaseProvider) {
        return Preconditions.checkNotNull(module.provideImpressionDao(databaseProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NewAdSummaryDaoFactory create(AppModule module, Provider<AppRoomDatabase> databaseProvider) {
        return new NewAdSummaryDaoFactory(module, databaseProvider);
    }
}
