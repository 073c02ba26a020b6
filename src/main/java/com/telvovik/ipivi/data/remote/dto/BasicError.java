package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Базовая сущность ошибки запроса
 *
 * @property[message] - Информация об ошибке
 * @property[code] - Код ошибки
 * @property[status] - Статус ошибки
 */
public final class BasicError {

    @SerializedName("message")
    private String message;

    /**
     * Defaults of 0 and "" hold when the keys are absent; message has no default and stays null.
     * No setter exists for code or message.
     */
    @SerializedName("code")
    private final Integer code = 0;

    @SerializedName("status")
    private String status = "";

    public final Integer getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}
