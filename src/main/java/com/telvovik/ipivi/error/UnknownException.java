package com.telvovik.ipivi.error;

import kotlin.jvm.internal.Intrinsics;

public final class UnknownException extends Exception {
  public UnknownException(String message) {
    super(message);
    Intrinsics.checkParameterIsNotNull(message, "message");
  }

  /** Creates the exception with an empty message. */
  public UnknownException() {
    // Passes an empty string rather than null, so getMessage is never null here.
    this("");
  }
}
