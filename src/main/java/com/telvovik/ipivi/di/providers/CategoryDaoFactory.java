/*
 * Supplies a CategoryDao by handing the AppRoomDatabase from its provider to
 * AppModule.provideBannerDao, and it turns a null result into a NullPointerException. The factory
 * holds only the module and the provider, so every get() repeats the database lookup and the
 * module call.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.data.local.database.AppRoomDatabase;
import com.telvovik.ipivi.data.local.database.dao.CategoryDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CategoryDaoFactory implements Factory<CategoryDao> {
    private final AppModule module;

    private final Provider<AppRoomDatabase> databaseProvider;

    public CategoryDaoFactory(AppModule module, Provider<AppRoomDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public CategoryDao get() {
        return provideDao(module, databaseProvider.get());
    }

    /**
     * Takes an already resolved database, and get() routes through here, so a change to this null
     * check affects both paths.
     */
    public static CategoryDao provideDao(AppModule module, AppRoomDatabase databaseProvider) {
        return Preconditions.checkNotNull(module.provideBannerDao(databaseProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CategoryDaoFactory create(AppModule module, Provider<AppRoomDatabase> databaseProvider) {
        return new CategoryDaoFactory(module, databaseProvider);
    }
}
