/*
 * Immutable triple of a name, a date-time kept as text and a language value, none of which may be
 * null.
 */
package com.telvovik.ipivi.data.local.database.entity;

import kotlin.jvm.internal.Intrinsics;

public final class NameDateLangEntity {
    private final String name;
    private final String dateTime;
    private final String lang;

    public NameDateLangEntity(String name, String dateTime, String lang) {
        // Each check throws during construction if its argument is null, so none of the three
        // getters can ever return null.
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(dateTime, "dateTime");
        Intrinsics.checkParameterIsNotNull(lang, "lang");
        this.name = name;
        this.dateTime = dateTime;
        this.lang = lang;
    }

    public final String getDateTime() {
        return dateTime;
    }

    public final String getLang() {
        return lang;
    }

    public final String getName() {
        return name;
    }
}
