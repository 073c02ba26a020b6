package com.telvovik.ipivi.ui.auth.login;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FormCreator extends Lambda<UserAuthForm> implements Function0<UserAuthForm> {
    public static final FormCreator INSTANCE = new FormCreator();

    FormCreator() {
        super(0);
    }

    @Override
    public final UserAuthForm invoke() {
        return new UserAuthForm();
    }
}
