/*
 * Supplies a new default UserModel for UserRepository.getUser when the id is 0, so no request is
 * sent.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.data.model.UserModel;

import java.util.concurrent.Callable;

final class UserCreator implements Callable<UserModel> {
    public static final UserCreator INSTANCE = new UserCreator();

    UserCreator() {
    }

    @Override
    public final UserModel call() {
        return new UserModel();
    }
}
