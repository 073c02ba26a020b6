/*
 * Supplies SubCategoryPresenter objects on demand. Each get reads the use-case provider and then
 * the analytics provider, and passes both to SubCategoryModule.provideSubCategoryPresenter. The
 * static method is named provideSubCategoryView but calls provideSubCategoryPresenter, so search
 * by the module method when tracing callers.
 */
package com.telvovik.ipivi.di.subcategory;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.sub_category.SubCategoryPresenter;
import com.telvovik.ipivi.usecase.SubCategoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubCategoryViewFactory implements Factory<SubCategoryPresenter> {
  private final SubCategoryModule module;

  /**
   * A SubCategoryUseCaseFactory fits this slot by type.
   */
  private final Provider<SubCategoryUseCase> subCategoryUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public SubCategoryViewFactory(SubCategoryModule module,
      Provider<SubCategoryUseCase> subCategoryUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.subCategoryUseCaseProvider = subCategoryUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public SubCategoryPresenter get() {
    // The use-case provider is read before analytics; a throw from it skips analytics and the
    // module.
    return Preconditions.checkNotNull(
        module.provideSubCategoryPresenter(
            subCategoryUseCaseProvider.get(), analyticsServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only forwards to the constructor.
   */
  public static SubCategoryViewFactory create(SubCategoryModule module,
      Provider<SubCategoryUseCase> subCategoryUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new SubCategoryViewFactory(module, subCategoryUseCaseProvider, analyticsServiceProvider);
  }

  /** Proxies {@link SubCategoryModule#provideSubCategoryPresenter}. */
  public static SubCategoryPresenter provideSubCategoryView(SubCategoryModule instance,
      SubCategoryUseCase subCategoryUseCase, AnalyticsService analyticsService) {
    // Calls the module with ready-made arguments and rejects a null result.
    return Preconditions.checkNotNull(
        instance.provideSubCategoryPresenter(subCategoryUseCase, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
