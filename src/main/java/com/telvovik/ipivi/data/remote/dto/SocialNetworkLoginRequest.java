/*
 * Immutable request body: the fields are set only through a constructor and have no setters, and
 * Gson writes them under network, access_token and id_token.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Body of social/auth: the network, and the token that network gave (Facebook an access token,
 * Google an id token); the other token stays null and is not sent.
 */
public final class SocialNetworkLoginRequest {
    @SerializedName("network")
    private String network;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("id_token")
    private String idToken;

    /**
     * No argument is checked, so any of the three may be null.
     */
    public SocialNetworkLoginRequest(String network, String accessToken, String idToken) {
        this.network = network;
        this.accessToken = accessToken;
        this.idToken = idToken;
    }

    // Applies null for each argument whose bit is set in mask
    public SocialNetworkLoginRequest(String network, String accessToken, String idToken, int mask, DefaultConstructorMarker marker) {
        // Mask 4 nulls idToken, as for a request that carries only an access token. The marker is
        // not read.
        this((mask & 1) != 0 ? null : network, (mask & 2) != 0 ? null : accessToken, (mask & 4) != 0 ? null : idToken);
    }

    public final String getNetwork() {
        return this.network;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getIdToken() {
        return this.idToken;
    }
}
