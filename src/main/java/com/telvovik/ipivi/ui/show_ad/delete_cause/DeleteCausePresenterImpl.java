/*
 * Lists every DeleteReason and deletes an ad through the use case. A delete request shows progress
 * when subscribed, hides it when the stream ends or is disposed, reports success or hands the
 * error to handleError, and is kept in a CompositeDisposable so clearDisposables can cancel it.
 */
package com.telvovik.ipivi.ui.show_ad.delete_cause;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.ui.show_ad.model.DeleteReason;
import com.telvovik.ipivi.usecase.AdShowUseCase;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class DeleteCausePresenterImpl extends DeleteCausePresenter {

    private final AdShowUseCase useCase;
    private final CompositeDisposable disposables;

    public DeleteCausePresenterImpl(AdShowUseCase useCase) {
        super();
        this.useCase = useCase;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void loadCauses() {
        ((DeleteCauseView) getViewState()).showCauseList(kotlin.collections.ArraysKt.toList(DeleteReason.values()));
    }

    @Override
    public void clearDisposables() {
        // clear() disposes pending requests but leaves the container usable for later deletes;
        // disposing also runs their doFinally.
        disposables.clear();
        getViewState().showProgress(false);
    }

    @Override
    public void deleteAd(long adId, DeleteReason cause, String comment) {
        Disposable disposable = SchedulerExtensionsKt.withDefaultSchedulers(useCase.showAd(adId, cause, comment))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable subscription) {
                        DeleteCausePresenterImpl.this.getViewState().showProgress(true);
                    }
                })
                // hides the progress once the request has ended
                .doFinally(new Action() {
                    @Override
                    public final void run() {
                        DeleteCausePresenterImpl.this.getViewState().showProgress(false);
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean result) {
                        DeleteCausePresenterImpl.this.getViewState().onDeleteSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable error) {
                        // Errors go to the shared handler together with this presenter's view
                        // state; progress is still hidden by doFinally.
                        DeleteCausePresenterImpl presenter = DeleteCausePresenterImpl.this;
                        DeleteCauseView view = presenter.getViewState();
                        // Kotlin default-arguments bridge: mask 8 leaves the fourth argument at its default
                        BasePresenter.handleError$default(presenter, view, error, false, null, 8, null);
                    }
                });
        // Tracked so clearDisposables can cancel it; each call adds another request and earlier
        // ones stay tracked.
        disposables.add(disposable);
    }

}
