/*
 * Wires the sub-category screen in two steps. The first method turns a category repository into a
 * SubCategoryInteractor. The second takes a SubCategoryUseCase, such as that interactor, plus
 * analytics, and builds a SubCategoryPresenterImpl. Both methods null-check their arguments and
 * create a new object on every call.
 */
package com.telvovik.ipivi.di.subcategory;

import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.sub_category.SubCategoryPresenter;
import com.telvovik.ipivi.ui.sub_category.SubCategoryPresenterImpl;
import com.telvovik.ipivi.usecase.SubCategoryInteractor;
import com.telvovik.ipivi.usecase.SubCategoryUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class SubCategoryModule {

    public final SubCategoryUseCase provideSubCategoryUseCase(CategoryRepository categoryRepository) {
        Intrinsics.checkParameterIsNotNull(categoryRepository, "categoryRepository");
        return (SubCategoryUseCase) (new SubCategoryInteractor(categoryRepository));
    }

    /**
     * Both arguments are null-checked before the presenter is built with them in the same order.
     */
    public final SubCategoryPresenter provideSubCategoryPresenter(SubCategoryUseCase subCategoryUseCase, AnalyticsService analyticsService) {
        Intrinsics.checkParameterIsNotNull(subCategoryUseCase, "subCategoryUseCase");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        return (SubCategoryPresenter) (new SubCategoryPresenterImpl(subCategoryUseCase, analyticsService));
    }

}
