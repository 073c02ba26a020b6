/*
 * Supplies the current app language code as a no-argument function, so a Kotlin lazy holder can
 * compute it once and cache it.
 */
package com.telvovik.ipivi.ui.show_ad.report;

import com.telvovik.ipivi.util.Language;

final class AppLanguageFactory implements kotlin.jvm.functions.Function0<String> {
    public static final AppLanguageFactory INSTANCE = new AppLanguageFactory();

    AppLanguageFactory() {
    }

    @Override
    public final String invoke() {
        Language language = Language.Companion.getCurrent();
        return language.getCode();
    }
}
