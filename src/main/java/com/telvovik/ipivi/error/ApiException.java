/*
 * Checked exception whose message is a required, non-null cause string; ServerErrorException
 * extends it.
 */
package com.telvovik.ipivi.error;

import kotlin.jvm.internal.Intrinsics;

public class ApiException extends Exception {
  public ApiException(String causeString) {
    super(causeString);
    Intrinsics.checkParameterIsNotNull(causeString, "causeString");
  }
}
