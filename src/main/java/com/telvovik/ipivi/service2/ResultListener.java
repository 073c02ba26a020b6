/*
 * Callback interface with one method taking a ConnectionState.
 */
package com.telvovik.ipivi.service2;

public interface ResultListener {
    void onResult(ConnectionState connectionState);
}
