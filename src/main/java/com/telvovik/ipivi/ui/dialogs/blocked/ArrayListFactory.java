package com.telvovik.ipivi.ui.dialogs.blocked;

import j.w.d.k_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns a new empty ArrayList on each invoke. It backs the adapter's data list.
 */
final class ArrayListFactory extends k_2 implements j.w.c.a_2 {

    public static final ArrayListFactory INSTANCE = new ArrayListFactory();

    ArrayListFactory() {
        super(0);
    }

    @Override
    public final List invoke() {
        return new ArrayList();
    }
}
