/*
 * Sends and checks SMS confirmation codes for the phone of the user stored in the session, and
 * refreshes whether phone verification is enabled. Sending and checking both fail with
 * EmptyPhoneException when there is no user or the phone is null or empty. A successful check
 * marks the user as phone-confirmed and stores the user again through AuthRepository.authUser. The
 * refresh runs on the IO scheduler and only writes the result back into AuthRepository.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.core.error.EmptyPhoneException;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.repository.SmsVerificationRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.ui.phone_confirmation.PhoneConfirmationState;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class SmsServiceImpl implements PhoneConfirmationService {
   private final SmsVerificationRepository smsRepository;
   private final AuthRepository sessionKeeperService;

   public SmsServiceImpl(SmsVerificationRepository smsRepository, AuthRepository sessionKeeperService) {
      Intrinsics.checkParameterIsNotNull(smsRepository, "smsRepository");
      Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
      this.smsRepository = smsRepository;
      this.sessionKeeperService = sessionKeeperService;
   }

   @Override
   public Single<Boolean> sendConfirmationSms() {
      UserModel user = this.sessionKeeperService.getUser();
      String phone = user != null ? user.getPhone() : null;
      Single<Boolean> single;
      // Only the length is tested, so a phone made only of spaces is still sent to the repository.
      if (phone == null || phone.length() == 0) {
         single = Single.error(new EmptyPhoneException());
         Intrinsics.checkExpressionValueIsNotNull(single, "Single.error(EmptyPhoneException())");
      } else {
         single = this.smsRepository.sendVerifyCode(phone);
      }

      return single;
   }

   @Override
   public Single<Boolean> confirmPhoneCode(final PhoneConfirmationState form) {
      Intrinsics.checkParameterIsNotNull(form, "form");
      final UserModel user = this.sessionKeeperService.getUser();
      String phone;
      if (user != null) {
         phone = user.getPhone();
      } else {
         phone = null;
      }

      Single single;
      String message;
      // The user and phone are checked before the form, so a missing phone wins over a form error.
      if (user != null && phone != null && phone.length() != 0) {
         // A form with a code error fails at once with FormException and sends no verification
         // request.
         if (form.hasCodeError()) {
            single = Single.error(new FormException(form));
         } else {
            String smsCode = (String) form.getCodeField().getValueHolder().getValue();
            // onErrorResumeNext comes after map, so PhoneCodeErrorHandler also sees errors thrown
            // while the session user is updated, not only those from verifyCode.
            single = this.smsRepository.verifyCode(phone, smsCode).map(new Function() {
               public final Boolean onPhoneConfirmed(Boolean it) {
                  Intrinsics.checkParameterIsNotNull(it, "it");
                  // A false result is passed on without changing the user or the session.
                  if (it.booleanValue()) {
                     user.setPhoneConfirm(true);
                     // The same user object read from the session is updated and stored again;
                     // mask 2 leaves the second, boolean argument at its default.
                     AuthRepository.DefaultImpls.authUser$default(SmsServiceImpl.this.getSessionKeeperService(), user, false, 2, null);
                  }

                  return it;
               }

               @Override
               public Object apply(Object o) {
                  Boolean confirmed = (Boolean) o;
                  this.onPhoneConfirmed(confirmed);
                  return confirmed;
               }
            }).onErrorResumeNext(new PhoneCodeErrorHandler(form));
         }

         message = "if (!form.validate()) {\n\u2026              }\n        }";
      } else {
         single = Single.error(new EmptyPhoneException());
         message = "Single.error(EmptyPhoneException())";
      }

      Intrinsics.areEqual(single, message);
      return single;
   }

   @Override
   public void refreshPhoneConfirmation() {
      // Subscribes at once and keeps no handle to the subscription, so callers cannot cancel the
      // request.
      SchedulerExtensionsKt.performOnIO(this.smsRepository.getVerificationStatus()).subscribeWith(new io.reactivex.observers.DisposableSingleObserver() {
         @Override
         public void onSuccess(Object o) {
            this.handleVerificationStatus(((Boolean) o).booleanValue());
         }

         // errors are ignored
         @Override
         public void onError(Throwable e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
         }

         public void handleVerificationStatus(boolean status) {
            SmsServiceImpl.this.getSessionKeeperService().setPhoneVerificationEnabled(status);
         }
      });
   }

   /**
    * Gives the anonymous observers and mappers above access to the session repository.
    */
   public final AuthRepository getSessionKeeperService() {
      return this.sessionKeeperService;
   }
}
