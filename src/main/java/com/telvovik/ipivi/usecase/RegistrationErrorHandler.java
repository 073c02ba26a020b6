/*
 * Turns validation failures from registration into field errors on a RegisterForm, then fails with
 * a FormException that carries the form. Any other error is passed on unchanged.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.error.FieldException;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.error.ValidationException;
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.ui.register.RegisterField;
import com.telvovik.ipivi.ui.register.RegisterForm;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class RegistrationErrorHandler<T, R> implements Function<Throwable, SingleSource<? extends Boolean>> {
   final RegisterForm form;

   RegistrationErrorHandler(RegisterForm form) {
      this.form = form;
   }

   @Override
   public final Single<Boolean> apply(Throwable e) {
      Intrinsics.checkParameterIsNotNull(e, "e");
      if (e instanceof ValidationException) {
         for (FieldException it : ((ValidationException) e).getErrors()) {
            ValidatedField<RegisterField, String, String> field;
            // The hash picks a candidate field and equals confirms it, so a different name that
            // shares a hash falls through to continue instead of marking the wrong field.
            switch(it.getField().hashCode()) {
            case 3373707:
               if (it.getField().equals("name")) {
                  field = this.form.getNameField();
               } else {
                  continue;
               }
               break;
            case 96619420:
               if (it.getField().equals("email")) {
                  field = this.form.getEmailField();
               } else {
                  continue;
               }
               break;
            case 1216985755:
               if (it.getField().equals("password")) {
                  field = this.form.getPasswordField();
               } else {
                  continue;
               }
               break;
            default:
               // Errors for fields the form does not have are skipped; the loop moves on to the
               // next error and they are never shown.
               continue;
            }

            // Reached only after one of the three cases has assigned field, so field is never used
            // unset.
            field.applyException(it);
         }

         // The FormException is raised even when no error matched a form field.
         return Single.error(new FormException(this.form));
      } else {
         return Single.error(e);
      }
   }
}
