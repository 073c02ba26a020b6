/*
 * Holds a response with an id, a name, a photo string and a list of ActiveServiceDto entries, all
 * read by Gson. Every field is a reference type, so missing keys leave null, including the
 * services list.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GetActiveServiceResponse {
    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;
    @SerializedName("photo")
    private String photo;
    /**
     * Can be null rather than empty when the key is absent, so callers should check it before
     * iterating.
     */
    @SerializedName("services")
    private List<ActiveServiceDto> services;

    public final Long getId() {
        return this.id;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final void setPhoto(String photo) {
        this.photo = photo;
    }

    public final List<ActiveServiceDto> getServices() {
        return this.services;
    }

    public final void setServices(List<ActiveServiceDto> services) {
        this.services = services;
    }
}
