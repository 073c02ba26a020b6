/*
 * Turns validation failures from phone-code verification into field errors on a
 * PhoneConfirmationState, then fails with a FormException that carries that same state. Any other
 * error is passed on unchanged.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.error.FieldException;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.error.ValidationException;
import com.telvovik.ipivi.ui.phone_confirmation.PhoneConfirmationState;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class PhoneCodeErrorHandler<T, R> implements Function<Throwable, SingleSource<? extends Boolean>> {
   /**
    * The form state this handler writes field errors into; the FormException hands it back to the
    * caller.
    */
   final PhoneConfirmationState state;

   PhoneCodeErrorHandler(PhoneConfirmationState state) {
      this.state = state;
   }

   @Override
   public final Single<Boolean> apply(Throwable e) {
      Intrinsics.checkParameterIsNotNull(e, "e");
      if (e instanceof ValidationException) {
         for (FieldException it : ((ValidationException) e).getErrors()) {
            // The hash test is only a quick pre-check and equals makes the match; errors for any
            // other field are dropped, but the FormException is still raised.
            if (it.getField().hashCode() == 3059181 && it.getField().equals("code")) {
               this.state.getCodeField().applyException(it);
            }
         }

         return Single.error(new FormException(this.state));
      } else {
         return Single.error(e);
      }
   }
}
