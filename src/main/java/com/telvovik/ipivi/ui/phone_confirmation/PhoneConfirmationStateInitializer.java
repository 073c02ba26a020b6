/*
 * Supplies a new PhoneConfirmationState for the activity's lazy form. The shared INSTANCE holds no
 * state, and each invoke returns a fresh object.
 */
package com.telvovik.ipivi.ui.phone_confirmation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PhoneConfirmationStateInitializer extends Lambda<PhoneConfirmationState> implements Function0<PhoneConfirmationState> {
    public static final PhoneConfirmationStateInitializer INSTANCE = new PhoneConfirmationStateInitializer();

    PhoneConfirmationStateInitializer() {
        super(0);
    }

    public final PhoneConfirmationState invoke() {
        return new PhoneConfirmationState();
    }
}
