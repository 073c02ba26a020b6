/*
 * Supplies the current Language's code through a no-argument function; the shared INSTANCE is
 * handed to a lazy delegate, so the lookup runs only when that value is first read.
 */
package com.telvovik.ipivi.ui.user_profile;

import com.telvovik.ipivi.util.Language;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AppLanguageInitializer extends Lambda<String> implements Function0<String> {
    public static final AppLanguageInitializer INSTANCE = new AppLanguageInitializer();

    AppLanguageInitializer() {
        super(0);
    }

    @Override
    public final String invoke() {
        Language language = Language.Companion.getCurrent();
        return language.getCode();
    }
}
