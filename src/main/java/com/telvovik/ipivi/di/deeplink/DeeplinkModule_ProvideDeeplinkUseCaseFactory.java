/*
 * Supplies a DeeplinkUseCase on demand. get resolves four dependencies from their providers: the
 * auth repository, the intent chooser, the ad info repository and the deep link rules repository.
 * It hands them to DeeplinkModule.provideDeeplinkUseCase. The factory holds only the module and
 * the four providers, and all resolution happens inside get. Each get produces a new
 * DeeplinkUseCaseImpl, since the module constructs one per call.
 */
package com.telvovik.ipivi.di.deeplink;

import com.telvovik.ipivi.repository.AdInfoRepository;
import com.telvovik.ipivi.repository.DeeplinkRulesRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.IntentChooser;
import com.telvovik.ipivi.usecase.DeeplinkUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeeplinkModule_ProvideDeeplinkUseCaseFactory implements Factory<DeeplinkUseCase> {
  private final DeeplinkModule module;
  private final Provider<AuthRepository> sessionKeeperServiceProvider;
  private final Provider<IntentChooser> browsableUriResolverServiceProvider;
  private final Provider<AdInfoRepository> deeplinkRepositoryProvider;
  private final Provider<DeeplinkRulesRepository> deeplinkRulesRepositoryProvider;

  public DeeplinkModule_ProvideDeeplinkUseCaseFactory(
      DeeplinkModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<IntentChooser> browsableUriResolverServiceProvider,
      Provider<AdInfoRepository> deeplinkRepositoryProvider,
      Provider<DeeplinkRulesRepository> deeplinkRulesRepositoryProvider) {
    this.module = module;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    this.browsableUriResolverServiceProvider = browsableUriResolverServiceProvider;
    this.deeplinkRepositoryProvider = deeplinkRepositoryProvider;
    this.deeplinkRulesRepositoryProvider = deeplinkRulesRepositoryProvider;
  }

  public static DeeplinkModule_ProvideDeeplinkUseCaseFactory create(
      DeeplinkModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<IntentChooser> browsableUriResolverServiceProvider,
      Provider<AdInfoRepository> deeplinkRepositoryProvider,
      Provider<DeeplinkRulesRepository> deeplinkRulesRepositoryProvider) {
    return new DeeplinkModule_ProvideDeeplinkUseCaseFactory(
        module,
        sessionKeeperServiceProvider,
        browsableUriResolverServiceProvider,
        deeplinkRepositoryProvider,
        deeplinkRulesRepositoryProvider);
  }

  /**
   * Static path for callers that already hold resolved instances. The argument order must match
   * the module method: auth, chooser, ad info, rules.
   */
  public static DeeplinkUseCase provideDeeplinkUseCase(
      DeeplinkModule module,
      AuthRepository sessionKeeperService,
      IntentChooser browsableUriResolverService,
      AdInfoRepository deeplinkRepository,
      DeeplinkRulesRepository deeplinkRulesRepository) {
    DeeplinkUseCase useCase = module.provideDeeplinkUseCase(
        sessionKeeperService,
        browsableUriResolverService,
        deeplinkRepository,
        deeplinkRulesRepository);
    // A null from the module fails here with a NullPointerException carrying this message.
    Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
    return useCase;
  }

  @Override
  public DeeplinkUseCase get() {
    // The providers are read in parameter order on each call, so an exception from an earlier
    // provider stops the later ones from being queried.
    return provideDeeplinkUseCase(
        module,
        sessionKeeperServiceProvider.get(),
        browsableUriResolverServiceProvider.get(),
        deeplinkRepositoryProvider.get(),
        deeplinkRulesRepositoryProvider.get());
  }
}
