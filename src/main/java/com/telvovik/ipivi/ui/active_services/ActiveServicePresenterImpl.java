/*
 * Loads an ad's active services through ActiveServiceUseCase and reports the outcome to the view
 * state. A non-positive id stops early with the undefined error. Otherwise the view is first put
 * into its initial placeholder state, and then receives either the loaded group or an error routed
 * through BasePresenter.handleError. Each subscription is kept in a CompositeDisposable that
 * clearDisposables empties.
 */
package com.telvovik.ipivi.ui.active_services;

import com.telvovik.ipivi.util2.SchedulerExtensionsKt;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.ui.active_services.state.ActiveServiceGroup;
import com.telvovik.ipivi.usecase.ActiveServiceUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class ActiveServicePresenterImpl extends ActiveServicePresenter {
    private final ActiveServiceUseCase useCase;
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public ActiveServicePresenterImpl(ActiveServiceUseCase activeServiceUseCase) {
        Intrinsics.checkParameterIsNotNull(activeServiceUseCase, "useCase");
        useCase = activeServiceUseCase;
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void loadActiveService(long j) {
        Long.valueOf(j);
        // An id of 0 or below, such as when the intent lacked the extra, shows the undefined error
        // and starts no request.
        if (j <= 0) {
            getViewState().showErrorUndefined(true);
        } else {
            // The placeholder is shown before subscribing, so the list has its loading row while
            // the request runs.
            getViewState().showInitialData();
            // The use case stream is wrapped by applySchedulers before subscribing. Success hands
            // the group to setActiveServices.
            io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.applySchedulers(useCase.getActiveService(j)).subscribe(new io.reactivex.functions.Consumer<ActiveServiceGroup>() {
                @Override
                public final void accept(ActiveServiceGroup activeServiceModel) {
                    ActiveServicesView view = ActiveServicePresenterImpl.this.getViewState();
                    Intrinsics.checkExpressionValueIsNotNull(activeServiceModel, "it");
                    view.setActiveServices(activeServiceModel);
                }
            }, new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public final void accept(Throwable th) {
                    ActiveServicePresenterImpl presenter = ActiveServicePresenterImpl.this;
                    ActiveServicesView viewState = presenter.getViewState();
                    Intrinsics.checkExpressionValueIsNotNull(viewState, "viewState");
                    Intrinsics.checkExpressionValueIsNotNull(th, "it");
                    // Mask 8 defaults only the fourth parameter, so handleError gets this view
                    // state, the error and true.
                    BasePresenter.handleError$default(presenter, viewState, th, true, null, 8, null);
                }
            });
            // Every load adds a subscription, so refreshes accumulate them here until
            // clearDisposables runs.
            disposables.add(disposable);
        }
    }

    @Override
    public void clearDisposables() {
        // clear disposes every held subscription but, unlike dispose, leaves the container able to
        // accept new ones.
        disposables.clear();
    }
}
