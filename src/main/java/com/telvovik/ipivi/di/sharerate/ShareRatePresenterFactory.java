/*
 * Supplies the rating presenter, typed as AbstractRatingPresenter, by taking the AppPreferences
 * and ShareAppUseCase instances from their providers and passing them to
 * ShareRateModule.createShareRatePresenter. get() does the lookups per call and delegates to the
 * static provideShareRatePresenter, which also serves callers that already hold both use cases.
 */
package com.telvovik.ipivi.di.sharerate;

import com.telvovik.ipivi.rating.AbstractRatingPresenter;
import com.telvovik.ipivi.usecase.AppPreferences;
import com.telvovik.ipivi.usecase.ShareAppUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShareRatePresenterFactory implements Factory<AbstractRatingPresenter> {
    private final ShareRateModule module;
    /**
     * Provider for the AppPreferences use case, which the module receives as its first argument.
     */
    private final Provider<AppPreferences> rateAppUseCaseProvider;
    private final Provider<ShareAppUseCase> shareAppUseCaseProvider;

    public ShareRatePresenterFactory(ShareRateModule module,
                                     Provider<AppPreferences> rateAppUseCaseProvider,
                                     Provider<ShareAppUseCase> shareAppUseCaseProvider) {
        this.module = module;
        this.rateAppUseCaseProvider = rateAppUseCaseProvider;
        this.shareAppUseCaseProvider = shareAppUseCaseProvider;
    }

    @Override
    public AbstractRatingPresenter get() {
        // Resolves the AppPreferences provider before the share provider; each call yields a new
        // RatingPresenterImpl from the module.
        return provideShareRatePresenter(module, rateAppUseCaseProvider.get(), shareAppUseCaseProvider.get());
    }

    public static ShareRatePresenterFactory create(ShareRateModule module,
                                                   Provider<AppPreferences> rateAppUseCaseProvider,
                                                   Provider<ShareAppUseCase> shareAppUseCaseProvider) {
        return new ShareRatePresenterFactory(module, rateAppUseCaseProvider, shareAppUseCaseProvider);
    }

    public static AbstractRatingPresenter provideShareRatePresenter(ShareRateModule module,
                                                                    AppPreferences rateAppUseCase,
                                                                    ShareAppUseCase shareAppUseCase) {
        // If the module returns null, this throws NullPointerException with the message below
        // instead of passing null on.
        return Preconditions.checkNotNull(module.createShareRatePresenter(rateAppUseCase, shareAppUseCase),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
