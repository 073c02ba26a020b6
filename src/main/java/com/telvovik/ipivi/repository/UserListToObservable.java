/*
 * Emits each UserDto of the login result in list order, so UserRepository.login can take the
 * first; an empty list completes with no items.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.data.remote.dto.UserDto;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class UserListToObservable<T, R> implements Function<List<UserDto>, ObservableSource<UserDto>> {
    public static final UserListToObservable INSTANCE = new UserListToObservable();

    @Override
    public final Observable<UserDto> apply(List<UserDto> source) {
        return Observable.fromIterable(source);
    }
}
