/*
 * Tells the MVP framework how to create and inject the single presenter field of
 * QuickSearchActivity. getPresenterFields returns a one-entry list. That entry gets the presenter
 * from the activity's createPresenter2 and, on bind, stores it in quickSearchPresenter after a
 * cast to BaseSearchPresenter.
 */
package com.telvovik.ipivi.quicksearch;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class SearchFragmentBinder extends PresenterBinder<QuickSearchActivity> {
    @Override
    public List<PresenterField<QuickSearchActivity>> getPresenterFields() {
        List<PresenterField<QuickSearchActivity>> list = new ArrayList<>(1);
        list.add(new SearchPresenterField());
        return list;
    }


    public class SearchPresenterField
            extends PresenterField<QuickSearchActivity> {
        public SearchPresenterField() {
            // BaseSearchPresenter.class is the declared presenter type; the cast in bind relies on
            // createPresenter2 returning one.
            super("quickSearchPresenter", null, BaseSearchPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(QuickSearchActivity quickSearchActivity) {
            return quickSearchActivity.createPresenter2();
        }

        @Override
        public void bind(QuickSearchActivity quickSearchActivity, MvpPresenter mvpPresenter) {
            quickSearchActivity.quickSearchPresenter = ((BaseSearchPresenter) mvpPresenter);
        }
    }
}
