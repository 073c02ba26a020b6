/*
 * Root of a candidates response. The list stays null, not empty, when the candidates key is
 * absent.
 */
package com.telvovik.ipivi.data.remote.dto.geo_location;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class FindAddressCandidatesDto {

    @SerializedName("candidates")
    private List<CandidateGeoLocationDto> candidates;

    public final List<CandidateGeoLocationDto> getCandidates() {
        return this.candidates;
    }

    public final void setCandidates(List<CandidateGeoLocationDto> list) {
        this.candidates = list;
    }

}
