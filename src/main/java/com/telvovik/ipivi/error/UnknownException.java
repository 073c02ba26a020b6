package com.telvovik.ipivi.error;

import j.w.d.j_2;

public final class UnknownException extends Exception {
  public UnknownException(String message) {
    super(message);
    j_2.b(message, "message");
  }

  /** Creates the exception with an empty message. */
  public UnknownException() {
    // Passes an empty string rather than null, so getMessage is never null here.
    this("");
  }
}
