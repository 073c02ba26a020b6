package com.telvovik.ipivi.error;

import j.w.d.j_2;

/**
 * Extends ApiException, so any handler catching ApiException also catches this one.
 */
public final class ServerErrorException extends ApiException {
  public ServerErrorException(String causeString) {
    super(causeString);
    j_2.b(causeString, "causeString");
  }
}
