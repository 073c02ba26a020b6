/*
 * A checked exception that carries no message or cause.
 */
package com.telvovik.ipivi.data.error;

/**
 * A request that needs the user's token was made without one.
 */
public final class NotAuthorizedException extends Exception {
    public NotAuthorizedException() {
    }
}
