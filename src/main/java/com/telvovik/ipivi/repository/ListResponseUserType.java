/*
 * Captures the full type ListResponse<UserDto, BasicError> so Gson can parse it at runtime;
 * LoginMapper uses it for authorization errors.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.UserDto;

import com.google.gson.reflect.TypeToken;

public final class ListResponseUserType extends TypeToken<ListResponse<UserDto, BasicError>> {

    ListResponseUserType() {
    }
}
