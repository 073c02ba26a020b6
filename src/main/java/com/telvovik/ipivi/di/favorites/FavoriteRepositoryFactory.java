/*
 * Creates the favorites screen's AdListPresenter. get() obtains an AdDetailsUseCase2 and a
 * ProfileAdsSource from its providers and passes them to
 * FavoritesModule.provideFavoriteRepository, which returns a new FavoriteAdPresenter each time.
 * Its two inputs match the types that BaseFavoriteUseCaseFactory and ProfileAdUseCaseFactory
 * produce.
 */
package com.telvovik.ipivi.di.favorites;

import com.telvovik.ipivi.adlist.AdListPresenter;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;
import com.telvovik.ipivi.usecase.ProfileAdsSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoriteRepositoryFactory implements Factory<AdListPresenter> {
    private final FavoritesModule module;
    private final Provider<AdDetailsUseCase2> baseFavoriteUseCaseProvider;
    private final Provider<ProfileAdsSource> profileAdUseCaseProvider;

    public FavoriteRepositoryFactory(FavoritesModule module, Provider<AdDetailsUseCase2> baseFavoriteUseCaseProvider, Provider<ProfileAdsSource> profileAdUseCaseProvider) {
        this.module = module;
        this.baseFavoriteUseCaseProvider = baseFavoriteUseCaseProvider;
        this.profileAdUseCaseProvider = profileAdUseCaseProvider;
    }

    public static FavoriteRepositoryFactory create(FavoritesModule module, Provider<AdDetailsUseCase2> baseFavoriteUseCaseProvider, Provider<ProfileAdsSource> profileAdUseCaseProvider) {
        return new FavoriteRepositoryFactory(module, baseFavoriteUseCaseProvider, profileAdUseCaseProvider);
    }

    /**
     * The null check runs on every path, so a module that returns null shows up as a
     * NullPointerException here.
     */
    public static AdListPresenter proxyProvideFavoriteRepository(FavoritesModule module, AdDetailsUseCase2 baseFavoriteUseCase, ProfileAdsSource profileAdUseCase) {
        AdListPresenter result = module.provideFavoriteRepository(baseFavoriteUseCase, profileAdUseCase);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    @Override
    public AdListPresenter get() {
        return proxyProvideFavoriteRepository(this.module, this.baseFavoriteUseCaseProvider.get(), this.profileAdUseCaseProvider.get());
    }
}
