/*
 * Checked exception with no message that groups FieldExceptions. The list is stored as given, so
 * later changes to it show through getErrors.
 */
package com.telvovik.ipivi.error;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ValidationException extends Exception {
  private final List<FieldException> errors;

  public ValidationException(List<FieldException> listOfErrors) {
    super();
    Intrinsics.checkParameterIsNotNull(listOfErrors, "listOfErrors");
    this.errors = listOfErrors;
  }

  public final List<FieldException> getErrors() {
    return errors;
  }
}
