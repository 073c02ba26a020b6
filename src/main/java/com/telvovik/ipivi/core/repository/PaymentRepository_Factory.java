package com.telvovik.ipivi.core.repository;

import com.telvovik.ipivi.repository.PaymentRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.telvovik.ipivi.api.ApiService;

/**
 * Builds a PaymentRepository. Every get() creates a new instance with a fresh ApiService from the
 * provider.
 */
public final class PaymentRepository_Factory implements Factory<PaymentRepository> {
  private final Provider<ApiService> restApiProvider;

  public PaymentRepository_Factory(Provider<ApiService> restApiProvider) {
    this.restApiProvider = restApiProvider;
  }

  public static PaymentRepository_Factory create(Provider<ApiService> restApiProvider) {
    return new PaymentRepository_Factory(restApiProvider);
  }

  @Override
  public PaymentRepository get() {
    return new PaymentRepository(restApiProvider.get());
  }
}
