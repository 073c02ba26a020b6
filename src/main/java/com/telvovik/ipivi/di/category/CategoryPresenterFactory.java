/*
 * Builds a CategoryPresenter by taking a CategoryUseCase from its provider and passing it to
 * CategoryModule.providePresenter, which wraps it in a new CategoryPresenterImpl. Callers that
 * already hold a use case can call the static providePresenter directly and skip the provider,
 * while get() runs the whole path on every call.
 */
package com.telvovik.ipivi.di.category;

import com.telvovik.ipivi.usecase.CategoryUseCase;
import com.telvovik.ipivi.ui.category.CategoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CategoryPresenterFactory implements Factory<CategoryPresenter> {
    private final CategoryModule module;
    private final Provider<CategoryUseCase> useCaseProvider;

    public CategoryPresenterFactory(CategoryModule module, Provider<CategoryUseCase> useCaseProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
    }

    public static CategoryPresenterFactory create(CategoryModule module, Provider<CategoryUseCase> useCaseProvider) {
        return new CategoryPresenterFactory(module, useCaseProvider);
    }

    /**
     * Null-checks the module's result, so a missing presenter fails here with a
     * NullPointerException carrying the message below rather than later inside the screen.
     */
    public static CategoryPresenter providePresenter(CategoryModule module, CategoryUseCase useCase) {
        CategoryPresenter presenter = module.providePresenter(useCase);
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public CategoryPresenter get() {
        return providePresenter(this.module, this.useCaseProvider.get());
    }
}
