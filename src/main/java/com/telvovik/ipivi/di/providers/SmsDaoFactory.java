/*
 * Supplies the SpecificationDao binding by resolving the Room database and calling
 * AppModule.provideSmsDao, which returns the DAO from the database's getAdDao accessor.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.data.local.database.AppRoomDatabase;
import com.telvovik.ipivi.data.local.database.dao.SpecificationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SmsDaoFactory implements Factory<SpecificationDao> {
  private final AppModule module;

  private final Provider<AppRoomDatabase> databaseProvider;

  public SmsDaoFactory(AppModule module, Provider<AppRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SpecificationDao get() {
    // The database provider is asked each time, and the DAO comes from whichever database instance
    // it returns.
    return provideSmsDao(module, databaseProvider.get());
  }

  public static SpecificationDao provideSmsDao(AppModule module, AppRoomDatabase database) {
    // A null DAO throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSmsDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SmsDaoFactory create(AppModule module, Provider<AppRoomDatabase> databaseProvider) {
    return new SmsDaoFactory(module, databaseProvider);
  }
}
