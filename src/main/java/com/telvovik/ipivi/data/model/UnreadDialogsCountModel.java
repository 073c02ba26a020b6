/*
 * Mutable holder of three nullable values. The full constructor stores them, the mask constructor
 * first clears the chosen arguments, and the no-argument constructor starts all three at null.
 */
package com.telvovik.ipivi.data.model;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Unread messenger state for the drawer badge: dialogs with unread messages, unread messages, and
 * the ids of those dialogs. All null when unknown (for a guest).
 */
public final class UnreadDialogsCountModel {
    /**
     * Boxed, so null can mean unknown rather than zero.
     */
    private Integer count;
    private Integer messagesCount;
    /**
     * Stored as passed, with no copy, so later changes to the caller's list show here.
     */
    private List<Long> dialogIds;

    public UnreadDialogsCountModel(Integer count, Integer messagesCount, List<Long> dialogIds) {
        this.count = count;
        this.messagesCount = messagesCount;
        this.dialogIds = dialogIds;
    }

    // Applies null for each argument whose bit is set in mask
    public UnreadDialogsCountModel(Integer count, Integer messagesCount, List<Long> dialogIds, int mask, DefaultConstructorMarker marker) {
        // Mask 5 has bits 1 and 4 set, so it nulls count and dialogIds and keeps messagesCount.
        // The marker argument is never read.
        this((mask & 1) != 0 ? null : count, (mask & 2) != 0 ? null : messagesCount, (mask & 4) != 0 ? null : dialogIds);
    }

    public UnreadDialogsCountModel() {
        this(null, null, null);
    }

    public final Integer getCount() {
        return this.count;
    }

    public final Integer getMessagesCount() {
        return this.messagesCount;
    }

    public final List<Long> getDialogIds() {
        return this.dialogIds;
    }

    public final void setCount(Integer count) {
        this.count = count;
    }

    public final void setMessagesCount(Integer messagesCount) {
        this.messagesCount = messagesCount;
    }

    public final void setDialogIds(List<Long> dialogIds) {
        this.dialogIds = dialogIds;
    }
}
