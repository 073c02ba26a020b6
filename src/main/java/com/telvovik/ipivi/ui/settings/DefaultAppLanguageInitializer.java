/*
 * Wraps Language.Companion.getDefault().getCode() as a zero-argument Kotlin function; the shared
 * INSTANCE feeds a lazy holder, so the code is read only on first access.
 */
package com.telvovik.ipivi.ui.settings;

import com.telvovik.ipivi.util.Language;

final class DefaultAppLanguageInitializer extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public static final DefaultAppLanguageInitializer INSTANCE = new DefaultAppLanguageInitializer();

    DefaultAppLanguageInitializer() {
        super(0);
    }

    @Override
    public final String invoke() {
        return Language.Companion.getDefault().getCode();
    }
}
