package com.telvovik.ipivi.ui.data_selection.location;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.CompleteLocationModel;
import com.telvovik.ipivi.data.model.LocationModel;
import com.telvovik.ipivi.usecase.LocationInteractor;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Every public entry point first calls cancelRequests, so at most one request chain is registered
 * at a time, and a new call replaces the previous one.
 */
public final class LocationPresenterImpl extends LocationPresenter {

    private final LocationInteractor useCase;
    private final h.a.s.a_2 disposables;

    public LocationPresenterImpl(LocationInteractor useCase) {
        super();
        this.useCase = useCase;
        this.disposables = new h.a.s.a_2();
    }

    @Override
    public void searchLocations(String cityName) {
        cancelRequests();
        // the search starts after a 300 ms pause
        h.a.i_2<Long> timer = h.a.i_2.b(300L, TimeUnit.MILLISECONDS);
        // The pending timer is registered like any request, so a new keystroke's cancelRequests
        // call drops it before it fires.
        h.a.s.b_2 disposable = SchedulerExtensionsKt.performOnIOObservable(timer)
                .a(new h.a.u.d_2<Long>() {
                    @Override
                    public final void a(Long tick) {
                        // Goes through the static helper to reach the private performSearch from
                        // inside the callback.
                        runSearch(LocationPresenterImpl.this, cityName);
                    }
                });
        disposables.b(disposable);
    }

    private final void performSearch(String query) {
        // Called again when the timer fires. Search shows no progress indicator; this call only
        // sets it to false.
        cancelRequests();
        h.a.s.b_2 disposable = SchedulerExtensionsKt
                .performOnIOObservable(useCase.searchLocations(query))
                .a(new h.a.u.d_2<List<LocationModel>>() {
                    @Override
                    public final void a(List<LocationModel> data) {
                        LocationPresenterImpl.this.getView().setLocations(data);
                    }
                }, new h.a.u.d_2<Throwable>() {
                    @Override
                    public final void a(Throwable it) {
                        CommonUtilsKt.logError(LocationPresenterImpl.this, it);
                        // The list is set to null before the error is handled, so stale results do
                        // not stay visible after a failed search.
                        LocationPresenterImpl.this.getView().setLocations(null);
                        LocationPresenterImpl presenter = LocationPresenterImpl.this;
                        LocationView viewState = (LocationView) presenter.getView();
                        // Passes false here, as selectLocation does; both load methods pass true.
                        BasePresenter.handleError(presenter, viewState, it, false, null, 8, null);
                    }
                });
        disposables.b(disposable);
    }

    @Override
    public void loadLocation(Long correctId) {
        // The id is passed through unchanged, so a null Long reaches the use case as is.
        cancelRequests();

        h.a.s.b_2 disposable = SchedulerExtensionsKt.performOnIOObservable(useCase.getLocationsByCityId(correctId))
                .a(new h.a.u.d_2<h.a.s.b_2>() {
                    @Override
                    public final void a(h.a.s.b_2 subscription) {
                        // The first hook receives the request's h.a.s.b_2 handle and turns
                        // progress on; the run() hook below turns it off.
                        LocationPresenterImpl.this.getView().showProgress(true);
                    }
                })
                .a(new h.a.u.a_2() {
                    @Override
                    public final void run() {
                        LocationPresenterImpl.this.getView().showProgress(false);
                    }
                })
                .a(new h.a.u.d_2<List<LocationModel>>() {
                    @Override
                    public final void a(List<LocationModel> data) {
                        LocationPresenterImpl.this.getView().setLocations(data);
                    }
                }, new h.a.u.d_2<Throwable>() {
                    @Override
                    public final void a(Throwable it) {
                        LocationPresenterImpl presenter = LocationPresenterImpl.this;
                        LocationView viewState = (LocationView) presenter.getView();
                        BasePresenter.handleError(presenter, viewState, it, true, null, 8, null);
                    }
                });
        disposables.b(disposable);
    }

    @Override
    public void loadCompleteLocations() {
        cancelRequests();

        h.a.s.b_2 disposable = SchedulerExtensionsKt.performOnIOObservable(useCase.getCompleteLocations())
                .a(new h.a.u.d_2<h.a.s.b_2>() {
                    @Override
                    public final void a(h.a.s.b_2 subscription) {
                        LocationPresenterImpl.this.getView().showProgress(true);
                    }
                })
                .a(new h.a.u.a_2() {
                    @Override
                    public final void run() {
                        LocationPresenterImpl.this.getView().showProgress(false);
                    }
                })
                .a(new h.a.u.d_2<List<CompleteLocationModel>>() {
                    @Override
                    public final void a(List<CompleteLocationModel> data) {
                        LocationPresenterImpl.this.getView().setCompleteLocations(data);
                    }
                }, new h.a.u.d_2<Throwable>() {
                    @Override
                    public final void a(Throwable it) {
                        LocationPresenterImpl presenter = LocationPresenterImpl.this;
                        LocationView viewState = (LocationView) presenter.getView();
                        BasePresenter.handleError(presenter, viewState, it, true, null, 8, null);
                    }
                });
        disposables.b(disposable);
    }

    @Override
    public void selectLocation(final LocationModel location) {
        cancelRequests();

        // Fetches by the selected location's own id. The result goes to checkLocationResult with
        // the original location, not to setLocations, so the shown list is not replaced here.
        h.a.s.b_2 disposable = SchedulerExtensionsKt.performOnIOObservable(
                useCase.getLocationsByCityId(Long.valueOf(location.getId())))
                .a(new h.a.u.d_2<h.a.s.b_2>() {
                    @Override
                    public final void a(h.a.s.b_2 subscription) {
                        LocationPresenterImpl.this.getView().showProgress(true);
                    }
                })
                .a(new h.a.u.a_2() {
                    @Override
                    public final void run() {
                        LocationPresenterImpl.this.getView().showProgress(false);
                    }
                })
                .a(new h.a.u.d_2<List<LocationModel>>() {
                    @Override
                    public final void a(List<LocationModel> data) {
                        LocationPresenterImpl.this.getView().checkLocationResult(data, location);
                    }
                }, new h.a.u.d_2<Throwable>() {
                    @Override
                    public final void a(Throwable it) {
                        LocationPresenterImpl presenter = LocationPresenterImpl.this;
                        LocationView viewState = (LocationView) presenter.getView();
                        BasePresenter.handleError(presenter, viewState, it, false, null, 8, null);
                    }
                });
        disposables.b(disposable);
    }

    @Override
    public void cancelRequests() {
        disposables.b();
        // Progress is always turned off, even when nothing was running.
        getView().showProgress(false);
    }

    /**
     * Static entry used from the anonymous timer callback.
     */
    public static final void runSearch(LocationPresenterImpl presenter, String query) {
        presenter.performSearch(query);
    }
}
