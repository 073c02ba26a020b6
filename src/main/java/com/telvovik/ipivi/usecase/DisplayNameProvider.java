/*
 * Supplies a display name as a plain string on demand.
 */
package com.telvovik.ipivi.usecase;

public interface DisplayNameProvider {
    String getDisplayName();
}
