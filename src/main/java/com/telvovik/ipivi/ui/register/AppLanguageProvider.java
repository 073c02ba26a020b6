/*
 * Shared zero-argument function that returns the current language code from the Language
 * singleton; RegisterPresenterImpl hands it to lazy to fill its app-language value.
 */
package com.telvovik.ipivi.ui.register;

import com.telvovik.ipivi.util.Language;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AppLanguageProvider extends Lambda<String> implements Function0<String> {
    public static final AppLanguageProvider INSTANCE = new AppLanguageProvider();

    AppLanguageProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return Language.Companion.getInstance().getCode();
    }
}
