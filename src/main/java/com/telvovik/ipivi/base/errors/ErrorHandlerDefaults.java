/*
 * Forwards all seven arguments unchanged to BasePresenter.handleError$default, the static helper
 * Kotlin generates for default arguments, where mask marks which parameters take their defaults;
 * it adds no logic.
 */
package com.telvovik.ipivi.base.errors;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.base.BaseView;

/**
 * The name the ad screen calls BasePresenter's default-argument error handler under.
 */
public final class ErrorHandlerDefaults {
    private ErrorHandlerDefaults() {
    }

    public static void handleErrorDefault(BasePresenter presenter, BaseView view, Throwable throwable, boolean showDialog,
            kotlin.jvm.functions.Function1 handler, int mask, Object marker) {
        BasePresenter.handleError$default(presenter, view, throwable, showDialog, handler, mask, marker);
    }
}
