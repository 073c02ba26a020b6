/*
 * Single-method sink that takes one plain text log message per call.
 */
package com.telvovik.ipivi.data.services.centrifuge.logger;

public interface CentrifugeLogger {
        void log(String message);
}
