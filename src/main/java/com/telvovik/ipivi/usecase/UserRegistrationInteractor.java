/*
 * Submits an email form to complete registration of a pre-authorized user. validateEmailForm
 * builds a UserMainRequest from the form through UserRequestBuilder and sends it with
 * updateProfile. It then merges the returned profile into the session's pre-auth user, authorizes
 * that user in AuthRepository and clears the pre-auth slot. Every failure along the chain passes
 * through FormErrorHandler, so validation problems reach the caller as a FormException.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.data.remote.dto.UserMainRequest;
import com.telvovik.ipivi.ui.enter_email.EmailForm;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserRegistrationInteractor implements EmailFormUseCase {

    private final AuthRepository sessionKeeperService;
    private final UserRepository userRepository;

    @Override
    public Single<Boolean> validateEmailForm(EmailForm form) {

        Intrinsics.checkParameterIsNotNull(form, "form");

        // For an invalid form, validateForm throws FormException inside fromCallable, so no
        // profile request is sent.
        Single single = this.validateForm(form)
                .flatMap(new Function<UserMainRequest, SingleSource<? extends Boolean>>() {
                    @Override
                    public final Single<Boolean> apply(
                            UserMainRequest it) {


                        Intrinsics.checkParameterIsNotNull(it, "it");

                        return UserRegistrationInteractor.this.getUserRepository()
                                .updateProfile(it).map(new Function<UserModel, Boolean>() {

                                    @Override
                                    public final Boolean apply(UserModel userModel) {

                                        Intrinsics.checkParameterIsNotNull(userModel, "userModel");
                                        UserModel model = UserRegistrationInteractor.this.getSessionKeeperService().getPreAuthUser();

                                        // Merge the remote profile into the locally stored user when one exists
                                        if (model != null) {
                                            // If updateFromRemote returns null, the remote profile
                                            // is used exactly as returned.
                                            UserModel model1 = model.updateFromRemote(userModel);
                                            if (model1 != null) {
                                                userModel = model1;
                                            }
                                        }

                                        // The user is authorized before the pre-auth slot is
                                        // cleared, so the session already holds the merged user
                                        // when the Single emits.
                                        AuthRepository.DefaultImpls.authUser$default(UserRegistrationInteractor.this.getSessionKeeperService(), userModel, false, 2, null);
                                        UserRegistrationInteractor.this.getSessionKeeperService().setPreAuthUser((UserModel) null);

                                        // Success always emits true; any failure arrives as an
                                        // error instead.
                                        return true;
                                    }
                                });
                    }
                });

        Intrinsics.checkExpressionValueIsNotNull(single, "validateForm(form)\n     …ror(it)\n                }");


        // Applied to the whole chain, so errors from validation, updateProfile and the session
        // calls all pass through FormErrorHandler; only a ValidationException is reshaped.
        return single.onErrorResumeNext(new FormErrorHandler(form));

    }

    public final AuthRepository getSessionKeeperService() {
        return this.sessionKeeperService;
    }

    public final UserRepository getUserRepository() {
        return this.userRepository;
    }

    public UserRegistrationInteractor(AuthRepository sessionKeeperService,
                                      UserRepository userRepository) {
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        this.sessionKeeperService = sessionKeeperService;
        this.userRepository = userRepository;
    }

    /**
     * Builds the request lazily, so form validity is checked at subscription time rather than when
     * validateEmailForm is called.
     */
    private Single<UserMainRequest> validateForm(EmailForm form) {
        Single single = Single.fromCallable(new UserRequestBuilder(form));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n  ….internalValue)\n        }");
        return single;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    static {
        new UserRegistrationInteractor.Companion((DefaultConstructorMarker) null);
    }
}
