/*
 * Maps ContactType to its constant name and back, so a non-null but unrecognized string never
 * makes reading throw.
 */
package com.telvovik.ipivi.data.local.database.converter;

import com.telvovik.ipivi.ui.new_ad.model.ContactType;

import kotlin.jvm.internal.Intrinsics;

public final class MessagePhoneTypeConverter {

    public final ContactType toMessagePhoneType(String name) {
        ContactType contactType;
        Intrinsics.checkParameterIsNotNull(name, "name");
        try {
            // valueOf needs the exact, case-sensitive constant name, so any name written by
            // fromMessagePhoneType maps back to the same constant, while a lowercase spelling
            // falls to the default.
            contactType = ContactType.valueOf(name);
        } catch (IllegalArgumentException e) {
            // unknown stored names fall back to the default type
            contactType = ContactType.MESSAGE_PHONE_TYPE;
        }
        return contactType;
    }

    public final String fromMessagePhoneType(ContactType contactType) {
        Intrinsics.checkParameterIsNotNull(contactType, "value");
        return contactType.name();
    }
}
