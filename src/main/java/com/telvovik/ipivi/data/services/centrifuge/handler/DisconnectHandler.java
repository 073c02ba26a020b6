/*
 * Single-method callback for disconnect events; it receives no event data.
 */
package com.telvovik.ipivi.data.services.centrifuge.handler;

public interface DisconnectHandler {
    void onDisconnect();
}
