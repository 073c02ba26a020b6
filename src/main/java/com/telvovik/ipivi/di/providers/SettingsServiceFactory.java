/*
 * Supplies SettingsRepository. get() resolves an AppSettingsStorage and a Context and hands both
 * to AppModule.provideSettingsService, which builds a SettingsRepositoryImpl from them. The static
 * provideSettingsService wraps that call in a null check, and create() builds the factory from the
 * two providers.
 */
package com.telvovik.ipivi.di.providers;

import android.content.Context;

import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.data.local.database.AppSettingsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsServiceFactory implements Factory<SettingsRepository> {
  private final AppModule module;

  private final Provider<AppSettingsStorage> settingsStoreProvider;

  private final Provider<Context> contextProvider;

  public SettingsServiceFactory(AppModule module,
      Provider<AppSettingsStorage> settingsStoreProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.settingsStoreProvider = settingsStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsRepository get() {
    // The storage is resolved before the Context, and both are asked again on every call, so
    // whether instances are shared depends on their own scopes.
    return provideSettingsService(module, settingsStoreProvider.get(), contextProvider.get());
  }

  public static SettingsRepository provideSettingsService(AppModule module,
      AppSettingsStorage settingsStore, Context appContext) {
    return Preconditions.checkNotNull(module.provideSettingsService(settingsStore, appContext), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsServiceFactory create(AppModule module,
      Provider<AppSettingsStorage> settingsStoreProvider, Provider<Context> contextProvider) {
    return new SettingsServiceFactory(module, settingsStoreProvider, contextProvider);
  }
}
