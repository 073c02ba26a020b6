/*
 * Payment gateways, each paired with the string the server uses for it; NONE's string is empty.
 */
package com.telvovik.ipivi.data.model;

public enum GatewayType {
    NONE(""),
    STRIPE("stripe"),
    PAYSTACK("paystack"),
    PAYMENT_WALL("tordaria");

    GatewayType(String serverName) {
        this.serverName = serverName;
    }

    private final String serverName;

    public final String getServerName() {
        return this.serverName;
    }
}
