/*
 * Builds the location screen's chain of objects: a LocationRepository is wrapped in a
 * LocationInteractorImpl, and that interactor is passed to a new LocationPresenterImpl.
 */
package com.telvovik.ipivi.di.location;

import com.telvovik.ipivi.repository.LocationRepository;
import com.telvovik.ipivi.usecase.LocationInteractor;
import com.telvovik.ipivi.usecase.LocationInteractorImpl;
import com.telvovik.ipivi.ui.data_selection.location.LocationPresenter;
import com.telvovik.ipivi.ui.data_selection.location.LocationPresenterImpl;

public final class LocationModule {

    /**
     * Each call creates a new interactor, and nothing is cached here.
     */
    public final LocationInteractor provideLocationUseCase(LocationRepository locationRepository) {
        return new LocationInteractorImpl(locationRepository);
    }

    public final LocationPresenter provideLocationPresenter(LocationInteractor locationUseCase) {
        return new LocationPresenterImpl(locationUseCase);
    }
}
