/*
 * RxJava mapping step that turns a UserDto into a UserModel, then lets throwExceptionIfIsBlocked
 * throw, which RxJava delivers to the stream as an error.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.mapper.UserModelMapper;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.data.remote.dto.UserDto;

import io.reactivex.functions.Function;

final class LoginUserDtoMapper<T, R> implements Function<UserDto, UserModel> {
    public static final LoginUserDtoMapper INSTANCE = new LoginUserDtoMapper();

    @Override
    public final UserModel apply(UserDto it) {
        UserModel r = UserModelMapper.toUserModel(it);
        // Runs after the conversion; if it throws, r is never returned.
        r.throwExceptionIfIsBlocked();
        return r;
    }
}
