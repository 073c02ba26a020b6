/*
 * Fetches categories on the io scheduler, delivers them on the main thread and shows them on
 * CategoryView as either content or an empty state. Progress uses one of two indicators chosen by
 * isRefreshing: it is switched on at subscribe and off in doFinally, whatever the outcome.
 * Subscriptions live in one CompositeDisposable, which clearDisposables empties.
 */
package com.telvovik.ipivi.ui.category;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.usecase.CategoryUseCase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the root categories for SelectCategoryActivity.
 */
public final class CategoryPresenterImpl extends CategoryPresenter {
    private final CategoryUseCase categoryUseCase;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CategoryPresenterImpl(CategoryUseCase categoryUseCase) {
        this.categoryUseCase = categoryUseCase;
    }

    @Override
    public void loadCategories(boolean isRefreshing) {
        disposables.add(categoryUseCase.getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(it -> showProgress(isRefreshing, true))
                .doFinally(() -> showProgress(isRefreshing, false))
                .subscribe(categories -> {
                    // An empty list goes to showEmptyState instead, so setContent only ever
                    // receives non-empty lists from this presenter.
                    if (categories.isEmpty()) {
                        getViewState().showEmptyState();
                    } else {
                        getViewState().setContent(categories);
                    }
                }, error -> BasePresenter.handleError$default(this, getViewState(), error, !isRefreshing, null, 8, null)));
    }

    private void showProgress(boolean isRefreshing, boolean show) {
        if (isRefreshing) {
            getViewState().showProgressSwipeToRefresh(show);
        } else {
            getViewState().showProgressLoadFirstPage(show);
        }
    }

    @Override
    public void clearDisposables() {
        disposables.clear();
    }

    @Override
    public void onPause() {
        // Both indicators are switched off, since onPause cannot tell which isRefreshing value
        // started the current load.
        getViewState().showProgressLoadFirstPage(false);
        getViewState().showProgressSwipeToRefresh(false);
        super.onPause();
    }
}
