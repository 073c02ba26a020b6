/*
 * Immutable record that ties a numeric id to a display name and a URL string.
 */
package com.telvovik.ipivi.data.local.database.entity;

import kotlin.jvm.internal.Intrinsics;

public final class NamedUrlEntity {
    private final long id;
    private final String name;
    private final String url;

    public NamedUrlEntity(long id, String name, String url) {
        // Name and url are rejected when null, so both getters always return a value; id is a
        // primitive and needs no check.
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(url, "url");
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public final long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getUrl() {
        return url;
    }
}
