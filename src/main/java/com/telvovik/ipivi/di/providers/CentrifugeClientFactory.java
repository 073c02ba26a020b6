/*
 * Supplies the realtime Client by calling AppModule.provideCentrifugeClient. That method takes no
 * dependencies, so this factory holds only the module.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.data.services.centrifuge.Client;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CentrifugeClientFactory implements Factory<Client> {
  private final AppModule module;

  public CentrifugeClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Client get() {
    return provideCentrifugeClient(module);
  }

  public static Client provideCentrifugeClient(AppModule module) {
    // Throws NullPointerException with this message if the messenger factory returns null.
    return Preconditions.checkNotNull(module.provideCentrifugeClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CentrifugeClientFactory create(AppModule module) {
    return new CentrifugeClientFactory(module);
  }
}
