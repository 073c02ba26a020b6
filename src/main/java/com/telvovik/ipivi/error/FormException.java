package com.telvovik.ipivi.error;

import com.telvovik.ipivi.validation.ValidationCheck;

import j.w.d.j_2;

public final class FormException extends Exception {
  private ValidationCheck form;

  /**
   * No message is set; the form that failed is kept for getForm.
   */
  public FormException(ValidationCheck form) {
    super();
    j_2.b(form, "form");
    this.form = form;
  }

  public final ValidationCheck getForm() {
    return form;
  }
}
