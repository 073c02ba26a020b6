package com.telvovik.ipivi.ui.data_selection.picker;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.SpecificationModel;
import com.telvovik.ipivi.usecase.SpecificationService;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import h.a.s.a_2;
import h.a.s.b_2;
import h.a.u.d_2;

import java.util.List;

/**
 * Each load or search first cancels everything pending, so only the latest request can deliver
 * content or errors to the view.
 */
public final class SpecificationPresenterImpl extends SpecificationPresenter {
    private final SpecificationService useCase;
    private final a_2 disposables;

    @Override
    public void loadSpecifications(long parentId) {
        // Without this, a slower earlier response could overwrite newer results, for example an
        // initial load finishing after a search.
        this.cancelRequests();
        b_2 disposable = SchedulerExtensionsKt.performOnIOObservable(this.useCase.getSpecifications(parentId)).a(new d_2<b_2>() {
            @Override
            public final void a(b_2 it) {
                SpecificationPresenterImpl.this.f().showProgress(true);
            }
        }).a(new h.a.u.a_2() {
            @Override
            public final void run() {
                SpecificationPresenterImpl.this.f().showProgress(false);
            }
        }).a(new d_2() {
            @Override
            public void a(Object items) {
                this.onLoaded((List) items);
            }

            public final void onLoaded(List<SpecificationModel> items) {
                ((SelectionView) SpecificationPresenterImpl.this.f()).setContent(items);
            }
        }, new d_2<Throwable>() {
            @Override
            public final void a(Throwable it) {
                SpecificationPresenterImpl presenter = SpecificationPresenterImpl.this;
                SelectionView view = presenter.f();
                BasePresenter.handleError$default(presenter, view, it, true, null, 8, null);
            }
        });
        // The subscription is kept in disposables so that the next cancelRequests call can reach
        // it.
        this.disposables.b(disposable);
    }

    @Override
    public void searchSpecifications(long parentId, String query) {
        this.cancelRequests();
        // Same chain as loadSpecifications, only the source differs; both share one disposables
        // container and cancel each other.
        b_2 disposable = SchedulerExtensionsKt.performOnIOObservable(this.useCase.searchSpecifications(parentId, query)).a(new d_2<b_2>() {
            @Override
            public final void a(b_2 it) {
                SpecificationPresenterImpl.this.f().showProgress(true);
            }
        }).a(new h.a.u.a_2() {
            @Override
            public final void run() {
                SpecificationPresenterImpl.this.f().showProgress(false);
            }
        }).a(new d_2() {
            @Override
            public void a(Object items) {
                this.onLoaded((List) items);
            }

            public final void onLoaded(List<SpecificationModel> items) {
                ((SelectionView) SpecificationPresenterImpl.this.f()).setContent(items);
            }
        }, new d_2<Throwable>() {
            @Override
            public final void a(Throwable it) {
                SpecificationPresenterImpl presenter = SpecificationPresenterImpl.this;
                SelectionView view = presenter.f();
                BasePresenter.handleError$default(presenter, view, it, true, null, 8, null);
            }
        });
        this.disposables.b(disposable);
    }

    @Override
    public void cancelRequests() {
        // Progress is hidden every time, even when nothing was pending, because a cancelled
        // request may not hide it itself.
        this.disposables.b();
        ((SelectionView) this.f()).showProgress(false);
    }

    public SpecificationPresenterImpl(SpecificationService useCase) {
        this.useCase = useCase;
        this.disposables = new a_2();
    }
}
