/*
 * Checked exception with no message; callers must catch or declare it.
 */
package com.telvovik.ipivi.core.errors;

/**
 * A request succeeded but returned nothing to show.
 */
public final class EmptyResultException extends Exception {
    public EmptyResultException() {
    }
}
