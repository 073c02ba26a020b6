package com.telvovik.ipivi.ui.show_ad;

import com.telvovik.ipivi.util.Language;

import j.w.d.k_2;

/**
 * Supplies the current language code each time it is invoked.
 */
final class AppLanguageProvider extends k_2<String> implements j.w.c.a_2<String> {
    public static final AppLanguageProvider INSTANCE = new AppLanguageProvider();

    AppLanguageProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return Language.Companion.getCurrent().getCode();
    }
}
