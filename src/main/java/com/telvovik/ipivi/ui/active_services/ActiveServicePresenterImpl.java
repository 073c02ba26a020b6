package com.telvovik.ipivi.ui.active_services;

import com.telvovik.ipivi.util2.SchedulerExtensionsKt;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.ui.active_services.state.ActiveServiceGroup;
import com.telvovik.ipivi.usecase.ActiveServiceUseCase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads an ad's active services and passes either the result or the error to the view.
 */
public final class ActiveServicePresenterImpl extends ActiveServicePresenter {
    private final ActiveServiceUseCase useCase;
    private final h.a.s.a_2 disposables;

    public ActiveServicePresenterImpl(ActiveServiceUseCase activeServiceUseCase) {
        Intrinsics.checkParameterIsNotNull(activeServiceUseCase, "useCase");
        useCase = activeServiceUseCase;
        disposables = new h.a.s.a_2();
    }

    @Override
    public void loadActiveService(long j) {
        Long.valueOf(j);
        // An id of 0 or below, such as when the intent lacked the extra, sets loading and starts
        // no request.
        if (j <= 0) {
            f().setLoadingState(true);
        } else {
            // The placeholder list is shown before the request starts, so the screen is filled
            // while waiting.
            f().showInitialData();
            // A result goes to setActiveServices and a failure goes to handleError.
            h.a.s.b_2 disposable = SchedulerExtensionsKt.applySchedulers(useCase.getActiveService(j)).a(new h.a.u.d_2<ActiveServiceGroup>() {
                @Override
                public final void a(ActiveServiceGroup activeServiceModel) {
                    ActiveServicesView view = ActiveServicePresenterImpl.this.f();
                    Intrinsics.checkExpressionValueIsNotNull(activeServiceModel, "it");
                    view.setActiveServices(activeServiceModel);
                }
            }, new h.a.u.d_2<Throwable>() {
                @Override
                public final void a(Throwable th) {
                    ActiveServicePresenterImpl presenter = ActiveServicePresenterImpl.this;
                    ActiveServicesView viewState = presenter.f();
                    Intrinsics.checkExpressionValueIsNotNull(viewState, "viewState");
                    Intrinsics.checkExpressionValueIsNotNull(th, "it");
                    BasePresenter.handleError$default(presenter, viewState, th, true, null, 8, null);
                }
            });
            disposables.b(disposable);
        }
    }
}
