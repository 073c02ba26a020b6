/*
 * Decides whether the signed-in user still has to confirm a phone number.
 * isPhoneConfirmationRequired asks SmsVerificationRepository whether verification is on and stores
 * that flag in the AuthRepository session. When the flag is on and the stored user has an id, it
 * fetches that user, saves it to the session and answers with the inverse of phoneConfirm. A
 * failure in either remote call falls back to phoneConfirmationState, which answers from the flag
 * and user already held by the session.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.repository.SmsVerificationRepository;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.data.model.UserModel;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneConfirmationInteractor implements PhoneConfirmationUseCase {

    private final AuthRepository sessionKeeperService;
    private final SmsVerificationRepository smsRepository;
    private final UserRepository userRepository;

    @Override
    public Single<Boolean> isPhoneConfirmationRequired() {
        Single single = this.smsRepository.getVerificationStatus()
                .flatMap(new Function<Boolean, SingleSource<? extends Boolean>>() {
                    @Override
                    public final Single<Boolean> apply(Boolean it) {

                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // Stored before any branch, so the phoneConfirmationState fallback reads
                        // the latest flag even if the user fetch that follows fails.
                        PhoneConfirmationInteractor.this.getSessionKeeperService().setPhoneVerificationEnabled(it.booleanValue());
                        UserModel model = PhoneConfirmationInteractor.this.getSessionKeeperService().getUser();

                        Integer integer = model != null ? model.getId() : null;

                        // Example: flag true with user id 42 triggers a fetch. Flag false, no
                        // stored user, or a user without an id yields false without calling
                        // UserRepository.
                        return it.booleanValue() && integer != null ?

                                PhoneConfirmationInteractor.this.getUserRepository()
                                        .getUser(integer.intValue())

                                        .map(new Function<UserModel, Boolean>() {

                                            @Override
                                            public final Boolean apply(UserModel userModel) {

                                                Intrinsics.checkParameterIsNotNull(userModel, "userModel");
                                                // Refreshing the session user here lets a later
                                                // fallback see the fetched phoneConfirm value.
                                                PhoneConfirmationInteractor.this.getSessionKeeperService()
                                                        .setUser(userModel);

                                                // True means confirmation is still required, so
                                                // phoneConfirm false gives true.
                                                return !userModel.getPhoneConfirm();
                                            }
                                        }).onErrorResumeNext(new Function<Throwable, SingleSource<? extends Boolean>>() {

                                    @Override
                                    public final Single<Boolean> apply(Throwable it) {

                                        Intrinsics.checkParameterIsNotNull(it, "it");
                                        // A failed user fetch still gets an answer from the
                                        // session, using the flag just stored and the previously
                                        // saved user.
                                        return PhoneConfirmationInteractor.this.phoneConfirmationState();
                                    }
                                })
                                : Single.just(false);
                    }
                }).onErrorResumeNext(new Function<Throwable, SingleSource<? extends Boolean>>() {

            // Covers a failed verification-status request and any error thrown inside the flatMap
            // function. In the first case the stored flag still holds whatever an earlier call
            // set.
            @Override
            public final Single<Boolean> apply(Throwable it) {

                Intrinsics.checkParameterIsNotNull(it, "it");
                return PhoneConfirmationInteractor.this.phoneConfirmationState();
            }
        });

        Intrinsics.checkExpressionValueIsNotNull(single, "smsRepository\n          …Phone()\n                }");

        return single;

    }

    // Falls back to the locally stored user when the remote check is unavailable
    private Single<Boolean> phoneConfirmationState() {

        Single single = Single.create((SingleOnSubscribe) (new SingleOnSubscribe<Boolean>() {
            @Override
            public final void subscribe(SingleEmitter<Boolean> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                boolean isConfirmed;
                // True only when phone verification is enabled, a stored user exists and
                // phoneConfirm is false. Evaluated on each subscription, not when the Single is
                // built.
                if (PhoneConfirmationInteractor.this.getSessionKeeperService().isPhoneVerificationEnabled()) {
                    UserModel user = PhoneConfirmationInteractor.this.getSessionKeeperService().getUser();
                    // Example: with verification enabled, a stored user with phoneConfirm false
                    // gives true; the same user with phoneConfirm true, or no user at all, gives
                    // false.
                    isConfirmed = user != null && !user.getPhoneConfirm();
                } else {
                    isConfirmed = false;
                }

                Boolean result = isConfirmed;
                it.onSuccess(result);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create {\n        …nfirm == false)\n        }");

        return single;

    }

    /**
     * Public accessor that the anonymous callbacks above use to reach the session.
     */
    public final AuthRepository getSessionKeeperService() {
        return this.sessionKeeperService;
    }

    public final UserRepository getUserRepository() {
        return this.userRepository;
    }

    public PhoneConfirmationInteractor(AuthRepository sessionKeeperService,
                                       SmsVerificationRepository smsRepository,
                                       UserRepository userRepository) {
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        Intrinsics.checkParameterIsNotNull(smsRepository, "smsRepository");
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        this.sessionKeeperService = sessionKeeperService;
        this.smsRepository = smsRepository;
        this.userRepository = userRepository;
    }
}
