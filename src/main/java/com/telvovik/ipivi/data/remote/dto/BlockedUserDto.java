/*
 * Describes one blocked user, as Gson reads it: when the block happened, plus the user's id, name
 * and photo.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Сущность Заблокированного пользователя
 *
 * @property[blockingDate] - Дата блокировки
 * @property[userId] - ID пользователя
 * @property[userName] - Имя пользователя
 * @property[userPhoto] - Фото пользователя
 */
public final class BlockedUserDto {

    /**
     * Unlike most DTOs here, these keys are camelCase and match the field names exactly. The date
     * is a boxed Long and stays null when missing; this class does not fix its unit.
     */
    @SerializedName("blockingDate")
    private Long blockingDate;

    @SerializedName("userId")
    private Long userId;

    @SerializedName("userName")
    private String userName;

    @SerializedName("userPhoto")
    private String userPhoto;

    public final Long getBlockingDate() {
        return blockingDate;
    }

    public final Long getUserId() {
        return userId;
    }

    public final String getUserName() {
        return userName;
    }

    public final String getUserPhoto() {
        return userPhoto;
    }

    public final void setBlockingDate(Long blockingDate) {
        this.blockingDate = blockingDate;
    }

    /**
     * Stores the id as given, and nothing here checks it against the other fields.
     */
    public final void setUserId(Long userId) {
        this.userId = userId;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }
}
