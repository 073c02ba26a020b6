package com.telvovik.ipivi.error;

import j.w.d.j_2;

import java.io.IOException;

public final class WrappedIOException extends IOException {
  public WrappedIOException(Throwable cause) {
    // Per IOException(Throwable), the message becomes the cause's toString, and the cause is kept.
    super(cause);
    j_2.b(cause, "cause");
  }
}
