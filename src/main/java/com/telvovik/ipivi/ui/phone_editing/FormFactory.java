/*
 * Singleton no-argument supplier that builds a new PhoneEditingForm on each invoke. The activity
 * passes INSTANCE to a lazy delegate, so the activity creates only one form.
 */
package com.telvovik.ipivi.ui.phone_editing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FormFactory extends Lambda<PhoneEditingForm> implements Function0<PhoneEditingForm> {
    public static final FormFactory INSTANCE;

    @Override
    public final PhoneEditingForm invoke() {
        return new PhoneEditingForm();
    }

    FormFactory() {
        super(0);
    }

    static {
        FormFactory instance = new FormFactory();
        INSTANCE = instance;
    }
}
