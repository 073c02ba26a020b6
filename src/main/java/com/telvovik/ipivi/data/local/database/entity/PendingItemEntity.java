/*
 * Record of an item with a local id and a remote id, creation and update timestamps, a name, an
 * attempt counter, synced and deleted flags and a priority. All values come from the constructor
 * and are read through getters, and only name is checked for null.
 */
package com.telvovik.ipivi.data.local.database.entity;

import kotlin.jvm.internal.Intrinsics;

public final class PendingItemEntity {
    /**
     * Only id and remoteId are final, but no method shown writes any field after construction, so
     * every value stays as constructed.
     */
    private final long id;
    private final long remoteId;
    private long createdAt;
    private long updatedAt;
    private String name;
    private int attempts;
    private boolean synced;
    private boolean deleted;
    private int priority;

    public PendingItemEntity(long id, long remoteId, long createdAt, long updatedAt, String name, int attempts,
                             boolean synced, boolean deleted, int priority) {
        // Throws before any assignment if name is null; the numeric and boolean arguments are
        // primitives and are taken as passed.
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.id = id;
        this.remoteId = remoteId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.name = name;
        this.attempts = attempts;
        this.synced = synced;
        this.deleted = deleted;
        this.priority = priority;
    }

    public final long getUpdatedAt() {
        return updatedAt;
    }

    public final boolean isDeleted() {
        return deleted;
    }

    public final long getId() {
        return id;
    }

    public final int getPriority() {
        return priority;
    }

    public final String getName() {
        return name;
    }

    public final long getCreatedAt() {
        return createdAt;
    }

    public final boolean isSynced() {
        return synced;
    }

    public final long getRemoteId() {
        return remoteId;
    }

    public final int getAttempts() {
        return attempts;
    }
}
