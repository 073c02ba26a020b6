/*
 * Generic envelope for server replies: a success flag plus a list of errors of whatever type the
 * caller supplies. success is primitive, so a missing key reads as false.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;

import java.util.List;

/*
 * Сущность базового ответа Сервера
 *
 * @property[success] - Результат запроса (**TRUE** - успешно)
 * @property[error] - Ошибка запроса
 */
public class BaseResponse<ERROR_TYPE> {

    @SerializedName("success")
    private boolean success;

    /**
     * Starts as an empty list, so a reply without an error key gives an empty list rather than
     * null when Gson builds the object through the implicit no-arg constructor.
     */
    @SerializedName("error")
    private List<? extends ERROR_TYPE> error = CollectionsKt.emptyList();

    /**
     * Unchecked cast from the wildcard list, which lets callers read elements as ERROR_TYPE.
     */
    public final List<ERROR_TYPE> getError() {
        return (List<ERROR_TYPE>) error;
    }

    public final boolean getSuccess() {
        return success;
    }

    public final void setError(List<? extends ERROR_TYPE> error) {
        this.error = error;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }
}
