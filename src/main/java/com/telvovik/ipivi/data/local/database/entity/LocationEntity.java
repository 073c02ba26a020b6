/*
 * Immutable value for one location row. All five fields are fixed at construction and exposed only
 * through getters.
 */
package com.telvovik.ipivi.data.local.database.entity;

/**
 * A row of the `location` table: id, parent_id, name, position and sort.
 */
public final class LocationEntity {
    private final long id;
    /**
     * A primitive long, so it cannot be null; every row must carry a number here.
     */
    private final long parentId;
    private final String name;
    private final int position;
    private final int sort;

    /**
     * The arguments follow the order of the table columns.
     */
    public LocationEntity(long id, long parentId, String name, int position, int sort) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.position = position;
        this.sort = sort;
    }

    public final long getId() {
        return id;
    }

    public final long getParentId() {
        return parentId;
    }

    public final String getName() {
        return name;
    }

    public final int getPosition() {
        return position;
    }

    public final int getSort() {
        return sort;
    }
}
