/*
 * Drives quick-search hints. Typed queries are pushed into a PublishSubject, which startSearch
 * debounces by 300 ms; it drops queries of two or fewer characters and turns each remaining one
 * into a hint request to AdsInteractor2 through performOnIO. Results go to showSearchHints and
 * errors to the shared BasePresenter handler, with a loading indicator shown while each request
 * runs. startSearch must run before searchHints for queries to be seen, because a PublishSubject
 * does not replay earlier values. stopSearch ends the query stream, and clearDisposables cancels
 * requests already sent.
 */
package com.telvovik.ipivi.quicksearch;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.filter.FilterModel;
import com.telvovik.ipivi.data.model.search_hints.SearchHintsModel;
import com.telvovik.ipivi.usecase.AdsInteractor2;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SearchHintsPresenter extends BaseSearchPresenter {

    /**
     * Null until setFilter runs; updateSearchText passes it on as is, while selectSearchHint
     * ignores it.
     */
    private FilterModel filter;
    private final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Set by startSearch and disposed by stopSearch; it is kept apart from disposables, so
     * clearDisposables leaves the query stream running.
     */
    private io.reactivex.disposables.Disposable searchSubscription;
    private final io.reactivex.subjects.PublishSubject<String> searchSubject;

    /**
     * Last query pushed into the subject; an identical query is dropped unless force is true.
     */
    private String lastQuery = "";
    private final AdsInteractor2 useCase;

    private static final SearchHintsPresenter.Companion Companion = new SearchHintsPresenter.Companion((kotlin.jvm.internal.DefaultConstructorMarker)null);
    /**
     * A query must be longer than this: "ab" (length 2) is dropped, while "abc" (length 3) goes on
     * to the request.
     */
    private static final int COUNT_SYMBOL_FOR_SEARCH = 2;
    /**
     * Milliseconds of quiet after the last emission; typing a, ab and abc within 300 ms sends only
     * abc on.
     */
    private static final long DEBOUNCE_TIME = 300L;

    public SearchHintsPresenter(AdsInteractor2 useCase) {
        super();
        Intrinsics.checkParameterIsNotNull(useCase, "useCase");
        this.useCase = useCase;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        io.reactivex.subjects.PublishSubject<String> subject = io.reactivex.subjects.PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create<String>()");
        this.searchSubject = subject;
    }

    @Override
    public void setFilter(FilterModel filterModel) {
        Intrinsics.checkParameterIsNotNull(filterModel, "filterModel");
        this.filter = filterModel;
    }

    @Override
    public void selectSearchHint(SearchHintsModel searchHintsModel) {
        Intrinsics.checkParameterIsNotNull(searchHintsModel, "searchHintsModel");
        // A fresh filter with no sort and the empty-sort flag set, not the one from setFilter.
        FilterModel model = new FilterModel();
        model.setSortBy(null);
        model.setEmptySort(true);
        QuickSearchView view;
        // With a category id, the hint's id and name become the filter's category; both branches
        // use the title as search text, or an empty string when it is null.
        if(searchHintsModel.getCategoryId() != null) {
            view = this.getViewState();
            CategoryModel category = new CategoryModel();
            category.setId(searchHintsModel.getCategoryId());
            category.setName(searchHintsModel.getCategoryName());
            model.setCategory(category);
            String title = searchHintsModel.getTitle();
            if(title == null) {
                title = "";
            }
            view.goToSearchActivity(model, title);
        } else {
            view = this.getViewState();
            String title = searchHintsModel.getTitle();
            if(title == null) {
                title = "";
            }
            view.goToSearchActivity(model, title);
        }
    }

    @Override
    public void searchHints(final String query, boolean force) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        // For example, two calls with "phone" and force false let only the first through; with
        // force true the second would go too.
        if(!Intrinsics.areEqual((Object) lastQuery, (Object) query) || force) {
            getViewState().showLoadingQuickSearch(false);
            // Cancelling requests in flight before the new query keeps an older response from
            // showing after it.
            this.clearDisposables();
            this.lastQuery = query;
            // Reaches the request step only while startSearch's subscription is live; the subject
            // keeps nothing for later subscribers.
            this.searchSubject.onNext(query);
        }
    }


    @Override
    public void updateSearchText(String textForSearch) {
        Intrinsics.checkParameterIsNotNull(textForSearch, "textForSearch");
        getViewState().goToSearchActivity(this.filter, textForSearch);
    }

    @Override
    public void clearDisposables() {
        // Also hides the loading indicator; searchHints and cancelRequests both reach this.
        this.getViewState().showLoadingQuickSearch(false);
        this.disposables.clear();
    }

    @Override
    public void stopSearch() {
        io.reactivex.disposables.Disposable subscription = this.searchSubscription;
        if(subscription != null) {
            // Only the query stream ends; hint requests already in disposables keep running.
            subscription.dispose();
        }

    }

    @Override
    public void startSearch() {
        Observable<String> queries = this.searchSubject.debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS).filter(new io.reactivex.functions.Predicate<String>() {
            @Override
            public final boolean test(String it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return it.length() > COUNT_SYMBOL_FOR_SEARCH;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(queries, "searchSubject\n          \u2026COUNT_SYMBOL_FOR_SEARCH }");
        // The outer subscriber has no error consumer; each query that passes debounce and the
        // length filter starts its own inner request.
        this.searchSubscription = SchedulerExtensionsKt.performOnIOObservable(queries)
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public final void accept(final String query) {
                        io.reactivex.disposables.Disposable subscription = SchedulerExtensionsKt.performOnIO(useCase.searchHints(query))
                                .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                                    @Override
                                    public final void accept(io.reactivex.disposables.Disposable disposable) {
                                        getViewState().showLoadingQuickSearch(true);
                                    }
                                })
                                .doFinally(new io.reactivex.functions.Action() {
                                    @Override
                                    public final void run() {
                                        getViewState().showLoadingQuickSearch(false);
                                    }
                                })
                                .subscribe(new io.reactivex.functions.Consumer<List<SearchHintsModel>>() {
                                    @Override
                                    public final void accept(List<SearchHintsModel> it) {
                                        QuickSearchView view = getViewState();
                                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                                        // Uses the captured query, so hints are shown with the
                                        // text that produced them even if the user typed on.
                                        String currentQuery = query;
                                        Intrinsics.checkExpressionValueIsNotNull((Object) currentQuery, "query");
                                        view.showSearchHints(it, currentQuery);
                                    }
                                }, new io.reactivex.functions.Consumer<Throwable>() {
                                    @Override
                                    public final void accept(Throwable it) {
                                        BasePresenter presenter = SearchHintsPresenter.this;
                                        QuickSearchView view = getViewState();
                                        Intrinsics.checkExpressionValueIsNotNull(view, "viewState");
                                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                                        // Errors go to the shared handler in BasePresenter with
                                        // the current view state.
                                        BasePresenter.handleError$default(presenter, view, it, false, null, 8, (Object)null);
                                    }
                                });
                        // Tracked in disposables so that clearDisposables can cancel it;
                        // searchSubscription does not cover it.
                        disposables.add(subscription);
                    }
                });
    }

    public final AdsInteractor2 getUseCase() {
        return useCase;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
