package com.telvovik.ipivi.error;

import j.w.d.j_2;

public final class TokenException extends Exception {
  private final String token;

  /**
   * Built with no message; the token is kept only in its own field.
   */
  public TokenException(String token) {
    super();
    j_2.b(token, "token");
    this.token = token;
  }

  public final String getToken() {
    return token;
  }
}
