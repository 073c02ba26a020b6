/*
 * Sends a text message to a recipient through the messenger REST service with the current API
 * token, then maps the validated response to true.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.api.MessengerRestService;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class MessageSender {
  private final MessengerRestService messengerApi;

  public MessageSender(MessengerRestService messengerApi) {
    this.messengerApi = messengerApi;
  }

  public final Single<Boolean> sendMessage(String test, int recipientId) {
    // The token is looked up when sendMessage is called, so the built Single keeps that value.
    Single result = this.messengerApi.sendMessage(test, recipientId, ApiService.Companion.getToken()).map((Function)MessageSenderResultMapper.INSTANCE);
    return result;
  }
}
