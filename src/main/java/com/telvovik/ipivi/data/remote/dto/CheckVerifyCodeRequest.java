package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Запрос на проверку Кода Верификации
 *
 * @property[code] - Код Верификации
 * @property[phone] - Телефон, на который был отправлен Код
 */
public final class CheckVerifyCodeRequest {

    /**
     * Kept as a String, so leading zeros in the code survive serialization.
     */
    @SerializedName("code")
    private String code;

    /**
     * The phone is sent as written, with no normalization here.
     */
    @SerializedName("phone")
    private String phone;

    public final String getCode() {
        return code;
    }

    public final String getPhone() {
        return phone;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }
}
