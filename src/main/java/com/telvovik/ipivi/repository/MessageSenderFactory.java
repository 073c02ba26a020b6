/*
 * Dagger factory that builds MessageSender objects, taking the messenger REST service from its
 * provider.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.MessengerRestService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageSenderFactory implements Factory<MessageSender> {
  private final Provider<MessengerRestService> messengerApiProvider;

  public MessageSenderFactory(Provider<MessengerRestService> messengerApiProvider) {
    this.messengerApiProvider = messengerApiProvider;
  }

  @Override
  public MessageSender get() {
    // Each call builds a new MessageSender and asks the provider again, so this factory caches no
    // instance.
    return new MessageSender(this.messengerApiProvider.get());
  }

  public static MessageSenderFactory create(Provider<MessengerRestService> messengerApiProvider) {
    return new MessageSenderFactory(messengerApiProvider);
  }
}
