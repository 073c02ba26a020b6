/*
 * Mutable, java.io.Serializable holder of six nullable profile fields. Each field can be set in
 * the constructor, cleared through the mask constructor, or changed later by its setter, and no
 * value is validated anywhere.
 */
package com.telvovik.ipivi.data.remote.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Profile fields sent to user/update (as form parts) and to social sign-up; a null field is not
 * sent.
 */
public final class UserMainRequest implements java.io.Serializable {
    private String name;
    private String phone;
    private String email;
    /**
     * A boxed Long, so an unset location stays null rather than 0.
     */
    private Long locationId;
    /**
     * Held as a String; this class does not say how a photo is encoded in it.
     */
    private String photo;
    private String token;

    /**
     * Arguments are stored in the order given, and all six may be null.
     */
    public UserMainRequest(String name, String phone, String email, Long locationId, String photo, String token) {
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.locationId = locationId;
        this.photo = photo;
        this.token = token;
    }

    // Applies null for each argument whose bit is set in mask
    public UserMainRequest(String name, String phone, String email, Long locationId, String photo, String token, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is name, 2 phone, 4 email, 8 locationId, 16 photo and 32 token. Mask 40 (8 + 32)
        // nulls locationId and token and keeps the other four; the marker is ignored.
        this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : phone, (mask & 4) != 0 ? null : email,
                (mask & 8) != 0 ? null : locationId, (mask & 16) != 0 ? null : photo, (mask & 32) != 0 ? null : token);
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final Long getLocationId() {
        return this.locationId;
    }

    public final void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final void setPhoto(String photo) {
        this.photo = photo;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
