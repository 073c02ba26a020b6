/*
 * Supplies a ProfileAdsSource. It reads one AdRepository from its provider and passes it to
 * FavoritesModule.provideProfileAdUseCase, which wraps it in a new AdListInteractor2. Its single
 * dependency makes it the plainest of the favorites factories, and its output type is one of the
 * two inputs FavoriteRepositoryFactory needs.
 */
package com.telvovik.ipivi.di.favorites;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.usecase.ProfileAdsSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileAdUseCaseFactory implements Factory<ProfileAdsSource> {
    private final FavoritesModule module;
    private final Provider<AdRepository> adRepositoryProvider;

    public ProfileAdUseCaseFactory(FavoritesModule module, Provider<AdRepository> adRepositoryProvider) {
        this.module = module;
        this.adRepositoryProvider = adRepositoryProvider;
    }

    public static ProfileAdUseCaseFactory create(FavoritesModule module, Provider<AdRepository> adRepositoryProvider) {
        return new ProfileAdUseCaseFactory(module, adRepositoryProvider);
    }

    /**
     * A null from the module throws NullPointerException with the message below.
     */
    public static ProfileAdsSource proxyProvideProfileAdUseCase(FavoritesModule module, AdRepository adRepository) {
        ProfileAdsSource result = module.provideProfileAdUseCase(adRepository);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    @Override
    public ProfileAdsSource get() {
        return proxyProvideProfileAdUseCase(this.module, this.adRepositoryProvider.get());
    }
}
