/*
 * Supplies LocationPresenter instances through Dagger's Factory interface. get takes a
 * LocationInteractor from the stored provider and hands it, with the module, to the static proxy.
 * The proxy calls the module method and rejects a null result.
 */
package com.telvovik.ipivi.di.location;

import com.telvovik.ipivi.usecase.LocationInteractor;
import com.telvovik.ipivi.ui.data_selection.location.LocationPresenter;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationPresenter_Factory implements Factory<LocationPresenter> {
  private final LocationModule module;

  private final Provider<LocationInteractor> locationUseCaseProvider;

  public LocationPresenter_Factory(
      LocationModule module, Provider<LocationInteractor> locationUseCaseProvider) {
    this.module = module;
    this.locationUseCaseProvider = locationUseCaseProvider;
  }

  @Override
  public LocationPresenter get() {
    // The provider is queried again on each get, so the provider's own scoping decides whether
    // presenters share one interactor.
    return proxyProvideLocationPresenter(module, locationUseCaseProvider.get());
  }

  public static LocationPresenter_Factory create(
      LocationModule module, Provider<LocationInteractor> locationUseCaseProvider) {
    return new LocationPresenter_Factory(module, locationUseCaseProvider);
  }

  public static LocationPresenter proxyProvideLocationPresenter(
      LocationModule instance, LocationInteractor locationUseCase) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideLocationPresenter(locationUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
