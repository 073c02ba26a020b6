/*
 * Zero-argument Kotlin function object that returns a new empty ArrayList on each invoke;
 * BaseDialogsAdapter uses it to create its item list lazily.
 */
package com.telvovik.ipivi.ui.dialogs.blocked;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

final class ArrayListFactory extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final ArrayListFactory INSTANCE = new ArrayListFactory();

    ArrayListFactory() {
        super(0);
    }

    @Override
    public final List invoke() {
        return new ArrayList();
    }
}
