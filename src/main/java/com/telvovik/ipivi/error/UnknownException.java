package com.telvovik.ipivi.error;

import kotlin.jvm.internal.Intrinsics;

public final class UnknownException extends Exception {
  public UnknownException(String message) {
    super(message);
    Intrinsics.checkParameterIsNotNull(message, "message");
  }

  /** Kotlin default-argument form: bit 1 of mask gives the empty message. */
  public UnknownException(String message, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? "" : message);
  }

  /** Creates the exception with an empty message. */
  public UnknownException() {
    // Passes an empty string rather than null, so getMessage is never null here.
    this("");
  }
}
