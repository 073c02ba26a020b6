/*
 * Builds a MyAdsPresenter on demand from a MyAdsModule and two providers. get resolves the
 * FavoriteAdRepository provider, then the PaymentUseCase provider, and hands both to the static
 * provideMyAdsPresenter. That method calls the module and rejects a null result. Because the
 * module method uses new, each get yields a separate presenter.
 */
package com.telvovik.ipivi.di.myads;

import com.telvovik.ipivi.ui.myAds.list.MyAdsPresenter;
import com.telvovik.ipivi.usecase.FavoriteAdRepository;
import com.telvovik.ipivi.usecase.PaymentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyAdsPresenterFactory implements Factory<MyAdsPresenter> {
  private final MyAdsModule module;

  private final Provider<FavoriteAdRepository> favoriteAdRepositoryProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  public MyAdsPresenterFactory(
      MyAdsModule module,
      Provider<FavoriteAdRepository> favoriteAdRepositoryProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider) {
    this.module = module;
    this.favoriteAdRepositoryProvider = favoriteAdRepositoryProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
  }

  @Override
  public MyAdsPresenter get() {
    // Arguments are evaluated left to right, so both providers are asked again on every call and
    // nothing is stored here.
    return provideMyAdsPresenter(
        module, favoriteAdRepositoryProvider.get(), paymentUseCaseProvider.get());
  }

  /**
   * Returns a new factory holding the same module and providers, exactly as the constructor would.
   */
  public static MyAdsPresenterFactory create(
      MyAdsModule module,
      Provider<FavoriteAdRepository> favoriteAdRepositoryProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider) {
    return new MyAdsPresenterFactory(module, favoriteAdRepositoryProvider, paymentUseCaseProvider);
  }

  public static MyAdsPresenter provideMyAdsPresenter(
      MyAdsModule module,
      FavoriteAdRepository myAdsUseCase,
      PaymentUseCase paymentUseCase) {
    // checkNotNull throws NullPointerException with this message if the module returns null;
    // otherwise the value passes through unchanged.
    return Preconditions.checkNotNull(module.provideMyAdsPresenter(myAdsUseCase, paymentUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
