/*
 * Shared zero-argument factory that makes a new RegisterForm on each invoke; RegisterActivity
 * hands it to lazy, so each activity instance keeps one form.
 */
package com.telvovik.ipivi.ui.register;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PresenterHolder extends Lambda<RegisterForm> implements Function0<RegisterForm> {
    public static final PresenterHolder INSTANCE = new PresenterHolder();

    PresenterHolder() {
        super(0);
    }

    @Override
    public final RegisterForm invoke() {
        return new RegisterForm();
    }
}
