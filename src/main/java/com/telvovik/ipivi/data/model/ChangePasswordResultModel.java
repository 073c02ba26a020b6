/*
 * Mutable holder for one message string, which is null until setMessage is called.
 */
package com.telvovik.ipivi.data.model;

/**
 * Result of a password change, with the message to show.
 */
public final class ChangePasswordResultModel {
    private String message;

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
}
