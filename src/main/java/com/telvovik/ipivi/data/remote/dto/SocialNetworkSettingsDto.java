/*
 * Mutable Gson model of one social-network login configuration: client id, consumer key, protocol
 * name and protocol version. Each is kept as a string and is null when its key is missing.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class SocialNetworkSettingsDto {
    @SerializedName("clientId")
    private String clientId;
    @SerializedName("consumerKey")
    private String consumerKey;
    @SerializedName("protocol")
    private String protocol;
    /**
     * The only field read from a snake_case key; the others use keys matching their field names.
     */
    @SerializedName("protocol_version")
    private String protocolVersion;

    public final String getClientId() {
        return this.clientId;
    }

    public final String getConsumerKey() {
        return this.consumerKey;
    }

    public final String getProtocol() {
        return this.protocol;
    }

    public final String getProtocolVersion() {
        return this.protocolVersion;
    }

    public final void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public final void setConsumerKey(String consumerKey) {
        this.consumerKey = consumerKey;
    }

    public final void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public final void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }
}
