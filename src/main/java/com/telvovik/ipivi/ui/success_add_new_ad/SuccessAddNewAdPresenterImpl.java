package com.telvovik.ipivi.ui.success_add_new_ad;

import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.usecase.PageListUseCase2;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Loads the terms pages once the first view attaches. The use case turns a failed lookup into an
 * empty list, so the screen then simply shows no terms block.
 */
public final class SuccessAddNewAdPresenterImpl extends SuccessAddNewAdPresenter {
    private final PageListUseCase2 successAddNewAdUseCase;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SuccessAddNewAdPresenterImpl(PageListUseCase2 successAddNewAdUseCase) {
        this.successAddNewAdUseCase = successAddNewAdUseCase;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        disposables.add(SchedulerExtensionsKt.performOnIO(successAddNewAdUseCase.getPages())
                .subscribe(this::showPages, error -> handleError(getViewState(), error, false, null)));
    }

    private void showPages(List<PageModel> pages) {
        getViewState().showConfirmTermsBlock(pages);
    }

    @Override
    public void onTermClicked(PageModel page) {
        getViewState().goToSettingsScreen(page);
    }

    @Override
    public void clearDisposables() {
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
