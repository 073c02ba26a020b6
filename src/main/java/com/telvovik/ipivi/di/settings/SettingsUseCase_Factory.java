/*
 * Supplies PageListUseCase instances through Dagger's Factory interface. It holds the
 * SettingsModule plus providers for the page repository and the auth repository. get resolves both
 * and passes them to the static proxy. The proxy has the module build a SettingsInteractor and
 * rejects null.
 */
package com.telvovik.ipivi.di.settings;

import com.telvovik.ipivi.repository.PageRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.PageListUseCase;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsUseCase_Factory implements Factory<PageListUseCase> {
    private final SettingsModule module;

    /**
     * Resolves the PageRepository that becomes the interactor's first constructor argument.
     */
    private final Provider<PageRepository> pageRepositoryProvider;

    /**
     * Resolves the AuthRepository that becomes the interactor's second constructor argument.
     */
    private final Provider<AuthRepository> sessionKeeperServiceProvider;

    public SettingsUseCase_Factory(
            SettingsModule module,
            Provider<PageRepository> pageRepositoryProvider,
            Provider<AuthRepository> sessionKeeperServiceProvider) {
        this.module = module;
        this.pageRepositoryProvider = pageRepositoryProvider;
        this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    }

    @Override
    public PageListUseCase get() {
        // The page repository is resolved before the auth repository, and both are resolved on
        // every call, so each get builds a fresh use case.
        return proxyProvideSettingsUseCase(module, pageRepositoryProvider.get(), sessionKeeperServiceProvider.get());
    }

    public static SettingsUseCase_Factory create(
            SettingsModule module,
            Provider<PageRepository> pageRepositoryProvider,
            Provider<AuthRepository> sessionKeeperServiceProvider) {
        return new SettingsUseCase_Factory(module, pageRepositoryProvider, sessionKeeperServiceProvider);
    }

    /**
     * Usable directly when both repositories are already available; if the module returns null, a
     * NullPointerException with the message below is thrown.
     */
    public static PageListUseCase proxyProvideSettingsUseCase(
            SettingsModule instance, PageRepository pageRepository, AuthRepository sessionKeeperService) {
        return Preconditions.checkNotNull(
                instance.provideSettingsUseCase(pageRepository, sessionKeeperService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
