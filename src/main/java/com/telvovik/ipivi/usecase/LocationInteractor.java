/*
 * Declares location lookups: the full location list, the children of one parent, and a text
 * search, each delivered as a Single.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.CompleteLocationModel;
import com.telvovik.ipivi.data.model.LocationModel;

import io.reactivex.Single;

import java.util.List;

public interface LocationInteractor {

    Single<List<CompleteLocationModel>> getCompleteLocations();

    Single<List<LocationModel>> getLocationsByCityId(Long parentId);

    Single<List<LocationModel>> searchLocations(String query);
}
