/*
 * Provides the subscribe step of a Single that reads the API provider's token each time it is
 * subscribed, so the token is never cached. The first branch computes whether the token is null or
 * empty, and the second inverts that flag before one onSuccess call.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.api.ApiService;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class TokenEmptyEmitter<T> implements SingleOnSubscribe {
   public static final TokenEmptyEmitter INSTANCE = new TokenEmptyEmitter();

   @Override
   public final void subscribe(SingleEmitter it) {
      CharSequence token = ApiService.provider.getToken();
      SingleEmitter emitter = it;
      Boolean result;
      // A null token is handled as empty, so length is never read on null.
      if (token == null ? true : token.length() == 0) {
         result = true;
      } else {
         result = false;
      }

      // Emits true only when a non-empty token is present
      if (result) {
         result = Boolean.valueOf(false);
      } else {
         result = true;
      }

      emitter.onSuccess(result);
   }
}
