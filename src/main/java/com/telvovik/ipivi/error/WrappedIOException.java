/*
 * Lets any non-null Throwable travel as an IOException, keeping it as the cause, with the cause's
 * text as the message.
 */
package com.telvovik.ipivi.error;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class WrappedIOException extends IOException {
  public WrappedIOException(Throwable cause) {
    super(cause);
    Intrinsics.checkParameterIsNotNull(cause, "cause");
  }
}
