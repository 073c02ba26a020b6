/*
 * Serves the location screen by asking a GeoLocationRepository for addresses. A tapped map point
 * is looked up by its coordinates. The view gets that location only when its country code equals
 * the current country's alpha-3 code, and otherwise shows an invalid-address error. A non-empty
 * query yields a list for the view to display. Failures of either request go to BasePresenter's
 * handleError, and every subscription is kept in one CompositeDisposable that clearDisposables
 * empties.
 */
package com.telvovik.ipivi.ui.data_selection.select_geolocation;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.GeoLocationModel;
import com.telvovik.ipivi.usecase.GeoLocationRepository;
import com.telvovik.ipivi.util.CountryInfo;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GeolocationProvider extends GeolocationPresenter {
    /**
     * clear() disposes the held subscriptions but leaves the container usable, so requests made
     * afterwards are still tracked.
     */
    private final CompositeDisposable disposables;
    private final GeoLocationRepository useCase;


    public GeolocationProvider(GeoLocationRepository geoLocationRepository) {
        Intrinsics.checkParameterIsNotNull(geoLocationRepository, "useCase");
        this.useCase = geoLocationRepository;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onMapClicked(LatLng latLng) {
        Intrinsics.checkParameterIsNotNull(latLng, "geoLocation");
        this.disposables.add(SchedulerExtensionsKt.performOnIO(this.useCase.getLocationByCoordinates(latLng.latitude, latLng.longitude)).subscribe(new Consumer<GeoLocationModel>() {
            @Override
            public final void accept(GeoLocationModel it) {
                // Only locations inside the current country are accepted
                if (Intrinsics.areEqual((Object) it.getCountryCode(), (Object) CountryInfo.INSTANCE.getAlpha3Code())) {
                    GeolocationView geolocationView = GeolocationProvider.this.getViewState();
                    Intrinsics.checkExpressionValueIsNotNull((Object) it, "geoLocations");
                    geolocationView.onLocationSelected(it);
                    return;
                }
                GeolocationProvider.this.getViewState().showInvalidAddressError();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                GeolocationProvider presenter = GeolocationProvider.this;
                GeolocationView viewState = presenter.getViewState();
                Intrinsics.checkExpressionValueIsNotNull((Object) viewState, "viewState");
                Intrinsics.checkExpressionValueIsNotNull((Object) it, "it");
                // Mask 8 marks the fourth argument, passed here as null, so handleError uses its
                // default for it. The false is passed explicitly.
                BasePresenter.handleError$default(presenter, viewState, it, false, null, 8, null);
            }
        }));
    }

    @Override
    public void onSearchQuery(String query) {
        // A null or empty query sends no request and leaves the list on screen as it is. A query
        // of only spaces is still sent.
        if (!(query == null || query.length() == 0)) {
            // Earlier searches are not cancelled, so every search that completes calls
            // showLocations. The last one to finish decides the list shown.
            this.disposables.add(SchedulerExtensionsKt.performOnIO(this.useCase.searchLocations(query)).subscribe(new Consumer<List<GeoLocationModel>>() {
                @Override
                public final void accept(List<GeoLocationModel> list) {
                    GeolocationView view = GeolocationProvider.this.getViewState();
                    Intrinsics.checkExpressionValueIsNotNull((Object) list, "listGeoLocations");
                    view.showLocations(list);
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    GeolocationProvider presenter = GeolocationProvider.this;
                    GeolocationView viewState = presenter.getViewState();
                    Intrinsics.checkExpressionValueIsNotNull((Object) viewState, "viewState");
                    Intrinsics.checkExpressionValueIsNotNull((Object) it, "it");
                    BasePresenter.handleError$default(presenter, viewState, it, false, null, 8, null);
                }
            }));
        }
    }

    @Override
    public void clearDisposables() {
        disposables.clear();
    }
}
