/*
 * Maps ContactType ordinals to numbers: CONTACT_MORE gives 1 and CONTACT_BLOCKED_WARNING gives 2.
 * Every other constant reads 0, the default of a new int array.
 */
package com.telvovik.ipivi.ui.show_ad.adapter;

// Ordinal lookup table for switches over ContactType.
public final class ContactSwitchMap {
    public static final int[] $SwitchMap$com$telvovik$ipivi$ui$show_ad$adapter$ContactType = new int[ContactType.values().length];

    static {
        $SwitchMap$com$telvovik$ipivi$ui$show_ad$adapter$ContactType[ContactType.CONTACT_MORE.ordinal()] = 1;
        $SwitchMap$com$telvovik$ipivi$ui$show_ad$adapter$ContactType[ContactType.CONTACT_BLOCKED_WARNING.ordinal()] = 2;
    }
}
