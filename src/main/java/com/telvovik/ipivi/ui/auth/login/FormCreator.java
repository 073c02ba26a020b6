/*
 * Supplies a new LoginForm each time it is invoked, and its shared INSTANCE is what LoginActivity
 * passes to LazyKt.lazy to create its form.
 */
package com.telvovik.ipivi.ui.auth.login;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FormCreator extends Lambda<LoginForm> implements Function0<LoginForm> {
    public static final FormCreator INSTANCE = new FormCreator();

    FormCreator() {
        super(0);
    }

    @Override
    public final LoginForm invoke() {
        return new LoginForm();
    }
}
