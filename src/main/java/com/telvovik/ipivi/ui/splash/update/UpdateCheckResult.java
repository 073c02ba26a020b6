package com.telvovik.ipivi.ui.splash.update;

import j.w.d.j_2;

/**
 * Pairs an update status with the server version it came from. The status can be replaced later,
 * but the version is fixed.
 */
public final class UpdateCheckResult {
    private UpdateStatus status;
    private final String serverVersion;

    public UpdateCheckResult(UpdateStatus statusUpdateApp, String currentServerVersion) {
        j_2.b(statusUpdateApp, "statusUpdateApp");
        j_2.b(currentServerVersion, "currentServerVersion");
        status = statusUpdateApp;
        serverVersion = currentServerVersion;
    }

    public final String getServerVersion() {
        return serverVersion;
    }

    public final void setStatus(UpdateStatus status) {
        j_2.b(status, "<set-?>");
        this.status = status;
    }

    public final UpdateStatus getStatus() {
        return status;
    }


}
