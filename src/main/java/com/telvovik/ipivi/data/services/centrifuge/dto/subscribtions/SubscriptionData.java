/*
 * Gson model of a subscription payload: an untyped data value plus its sender info.
 */
package com.telvovik.ipivi.data.services.centrifuge.dto.subscribtions;

import com.google.gson.annotations.SerializedName;

public class SubscriptionData {

    /**
     * Declared as Object, so Gson fills it with generic forms such as maps, lists, strings or
     * numbers rather than a domain type.
     */
    @SerializedName("data")
    private Object data;
    @SerializedName("info")
    private SubscriptionDataInfo info;

    public Object getData() {
        return data;
    }

    public SubscriptionDataInfo getInfo() {
        return info;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setInfo(SubscriptionDataInfo info) {
        this.info = info;
    }
}
