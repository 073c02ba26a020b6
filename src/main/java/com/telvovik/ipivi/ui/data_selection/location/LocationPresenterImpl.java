/*
 * Drives the location screen by asking a LocationInteractor for location data through RxJava and
 * pushing the results to the view. Every public request first calls cancelRequests. That disposes
 * all subscriptions held in one CompositeDisposable and hides progress, so a newer request cancels
 * any older one and only its results reach the view. searchLocations waits 300 ms before calling
 * performSearch, restarting the wait on each new call. The load and select paths show progress
 * while their subscription is active. Failures go to BasePresenter.handleError, and a failed
 * search also sends the view an empty (null) result.
 */
package com.telvovik.ipivi.ui.data_selection.location;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.CompleteLocationModel;
import com.telvovik.ipivi.data.model.LocationModel;
import com.telvovik.ipivi.usecase.LocationInteractor;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class LocationPresenterImpl extends LocationPresenter {

    private final LocationInteractor useCase;
    /**
     * Holds every live subscription; clear() disposes them but leaves the container usable, so it
     * is reused after each cancel.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public LocationPresenterImpl(LocationInteractor useCase) {
        super();
        this.useCase = useCase;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void searchLocations(String cityName) {
        // Disposing the previous timer restarts the wait on every call: with calls at 0, 100 and
        // 250 ms, only the last timer fires, at 550 ms, and searches the text from that call.
        cancelRequests();
        // the search starts after a 300 ms pause
        io.reactivex.Observable<Long> timer = io.reactivex.Observable.timer(300L, TimeUnit.MILLISECONDS);
        // The emitted tick value is ignored; only the moment it arrives matters.
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOObservable(timer)
                .subscribe(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public final void accept(Long tick) {
                        runSearch(LocationPresenterImpl.this, cityName);
                    }
                });
        // Stored so the next call or cancelRequests can dispose the pending timer.
        disposables.add(disposable);
    }

    private final void performSearch(String query) {
        // Clears again, disposing the timer that just fired and any search still running, so only
        // this query's response is delivered.
        cancelRequests();
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt
                .performOnIOObservable(useCase.searchLocations(query))
                .subscribe(new io.reactivex.functions.Consumer<List<LocationModel>>() {
                    @Override
                    public final void accept(List<LocationModel> data) {
                        LocationPresenterImpl.this.getView().setLocations(data);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        CommonUtilsKt.logError(LocationPresenterImpl.this, it);
                        // Null is sent instead of a list before the error is reported, so the view
                        // is told there are no results for this query.
                        LocationPresenterImpl.this.getView().setLocations(null);
                        LocationPresenterImpl presenter = LocationPresenterImpl.this;
                        LocationView viewState = (LocationView) presenter.getView();
                        // The fourth argument is false here and in selectLocation, but true in
                        // loadLocation and loadCompleteLocations.
                        BasePresenter.handleError(presenter, viewState, it, false, null, 8, null);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void loadLocation(Long correctId) {
        cancelRequests();

        // Unlike the search, this request starts at once with no delay.
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOObservable(useCase.getLocationsByCityId(correctId))
                .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public final void accept(io.reactivex.disposables.Disposable subscription) {
                        // Progress appears when the subscription starts; doFinally hides it after
                        // success, error or disposal, so a cancel cannot leave it showing.
                        LocationPresenterImpl.this.getView().showProgress(true);
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        LocationPresenterImpl.this.getView().showProgress(false);
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<List<LocationModel>>() {
                    @Override
                    public final void accept(List<LocationModel> data) {
                        LocationPresenterImpl.this.getView().setLocations(data);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        LocationPresenterImpl presenter = LocationPresenterImpl.this;
                        LocationView viewState = (LocationView) presenter.getView();
                        BasePresenter.handleError(presenter, viewState, it, true, null, 8, null);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void loadCompleteLocations() {
        cancelRequests();

        // Same progress and error handling as loadLocation, but the result is a
        // CompleteLocationModel list sent to setCompleteLocations.
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOObservable(useCase.getCompleteLocations())
                .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public final void accept(io.reactivex.disposables.Disposable subscription) {
                        LocationPresenterImpl.this.getView().showProgress(true);
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        LocationPresenterImpl.this.getView().showProgress(false);
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<List<CompleteLocationModel>>() {
                    @Override
                    public final void accept(List<CompleteLocationModel> data) {
                        LocationPresenterImpl.this.getView().setCompleteLocations(data);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        LocationPresenterImpl presenter = LocationPresenterImpl.this;
                        LocationView viewState = (LocationView) presenter.getView();
                        BasePresenter.handleError(presenter, viewState, it, true, null, 8, null);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void selectLocation(final LocationModel location) {
        cancelRequests();

        // The chosen location's id is converted to Long and used as the city id for
        // getLocationsByCityId.
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOObservable(
                useCase.getLocationsByCityId(Long.valueOf(location.getId())))
                .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public final void accept(io.reactivex.disposables.Disposable subscription) {
                        LocationPresenterImpl.this.getView().showProgress(true);
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        LocationPresenterImpl.this.getView().showProgress(false);
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<List<LocationModel>>() {
                    @Override
                    public final void accept(List<LocationModel> data) {
                        // The fetched list and the location that was selected reach the view
                        // together in one call.
                        LocationPresenterImpl.this.getView().checkLocationResult(data, location);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        LocationPresenterImpl presenter = LocationPresenterImpl.this;
                        LocationView viewState = (LocationView) presenter.getView();
                        BasePresenter.handleError(presenter, viewState, it, false, null, 8, null);
                    }
                });
        disposables.add(disposable);
    }

    public void cancelRequests() {
        // The explicit showProgress(false) also covers the search path, which has no doFinally of
        // its own.
        disposables.clear();
        getView().showProgress(false);
    }

    public static final void runSearch(LocationPresenterImpl presenter, String query) {
        // Static entry point the timer callback uses to reach the private performSearch.
        presenter.performSearch(query);
    }

    @Override
    public void clearDisposables() {
        // Goes through cancelRequests, so clearing disposables also tells the view to hide
        // progress.
        cancelRequests();
    }
}
