package com.telvovik.ipivi.ui.deeplink;

import app.di.i_2;
import app.di.m_2;

/**
 * Each a() call returns a new DeeplinkViewBroadcaster; nothing is shared between calls.
 */
public class DeeplinkViewStateFactory extends m_2 {
    @Override
    public e.b.a.o.a_2<? extends i_2> a() {
        return new DeeplinkViewBroadcaster();
    }
}
