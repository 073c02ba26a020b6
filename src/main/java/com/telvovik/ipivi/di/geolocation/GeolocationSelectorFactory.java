/*
 * Supplies GeolocationPresenter objects by passing a use case from its provider into
 * GeolocationModule.provideGeolocationSelector and null-checking the result. It is the layer above
 * the use case factory: if its provider is backed by GeoLocationUseCaseFactory, one get() runs
 * repository to use case to presenter.
 */
package com.telvovik.ipivi.di.geolocation;

import com.telvovik.ipivi.ui.data_selection.select_geolocation.GeolocationPresenter;
import com.telvovik.ipivi.usecase.GeoLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GeolocationSelectorFactory implements Factory<GeolocationPresenter> {
  private final GeolocationModule module;

  /**
   * Supplies the use case each new presenter is built around.
   */
  private final Provider<GeoLocationUseCase> geoLocationUseCaseProvider;

  public GeolocationSelectorFactory(GeolocationModule module,
      Provider<GeoLocationUseCase> geoLocationUseCaseProvider) {
    this.module = module;
    this.geoLocationUseCaseProvider = geoLocationUseCaseProvider;
  }

  @Override
  public GeolocationPresenter get() {
    // The use case is resolved per call, so two presenters get different use cases unless the
    // provider caches.
    return proxyProvideGeolocationSelector(module, geoLocationUseCaseProvider.get());
  }

  public static GeolocationSelectorFactory create(GeolocationModule module,
      Provider<GeoLocationUseCase> geoLocationUseCaseProvider) {
    return new GeolocationSelectorFactory(module, geoLocationUseCaseProvider);
  }

  public static GeolocationPresenter proxyProvideGeolocationSelector(GeolocationModule instance,
      GeoLocationUseCase useCase) {
    // Turns a null from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideGeolocationSelector(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
