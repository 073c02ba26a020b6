/*
 * Dagger factory for CouponRepository. create stores the ApiService provider, and every get call
 * builds a new repository around the provider's current ApiService.
 */
package com.telvovik.ipivi.repository;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.telvovik.ipivi.api.ApiService;

public final class CouponRepositoryFactory implements Factory<CouponRepository> {
  private final Provider<ApiService> restApiProvider;

  public CouponRepositoryFactory(Provider<ApiService> restApiProvider) {
    this.restApiProvider = restApiProvider;
  }

  public static CouponRepositoryFactory create(Provider<ApiService> restApiProvider) {
    return new CouponRepositoryFactory(restApiProvider);
  }

  @Override
  public CouponRepository get() {
    return new CouponRepository(restApiProvider.get());
  }
}
