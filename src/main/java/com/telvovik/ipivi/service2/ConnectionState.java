/*
 * Lifecycle states a realtime connection passes through, tracked by its manager.
 */
package com.telvovik.ipivi.service2;

public enum  ConnectionState {
    PREPARE_CONNECT,
    CONNECTED,
    BACKGROUND,
    DISCONNECT,
    ERROR_CONNECT

}
