/*
 * An ApiException whose non-null cause string becomes the message; the check runs in both
 * constructors.
 */
package com.telvovik.ipivi.error;

import kotlin.jvm.internal.Intrinsics;

public final class ServerErrorException extends ApiException {
  public ServerErrorException(String causeString) {
    super(causeString);
    Intrinsics.checkParameterIsNotNull(causeString, "causeString");
  }
}
