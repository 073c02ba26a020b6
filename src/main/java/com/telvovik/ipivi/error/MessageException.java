package com.telvovik.ipivi.error;

import j.w.d.j_2;

public final class MessageException extends Exception {
  public MessageException(String message) {
    // The given text becomes what getMessage returns for this exception.
    super(message);
    j_2.b(message, "message");
  }
}
