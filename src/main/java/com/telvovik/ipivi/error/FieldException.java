package com.telvovik.ipivi.error;

import kotlin.jvm.internal.Intrinsics;

/** This exception is fired when there's an error on a specific field. */
public final class FieldException extends Exception {
  private final String field;
  private final String fieldMessage;

  /**
   * Creates {@link FieldException}.
   *
   * @param field Name of the field with the error.
   * @param fieldMessage Error description for the field.
   */
  public FieldException(String field, String fieldMessage) {
    // Built with no message, so getMessage returns null; the error text lives only in
    // fieldMessage, read via getFieldMessage.
    super();
    Intrinsics.checkParameterIsNotNull(field, "field");
    Intrinsics.checkParameterIsNotNull(fieldMessage, "fieldMessage");
    this.field = field;
    this.fieldMessage = fieldMessage;
  }

  /** Returns {@link FieldException} field. */
  public final String getField() {
    return (field);
  }

  public final String getFieldMessage() {
    return (fieldMessage);
  }
}
