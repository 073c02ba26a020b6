/*
 * Fetches specifications through SpecificationService, with the request wrapped by
 * performOnIOObservable, and pushes the results to the view state. Each request first cancels any
 * running one through the shared CompositeDisposable, so only the latest request can reach the
 * view. Progress is shown on subscribe and hidden in doFinally. A successful result goes to
 * setContent and a failure to BasePresenter.handleError. cancelRequests is also the cleanup hook
 * used by clearDisposables.
 */
package com.telvovik.ipivi.ui.data_selection.picker;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.SpecificationModel;
import com.telvovik.ipivi.usecase.SpecificationService;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class SpecificationPresenterImpl extends SpecificationPresenter {
    private final SpecificationService useCase;
    /**
     * Holds at most one live request, because every new request clears it first.
     */
    private final CompositeDisposable disposables;

    @Override
    public void loadSpecifications(long parentId) {
        // For example, searching "a" and then "ab" disposes the "a" request, so its results cannot
        // overwrite those for "ab".
        this.cancelRequests();
        Disposable disposable = SchedulerExtensionsKt.performOnIOObservable(this.useCase.getSpecifications(parentId)).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable it) {
                // Progress starts when the request is subscribed, before any result arrives.
                SpecificationPresenterImpl.this.getViewState().showProgress(true);
            }
        }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                // doFinally runs after success, after an error, or on disposal, so progress is
                // hidden in each of these cases.
                SpecificationPresenterImpl.this.getViewState().showProgress(false);
            }
        }).subscribe(new Consumer() {
            @Override
            public void accept(Object items) {
                this.onLoaded((List) items);
            }

            public final void onLoaded(List<SpecificationModel> items) {
                ((SelectionView) SpecificationPresenterImpl.this.getViewState()).setContent(items);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                SpecificationPresenterImpl presenter = SpecificationPresenterImpl.this;
                SelectionView view = presenter.getViewState();
                // The mask 8 leaves the fourth parameter of handleError at its default.
                BasePresenter.handleError$default(presenter, view, it, true, null, 8, null);
            }
        });
        this.disposables.add(disposable);
    }

    @Override
    public void searchSpecifications(long parentId, String query) {
        // Cancels the previous load or search before starting this one, in the same way as
        // loadSpecifications.
        this.cancelRequests();
        Disposable disposable = SchedulerExtensionsKt.performOnIOObservable(this.useCase.searchSpecifications(parentId, query)).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable it) {
                SpecificationPresenterImpl.this.getViewState().showProgress(true);
            }
        }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                SpecificationPresenterImpl.this.getViewState().showProgress(false);
            }
        }).subscribe(new Consumer() {
            @Override
            public void accept(Object items) {
                this.onLoaded((List) items);
            }

            public final void onLoaded(List<SpecificationModel> items) {
                ((SelectionView) SpecificationPresenterImpl.this.getViewState()).setContent(items);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                SpecificationPresenterImpl presenter = SpecificationPresenterImpl.this;
                SelectionView view = presenter.getViewState();
                BasePresenter.handleError$default(presenter, view, it, true, null, 8, null);
            }
        });
        this.disposables.add(disposable);
    }

    public void cancelRequests() {
        // clear disposes the running requests but keeps the composite usable for the next request.
        // Progress is then hidden even if nothing was running.
        this.disposables.clear();
        ((SelectionView) this.getViewState()).showProgress(false);
    }

    public SpecificationPresenterImpl(SpecificationService useCase) {
        this.useCase = useCase;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void clearDisposables() {
        // Cleanup through this hook is the same as cancelling requests.
        cancelRequests();
    }
}
