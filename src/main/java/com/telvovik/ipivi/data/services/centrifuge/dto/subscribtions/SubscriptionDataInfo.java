/*
 * Gson model of the sender details on a subscription message, with plain getters and setters.
 */
package com.telvovik.ipivi.data.services.centrifuge.dto.subscribtions;

import com.google.gson.annotations.SerializedName;

public class SubscriptionDataInfo {

    /**
     * Snake-case JSON keys map onto camel-case fields here, for example chan_info to chanInfo and
     * conn_info to connInfo. Renaming a field therefore keeps working only while its annotation is
     * kept.
     */
    @SerializedName("chan_info")
    private String chanInfo;
    @SerializedName("client")
    private String client;
    @SerializedName("conn_info")
    private String connInfo;
    @SerializedName("user")
    private String user;

    public String getChanInfo() {
        return chanInfo;
    }

    public String getClient() {
        return client;
    }

    public String getConnInfo() {
        return connInfo;
    }

    public String getUser() {
        return user;
    }

    public void setChanInfo(String chanInfo) {
        this.chanInfo = chanInfo;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setConnInfo(String connInfo) {
        this.connInfo = connInfo;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
