package com.telvovik.ipivi.ui.register;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PresenterHolder extends Lambda<UserRegistrationForm> implements Function0<UserRegistrationForm> {
    public static final PresenterHolder INSTANCE = new PresenterHolder();

    PresenterHolder() {
        super(0);
    }

    @Override
    public final UserRegistrationForm invoke() {
        return new UserRegistrationForm();
    }
}
