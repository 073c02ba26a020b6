/*
 * Holds one RegisterForm and waits until call() to check it, so a stream built on this callable
 * fails with the same form that did not pass. It runs validateAll() rather than validate().
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.ui.register.RegisterForm;

import java.util.concurrent.Callable;

/**
 * Checks the form when called. An invalid form throws a FormException carrying it; a valid one is
 * returned unchanged.
 */
final class RegisterFormValidationCallable implements Callable<RegisterForm> {
   final RegisterForm form;

   RegisterFormValidationCallable(RegisterForm form) {
      this.form = form;
   }

   @Override
   public final RegisterForm call() throws FormException {
      if (this.form.validateAll()) {
         return this.form;
      } else {
         throw new FormException(this.form);
      }
   }
}
