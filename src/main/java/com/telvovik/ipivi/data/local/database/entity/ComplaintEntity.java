/*
 * Immutable holder for one complaint reason: the fields are set once in the constructor and only
 * read through getters.
 */
package com.telvovik.ipivi.data.local.database.entity;

/**
 * A cached complaint reason (row of the `complaint` table) in the language it was loaded for.
 */
public final class ComplaintEntity {
    /**
     * A boxed Long, so it may be null.
     */
    private final Long id;
    private final String name;
    private final String language;

    public ComplaintEntity(Long id, String name, String language) {
        this.id = id;
        this.name = name;
        this.language = language;
    }

    public final Long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getLanguage() {
        return language;
    }
}
