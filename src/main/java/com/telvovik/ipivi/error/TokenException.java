/*
 * Checked exception with no message that keeps the token passed in, which must not be null.
 */
package com.telvovik.ipivi.error;

import kotlin.jvm.internal.Intrinsics;

public final class TokenException extends Exception {
  private final String token;

  public TokenException(String token) {
    super();
    Intrinsics.checkParameterIsNotNull(token, "token");
    this.token = token;
  }

  public final String getToken() {
    return token;
  }
}
