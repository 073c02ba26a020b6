/*
 * A checked exception with no message or cause; callers must catch or declare it.
 */
package com.telvovik.ipivi.core.error;

/**
 * The user has no phone number to send a verification SMS to.
 */
public final class EmptyPhoneException extends Exception {
    public EmptyPhoneException() {
    }
}
