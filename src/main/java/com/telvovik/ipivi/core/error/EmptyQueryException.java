/*
 * Checked and without a message, so callers must catch or declare it.
 */
package com.telvovik.ipivi.core.error;

/**
 * A request lacks the id or query it needs, so it is not sent.
 */
public final class EmptyQueryException extends Exception {
    public EmptyQueryException() {
    }
}
