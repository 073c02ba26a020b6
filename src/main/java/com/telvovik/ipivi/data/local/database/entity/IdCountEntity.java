/*
 * Pairs a long id with an int count; both are set only by the constructor and read back through
 * getters.
 */
package com.telvovik.ipivi.data.local.database.entity;

public final class IdCountEntity {
    private long id;
    private int count;

    public IdCountEntity(long id, int count) {
        this.id = id;
        this.count = count;
    }

    public final long getId() {
        return id;
    }

    public final int getCount() {
        return count;
    }
}
