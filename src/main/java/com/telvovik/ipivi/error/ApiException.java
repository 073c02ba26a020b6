package com.telvovik.ipivi.error;

import j.w.d.j_2;

/**
 * Left non-final because ServerErrorException extends it; causeString becomes the message.
 */
public class ApiException extends Exception {
  public ApiException(String causeString) {
    super(causeString);
    j_2.b(causeString, "causeString");
  }
}
