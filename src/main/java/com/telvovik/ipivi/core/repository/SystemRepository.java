/*
 * Declares two asynchronous server calls. Each returns an RxJava Single that emits one result or
 * fails.
 */
package com.telvovik.ipivi.core.repository;

import com.telvovik.ipivi.data.model.SettingsModel;
import com.telvovik.ipivi.ui.splash.update.UpdateCheckResult;

import io.reactivex.Single;

/**
 * The app's system calls on the server: its settings and the check of the installed version.
 * Implemented by repository.SettingsRepository.
 */
public interface SystemRepository {
    Single<SettingsModel> getSettings();

    /**
     * Takes the installed version as a string.
     */
    Single<UpdateCheckResult> checkVersion(String currentVersion);
}
