/*
 * Supplies the current app language code for the presenter's lazily created appLanguage value.
 */
package com.telvovik.ipivi.ui.show_ad;

import com.telvovik.ipivi.util.Language;

import kotlin.jvm.internal.Lambda;

final class AppLanguageProvider extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public static final AppLanguageProvider INSTANCE = new AppLanguageProvider();

    AppLanguageProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return Language.Companion.getCurrent().getCode();
    }
}
