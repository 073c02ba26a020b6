/*
 * Supplies UserCategoryUseCase instances by resolving the category and user repository providers
 * on each get and passing them to ProfileModule.provideProfileUseCase. The factory keeps only the
 * module and the providers, so creating the repositories waits until a use case is requested; the
 * static create and proxy methods offer the same wiring without calling the constructor or the
 * providers.
 */
package com.telvovik.ipivi.profile.di;

import com.telvovik.ipivi.profile.di.ProfileModule;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.usecase.UserCategoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideProfileUseCaseFactory implements Factory<UserCategoryUseCase> {
  private final ProfileModule module;

  private final Provider<CategoryRepository> categoryRepository;

  /**
   * Named profileRepository but provides a UserRepository, matching the module parameter it feeds.
   */
  private final Provider<UserRepository> profileRepository;

  public ProvideProfileUseCaseFactory(ProfileModule module,
      Provider<CategoryRepository> categoryRepository,
      Provider<UserRepository> profileRepository) {
    this.module = module;
    this.categoryRepository = categoryRepository;
    this.profileRepository = profileRepository;
  }

  @Override
  public UserCategoryUseCase get() {
    return proxyProvideProfileUseCase(module, categoryRepository.get(), profileRepository.get());
  }

  public static ProvideProfileUseCaseFactory create(ProfileModule module,
      Provider<CategoryRepository> categoryRepository,
      Provider<UserRepository> profileRepository) {
    return new ProvideProfileUseCaseFactory(module, categoryRepository, profileRepository);
  }

  public static UserCategoryUseCase proxyProvideProfileUseCase(ProfileModule instance,
      CategoryRepository categoryRepository, UserRepository profileRepository) {
    // A null from the module turns into a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        instance.provideProfileUseCase(categoryRepository, profileRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
