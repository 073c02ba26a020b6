/*
 * Gson DTO that adds three nullable fields to whatever MessengerResponse declares. The counts are
 * boxed Integers, so a missing count stays null rather than 0.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of dialogs/unread-count: how many dialogs hold unread messages, how many messages are
 * unread, and which dialogs they are in.
 */
public final class UnreadDialogsCountDto extends MessengerResponse {
    @SerializedName("count")
    private Integer count;
    @SerializedName("messagesCount")
    private Integer messagesCount;
    /**
     * Gson builds a List of Long from the JSON array. An absent key leaves null, and an empty
     * array gives an empty list.
     */
    @SerializedName("dialogIds")
    private List<Long> dialogIds;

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
