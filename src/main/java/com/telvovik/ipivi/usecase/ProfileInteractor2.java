/*
 * Handles profile work for the signed-in user through the session keeper, the user repository and
 * the location repository. getCurrentUser checks the stored session, loads the user, attaches its
 * full location and stores the result back in the session keeper. updateProfile validates the edit
 * form into a request that holds only changed values, skips the server when nothing changed,
 * stores the server's returned user otherwise, and routes failures through EditProfileErrorHandler
 * so field errors land on the form. getSessionToken sends a confirmation email and records the
 * send time and the server's message.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.core.error.EmptyQueryException;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.mapper.UserModelMapper;
import com.telvovik.ipivi.repository.LocationRepository;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.data.model.LocalPhotoModel;
import com.telvovik.ipivi.data.model.LocationModel;
import com.telvovik.ipivi.data.model.PhotoModel;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.data.remote.dto.UserMainRequest;
import com.telvovik.ipivi.data.remote.dto.UserRequestKt;
import com.telvovik.ipivi.validation.EmailRule;
import com.telvovik.ipivi.validation.NotEmptyRule;
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.validation.ValidationRule;
import com.telvovik.ipivi.ui.editProfile.EditProfileForm;
import com.telvovik.ipivi.ui.editProfile.FormField;
import com.telvovik.ipivi.ui.new_ad.NewAdForm;

import java.util.Calendar;
import java.util.concurrent.Callable;

public final class ProfileInteractor2 implements ProfileInteractor {
   private final LocationRepository locationRepository;
   private final UserRepository profileRepository;
   private final AuthRepository sessionKeeper;

   public ProfileInteractor2(AuthRepository sessionKeeperService, UserRepository profileRepository, LocationRepository locationRepository) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(profileRepository, "profileRepository");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(locationRepository, "locationRepository");
      this.sessionKeeper = sessionKeeperService;
      this.profileRepository = profileRepository;
      this.locationRepository = locationRepository;
   }

   /**
    * Builds and validates the update request inside fromCallable, so the form is read and
    * validated only on subscription; a failed validation throws FormException, which the Single
    * turns into its error.
    */
   private io.reactivex.Single<UserMainRequest> validateForm(final EditProfileForm editProfileForm) {
      io.reactivex.Single result = io.reactivex.Single.fromCallable(new Callable() {
         @Override
         public final UserMainRequest call() throws FormException {
            // The stored user is the baseline for deciding which values changed; with a null user,
            // every non-null form value counts as changed.
            UserModel user = ProfileInteractor2.this.sessionKeeper.getUser();
            LocalPhotoModel localPhoto;
            // default-argument constructor: mask 42 leaves the skipped arguments at their defaults
            UserMainRequest request = new UserMainRequest((String) editProfileForm.getNameField().getData().getValue(), null, (String) editProfileForm.getEmailField().getData().getValue(), null,
                  (localPhoto = (LocalPhotoModel) editProfileForm.getPhotoField().getData().getValue()) != null ? localPhoto.getPhoto() : null, null, 42, null);
            // The photo is kept only when the field holds a value that is not a PhotoModel; a null
            // or PhotoModel value leaves the photo unset in the request.
            if (editProfileForm.getPhotoField().getData().getValue() == null || editProfileForm.getPhotoField().getData().getValue() instanceof PhotoModel) {
               request.setPhoto(null);
            }
            ValidatedField<FormField, String, String> nameField = editProfileForm.getNameField();
            // Rules are set on each call: the name must not be empty, and the email must not be
            // empty and must pass EmailRule.
            nameField.setRules(kotlin.collections.CollectionsKt.listOf(new NotEmptyRule(nameField, com.swapix.pl.R.string.name)));
            ValidatedField<FormField, String, String> emailField = editProfileForm.getEmailField();
            ValidationRule[] emailRules = new ValidationRule[2];
            emailRules[0] = new NotEmptyRule(emailField, com.swapix.pl.R.string.email);
            EmailRule emailRule = new EmailRule(emailField);
            // valid starts true and is combined with the non-short-circuit &, so both changed
            // fields run validate() and show their errors. Example: a changed empty name and a
            // changed malformed email are both validated, valid ends false, and one FormException
            // covers both.
            boolean valid = true;
            emailRules[1] = emailRule;
            emailField.setRules(kotlin.collections.CollectionsKt.listOf(emailRules));
            // unchanged values are left out of the request and not validated
            if (kotlin.jvm.internal.Intrinsics.areEqual(user != null ? (Object) user.getName() : (Object) null,
                  (Object) (String) editProfileForm.getNameField().getData().getValue())) {
               request.setName(null);
            } else {
               valid = true & editProfileForm.getNameField().validate();
            }
            if (kotlin.jvm.internal.Intrinsics.areEqual(user != null ? (Object) user.getEmail() : (Object) null,
                  (Object) (String) editProfileForm.getEmailField().getData().getValue())) {
               request.setEmail(null);
            } else {
               valid &= editProfileForm.getEmailField().validate();
            }
            // Thrown from call(), so fromCallable delivers it as the Single's error, and no
            // request is returned in that case.
            if (!valid) {
               throw new FormException(editProfileForm);
            }
            return request;
         }
      });
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Single.fromCallable {\n  …userMainRequest\n        }");
      return result;
   }

   /**
    * Emits the session user's id only when a user exists with an id above zero and a non-empty
    * token; then it loads that user, resolves its location and stores the combined model.
    */
   @Override
   public io.reactivex.Single<UserModel> getCurrentUser() {
      io.reactivex.Single result = io.reactivex.Single.create(new io.reactivex.SingleOnSubscribe() {
         @Override
         public final void subscribe(io.reactivex.SingleEmitter it) throws EmptyQueryException {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
            UserModel user = ProfileInteractor2.this.sessionKeeper.getUser();
            boolean tokenEmpty;
            if(user != null && user.getId() > 0L) {
               CharSequence token = (CharSequence)user.getToken();
               if(token == null || token.length() == 0) {
                  tokenEmpty = true;
               } else {
                  tokenEmpty = false;
               }

               if(!tokenEmpty) {
                  it.onSuccess(Long.valueOf(user.getId()));
                  return;
               }
            }

            // Throwing inside the subscribe of Single.create becomes the Single's error, so a
            // missing user, an id of zero or less and an empty token all fail the same way before
            // any request.
            throw new EmptyQueryException();
         }
      }).flatMap(new io.reactivex.functions.Function() {
         public final io.reactivex.Single<UserModel> apply(Long userId) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(userId, "userId");
            return ProfileInteractor2.this.profileRepository.getUser(userId.longValue()).flatMap(new io.reactivex.functions.Function() {
               public final io.reactivex.Single<UserModel> apply(final UserModel newUserModel) {
                  kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(newUserModel, "newUserModel");
                  LocationRepository repository = ProfileInteractor2.this.locationRepository;
                  LocationModel location = newUserModel.getLocation();
                  // The location id is taken from the freshly loaded user, or null when it has
                  // none, and the returned location replaces the user's own.
                  return repository.getLocationById(location != null?Long.valueOf(location.getId()):null).map(new io.reactivex.functions.Function() {
                     public final UserModel apply(LocationModel locationWithParentName) {
                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(locationWithParentName, "locationWithParentName");
                        AuthRepository keeper = ProfileInteractor2.this.sessionKeeper;
                        UserModel model = newUserModel;
                        // The loaded user object itself is changed and stored, so the model in the
                        // session keeper and the one emitted are the same instance.
                        model.setLocation(locationWithParentName);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(model, "newUserModel.apply { loc… locationWithParentName }");
                        keeper.setUser(model);
                        return newUserModel;
                     }

                     @Override
                     public Object apply(Object o) {
                        return apply((LocationModel) o);
                     }
                  });
               }

               @Override
               public Object apply(Object o) {
                  return apply((UserModel) o);
               }
            });
         }

         @Override
         public Object apply(Object o) {
            return apply((Long) o);
         }
      });
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Single.create<Long> {\n  …      }\n                }");
      return result;
   }

   /**
    * The pair's second value tells whether the server was called: false pairs it with the local
    * request when nothing changed, and true pairs it with a request rebuilt from the user the
    * server returned.
    */
   @Override
   public io.reactivex.Single<kotlin.Pair<UserMainRequest, Boolean>> updateProfile(EditProfileForm editProfileForm) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(editProfileForm, "editProfileForm");
      io.reactivex.Single result = this.validateForm(editProfileForm).flatMap(new io.reactivex.functions.Function() {
         public final io.reactivex.Single<kotlin.Pair<UserMainRequest, Boolean>> apply(UserMainRequest userMainRequest) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(userMainRequest, "userMainRequest");
            // The check runs on the request built by validateForm, where an unchanged name and
            // email are already null, so an unchanged form returns at once without a network call.
            if(UserRequestKt.hasNothingChanged(userMainRequest)) {
               return io.reactivex.Single.just(new kotlin.Pair(userMainRequest, Boolean.valueOf(false)));
            } else {
               return ProfileInteractor2.this.profileRepository.updateProfile(userMainRequest).map(new io.reactivex.functions.Function() {
                  public final kotlin.Pair<UserMainRequest, Boolean> apply(UserModel it) {
                     kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
                     // The server's user replaces the stored one before the pair is built, so
                     // later reads of the session see the updated profile.
                     ProfileInteractor2.this.sessionKeeper.setUser(it);
                     return new kotlin.Pair<>(UserModelMapper.toUserMainRequest(it), Boolean.valueOf(true));
                  }

                  @Override
                  public Object apply(Object o) {
                     return apply((UserModel) o);
                  }
               });
            }
         }

         @Override
         public Object apply(Object o) {
            return apply((UserMainRequest) o);
         }
      }).onErrorResumeNext(new EditProfileErrorHandler<>(editProfileForm));
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "validateForm(editProfile…ror(it)\n                }");
      return result;
   }

   /**
    * The form is only null-checked; the result is always a Single of true, and nothing is sent.
    */
   @Override
   public io.reactivex.Single<Boolean> createAd(NewAdForm newAdForm) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(newAdForm, "newAdForm");
      io.reactivex.Single result = io.reactivex.Single.just(Boolean.valueOf(true));
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Single.just(true)");
      return result;
   }

   /**
    * Sends the confirmation email, then stores the current time in epoch milliseconds and the
    * server's message in the session keeper before emitting that message; both are stored only on
    * success.
    */
   @Override
   public io.reactivex.Single<String> getSessionToken() {
      io.reactivex.Single result = this.profileRepository.sendConfirmationEmail().flatMap(new io.reactivex.functions.Function() {
         public final io.reactivex.Single<String> apply(String it) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
            AuthRepository keeper = ProfileInteractor2.this.sessionKeeper;
            Calendar calendar = Calendar.getInstance();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(calendar, "Calendar.getInstance()");
            keeper.setConfirmationEmailSentDate(calendar.getTimeInMillis());
            ProfileInteractor2.this.sessionKeeper.setConfirmationEmailServerMessage(it);
            return io.reactivex.Single.just(it);
         }

         @Override
         public Object apply(Object o) {
            return apply((String) o);
         }
      });
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "profileRepository.sendCo…ust(it)\n                }");
      return result;
   }
}
