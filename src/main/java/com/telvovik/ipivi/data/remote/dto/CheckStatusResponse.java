/*
 * Holds the server's reported version string and a numeric status, as Gson reads them.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Сущность для проверки Статуса Сервера
 */
public final class CheckStatusResponse {

    /**
     * Read from the currentVersion key and kept as text, so no version comparison happens here.
     */
    @SerializedName("currentVersion")
    private String currentServerVersion;

    /**
     * The status is a boxed Long, so it is null when the key is missing.
     */
    @SerializedName("status")
    private Long status;

    public final String getCurrentServerVersion() {
        return currentServerVersion;
    }

    public final Long getStatus() {
        return status;
    }

    public final void setCurrentServerVersion(String currentServerVersion) {
        this.currentServerVersion = currentServerVersion;
    }

    public final void setStatus(Long status) {
        this.status = status;
    }
}
