/*
 * Holds a list of rule strings. The no-argument constructor starts it as an empty list rather than
 * null.
 */
package com.telvovik.ipivi.data.remote.dto;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class DeeplinkRulesDto {
    private List<String> rules;

    public DeeplinkRulesDto(List<String> rules) {
        this.rules = rules;
    }

    /**
     * Bit 1 of mask swaps the argument for Kotlin's emptyList(); otherwise the given list is kept
     * as is.
     */
    public DeeplinkRulesDto(List rules, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CollectionsKt.<String>emptyList() : rules);
    }

    public final List<String> getRules() {
        return this.rules;
    }

    /**
     * Accepts null, so getRules can return null after this call even though the default is an
     * empty list.
     */
    public final void setRules(List<String> rules) {
        this.rules = rules;
    }

    public DeeplinkRulesDto() {
        this(null, 1, null);
    }
}
