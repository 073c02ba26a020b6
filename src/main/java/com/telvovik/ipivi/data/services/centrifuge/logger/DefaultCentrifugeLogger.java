/*
 * Prints each message to standard output, but only after setShowingLog(true); by default every
 * message is discarded.
 */
package com.telvovik.ipivi.data.services.centrifuge.logger;

public class DefaultCentrifugeLogger implements CentrifugeLogger {

    private boolean showLog = false;

    @Override
    public void log(String message) {
        if (showLog) {
            System.out.println(message);
        }
    }

    public void setShowingLog(boolean showingLog) {
        this.showLog = showingLog;
    }
}
