/*
 * Builds two int arrays, one indexed by ContactType ordinal and one by ShowAdMenuItem ordinal.
 * Each is sized to its enum's constant count, so every ordinal is in range. The static block fills
 * them once, when the class initialises, numbering the listed constants from 1 in the order
 * written. Any constant not listed keeps 0, because new int arrays start zeroed. The slots are
 * found through ordinal() at run time, so reordering the enum constants does not change which
 * number a constant gets.
 */
package com.telvovik.ipivi.ui.show_ad;

import com.telvovik.ipivi.ui.show_ad.adapter.ContactType;
import com.telvovik.ipivi.ui.show_ad.model.ShowAdMenuItem;

// Ordinal lookup tables for switches over ContactType and ShowAdMenuItem.
public final class ShowAdSwitchMaps {
    public static final int[] $SwitchMap$com$telvovik$ipivi$ui$show_ad$adapter$ContactType = new int[ContactType.values().length];
    /**
     * This is a blank static final, so it is assigned exactly once, in the static block, before
     * that block fills it.
     */
    public static final int[] $SwitchMap$com$telvovik$ipivi$ui$show_ad$model$ShowAdMenuItem;

    static {
        // CONTACT_BLOCKED_WARNING and CONTACT_MORE are not numbered here, so their slots read 0.
        $SwitchMap$com$telvovik$ipivi$ui$show_ad$adapter$ContactType[ContactType.CONTACT_PHONE.ordinal()] = 1;
        $SwitchMap$com$telvovik$ipivi$ui$show_ad$adapter$ContactType[ContactType.CONTACT_CHAT.ordinal()] = 2;
        $SwitchMap$com$telvovik$ipivi$ui$show_ad$adapter$ContactType[ContactType.CONTACT_UNBLOCK.ordinal()] = 3;
        $SwitchMap$com$telvovik$ipivi$ui$show_ad$adapter$ContactType[ContactType.CONTACT_FACEBOOK.ordinal()] = 4;
        $SwitchMap$com$telvovik$ipivi$ui$show_ad$adapter$ContactType[ContactType.CONTACT_VK.ordinal()] = 5;
        $SwitchMap$com$telvovik$ipivi$ui$show_ad$model$ShowAdMenuItem = new int[ShowAdMenuItem.values().length];
        $SwitchMap$com$telvovik$ipivi$ui$show_ad$model$ShowAdMenuItem[ShowAdMenuItem.DELETE.ordinal()] = 1;
        $SwitchMap$com$telvovik$ipivi$ui$show_ad$model$ShowAdMenuItem[ShowAdMenuItem.PUBLISH.ordinal()] = 2;
        $SwitchMap$com$telvovik$ipivi$ui$show_ad$model$ShowAdMenuItem[ShowAdMenuItem.SOLD_ON_APP.ordinal()] = 3;
        $SwitchMap$com$telvovik$ipivi$ui$show_ad$model$ShowAdMenuItem[ShowAdMenuItem.PAY_AND_PUBLISH.ordinal()] = 4;
        $SwitchMap$com$telvovik$ipivi$ui$show_ad$model$ShowAdMenuItem[ShowAdMenuItem.SELL_FASTER.ordinal()] = 5;
        $SwitchMap$com$telvovik$ipivi$ui$show_ad$model$ShowAdMenuItem[ShowAdMenuItem.INACTIVE.ordinal()] = 6;
        $SwitchMap$com$telvovik$ipivi$ui$show_ad$model$ShowAdMenuItem[ShowAdMenuItem.EDIT.ordinal()] = 7;
        $SwitchMap$com$telvovik$ipivi$ui$show_ad$model$ShowAdMenuItem[ShowAdMenuItem.ACTIVE_SERVICE.ordinal()] = 8;
    }
}
