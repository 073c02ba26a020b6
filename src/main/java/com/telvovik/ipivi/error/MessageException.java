/*
 * Checked exception whose message is the given text, which must not be null.
 */
package com.telvovik.ipivi.error;

import kotlin.jvm.internal.Intrinsics;

public final class MessageException extends Exception {
  public MessageException(String message) {
    super(message);
    Intrinsics.checkParameterIsNotNull(message, "message");
  }
}
