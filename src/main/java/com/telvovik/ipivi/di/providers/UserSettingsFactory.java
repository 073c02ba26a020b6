/*
 * Supplies ShareAppService by resolving an AppSettingsStorage and calling
 * AppModule.provideUserSettings, which wraps it in a SubscriptionManager.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.service2.ShareAppService;
import com.telvovik.ipivi.data.local.database.AppSettingsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserSettingsFactory implements Factory<ShareAppService> {
  private final AppModule module;

  private final Provider<AppSettingsStorage> settingsStoreProvider;

  public UserSettingsFactory(AppModule module,
      Provider<AppSettingsStorage> settingsStoreProvider) {
    this.module = module;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public ShareAppService get() {
    // The storage is resolved on every get(), and the module builds a new SubscriptionManager each
    // time, so two requests get separate objects unless the binding is scoped.
    return provideUserSettings(module, settingsStoreProvider.get());
  }

  public static ShareAppService provideUserSettings(AppModule module,
      AppSettingsStorage settingsStore) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideUserSettings(settingsStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserSettingsFactory create(AppModule module,
      Provider<AppSettingsStorage> settingsStoreProvider) {
    return new UserSettingsFactory(module, settingsStoreProvider);
  }
}
