/*
 * Pairs an update status with the version string reported by the server; both must be non-null,
 * and the version is fixed at construction while the status can be replaced later through
 * setStatus.
 */
package com.telvovik.ipivi.ui.splash.update;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateCheckResult {
    /**
     * Not final: setStatus overwrites it and, like the constructor, rejects null.
     */
    private UpdateStatus status;
    private final String serverVersion;

    public UpdateCheckResult(UpdateStatus statusUpdateApp, String currentServerVersion) {
        Intrinsics.checkParameterIsNotNull(statusUpdateApp, "statusUpdateApp");
        Intrinsics.checkParameterIsNotNull(currentServerVersion, "currentServerVersion");
        status = statusUpdateApp;
        serverVersion = currentServerVersion;
    }

    public final String getServerVersion() {
        return serverVersion;
    }

    public final void setStatus(UpdateStatus status) {
        Intrinsics.checkParameterIsNotNull(status, "<set-?>");
        this.status = status;
    }

    public final UpdateStatus getStatus() {
        return status;
    }


}
