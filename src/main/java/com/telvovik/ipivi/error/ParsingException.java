/*
 * Marker checked exception with no message or extra state, distinguished by type alone.
 */
package com.telvovik.ipivi.error;

public final class ParsingException extends Exception {
}
