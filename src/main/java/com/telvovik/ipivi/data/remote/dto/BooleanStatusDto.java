/*
 * Wraps a single status flag, which is primitive and so reads as false when the status key is
 * absent.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Сущность с Boolean полем
 */
public final class BooleanStatusDto {

    @SerializedName("status")
    private boolean status;

    public final boolean getStatus() {
        return status;
    }

    public final void setStatus(boolean status) {
        this.status = status;
    }
}
