/*
 * Supplies an IntentChooser on demand by reading the Application from its provider and passing it
 * to DeeplinkModule.provideBrowsableUriResolverService. Creating the factory only stores the
 * module and the provider. The Application is fetched inside every get, and each call yields a new
 * PackageIntentChooser.
 */
package com.telvovik.ipivi.di.deeplink;

import android.app.Application;

import com.telvovik.ipivi.service2.IntentChooser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeeplinkModule_ProvideBrowsableUriResolverServiceFactory implements Factory<IntentChooser> {
  private final DeeplinkModule module;
  private final Provider<Application> applicationProvider;

  public DeeplinkModule_ProvideBrowsableUriResolverServiceFactory(
      DeeplinkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static IntentChooser provideBrowsableUriResolverService(
      DeeplinkModule module, Application application) {
    IntentChooser service = module.provideBrowsableUriResolverService(application);
    // A null from the module is turned into a NullPointerException with this message instead of
    // being returned.
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }

  public static DeeplinkModule_ProvideBrowsableUriResolverServiceFactory create(
      DeeplinkModule module, Provider<Application> applicationProvider) {
    return new DeeplinkModule_ProvideBrowsableUriResolverServiceFactory(module, applicationProvider);
  }

  @Override
  public IntentChooser get() {
    return provideBrowsableUriResolverService(module, applicationProvider.get());
  }
}
