/*
 * Holds a mutable pairing of a new-ad form and an enabled flag. Built with no arguments, it starts
 * with a null form and false.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.ui.new_ad.NewAdForm;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NewAdDraft {
    private boolean enabled;
    private NewAdForm target;

    public NewAdDraft() {
        this(null, false, 3, null);
    }

    public NewAdDraft(NewAdForm newAdForm, boolean enabled) {
        this.target = newAdForm;
        this.enabled = enabled;
    }

    /**
     * Bit 1 of mask replaces the form with null and bit 2 replaces enabled with false. The
     * no-argument constructor passes 3 to apply both, while mask 2 keeps the given form but forces
     * enabled to false.
     */
    public NewAdDraft(NewAdForm newAdForm, boolean enabled, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : newAdForm, (mask & 2) != 0 ? false : enabled);
    }

    public final NewAdForm getTarget() {
        return this.target;
    }

    public final void setTarget(NewAdForm newAdForm) {
        this.target = newAdForm;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
