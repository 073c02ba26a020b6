/*
 * Exposes the settings, user language, version check and language change calls of ApiService as
 * RxJava Singles. Each call is mapped through a stateless mapper singleton from this package,
 * which validates the Retrofit response and converts its body. Unlike DialogRepository, it reads
 * no token itself.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.core.repository.SystemRepository;
import com.telvovik.ipivi.data.model.LanguageModel;
import com.telvovik.ipivi.data.model.SettingsModel;
import com.telvovik.ipivi.data.remote.dto.SetLanguageRequest;
import com.telvovik.ipivi.ui.splash.update.UpdateCheckResult;

import io.reactivex.Single;

public final class SettingsRepository implements SystemRepository {

    private final ApiService remoteApi;

    public SettingsRepository(ApiService remoteApi) {
        this.remoteApi = remoteApi;
    }

    public final Single<SettingsModel> getSettings() {
        return remoteApi.getSettings()
                .map(SettingsMapper.INSTANCE);
    }

    /**
     * userId selects whose language is fetched; LanguageMapper reads only the first user in the
     * reply.
     */
    public final Single<LanguageModel> getLanguage(long userId) {
        return remoteApi.getUser(userId)
                .map(LanguageMapper.INSTANCE);
    }

    public final Single<UpdateCheckResult> checkVersion(String currentVersion) {
        return remoteApi.checkVersion(currentVersion)
                .map(CheckStatusMapper.INSTANCE);
    }

    public final Single<Boolean> setLanguage(String language) {
        // The request is built fresh for each call and only the new language is set on it.
        SetLanguageRequest request = new SetLanguageRequest();
        request.setNewLanguage(language);
        return remoteApi.setLanguage(request)
                .map(SetLanguageResponseMapper.INSTANCE);
    }
}
