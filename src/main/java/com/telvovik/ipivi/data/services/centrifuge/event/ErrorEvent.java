package com.telvovik.ipivi.data.services.centrifuge.event;

/**
 * A failure of the socket, or a connect the server refused, with its message (may be null).
 */
public class ErrorEvent {

    private final String message;

    public ErrorEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
