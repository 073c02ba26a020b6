/*
 * Callback contract for reporting a request's progress as a double value.
 */
package com.telvovik.ipivi.data.remote.dto;

public interface ProgressListener {
    void onRequestProgress(double progress);
}
