/*
 * Dagger factory that builds MessengerRepository objects, taking the messenger REST service from
 * its provider.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.MessengerRestService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessengerRepositoryFactory implements Factory<MessengerRepository> {
  private final Provider<MessengerRestService> messengerApiProvider;

  public MessengerRepositoryFactory(Provider<MessengerRestService> messengerApiProvider) {
    this.messengerApiProvider = messengerApiProvider;
  }

  @Override
  public MessengerRepository get() {
    // Each call builds a new repository and asks the provider again, so this factory never reuses
    // an earlier instance.
    return new MessengerRepository(this.messengerApiProvider.get());
  }

  public static MessengerRepositoryFactory create(Provider<MessengerRestService> messengerApiProvider) {
    return new MessengerRepositoryFactory(messengerApiProvider);
  }
}
