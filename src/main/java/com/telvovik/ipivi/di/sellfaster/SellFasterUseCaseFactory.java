/*
 * Supplies SellFasterService objects by resolving five repositories from their providers and
 * passing them to SellFasterModule.provideSellFasterUseCase. The constructor and create() only
 * store the providers, and get() resolves them afresh each time. With the module shown, every
 * get() returns a new SellFasterInteractor.
 */
package com.telvovik.ipivi.di.sellfaster;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.repository.PageRepository;
import com.telvovik.ipivi.repository.PaymentRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.SellFasterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SellFasterUseCaseFactory implements Factory<SellFasterService> {
  private final SellFasterModule module;

  /**
   * Supplies the AuthRepository and is passed first, matching the module method's parameter order.
   */
  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  /**
   * Supplies the PaymentRepository, which is also a dependency of PaymentUseCaseFactory.
   */
  private final Provider<PaymentRepository> serviceRepositoryProvider;

  /**
   * Supplies the ad repository.
   */
  private final Provider<AdRepository> adRepositoryProvider;

  /**
   * Supplies the page repository.
   */
  private final Provider<PageRepository> pageRepositoryProvider;

  /**
   * Supplies the category repository.
   */
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public SellFasterUseCaseFactory(SellFasterModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<PaymentRepository> serviceRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.module = module;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public SellFasterService get() {
    // The providers are resolved left to right. An exception from any one of them skips the rest
    // and the module call.
    return proxyProvideSellFasterUseCase(module, sessionKeeperServiceProvider.get(), serviceRepositoryProvider.get(), adRepositoryProvider.get(), pageRepositoryProvider.get(), categoryRepositoryProvider.get());
  }

  public static SellFasterUseCaseFactory create(SellFasterModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<PaymentRepository> serviceRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    // Builds a factory around the same providers without resolving any of them.
    return new SellFasterUseCaseFactory(module, sessionKeeperServiceProvider, serviceRepositoryProvider, adRepositoryProvider, pageRepositoryProvider, categoryRepositoryProvider);
  }

  public static SellFasterService proxyProvideSellFasterUseCase(SellFasterModule instance,
      AuthRepository sessionKeeperService, PaymentRepository serviceRepository,
      AdRepository adRepository, PageRepository pageRepository,
      CategoryRepository categoryRepository) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSellFasterUseCase(sessionKeeperService, serviceRepository, adRepository, pageRepository, categoryRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
