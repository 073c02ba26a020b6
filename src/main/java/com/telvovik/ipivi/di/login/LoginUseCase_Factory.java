/*
 * Supplies SocialLoginInteractor instances through Dagger's Factory interface. It holds the
 * LoginModule and three providers: user, auth and social network repositories. get resolves all
 * three in that order and passes them to the static proxy. The proxy calls provideAuthUseCase and
 * refuses a null result, so callers of get never receive null.
 */
package com.telvovik.ipivi.di.login;

import com.telvovik.ipivi.repository.SocialNetworkRepository;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.SocialLoginInteractor;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginUseCase_Factory implements Factory<SocialLoginInteractor> {

    /**
     * The module instance that performs the actual construction in provideAuthUseCase.
     */
    private final LoginModule module;
    private final Provider<UserRepository> userRepositoryProvider;
    /**
     * Resolves the AuthRepository that becomes the interactor's second constructor argument.
     */
    private final Provider<AuthRepository> sessionKeeperServiceProvider;
    private final Provider<SocialNetworkRepository> facebookRepositoryProvider;

    public LoginUseCase_Factory(LoginModule module, Provider<UserRepository> userRepositoryProvider,
                                Provider<AuthRepository> sessionKeeperServiceProvider,
                                Provider<SocialNetworkRepository> facebookRepositoryProvider) {
        this.module = module;
        this.userRepositoryProvider = userRepositoryProvider;
        this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
        this.facebookRepositoryProvider = facebookRepositoryProvider;
    }

    @Override
    public SocialLoginInteractor get() {
        // The three providers are called in argument order on every get, so each call builds a new
        // interactor from whatever instances the providers return at that moment.
        return proxyProvideAuthUseCase(module, userRepositoryProvider.get(),
                sessionKeeperServiceProvider.get(), facebookRepositoryProvider.get());
    }

    public static LoginUseCase_Factory create(LoginModule module,
                                              Provider<UserRepository> userRepositoryProvider,
                                              Provider<AuthRepository> sessionKeeperServiceProvider,
                                              Provider<SocialNetworkRepository> facebookRepositoryProvider) {
        // The provider order matches the constructor, which matches the module method's
        // parameters; swapping two providers of distinct types would not compile.
        return new LoginUseCase_Factory(module,userRepositoryProvider,sessionKeeperServiceProvider,
                facebookRepositoryProvider);
    }


    public static SocialLoginInteractor proxyProvideAuthUseCase(
            LoginModule instance, UserRepository userRepository,
            AuthRepository sessionKeeperService,
            SocialNetworkRepository facebookRepository) {
        // If provideAuthUseCase returns null, checkNotNull throws a NullPointerException with this
        // message rather than returning null to the caller.
        return Preconditions.checkNotNull(
                instance.provideAuthUseCase(userRepository, sessionKeeperService,facebookRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
