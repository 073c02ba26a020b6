/*
 * Serves as the error fallback of the profile update chain. A ValidationException is spread onto
 * the edit form: each server field error goes to the form field of the same name, and the stream
 * then fails with a FormException wrapping that form so the caller can show it. Any other error is
 * re-emitted unchanged. The form is held from construction and is changed through applyException.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.error.FieldException;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.error.ValidationException;
import com.telvovik.ipivi.data.remote.dto.UserMainRequest;
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.ui.editProfile.EditProfileForm;
import com.telvovik.ipivi.ui.editProfile.FormField;

import java.util.Iterator;

final class EditProfileErrorHandler<T, R> implements io.reactivex.functions.Function<Throwable, io.reactivex.SingleSource<? extends kotlin.Pair<? extends UserMainRequest, ? extends Boolean>>> {
   final EditProfileForm editProfileForm;

   EditProfileErrorHandler(EditProfileForm editProfileForm) {
      this.editProfileForm = editProfileForm;
   }

   @Override
   public final io.reactivex.Single<kotlin.Pair<UserMainRequest, Boolean>> apply(Throwable it) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
      io.reactivex.Single result;
      if(it instanceof ValidationException) {
         Iterator iterator = ((ValidationException)it).getErrors().iterator();

         // server errors are shown on the matching form fields
         while(iterator.hasNext()) {
            FieldException error = (FieldException)iterator.next();
            String fieldName = error.getField();
            ValidatedField<FormField, String, String> formField;
            // The hashCode switch only narrows the candidates; the equals check under each case
            // rejects other names with an equal hash, and errors for any field other than name or
            // email are skipped.
            switch(fieldName.hashCode()) {
            case 3373707:
               if(!fieldName.equals("name")) {
                  continue;
               }

               formField = this.editProfileForm.getNameField();
               break;
            case 96619420:
               if(!fieldName.equals("email")) {
                  continue;
               }

               formField = this.editProfileForm.getEmailField();
               break;
            default:
               continue;
            }

            formField.applyException(error);
         }

         // This fails with FormException even when no error matched a field, so every
         // ValidationException ends the same way.
         result = io.reactivex.Single.error((Throwable)(new FormException(this.editProfileForm)));
         return result;
      } else {
         result = io.reactivex.Single.error(it);
         return result;
      }
   }
}
