/*
 * Supplies the favorites feature's AdDetailsUseCase2. Each get() reads an AuthRepository, a
 * CategoryRepository and an AdRepository from its providers and passes them to
 * FavoritesModule.provideBaseFavoriteUseCase, which builds a new AdsInteractor. Factory extends
 * Provider, so this object can be handed to FavoriteRepositoryFactory as its AdDetailsUseCase2
 * provider. When it is, each AdListPresenter request runs this provision first.
 */
package com.telvovik.ipivi.di.favorites;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseFavoriteUseCaseFactory implements Factory<AdDetailsUseCase2> {
    private final FavoritesModule module;
    private final Provider<AuthRepository> sessionKeeperServiceProvider;
    private final Provider<CategoryRepository> categoryRepositoryProvider;
    private final Provider<AdRepository> adRepositoryProvider;

    public BaseFavoriteUseCaseFactory(FavoritesModule module, Provider<AuthRepository> sessionKeeperServiceProvider, Provider<CategoryRepository> categoryRepositoryProvider, Provider<AdRepository> adRepositoryProvider) {
        this.module = module;
        this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
        this.adRepositoryProvider = adRepositoryProvider;
    }

    public static BaseFavoriteUseCaseFactory create(FavoritesModule module, Provider<AuthRepository> sessionKeeperServiceProvider, Provider<CategoryRepository> categoryRepositoryProvider, Provider<AdRepository> adRepositoryProvider) {
        return new BaseFavoriteUseCaseFactory(module, sessionKeeperServiceProvider, categoryRepositoryProvider, adRepositoryProvider);
    }

    /**
     * Arguments reach the module in auth, category, ad repository order, matching
     * provideBaseFavoriteUseCase. A null return throws NullPointerException with the message
     * below, so a broken binding fails at injection time instead of later.
     */
    public static AdDetailsUseCase2 proxyProvideBaseFavoriteUseCase(FavoritesModule module, AuthRepository sessionKeeperService, CategoryRepository categoryRepository, AdRepository adRepository) {
        AdDetailsUseCase2 result = module.provideBaseFavoriteUseCase(sessionKeeperService, categoryRepository, adRepository);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    @Override
    public AdDetailsUseCase2 get() {
        // Java evaluates the three provider calls left to right, so the auth repository is
        // obtained before the category and ad repositories.
        return proxyProvideBaseFavoriteUseCase(this.module, this.sessionKeeperServiceProvider.get(), this.categoryRepositoryProvider.get(), this.adRepositoryProvider.get());
    }
}
