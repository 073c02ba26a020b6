package com.telvovik.ipivi.ui.sub_category;

import com.telvovik.ipivi.util2.SchedulerExtensionsKt;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.sub_category.state.CategoryPage;
import com.telvovik.ipivi.usecase.SubCategoryUseCase;

import j.n_2;
import j.s.y;
import j.w.d.j_2;
import j.w.d.v;

import java.util.Arrays;
import java.util.Map;

/**
 * Every load subscription is added to disposables, so onPause handles them together.
 */
public final class SubCategoryPresenterImpl extends SubCategoryPresenter {
    private final SubCategoryUseCase loadSubCategoriesUseCase;
    private final AnalyticsService analyticsService;
    private final h.a.s.a_2 disposables = new h.a.s.a_2();

    public SubCategoryPresenterImpl(SubCategoryUseCase loadSubCategoriesUseCase, AnalyticsService analyticsService) {
        super();
        j_2.b(loadSubCategoriesUseCase, "useCase");
        j_2.b(analyticsService, "analyticsService");
        this.loadSubCategoriesUseCase = loadSubCategoriesUseCase;
        this.analyticsService = analyticsService;

    }

    private final void trackEvent(Map<String, ?> params) {
        analyticsService.trackEvent("select_category", params);
    }

    @Override
    public void loadSubCategories(Long categoryId, boolean isRefresh) {
        // Each call adds a new subscription and earlier ones are left running, so overlapping
        // loads may both deliver content.
        h.a.s.b_2 disposable = SchedulerExtensionsKt.performOnIOObservable(loadSubCategoriesUseCase.getSubCategories(categoryId))
                .a(new h.a.u.d_2<h.a.s.b_2>() {
                    @Override
                    public final void a(h.a.s.b_2 subscription) {
                        // The indicator shown here is the one hidden in the following action,
                        // chosen by the same flag.
                        if (isRefresh) {
                            f().showSwipeToRefreshProgress(true);
                        } else {
                            f().showFirstPageProgress(true);
                        }
                    }
                })
                .a(new h.a.u.a_2() {
                    @Override
                    public final void run() {
                        if (isRefresh) {
                            f().showSwipeToRefreshProgress(false);
                        } else {
                            f().showFirstPageProgress(false);
                        }
                    }
                })
                .a(new h.a.u.d_2<CategoryPage>() {
                    @Override
                    public final void a(CategoryPage it) {
                        f().setContent(it);
                    }
                }, new h.a.u.d_2<Throwable>() {
                    @Override
                    public final void a(Throwable it) {
                        // The flag passed is the inverse of isRefresh: first-page loads pass true
                        // and refreshes pass false.
                        BasePresenter.handleError$default(SubCategoryPresenterImpl.this, f(), it, !isRefresh, null, 8, null);
                    }
                });
        j_2.a(disposable, "useCase.loadSubCategory(\u2026fresh)\n                })");
        disposables.b(disposable);
    }

    @Override
    public void trackCategorySelection(String patternString, CategoryModel selectedCategory, CategoryModel childCategory) {
        j_2.b(patternString, "patternString");
        j_2.b(childCategory, "childCategory");


        v idsCompanion = v.a;
        Object[] args = new Object[]{selectedCategory != null ? selectedCategory.getId() : null, childCategory.getId()};
        String ids = String.format(patternString, Arrays.copyOf(args, args.length));
        j_2.a((Object)ids, "java.lang.String.format(format, *args)");
        v namesCompanion = v.a;
        // The child name is replaced by an empty string depending on how the parent's and child's
        // ad counts compare.
        args = new Object[]{selectedCategory != null ? selectedCategory.getName() : null, !j_2.a((Object)(selectedCategory != null ? selectedCategory.getAdCount() : null), (Object)childCategory.getAdCount()) ? (Object)childCategory.getName() : (Object)""};
        String names = String.format(patternString, Arrays.copyOf(args, args.length));
        j_2.a((Object)names, "java.lang.String.format(format, *args)");
        trackEvent(y.a(n_2.a("id_category_subcategory", ids), n_2.a("name_category_subcategory", names)));
    }

    @Override
    public void onPause() {
        f().showFirstPageProgress(false);
        f().showSwipeToRefreshProgress(false);
        disposables.b();
    }

}
