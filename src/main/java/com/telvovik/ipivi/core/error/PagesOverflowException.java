/*
 * A checked exception built with no message and no cause.
 */
package com.telvovik.ipivi.core.error;

/**
 * A page past the last known page of a list was asked for; no request is sent for it.
 */
public final class PagesOverflowException extends Exception {
    public PagesOverflowException() {
    }
}
