/*
 * Single-method callback for connect events; it receives no event data.
 */
package com.telvovik.ipivi.data.services.centrifuge.handler;

public interface ConnectHandler {
    void onConnect();
}
