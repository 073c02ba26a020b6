/*
 * Dagger factory that builds an AdInfoRepository from providers of ApiService and AdMapper. create
 * wraps the two providers. Each get call asks both providers for their current instances and
 * constructs a new repository.
 */
package com.telvovik.ipivi.repository;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.mapper.AdMapper;

public final class AdInfoRepositoryFactory implements Factory<AdInfoRepository> {
  private final Provider<ApiService> restApiProvider;
  private final Provider<AdMapper> adConverterProvider;

  public AdInfoRepositoryFactory(Provider<ApiService> restApiProvider, Provider<AdMapper> adConverterProvider) {
    this.restApiProvider = restApiProvider;
    this.adConverterProvider = adConverterProvider;
  }

  public static AdInfoRepositoryFactory create(Provider<ApiService> restApiProvider, Provider<AdMapper> adConverterProvider) {
    return new AdInfoRepositoryFactory(restApiProvider, adConverterProvider);
  }

  /**
   * Returns a new repository on every call; nothing is cached here.
   */
  @Override
  public AdInfoRepository get() {
    return new AdInfoRepository(restApiProvider.get(), adConverterProvider.get());
  }
}
