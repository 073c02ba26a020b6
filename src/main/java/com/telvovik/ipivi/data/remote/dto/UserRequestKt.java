/*
 * Returns true only when name, phone, email, locationId and photo on the given request are all
 * null.
 */
package com.telvovik.ipivi.data.remote.dto;

public final class UserRequestKt {
    public static final boolean hasNothingChanged(UserMainRequest userMainRequest) {
        return userMainRequest.getName() == null && userMainRequest.getPhone() == null && userMainRequest.getEmail() == null && userMainRequest.getLocationId() == null && userMainRequest.getPhoto() == null;
    }
}
