/*
 * Presenter for the filter screen. It loads and syncs category specifications through the
 * repository, pushes the results to the view state, saves and restores selected location ids, and
 * sends analytics on first attach and on confirm. Every subscription goes into one shared
 * CompositeDisposable, and every request method except reloadSpecifications first calls
 * clearDisposables, so starting one request cancels the earlier ones. Except for
 * saveSelectedLocations, each request shows loading on subscribe and hides it in doFinally, and
 * every request sends errors to the base presenter's handleError.
 */
package com.telvovik.ipivi.ui.filter;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.local.database.entity.IdCountEntity;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.SpecificationForSelectModel;
import com.telvovik.ipivi.data.model.SpecificationModel;
import com.telvovik.ipivi.data.model.filter.FilterModel;
import com.telvovik.ipivi.data.model.filter.ResultSpecSync;
import com.telvovik.ipivi.data.model.filter.SortBy;
import com.telvovik.ipivi.usecase.SpecificationRepository;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.Single;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FilterPresenterImpl extends FilterPresenter {

    /**
     * Source of specifications and of the stored location selection; the flatMap callback reaches
     * it through getUseCase.
     */
    private final SpecificationRepository useCase;
    /**
     * Holds every subscription this presenter starts, so clearDisposables can cancel them
     * together.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;
    private boolean openSearch;
    private final AnalyticsService analyticsService;

    public FilterPresenterImpl(SpecificationRepository useCase, AnalyticsService analyticsService) {
        super();
        Intrinsics.checkParameterIsNotNull(useCase, "useCase");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        this.useCase = useCase;
        this.analyticsService = analyticsService;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // Defaults to the search flow: applyFilter opens search unless setOpenSearch(false) was
        // called first.
        this.openSearch = true;
    }

    /**
     * Static accessor used by the anonymous flatMap function in reloadSpecifications to reach the
     * repository.
     */
    public static final SpecificationRepository getUseCase(FilterPresenterImpl presenter) {
        return presenter.useCase;
    }

    /**
     * Sends "filters_ad_confirm" with the chosen values and puts 0 in for any missing one, so
     * every key is present. A filter with no category, location id 5 and no prices is sent as
     * chosen_category 0, chosen_location 5, price_from 0 and price_to 0.
     */
    private final void trackConfirm(FilterModel filterModel) {
        SortBy sortBy = filterModel.getSortBy();
        // A null sort order is reported as publication date, so sort_by always carries a server
        // value.
        if (sortBy == null) {
            sortBy = SortBy.SORT_BY_DATE_OF_PUBLICATION;
        }
        AnalyticsService analyticsService = this.analyticsService;
        analyticsService.trackEvent(
                "filters_ad_confirm",
                MapsKt.mapOf(
                        TuplesKt.to("chosen_category", filterModel.getCategory() != null && filterModel.getCategory().getId() != null ? filterModel.getCategory().getId() : 0L),
                        TuplesKt.to("chosen_location", filterModel.getLocation() != null ? filterModel.getLocation().getId() : 0L),
                        TuplesKt.to("price_from", filterModel.getMinPrice() != null ? (Number) filterModel.getMinPrice() : Long.valueOf(0L)),
                        TuplesKt.to("price_to", filterModel.getMaxPrice() != null ? (Number) filterModel.getMaxPrice() : Long.valueOf(0L)),
                        TuplesKt.to("sort_by", sortBy.getServerValue()),
                        TuplesKt.to("published_within", filterModel.getPublishAt().getServerValue())
                )
        );
    }

    /**
     * Event with no parameters, sent from onFirstViewAttach.
     */
    private final void trackFilterClick() {
        AnalyticsService analyticsService = this.analyticsService;
        analyticsService.trackEvent(
                "filters_ad_click",
                null
        );
    }

    @Override
    public void updateSpecifications(long categoryId, SpecificationModel currentSpecValue, List<SpecificationForSelectModel> selectedSpecs) {
        // Runs before the null check, so a null spec value still cancels pending requests and
        // hides the spinner without starting a new one.
        clearDisposables();

        if (currentSpecValue == null) {
            return;
        }

        // The selected specs are copied into a mutable list before they reach the repository; null
        // is passed on as null.
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOObservable(useCase.syncSpecification(
                categoryId,
                currentSpecValue,
                selectedSpecs != null ? CollectionsKt.toMutableList((Collection) selectedSpecs) : null))
                .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public final void accept(io.reactivex.disposables.Disposable subscription) {
                        FilterPresenterImpl.this.getViewState().showLoading(true);
                    }
                }).doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        FilterPresenterImpl.this.getViewState().showLoading(false);
                    }
                }).subscribe(new io.reactivex.functions.Consumer<ResultSpecSync>() {
                    @Override
                    public final void accept(ResultSpecSync resultSpecSync) {
                        FilterView view = FilterPresenterImpl.this.getViewState();
                        // In the Kotlin default stub, mask 2 marks the second parameter as
                        // defaulted, so the false is only a placeholder and setContent receives
                        // its declared default.
                        FilterView.DefaultImpls.setContent$default(view, resultSpecSync, false, 2, null);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        FilterPresenterImpl presenter = FilterPresenterImpl.this;
                        FilterView view = presenter.getViewState();
                        Intrinsics.checkExpressionValueIsNotNull(view, "viewState");
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        // Mask 8 defaults only the fourth parameter (the null), so the false is
                        // passed through to handleError.
                        BasePresenter.handleError$default(presenter, view, it, false, null, 8, null);
                    }
                });
        // Throws with this message if subscribe returned null.
        Intrinsics.checkExpressionValueIsNotNull(disposable, "useCase\n                \u2026e)\n                    })");
        disposables.add(disposable);
    }

    @Override
    public void reloadSpecifications(long categoryId, List<SpecificationForSelectModel> selectedSpecs) {
        // Two steps: load the category's specifications, then sync the selected specs for the same
        // category. Mask 6 leaves the two middle arguments at their defaults, so only categoryId
        // is explicit. The loaded list is only null-checked. This method does not call
        // clearDisposables, so it runs alongside anything already pending.
        Single maybe = SpecificationRepository.SpecificationRepositoryDefaults.loadSpecifications(useCase, categoryId, 0L, 0, 6, null)
                .flatMap(new io.reactivex.functions.Function() {
                    public final Single apply(List it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");

                        SpecificationRepository repository = FilterPresenterImpl.getUseCase(FilterPresenterImpl.this);
                        // categoryId and selectedSpecs are captured from the enclosing call, and
                        // each emission builds a fresh mutable copy.
                        long id = categoryId;
                        List specs = selectedSpecs;
                        return repository.syncSpecifications(id, specs != null ? CollectionsKt.toMutableList((Collection) specs) : null);
                    }

                    // Untyped bridge required by the raw Function interface; it casts and forwards
                    // to the typed apply.
                    @Override
                    public Object apply(Object o1) {
                        return apply((List) o1);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(maybe, "useCase\n                \u2026List())\n                }");
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOMaybe(maybe).doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public final void accept(io.reactivex.disposables.Disposable subscription) {
                FilterPresenterImpl.this.getViewState().showLoading(true);
            }
        }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                FilterPresenterImpl.this.getViewState().showLoading(false);
            }
        }).subscribe(new io.reactivex.functions.Consumer<ResultSpecSync>() {
            @Override
            public final void accept(ResultSpecSync resultSpecSync) {
                FilterView view = FilterPresenterImpl.this.getViewState();
                FilterView.DefaultImpls.setContent$default(view, resultSpecSync, false, 2, null);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                FilterPresenterImpl presenter = FilterPresenterImpl.this;
                FilterView view = presenter.getViewState();
                Intrinsics.checkExpressionValueIsNotNull(view, "viewState");
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // Passes true where every other error handler here passes false.
                BasePresenter.handleError$default(presenter, view, it, true, null, 8, null);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "useCase\n                \u2026 true)\n                })");
        disposables.add(disposable);
    }

    @Override
    public void loadCategory(CategoryModel categoryModel) {
        // Throws on a null category before anything is cleared.
        Intrinsics.checkParameterIsNotNull(categoryModel, "category");
        clearDisposables();
        Number id = categoryModel.getId();
        // A category without an id stops here after clearDisposables, leaving the view unchanged.
        if (id != null) {
            long categoryId = id.longValue();

            io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOObservable(SpecificationRepository.SpecificationRepositoryDefaults.loadSpecifications(useCase, categoryId, 0L, 0, 6, null))
                    .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                        @Override
                        public final void accept(io.reactivex.disposables.Disposable subscription) {
                            FilterPresenterImpl.this.getViewState().showLoading(true);
                        }
                    }).doFinally(new io.reactivex.functions.Action() {
                        @Override
                        public final void run() {
                            FilterPresenterImpl.this.getViewState().showLoading(false);
                        }
                    }).subscribe(new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object o1) {
                            accept((List) o1);
                        }

                        public final void accept(List<SpecificationForSelectModel> specifications) {
                            FilterView view = FilterPresenterImpl.this.getViewState();
                            // Wraps the loaded list in a ResultSpecSync whose second field is null
                            // and hands it to the view together with the new category.
                            view.changeCategory(categoryModel, new ResultSpecSync(
                                    specifications != null
                                            ? CollectionsKt.toMutableList((Collection) specifications) : null,
                                    null)
                            );
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable it) {
                            FilterPresenterImpl presenter = FilterPresenterImpl.this;
                            FilterView view = presenter.getViewState();
                            Intrinsics.checkExpressionValueIsNotNull(view, "viewState");
                            Intrinsics.checkExpressionValueIsNotNull(it, "it");
                            BasePresenter.handleError$default(presenter, view, it, false, null, 8, null);
                        }
                    });
            Intrinsics.checkExpressionValueIsNotNull(disposable, "useCase\n                \u2026e)\n                    })");
            disposables.add(disposable);
        }
    }

    @Override
    public void applyFilter(FilterModel selectedFilterModel) {
        Intrinsics.checkParameterIsNotNull(selectedFilterModel, "selectedFilterModel");

        // Analytics go out before navigation, using the filter exactly as passed in.
        trackConfirm(selectedFilterModel);

        // True opens the search screen; false closes this screen and returns a result.
        if (openSearch) {
            getViewState().goToSearchActivity();
        } else {
            getViewState().closeActivityWithResult();
        }
    }

    @Override
    public void saveSelectedLocations(List<Integer> selectedIdLocations) {
        Intrinsics.checkParameterIsNotNull(selectedIdLocations, "selectedIdLocations");

        // Cancels any pending specification or location load before saving.
        clearDisposables();

        // The save shows no loading indicator, and success only writes a debug log.
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOCompletable(useCase.saveSelectedIdLocations(selectedIdLocations))
                .subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        CommonUtilsKt.logDebug(FilterPresenterImpl.this, "The id locations update db after apply");
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {

                    @Override
                    public final void accept(Throwable it) {
                        FilterPresenterImpl presenter = FilterPresenterImpl.this;
                        FilterView view = presenter.getViewState();
                        Intrinsics.checkExpressionValueIsNotNull(view, "viewState");
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        BasePresenter.handleError$default(presenter, view, it, false, null, 8, null);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "useCase.saveSelectedIdLo\u2026false)\n                })");
        disposables.add(disposable);
    }

    @Override
    public void setOpenSearch(boolean shouldOpenSearch) {
        openSearch = shouldOpenSearch;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        trackFilterClick();
    }


    /**
     * Disposes all running subscriptions and hides the loading indicator.
     */
    @Override
    public void clearDisposables() {
        // Uses clear rather than dispose, so the composite still accepts the subscriptions that
        // later requests add.
        disposables.clear();
        getViewState().showLoading(false);
    }

    @Override
    public void loadSelectedLocations() {
        clearDisposables();

        // The stored list updates the view once.
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(useCase.loadSelectedIdLocations()).doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public final void accept(io.reactivex.disposables.Disposable subscription) {
                FilterPresenterImpl.this.getViewState().showLoading(true);
            }
        }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                FilterPresenterImpl.this.getViewState().showLoading(false);
            }
        }).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o1) {
                accept((List) o1);
            }

            public final void accept(List<IdCountEntity> idCountList) {
                Intrinsics.checkExpressionValueIsNotNull(idCountList, "it");
                // Presized to the list length (collectionSizeOrDefault uses 10 only for
                // non-collections); for three entities it holds three values.
                ArrayList<Integer> selectedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) idCountList, 10));
                Iterator<IdCountEntity> iterator = idCountList.iterator();
                while (iterator.hasNext()) {
                    // Each entity contributes its getCount() value, in stored order.
                    selectedIds.add(iterator.next().getCount());
                }
                ((FilterView) FilterPresenterImpl.this.getViewState()).showSelectedIdLocations(selectedIds);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                FilterPresenterImpl presenter = FilterPresenterImpl.this;
                FilterView view = presenter.getViewState();
                Intrinsics.checkExpressionValueIsNotNull(view, "viewState");
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                BasePresenter.handleError$default(presenter, view, it, false, null, 8, null);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "useCase.loadSelectedIdLo\u2026false)\n                })");
        disposables.add(disposable);
    }
}
