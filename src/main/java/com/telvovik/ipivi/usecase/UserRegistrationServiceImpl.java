/*
 * Registers a new user from a RegisterForm and signs them in. The form is first checked locally;
 * only a valid form sends email, name and password to UserRepository. The returned user receives
 * the entered password, is stored in the session through AuthRepository.authUser, and the Single
 * then emits the session's phone-verification flag. Failures from any step pass through
 * RegistrationErrorHandler, which turns server field errors into errors on the form. The class
 * also fetches the terms-of-use page and reports a step read from the session.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.ui.register.RegisterForm;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserRegistrationServiceImpl implements AuthUseCase {
   private final UserRepository userRepository;
   private final AuthRepository sessionKeeperService;
   private final com.telvovik.ipivi.repository.PageRepository pageRepository;

   static {
      new UserRegistrationServiceImpl.Companion((DefaultConstructorMarker) null);
   }

   public UserRegistrationServiceImpl(UserRepository userRepository, AuthRepository sessionKeeperService, com.telvovik.ipivi.repository.PageRepository pageRepository) {
      Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
      Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
      Intrinsics.checkParameterIsNotNull(pageRepository, "pageRepository");
      this.userRepository = userRepository;
      this.sessionKeeperService = sessionKeeperService;
      this.pageRepository = pageRepository;
   }

   /**
    * Wraps RegisterFormValidationCallable, which fails with a FormException carrying this same form when
    * the form is invalid.
    */
   private final Single<RegisterForm> validateForm(RegisterForm form) {
      Single single = Single.fromCallable(new RegisterFormValidationCallable(form));
      Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n\n \u2026omCallable form\n        }");
      return single;
   }

   @Override
   public Single<PageModel> getPage() {
      // Always requests the same fixed page slug.
      return this.pageRepository.getPageByUrl("terms-of-use");
   }

   @Override
   public Single<Boolean> validateRegistration(final RegisterForm registrationForm) {
      Intrinsics.checkParameterIsNotNull(registrationForm, "registrationForm");
      Single single = this.validateForm(registrationForm).flatMap(new Function() {
         @Override
         public Object apply(Object o) {
            return this.apply((RegisterForm) o);
         }

         public final Single apply(RegisterForm it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // Fields are read from registrationForm, the same object validateForm emits, and a
            // null value becomes an empty string, so a field that was never filled in is still
            // sent.
            String value = (String) registrationForm.getEmailField().getValueHolder().getValue();
            if (value == null) {
               value = "";
            }

            String email = value;
            value = (String) registrationForm.getNameField().getValueHolder().getValue();
            if (value == null) {
               value = "";
            }

            String userName = value;
            String password = (String) registrationForm.getPasswordField().getValueHolder().getValue();
            if (password == null) {
               password = "";
            }

            // A final copy is needed because the anonymous mapper below must capture it.
            final String finalPassword = password;
            // Mask 8 leaves the fourth argument of register at its default.
            return UserRepository.register$default(UserRegistrationServiceImpl.this.userRepository, email, userName, password, null, 8, null).map(new Function() {
               public final boolean onUserRegistered(UserModel userModel) {
                  Intrinsics.checkParameterIsNotNull(userModel, "userModel");
                  // The password is set before authUser, so the user stored in the session carries
                  // the password the user entered.
                  userModel.setPassword(finalPassword);
                  AuthRepository.DefaultImpls.authUser$default(UserRegistrationServiceImpl.this.sessionKeeperService, userModel, false, 2, null);
                  // The flag is read after the session update, so the Single emits its value at
                  // that moment.
                  return UserRegistrationServiceImpl.this.sessionKeeperService.isPhoneVerificationEnabled();
               }

               @Override
               public Object apply(Object o) {
                  return this.onUserRegistered((UserModel) o);
               }
            });
         }
      }).onErrorResumeNext(new RegistrationErrorHandler(registrationForm));
      Intrinsics.checkExpressionValueIsNotNull(single, "validateForm(registratio\u2026(e)\n                    }");
      return single;
   }

   @Override
   public int getCurrentStep() {
      // The step is the stored session count.
      return this.sessionKeeperService.getSessionCount();
   }

   /**
    * Holds no members; its second constructor only delegates to the private one.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
