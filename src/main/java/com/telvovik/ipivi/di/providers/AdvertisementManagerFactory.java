/*
 * Supplies a PhotoUploadManager for injection. On each get() it pulls an AdRepository and a
 * Context from their providers and passes them to AppModule.provideAdvertisementManager, which
 * builds a new instance. The static helper wraps that call in a null check, so a null result fails
 * at once instead of being injected.
 */
package com.telvovik.ipivi.di.providers;

import android.content.Context;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.service2.PhotoUploadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdvertisementManagerFactory implements Factory<PhotoUploadManager> {
  private final AppModule module;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<Context> contextProvider;

  public AdvertisementManagerFactory(AppModule module,
      Provider<AdRepository> adRepositoryProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.adRepositoryProvider = adRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhotoUploadManager get() {
    // Each get() asks both providers again, so whether the same AdRepository or Context comes back
    // depends on how those providers are scoped.
    return provideAdvertisementManager(module, adRepositoryProvider.get(), contextProvider.get());
  }

  public static PhotoUploadManager provideAdvertisementManager(AppModule module,
      AdRepository adRepository, Context context) {
    return Preconditions.checkNotNull(module.provideAdvertisementManager(adRepository, context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AdvertisementManagerFactory create(AppModule module,
      Provider<AdRepository> adRepositoryProvider, Provider<Context> contextProvider) {
    return new AdvertisementManagerFactory(module, adRepositoryProvider, contextProvider);
  }
}
