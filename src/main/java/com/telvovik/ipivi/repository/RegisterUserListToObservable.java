/*
 * Emits each UserDto of the registration result in list order, so UserRepository.register can take
 * the first; an empty list completes with no items.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.data.remote.dto.UserDto;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class RegisterUserListToObservable<T, R> implements Function<List<UserDto>, ObservableSource<UserDto>> {
    public static final RegisterUserListToObservable INSTANCE = new RegisterUserListToObservable();

    @Override
    public final Observable<UserDto> apply(List<UserDto> source) {
        return Observable.fromIterable(source);
    }
}
