/*
 * Supplies LoginPresenter instances through Dagger's Factory interface. The module and two
 * providers are stored at construction. On get, a SocialLoginInteractor and an AnalyticsService
 * are resolved and passed to the static proxy, which calls the module and checks the result.
 * create is a static shortcut for the constructor.
 */
package com.telvovik.ipivi.di.login;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.usecase.SocialLoginInteractor;
import com.telvovik.ipivi.ui.auth.login.LoginPresenter;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {

    /**
     * The module instance whose provideLoginPresenter method actually builds the presenter.
     */
    private final LoginModule module;
    private final Provider<SocialLoginInteractor> authUseCaseProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;

    public LoginPresenter_Factory(LoginModule module,
                                  Provider<SocialLoginInteractor> authUseCaseProvider,
                                  Provider<AnalyticsService> analyticsServiceProvider) {
        this.module = module;
        this.authUseCaseProvider = authUseCaseProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    @Override
    public LoginPresenter get() {
        // The interactor provider is called before the analytics provider, and both are called on
        // every get, so each call yields a new presenter.
        return proxyProvideLoginPresenter(module, authUseCaseProvider.get(),analyticsServiceProvider.get());
    }

    public static LoginPresenter_Factory create(LoginModule module, Provider<SocialLoginInteractor> authUseCaseProvider,
                                                Provider<AnalyticsService> analyticsServiceProvider) {
        return new LoginPresenter_Factory(module, authUseCaseProvider,analyticsServiceProvider);
    }


    /**
     * Usable without a factory instance when the dependencies are already in hand; a null from the
     * module causes checkNotNull to throw a NullPointerException with the message below.
     */
    public static LoginPresenter proxyProvideLoginPresenter(LoginModule instance,
                                                            SocialLoginInteractor authUseCase,
                                                            AnalyticsService analyticsService) {
        return Preconditions.checkNotNull(
                instance.provideLoginPresenter(authUseCase,analyticsService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
