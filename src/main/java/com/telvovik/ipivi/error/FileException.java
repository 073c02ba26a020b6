package com.telvovik.ipivi.error;

import j.w.d.j_2;

public final class FileException extends Exception {
  private final String fileName;

  public FileException(String causeString, String fileName) {
    // causeString becomes the exception message; the file name is kept separately.
    super(causeString);
    j_2.b(causeString, "causeString");
    j_2.b(fileName, "fileName");
    this.fileName = fileName;
  }

  public final String getFileName() {
    return fileName;
  }
}
