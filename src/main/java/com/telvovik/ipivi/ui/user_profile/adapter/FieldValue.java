/*
 * Pairs a profile field, which must not be null at construction, with a value of any type; the
 * field stays fixed while setValue can replace the value.
 */
package com.telvovik.ipivi.ui.user_profile.adapter;

import kotlin.jvm.internal.Intrinsics;

public class FieldValue<T> {

    /** VARIABLES **/
    private final ProfileField field;

    private T value;

    /** CREATE **/
    public FieldValue(ProfileField field, T value) {
        Intrinsics.checkParameterIsNotNull(field, "field");

        this.field = field;
        this.value = value;
    }

    /** PUBLIC GET SET **/
    public final ProfileField getField() {
        return field;
    }

    public final void setValue(T value) {
        this.value = value;
    }

    public final T getValue() {
        return this.value;
    }
}
