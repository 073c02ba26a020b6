/*
 * Checked exception whose only content is the message its constructor receives.
 */
package com.telvovik.ipivi.core.exception;

/**
 * A successful response arrived without the body the request expects.
 */
public final class EmptyBodyException extends Exception {
    public EmptyBodyException(String message) {
        super(message);
    }
}
