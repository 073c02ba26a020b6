/*
 * Immutable value built once in the constructor. All three fields are final and read only through
 * getters, and authorized is a primitive, so it is always true or false.
 */
package com.telvovik.ipivi.data.model;

/**
 * What the own-profile screen shows: the user, whether they are signed in, and the e-mail they
 * signed in with.
 */
public final class UserProfileInfo {
    private final UserModel user;
    private final boolean authorized;
    private final String email;

    public UserProfileInfo(UserModel user, boolean authorized, String email) {
        this.user = user;
        this.authorized = authorized;
        this.email = email;
    }

    public final UserModel getUser() {
        return this.user;
    }

    public final boolean isAuthorized() {
        return this.authorized;
    }

    public final String getEmail() {
        return this.email;
    }
}
