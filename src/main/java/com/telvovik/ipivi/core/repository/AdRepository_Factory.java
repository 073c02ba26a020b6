/*
 * Dagger factory that holds six providers and answers each get() with a new AdRepository built
 * from the API service, AdMapper, NewAdSummaryDao, settings, AdDao and share service. The
 * constructor and create only store the providers, so none is asked for a value until get() runs.
 */
package com.telvovik.ipivi.core.repository;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.mapper.AdMapper;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.service2.ShareAppService;
import com.telvovik.ipivi.data.local.database.dao.AdDao;
import com.telvovik.ipivi.data.local.database.dao.NewAdSummaryDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdRepository_Factory implements Factory<AdRepository> {
    private final Provider<ApiService> remoteApi;
    /**
     * Asked on every get(); if this provider is unscoped, each AdRepository gets its own AdMapper.
     */
    private final Provider<AdMapper> adMapper;
    private final Provider<NewAdSummaryDao> newAdSummaryDao;
    private final Provider<SettingsRepository> settingsAppKeeper;
    private final Provider<AdDao> adDao;
    /**
     * Last constructor argument, so its get() runs last; if an earlier provider throws, this one
     * is never asked.
     */
    private final Provider<ShareAppService> shareAppService;

    /**
     * Parameter order mirrors the AdRepository constructor, which get() relies on when passing the
     * six values along.
     */
    public AdRepository_Factory(Provider<ApiService> remoteApiProvider, Provider<AdMapper> adMapperProvider, Provider<NewAdSummaryDao> newAdSummaryDaoProvider, Provider<SettingsRepository> settingsProvider, Provider<AdDao> adDaoProvider, Provider<ShareAppService> shareAppServiceProvider) {
        // Assignments are plain copies; a null provider is stored as is and fails only when get()
        // calls it.
        this.remoteApi = remoteApiProvider;
        this.adMapper = adMapperProvider;
        this.newAdSummaryDao = newAdSummaryDaoProvider;
        this.settingsAppKeeper = settingsProvider;
        this.adDao = adDaoProvider;
        this.shareAppService = shareAppServiceProvider;
    }

    /**
     * Takes the same six providers in the same order as the constructor and forwards them
     * unchanged.
     */
    public static AdRepository_Factory create(Provider<ApiService> remoteApiProvider, Provider<AdMapper> adMapperProvider, Provider<NewAdSummaryDao> newAdSummaryDaoProvider, Provider<SettingsRepository> settingsProvider, Provider<AdDao> adDaoProvider, Provider<ShareAppService> shareAppServiceProvider) {
        return new AdRepository_Factory(remoteApiProvider, adMapperProvider, newAdSummaryDaoProvider, settingsProvider, adDaoProvider, shareAppServiceProvider);
    }

    @Override
    public AdRepository get() {
        // Builds a new AdRepository per call, with one get() on each of the six providers in
        // constructor order. No instance is kept between calls.
        return new AdRepository(this.remoteApi.get(), this.adMapper.get(), this.newAdSummaryDao.get(), this.settingsAppKeeper.get(), this.adDao.get(), this.shareAppService.get());
    }
}
