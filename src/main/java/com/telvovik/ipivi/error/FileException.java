/*
 * Checked exception whose message is the cause string and which also keeps the name of the file
 * concerned; both arguments must be non-null.
 */
package com.telvovik.ipivi.error;

import kotlin.jvm.internal.Intrinsics;

public final class FileException extends Exception {
  private final String fileName;

  public FileException(String causeString, String fileName) {
    super(causeString);
    Intrinsics.checkParameterIsNotNull(causeString, "causeString");
    Intrinsics.checkParameterIsNotNull(fileName, "fileName");
    this.fileName = fileName;
  }

  public final String getFileName() {
    return fileName;
  }
}
