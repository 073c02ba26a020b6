/*
 * Converts a find-address-candidates response into a list of GeoLocationModel for
 * GeoLocationRepository.searchPlaces, with one model per candidate in the same order.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.mapper.GeoLocationMapper;
import com.telvovik.ipivi.data.model.GeoLocationModel;
import com.telvovik.ipivi.data.remote.dto.geo_location.CandidateGeoLocationDto;
import com.telvovik.ipivi.data.remote.dto.geo_location.FindAddressCandidatesDto;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class SearchPlacesMapper<T, R> implements Function<FindAddressCandidatesDto, List<GeoLocationModel>> {
    public static final SearchPlacesMapper INSTANCE = new SearchPlacesMapper<>();


    public final List<GeoLocationModel> apply(FindAddressCandidatesDto geoLocationDto) {
        Intrinsics.checkParameterIsNotNull(geoLocationDto, "geoLocationDto");
        // A null candidate list yields a null result rather than an empty list; an empty candidate
        // list yields an empty list.
        Iterable candidates = (Iterable)geoLocationDto.getCandidates();
        List result;
        if (candidates != null) {
            Iterable source = candidates;
            // The capacity is the candidate count when getCandidates returns a Collection,
            // otherwise 10; for example, three candidates give an ArrayList of capacity 3.
            Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(candidates, 10)));
            Iterator iterator = source.iterator();

            while(iterator.hasNext()) {
                Object item = iterator.next();
                CandidateGeoLocationDto dto = (CandidateGeoLocationDto)item;
                Object model = GeoLocationMapper.toCandidateGeoLocationModel(dto);
                destination.add(model);
            }

            result = (List)destination;
        } else {
            result = null;
        }

        return result;
    }

}
