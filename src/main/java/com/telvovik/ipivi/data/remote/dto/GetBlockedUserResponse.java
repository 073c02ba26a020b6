/*
 * Adds a "users" list of BlockedUserDto to the code, message, name and status that
 * MessengerResponse already holds.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GetBlockedUserResponse extends MessengerResponse {

    @SerializedName("users")
    private List<BlockedUserDto> users;

    public final List<BlockedUserDto> getUsers() {
        return users;
    }

    public final void setUsers(List<BlockedUserDto> users) {
        this.users = users;
    }
}
