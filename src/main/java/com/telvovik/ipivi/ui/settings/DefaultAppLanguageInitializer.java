package com.telvovik.ipivi.ui.settings;

import com.telvovik.ipivi.util.Language;

/**
 * Initializer for the presenter's appLanguage field; yields the default Language code.
 */
final class DefaultAppLanguageInitializer extends j.w.d.k_2<String> implements j.w.c.a_2<String> {
    public static final DefaultAppLanguageInitializer INSTANCE = new DefaultAppLanguageInitializer();

    DefaultAppLanguageInitializer() {
        super(0);
    }

    @Override
    public final String invoke() {
        return Language.Companion.getDefault().getCode();
    }
}
