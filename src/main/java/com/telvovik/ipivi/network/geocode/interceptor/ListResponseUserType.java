/*
 * Captures the generic type ListResponse<UserDto, FieldError> for Gson, which a plain Class object
 * cannot carry after erasure.
 */
package com.telvovik.ipivi.network.geocode.interceptor;

import com.telvovik.ipivi.data.remote.dto.FieldError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.UserDto;

public final class ListResponseUserType extends com.google.gson.reflect.TypeToken<ListResponse<UserDto, FieldError>> {
    ListResponseUserType() {
    }
}
