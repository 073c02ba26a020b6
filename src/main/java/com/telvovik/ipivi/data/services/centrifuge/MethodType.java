/*
 * Command kinds; Client recognises replies by comparing lowercase names, such as "ping".
 */
package com.telvovik.ipivi.data.services.centrifuge;

public enum MethodType {
    CONNECT,
    SUBSCRIBE,
    UNSUBSCRIBE,
    PING
}
