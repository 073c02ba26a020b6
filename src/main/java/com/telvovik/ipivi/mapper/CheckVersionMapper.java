/*
 * Turns the server's version check response into the result the splash screen acts on.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.remote.dto.CheckStatusResponse;
import com.telvovik.ipivi.ui.splash.update.UpdateCheckResult;
import com.telvovik.ipivi.ui.splash.update.UpdateStatus;

public final class CheckVersionMapper {
    /**
     * The status code names the UpdateStatus (0 actual, 1 update offered, 2 update required); a
     * missing or unknown code counts as actual. A missing version becomes "".
     */
    public static final UpdateCheckResult toVersionCheckResult(CheckStatusResponse response) {
        UpdateStatus status = UpdateStatus.ACTUAL_VERSION;
        Long code = response.getStatus();
        if (code != null) {
            // The loop does not stop at a match, so if two statuses shared a code, the last one
            // listed would win.
            for (UpdateStatus candidate : UpdateStatus.values()) {
                if (candidate.getCode() == code.longValue()) {
                    status = candidate;
                }
            }
        }
        String version = response.getCurrentServerVersion();
        // For example, status 1 with no version gives the offered-update status and an empty
        // version.
        return new UpdateCheckResult(status, version != null ? version : "");
    }
}
