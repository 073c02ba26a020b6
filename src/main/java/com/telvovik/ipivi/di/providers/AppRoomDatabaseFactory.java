/*
 * Supplies the AppRoomDatabase by calling AppModule.provideAppDatabase, which takes no other
 * dependencies, and throws a NullPointerException if it returns null. No instance is kept, so each
 * get() calls the module again, while the DAO factories here receive the database through a
 * Provider.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.data.local.database.AppRoomDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class AppRoomDatabaseFactory implements Factory<AppRoomDatabase> {
    private final AppModule module;

    public AppRoomDatabaseFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AppRoomDatabase get() {
        return provideAppRoomDatabase(module);
    }

    public static AppRoomDatabase provideAppRoomDatabase(AppModule module) {
        return Preconditions.checkNotNull(module.provideAppDatabase(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppRoomDatabaseFactory create(AppModule module) {
        return new AppRoomDatabaseFactory(module);
    }
}
