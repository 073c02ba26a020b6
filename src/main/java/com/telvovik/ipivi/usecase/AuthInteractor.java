/*
 * Turns social-network and e-mail/password sign-ins into AuthResultModel values. Both paths hand
 * the signed-in UserModel to the shared AuthRepository, whose phone-verification setting and the
 * user's phone confirmation decide the result flag. A social sign-in without an e-mail stores the
 * user as pre-authorized and fails with a TokenException carrying its token. The form login first
 * validates the LoginForm, then calls the user repository, and sends every failure through
 * FormErrorMapper so field errors land back on the form.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.cache.favorite.EventBus;
import com.telvovik.ipivi.error.TokenException;
import com.telvovik.ipivi.repository.SocialNetworkRepository;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.data.model.AuthResultModel;
import com.telvovik.ipivi.data.model.SocialNetworkModel;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.ui.auth.login.LoginForm;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AuthInteractor implements SocialLoginInteractor {
    private final UserRepository userRepository;
    private final AuthRepository sessionKeeperService;
    private final SocialNetworkRepository socialNetworkRepository;

    static {
        // Creates a Companion once when the class loads; the instance is not kept.
        new Companion(null);
    }

    public AuthInteractor(UserRepository userRepository, AuthRepository sessionKeeperService, SocialNetworkRepository socialNetworkRepository) {
        this.userRepository = userRepository;
        this.sessionKeeperService = sessionKeeperService;
        this.socialNetworkRepository = socialNetworkRepository;
    }

    private final Single<LoginForm> validateForm(LoginForm form) {
        // fromCallable defers the check until subscription and turns the FormException thrown by
        // FormValidator into an error signal.
        Single<LoginForm> fromCallable = Single.fromCallable(new FormValidator(form));
        return fromCallable;
    }

    @Override
    public Single<List<SocialNetworkModel>> getSocialNetworks() {
        return socialNetworkRepository.fetchSocialNetworks();
    }

    @Override
    public Single<AuthResultModel> authorize(final SocialNetworkModel socialNetwork, String socialNetworkToken) {
        // The network and its client id are copied onto the returned user before the outcome is
        // decided.
        Single<AuthResultModel> map = socialNetworkRepository.loginWithSocialNetwork(socialNetwork.getSocialNetwork(), socialNetworkToken).map(new Function<UserModel, AuthResultModel>() {
            @Override
            public final AuthResultModel apply(UserModel userModel) throws Exception {
                userModel.setSocialNetwork(socialNetwork.getSocialNetwork());
                userModel.setSocialNetworkClientId(socialNetwork.getClientId());
                CharSequence email = userModel.getEmail();
                // Only a non-empty e-mail leads to a full sign-in; a null or zero-length e-mail
                // falls through to the pre-auth branch.
                if (!(email == null || email.length() == 0)) {
                    AuthRepository.DefaultImpls.authUser$default(sessionKeeperService, userModel, false, 2, null);
                    // The flag is true only when phone verification is enabled and the phone is not
                    // yet confirmed.
                    return new AuthResultModel(userModel.getId(), sessionKeeperService.isPhoneVerificationEnabled() && !userModel.getPhoneConfirm());
                }
                // No e-mail yet: keep the user and hand the token back to the caller
                sessionKeeperService.setPreAuthUser(userModel);
                String token = userModel.getToken();
                if (token == null) {
                    token = "";
                }
                // Throwing inside map ends the Single with this TokenException, so the caller gets
                // an error instead of a result.
                throw new TokenException(token);
            }
        });
        return map;
    }

    @Override
    public Single<AuthResultModel> login(final LoginForm userAuthForm) {
        Single<AuthResultModel> onErrorResumeNext = validateForm(userAuthForm).flatMap(new Function<LoginForm, Single<? extends AuthResultModel>>() {
            @Override
            public final Single<? extends AuthResultModel> apply(LoginForm it) {
                // Missing email or password values become empty strings, so the repository never
                // receives null.
                String str = "";
                String str2 = (String) userAuthForm.getEmailField().getValueHolder().getValue();
                if (str2 == null) {
                    str2 = "";
                }
                String str3 = (String) userAuthForm.getPasswordField().getValueHolder().getValue();
                if (str3 != null) {
                    str = str3;
                }
                // str is assigned twice and so is not effectively final; this copy lets the inner
                // mapper use it.
                final String finalPassword = str;
                return userRepository.login(str2, str).map(new Function<UserModel, AuthResultModel>() {
                    @Override
                    public final AuthResultModel apply(UserModel userModel) {
                        // Set before authUser so the model handed to the session repository
                        // already carries the password typed into the form.
                        userModel.setPassword(finalPassword);
                        AuthRepository.DefaultImpls.authUser$default(sessionKeeperService, userModel, false, 2, null);
                        // Only this login path notifies EventBus; authorize does not.
                        EventBus.INSTANCE.updateState();
                        return new AuthResultModel(userModel.getId(), sessionKeeperService.isPhoneVerificationEnabled() && !userModel.getPhoneConfirm());
                    }
                });
            }
        }).onErrorResumeNext(new FormErrorMapper<>(userAuthForm));
        return onErrorResumeNext;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
