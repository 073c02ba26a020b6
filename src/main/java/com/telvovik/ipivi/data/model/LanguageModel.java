/*
 * Serializable language entry pairing an Integer id with a name. Either value may be null.
 */
package com.telvovik.ipivi.data.model;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LanguageModel implements Serializable {
    private Integer id;
    private String name;

    public final Integer getId() {
        return this.id;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public LanguageModel(Integer id, String name) {
        super();
        this.id = id;
        this.name = name;
    }

    public LanguageModel() {
        // Mask 3 sets bits 1 and 2, so both id and name start as null.
        this(null, null, 3, null);
    }

    // Applies default values for the arguments whose bit is set in mask
    public LanguageModel(Integer id, String name, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name);
    }
}
