/*
 * Request body with the current password and the new email, which Gson writes under the keys
 * password and email.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Запрос на изменение Email пользователя
 *
 * @property[password] - Введенный Пароль
 * @property[email] - Новый Email
 */
public final class ChangeEmailRequest {

    @SerializedName("password")
    private String password;

    @SerializedName("email")
    private String email;

    /**
     * Takes the password first and the email second; both are Strings, so swapping the arguments
     * still compiles.
     */
    public ChangeEmailRequest(String password, String email) {
        this.password = password;
        this.email = email;
    }

    public final String getEmail() {
        return email;
    }

    public final String getPassword() {
        return password;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setPassword(String password) {
        this.password = password;
    }
}
