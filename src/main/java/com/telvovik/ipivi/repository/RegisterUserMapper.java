/*
 * Converts the first registered UserDto into a UserModel through UserModelMapper, as the last step
 * of UserRepository.register.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.mapper.UserModelMapper;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.data.remote.dto.UserDto;

import io.reactivex.functions.Function;

final class RegisterUserMapper<T, R> implements Function<UserDto, UserModel> {
    public static final RegisterUserMapper INSTANCE = new RegisterUserMapper();

    @Override
    public final UserModel apply(UserDto it) {
        return UserModelMapper.toUserModel(it);
    }
}
