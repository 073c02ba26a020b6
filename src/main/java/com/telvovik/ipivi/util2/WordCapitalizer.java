/*
 * Function object that capitalizeWords passes to joinToString to transform each word. capitalize
 * upper-cases only the first character and leaves the rest as is, so "dOg" becomes "DOg". The
 * single INSTANCE is shared by every call.
 */
package com.telvovik.ipivi.util2;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WordCapitalizer extends Lambda<String> implements Function1<String, String> {

    public static final WordCapitalizer INSTANCE = new WordCapitalizer();

    WordCapitalizer() {
        super(1);
    }

    @Override
    public final String invoke(String word) {
        Intrinsics.checkParameterIsNotNull(word, "");
        return StringsKt.capitalize(word);
    }
}
