package com.telvovik.ipivi.error;

import j.w.d.j_2;

import java.util.List;

public final class ValidationException extends Exception {
  private final List<FieldException> errors;

  public ValidationException(List<FieldException> listOfErrors) {
    super();
    j_2.b(listOfErrors, "listOfErrors");
    // Keeps the caller's list itself, not a copy; getMessage stays null.
    this.errors = listOfErrors;
  }

  public final List<FieldException> getErrors() {
    return errors;
  }
}
