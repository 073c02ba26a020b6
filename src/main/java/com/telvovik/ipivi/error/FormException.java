/*
 * Checked exception with no message that carries the ValidationCheck it was raised with, which
 * must not be null.
 */
package com.telvovik.ipivi.error;

import com.telvovik.ipivi.validation.ValidationCheck;

import kotlin.jvm.internal.Intrinsics;

public final class FormException extends Exception {
  private ValidationCheck form;

  public FormException(ValidationCheck form) {
    super();
    Intrinsics.checkParameterIsNotNull(form, "form");
    this.form = form;
  }

  public final ValidationCheck getForm() {
    return form;
  }
}
