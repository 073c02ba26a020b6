/*
 * Request body with the current password, the new password and its repeat, each written by Gson
 * under a camelCase key.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Запрос на изменение Пароля пользователя
 *
 * @property[oldPassword] - Текущий Пароль пользователя
 * @property[newPassword] - Новый Пароль пользователя
 * @property[newPasswordConfirmation] - Новый Пароль пользователя, для проверки
 */
public final class ChangePasswordRequest {

    /**
     * The keys match the field names except for the confirmation field.
     */
    @SerializedName("oldPassword")
    private String oldPassword;

    @SerializedName("newPassword")
    private String newPassword;

    /**
     * Sent under newPasswordRepeat, not under the field name. Whether it equals newPassword is not
     * checked here.
     */
    @SerializedName("newPasswordRepeat")
    private String newPasswordConfirmation;

    /**
     * Arguments go old, new, then repeat. All three are Strings, so a wrong order compiles without
     * error.
     */
    public ChangePasswordRequest(String oldPassword, String newPassword, String newPasswordConfirmation) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.newPasswordConfirmation = newPasswordConfirmation;
    }

    public final String getNewPassword() {
        return newPassword;
    }

    public final String getNewPasswordConfirmation() {
        return newPasswordConfirmation;
    }

    public final String getOldPassword() {
        return oldPassword;
    }

    public final void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public final void setNewPasswordConfirmation(String newPasswordConfirmation) {
        this.newPasswordConfirmation = newPasswordConfirmation;
    }

    public final void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
