/*
 * Pairs a SocialNetwork value with the client id, consumer key, protocol and protocol version
 * strings that go with it. The constructor stores all five values, and each setter replaces one
 * later. There are no defaults, checks or null guards, so any field may hold null.
 */
package com.telvovik.ipivi.data.model;

public final class SocialNetworkModel {

    private SocialNetwork socialNetwork;

    private String clientId;

    private String consumerKey;

    private String protocol;

    private String protocolVersion;

    /**
     * Stores each argument exactly as given, including nulls, without checking that the strings
     * suit the chosen network.
     */
    public SocialNetworkModel(SocialNetwork socialNetwork, String clientId, String consumerKey, String protocol, String protocolVersion) {
        this.socialNetwork = socialNetwork;
        this.clientId = clientId;
        this.consumerKey = consumerKey;
        this.protocol = protocol;
        this.protocolVersion = protocolVersion;
    }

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

    public final SocialNetwork getSocialNetwork() {
        return this.socialNetwork;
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

    public final void setSocialNetwork(SocialNetwork socialNetwork) {
        this.socialNetwork = socialNetwork;
    }
}
