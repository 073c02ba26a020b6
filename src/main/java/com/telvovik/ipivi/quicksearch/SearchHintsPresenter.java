package com.telvovik.ipivi.quicksearch;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.filter.FilterModel;
import com.telvovik.ipivi.data.model.search_hints.SearchHintsModel;
import com.telvovik.ipivi.usecase.AdsInteractor2;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import h.a.i_2;

import j.w.d.j_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * searchHints pushes queries into searchSubject, and startSearch consumes them, filters them by
 * length and fetches hints for each one.
 */
public final class SearchHintsPresenter extends BaseSearchPresenter {

    private FilterModel filter;
    private final h.a.s.a_2 disposables;
    private h.a.s.b_2 searchSubscription;
    private final h.a.z.b_2<String> searchSubject;

    private String lastQuery = "";
    private final AdsInteractor2 useCase;

    private static final SearchHintsPresenter.Companion Companion = new SearchHintsPresenter.Companion((j.w.d.g_2)null);
    private static final int COUNT_SYMBOL_FOR_SEARCH = 2;
    /**
     * Used with TimeUnit.MILLISECONDS on searchSubject in startSearch.
     */
    private static final long DEBOUNCE_TIME = 300L;

    public SearchHintsPresenter(AdsInteractor2 useCase) {
        super();
        j_2.b(useCase, "useCase");
        this.useCase = useCase;
        this.disposables = new h.a.s.a_2();
        h.a.z.b_2<String> subject = h.a.z.b_2.i();
        j_2.a(subject, "PublishSubject.create<String>()");
        this.searchSubject = subject;
    }

    @Override
    public void setFilter(FilterModel filterModel) {
        j_2.b(filterModel, "filterModel");
        this.filter = filterModel;
    }

    @Override
    public void selectSearchHint(SearchHintsModel searchHintsModel) {
        j_2.b(searchHintsModel, "searchHintsModel");
        // Both branches send a FilterModel with no sort and emptySort set; only a hint with a
        // category id adds a category.
        FilterModel model = new FilterModel();
        model.setSortBy(null);
        model.setEmptySort(true);
        QuickSearchView view;
        if(searchHintsModel.getCategoryId() != null) {
            view = this.f();
            CategoryModel category = new CategoryModel();
            category.setId(searchHintsModel.getCategoryId());
            category.setName(searchHintsModel.getCategoryName());
            model.setCategory(category);
            String title = searchHintsModel.getTitle();
            // A null hint title becomes an empty search text, so the view never receives null.
            if(title == null) {
                title = "";
            }
            view.goToSearchActivity(model, title);
        } else {
            view = this.f();
            String title = searchHintsModel.getTitle();
            if(title == null) {
                title = "";
            }
            view.goToSearchActivity(model, title);
        }
    }

    @Override
    public void searchHints(final String query, boolean force) {
        j_2.b(query, "query");
        // A query equal to lastQuery is dropped unless force is true; any changed query is always
        // pushed.
        if(!j_2.a((Object) lastQuery, (Object) query) || force) {
            QuickSearchView.DefaultImpls.showLoadingQuickSearch(f(), false, 1, null);
            // Runs this class's i(), which turns the loading indicator off before the new query is
            // pushed.
            this.i();
            this.lastQuery = query;
            this.searchSubject.b(query);
        }
    }


    @Override
    public void updateSearchText(String textForSearch) {
        j_2.b(textForSearch, "textForSearch");
        // filter stays null until setFilter is called and is passed on as it is.
        f().goToSearchActivity(this.filter, textForSearch);
    }

    @Override
    public void i() {
        this.f().showLoadingQuickSearch(false);
        this.disposables.b();
    }

    @Override
    public void stopSearch() {
        // Does nothing before startSearch. Only searchSubscription is disposed; subscriptions
        // already added to disposables are not touched here.
        h.a.s.b_2 subscription = this.searchSubscription;
        if(subscription != null) {
            subscription.dispose();
        }

    }

    @Override
    public void startSearch() {
        i_2<String> queries = this.searchSubject.a(DEBOUNCE_TIME, TimeUnit.MILLISECONDS).a(new h.a.u.j_2<String>() {
            @Override
            public final boolean a(String it) {
                j_2.b(it, "it");
                // The length must be strictly greater than COUNT_SYMBOL_FOR_SEARCH (2): "ab" is
                // dropped, "abc" goes on to the use case.
                return it.length() > COUNT_SYMBOL_FOR_SEARCH;
            }
        });
        j_2.a(queries, "searchSubject\n          \u2026COUNT_SYMBOL_FOR_SEARCH }");
        this.searchSubscription = SchedulerExtensionsKt.performOnIOObservable(queries)
                .a(new h.a.u.d_2<String>() {
                    @Override
                    public final void a(final String query) {
                        // Each accepted query starts its own request, added to disposables;
                        // searchHints calls i() before it pushes the next query.
                        h.a.s.b_2 subscription = SchedulerExtensionsKt.performOnIOObservable(useCase.searchHints(query))
                                .a(new h.a.u.d_2<h.a.s.b_2>() {
                                    @Override
                                    public final void a(h.a.s.b_2 disposable) {
                                        // Paired with the run() callback below, which sets the
                                        // indicator back to false.
                                        f().showLoadingQuickSearch(true);
                                    }
                                })
                                .a(new h.a.u.a_2() {
                                    @Override
                                    public final void run() {
                                        f().showLoadingQuickSearch(false);
                                    }
                                })
                                .a(new h.a.u.d_2<List<SearchHintsModel>>() {
                                    @Override
                                    public final void a(List<SearchHintsModel> it) {
                                        QuickSearchView view = f();
                                        j_2.a(it, "it");
                                        String currentQuery = query;
                                        // Hints are shown with the query that produced them, not
                                        // with lastQuery, which may already have moved on.
                                        j_2.a((Object) currentQuery, "query");
                                        view.showSearchHints(it, currentQuery);
                                    }
                                }, new h.a.u.d_2<Throwable>() {
                                    @Override
                                    public final void a(Throwable it) {
                                        BasePresenter presenter = SearchHintsPresenter.this;
                                        QuickSearchView view = f();
                                        j_2.a(view, "viewState");
                                        j_2.a(it, "it");
                                        // Errors are passed on with false and no message; the last
                                        // two arguments follow the mask-and-marker form seen in
                                        // BaseSearchPresenter.searchHints.
                                        BasePresenter.handleError(presenter, view, it, false, (String)null, 8, (Object)null);
                                    }
                                });
                        disposables.b(subscription);
                    }
                });
    }

    public final AdsInteractor2 getUseCase() {
        return useCase;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(j.w.d.g_2 marker) {
            this();
        }
    }
}
