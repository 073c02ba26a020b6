/*
 * Forwards location lookups to LocationRepository, adding a default parent for child lookups and a
 * short-cut for empty searches.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.repository.LocationRepository;
import com.telvovik.ipivi.data.model.CompleteLocationModel;
import com.telvovik.ipivi.data.model.LocationModel;

import io.reactivex.Single;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class LocationInteractorImpl implements LocationInteractor {

    private final LocationRepository locationRepository;

    public LocationInteractorImpl(LocationRepository locationRepository) {
        this.locationRepository = locationRepository;
    }

    @Override
    public Single<List<CompleteLocationModel>> getCompleteLocations() {
        return locationRepository.getCompleteLocations();
    }

    @Override
    public Single<List<LocationModel>> getLocationsByCityId(Long parentId) {
        // A null parentId asks for the repository's default parent, the root location 1.
        return parentId != null ? locationRepository.getChildLocations(parentId.longValue()) : locationRepository.getChildLocations(1L);
    }

    @Override
    public Single<List<LocationModel>> searchLocations(String query) {
        // A null or empty query returns an empty list without a repository call; a query of only
        // spaces is not empty and is sent as is.
        return query == null || query.length() == 0 ? Single.just(CollectionsKt.emptyList()) : locationRepository.searchLocations(query);
    }
}
