/*
 * Supplies billing use cases by taking the Play billing repository and the page repository from
 * their providers and handing them to BillingModule.createGooglePlayBillingUseCase. get() does the
 * lookup on every call, while the static provideGooglePlayBillingUseCase builds from ready values
 * and is the single place where the null check on the result lives.
 */
package com.telvovik.ipivi.di.billing;

import com.telvovik.ipivi.repository.GooglePlayBillingRepository;
import com.telvovik.ipivi.repository.PageRepository;
import com.telvovik.ipivi.usecase.BillingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GooglePlayBillingUseCaseFactory implements Factory<BillingUseCase> {
    private final BillingModule module;
    private final Provider<GooglePlayBillingRepository> googlePlayBillingRepositoryProvider;
    private final Provider<PageRepository> pageRepositoryProvider;

    public GooglePlayBillingUseCaseFactory(BillingModule module,
                                           Provider<GooglePlayBillingRepository> mGooglePlayBillingRepositoryProvider,
                                           Provider<PageRepository> pageRepositoryProvider) {
        this.module = module;
        this.googlePlayBillingRepositoryProvider = mGooglePlayBillingRepositoryProvider;
        this.pageRepositoryProvider = pageRepositoryProvider;
    }

    @Override
    public BillingUseCase get() {
        // Calls the billing repository provider first, then the page repository provider; nothing
        // is cached, so each get() asks both providers again and the module builds a new
        // BillingInteractor.
        return provideGooglePlayBillingUseCase(module, googlePlayBillingRepositoryProvider.get(), pageRepositoryProvider.get());
    }

    public static GooglePlayBillingUseCaseFactory create(BillingModule module,
                                                         Provider<GooglePlayBillingRepository> googlePlayBillingRepositoryProvider,
                                                         Provider<PageRepository> pageRepositoryProvider) {
        return new GooglePlayBillingUseCaseFactory(module, googlePlayBillingRepositoryProvider, pageRepositoryProvider);
    }

    public static BillingUseCase provideGooglePlayBillingUseCase(BillingModule module,
                                                                 GooglePlayBillingRepository GooglePlayBillingRepository,
                                                                 PageRepository pageRepository) {
        // A null from the module is turned into a NullPointerException carrying the message below
        // rather than being returned.
        return Preconditions.checkNotNull(module.createGooglePlayBillingUseCase(GooglePlayBillingRepository, pageRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
