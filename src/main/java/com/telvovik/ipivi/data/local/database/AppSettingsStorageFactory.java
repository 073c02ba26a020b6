/*
 * Dagger factory that builds a new AppSettingsStorage on every get call, asking the injected
 * Context provider each time; create is a static shorthand for the constructor.
 */
package com.telvovik.ipivi.data.local.database;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppSettingsStorageFactory implements Factory<AppSettingsStorage> {
  private final Provider<Context> contextProvider;

  public AppSettingsStorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSettingsStorage get() {
    return new AppSettingsStorage(contextProvider.get());
  }

  public static AppSettingsStorageFactory create(Provider<Context> contextProvider) {
    return new AppSettingsStorageFactory(contextProvider);
  }
}
