/*
 * Enum whose constants carry fixed API key strings. getIcon tests only for FACEBOOK, so every
 * other constant gets the Google icon.
 */
package com.telvovik.ipivi.data.model;

/**
 * Social networks a user can sign in with; serverKey is the network's name in the API (the key of
 * social/info and the network of social/auth).
 */
public enum SocialNetwork {
    FACEBOOK("facebook"),
    GOOGLE("google");

    private final String serverKey;

    /**
     * Enum constructors are implicitly private, so only the constants above supply keys.
     */
    SocialNetwork(String serverKey) {
        this.serverKey = serverKey;
    }

    public final String getServerKey() {
        return this.serverKey;
    }

    /**
     * The sign-in button's icon for this network.
     */
    public final int getIcon() {
        return this == FACEBOOK ? com.swapix.pl.R.drawable.ic_social_facebook : com.swapix.pl.R.drawable.ic_social_google;
    }
}
