package com.telvovik.ipivi.quicksearch;

import app.di.j_2;

import java.util.ArrayList;
import java.util.List;

public class SearchFragmentBinder extends j_2<QuickSearchActivity> {
    @Override
    public List<e.b.a.n.a_2<QuickSearchActivity>> a() {
        // A capacity of 1 matches the single presenter field added below.
        List<e.b.a.n.a_2<QuickSearchActivity>> list = new ArrayList<>(1);
        list.add(new SearchPresenterField());
        return list;
    }


    public class SearchPresenterField
            extends e.b.a.n.a_2<QuickSearchActivity> {
        public SearchPresenterField() {
            super("quickSearchPresenter", null, BaseSearchPresenter.class);
        }

        @Override
        public e.b.a.g_2<?> b(QuickSearchActivity quickSearchActivity) {
            return quickSearchActivity.createPresenter2();
        }

        @Override
        public void a(QuickSearchActivity quickSearchActivity, e.b.a.g_2 mvpPresenter) {
            // The cast assumes createPresenter2 returns a BaseSearchPresenter; any other type
            // fails here with ClassCastException.
            quickSearchActivity.quickSearchPresenter = ((BaseSearchPresenter) mvpPresenter);
        }
    }
}
