/*
 * Marker checked exception with no message or state, recognised only by its type.
 */
package com.telvovik.ipivi.error;

public final class AuthorizationException extends Exception {
}
