/*
 * Gson model of one subscription message: the channel name, its SubscriptionData and an integer
 * type.
 */
package com.telvovik.ipivi.data.services.centrifuge.dto.subscribtions;

import com.google.gson.annotations.SerializedName;

public class SubscriptionResult {

    @SerializedName("channel")
    private String channel;
    @SerializedName("data")
    private SubscriptionData data;
    /**
     * This is a primitive int, so a message without a type key reads as 0 rather than null.
     */
    @SerializedName("type")
    private int type;

    public String getChannel() {
        return channel;
    }

    public SubscriptionData getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setData(SubscriptionData data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }
}
