/*
 * Fetches subcategories from the use case, wrapped by performOnIO, and reports progress, content
 * or errors to the view state. It also sends a select_category analytics event when a row is
 * tapped. Each load's subscription goes into one CompositeDisposable, which onPause and
 * clearDisposables clear. A load still running at that point is disposed, and its doFinally hides
 * the progress it showed. The isRefresh flag picks which indicator a load drives: the swipe
 * spinner or the full-screen view.
 */
package com.telvovik.ipivi.ui.sub_category;

import com.telvovik.ipivi.util2.SchedulerExtensionsKt;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.sub_category.state.CategoryPage;
import com.telvovik.ipivi.usecase.SubCategoryUseCase;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.Map;

public final class SubCategoryPresenterImpl extends SubCategoryPresenter {
    private final SubCategoryUseCase loadSubCategoriesUseCase;
    private final AnalyticsService analyticsService;
    /**
     * Holds every active load subscription; clear disposes them but leaves the container usable
     * for later loads.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public SubCategoryPresenterImpl(SubCategoryUseCase loadSubCategoriesUseCase, AnalyticsService analyticsService) {
        super();
        Intrinsics.checkParameterIsNotNull(loadSubCategoriesUseCase, "useCase");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        this.loadSubCategoriesUseCase = loadSubCategoriesUseCase;
        this.analyticsService = analyticsService;

    }

    /**
     * Every event from this presenter uses the event name select_category.
     */
    private final void trackEvent(Map<String, ?> params) {
        analyticsService.trackEvent("select_category", params);
    }

    /**
     * Progress shown in doOnSubscribe is matched by doFinally, which runs after success, error or
     * disposal, so the indicator chosen by isRefresh is hidden in each case. Errors go to
     * handleError with !isRefresh as the flag: true for a first-page load, false for a refresh.
     * Overlapping calls each add their own subscription.
     */
    @Override
    public void loadSubCategories(Long categoryId, boolean isRefresh) {
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIO(loadSubCategoriesUseCase.getSubCategories(categoryId))
                .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public final void accept(io.reactivex.disposables.Disposable subscription) {
                        if (isRefresh) {
                            getViewState().showProgressSwipeToRefresh(true);
                        } else {
                            getViewState().showProgressLoadFirstPage(true);
                        }
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        if (isRefresh) {
                            getViewState().showProgressSwipeToRefresh(false);
                        } else {
                            getViewState().showProgressLoadFirstPage(false);
                        }
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<CategoryPage>() {
                    @Override
                    public final void accept(CategoryPage it) {
                        getViewState().setContent(it);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        BasePresenter.handleError$default(SubCategoryPresenterImpl.this, getViewState(), it, !isRefresh, null, 8, null);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "useCase.loadSubCategory(\u2026fresh)\n                })");
        // Registered so that onPause and clearDisposables can cancel it.
        disposables.add(disposable);
    }

    /**
     * Formats two strings with the same pattern: ids as parent id then child id, and names as
     * parent name then child name. The child name is replaced by an empty string when its ad count
     * equals the parent's. With a pattern such as %s/%s, parent 5 Cars with 40 ads and child 12
     * Sedans with 15 ads give 5/12 and Cars/Sedans; if the child also had 40 ads, the names would
     * be Cars/. A null parent is formatted as the text null.
     */
    @Override
    public void trackCategorySelection(String patternString, CategoryModel selectedCategory, CategoryModel childCategory) {
        Intrinsics.checkParameterIsNotNull(patternString, "patternString");
        Intrinsics.checkParameterIsNotNull(childCategory, "childCategory");


        Object[] args = new Object[]{selectedCategory != null ? selectedCategory.getId() : null, childCategory.getId()};
        String ids = String.format(patternString, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull((Object)ids, "java.lang.String.format(format, *args)");
        args = new Object[]{selectedCategory != null ? selectedCategory.getName() : null, !Intrinsics.areEqual((Object)(selectedCategory != null ? selectedCategory.getAdCount() : null), (Object)childCategory.getAdCount()) ? (Object)childCategory.getName() : (Object)""};
        String names = String.format(patternString, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull((Object)names, "java.lang.String.format(format, *args)");
        trackEvent(MapsKt.mapOf(TuplesKt.to("id_category_subcategory", ids), TuplesKt.to("name_category_subcategory", names)));
    }

    /**
     * Hides both indicators explicitly, then disposes any running load.
     */
    @Override
    public void onPause() {
        getViewState().showProgressLoadFirstPage(false);
        getViewState().showProgressSwipeToRefresh(false);
        disposables.clear();
    }

    /**
     * Same clearing as onPause but without the explicit progress calls; doFinally still hides a
     * disposed load's indicator.
     */
    @Override
    public void clearDisposables() {
        disposables.clear();
    }
}
