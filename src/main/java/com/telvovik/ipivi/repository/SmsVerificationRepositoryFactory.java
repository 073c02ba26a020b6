/*
 * Dagger factory for SmsVerificationRepository. create stores the ApiService provider, and each
 * get call constructs a fresh repository from the provider's current instance, with no caching at
 * this level.
 */
package com.telvovik.ipivi.repository;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.telvovik.ipivi.api.ApiService;

public final class SmsVerificationRepositoryFactory implements Factory<SmsVerificationRepository> {
  private final Provider<ApiService> restApiProvider;

  public SmsVerificationRepositoryFactory(Provider<ApiService> restApiProvider) {
    this.restApiProvider = restApiProvider;
  }

  public static SmsVerificationRepositoryFactory create(Provider<ApiService> restApiProvider) {
    return new SmsVerificationRepositoryFactory(restApiProvider);
  }

  @Override
  public SmsVerificationRepository get() {
    return new SmsVerificationRepository(restApiProvider.get());
  }
}
