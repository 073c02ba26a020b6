/*
 * Supplies SubCategoryUseCase objects on demand. Each get asks the category repository provider
 * once and passes the result to SubCategoryModule.provideSubCategoryUseCase. Because this class is
 * a Provider of SubCategoryUseCase, it fits the use-case slot of SubCategoryViewFactory.
 */
package com.telvovik.ipivi.di.subcategory;

import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.usecase.SubCategoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubCategoryUseCaseFactory implements Factory<SubCategoryUseCase> {
  private final SubCategoryModule module;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public SubCategoryUseCaseFactory(SubCategoryModule module,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.module = module;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public SubCategoryUseCase get() {
    // If the provider throws, the module is not called; a null from the module raises
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideSubCategoryUseCase(categoryRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SubCategoryUseCaseFactory create(SubCategoryModule module,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new SubCategoryUseCaseFactory(module, categoryRepositoryProvider);
  }

  /** Proxies {@link SubCategoryModule#provideSubCategoryUseCase}. */
  public static SubCategoryUseCase provideSubCategoryUseCase(SubCategoryModule instance,
      CategoryRepository categoryRepository) {
    // Takes the repository directly rather than through a provider, and keeps the same null check.
    return Preconditions.checkNotNull(
        instance.provideSubCategoryUseCase(categoryRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
