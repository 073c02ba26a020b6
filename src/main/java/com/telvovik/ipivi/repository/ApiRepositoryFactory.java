/*
 * Dagger factory that produces PaymentRepository instances from a provider of ApiService. Each get
 * call takes the provider's current ApiService and builds a new repository, with no caching.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.repository.PaymentRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.telvovik.ipivi.api.ApiService;

public final class ApiRepositoryFactory implements Factory<PaymentRepository> {
  private final Provider<ApiService> restApiProvider;

  public ApiRepositoryFactory(Provider<ApiService> restApiProvider) {
    this.restApiProvider = restApiProvider;
  }

  public static ApiRepositoryFactory create(Provider<ApiService> restApiProvider) {
    return new ApiRepositoryFactory(restApiProvider);
  }

  @Override
  public PaymentRepository get() {
    return new PaymentRepository(restApiProvider.get());
  }
}
