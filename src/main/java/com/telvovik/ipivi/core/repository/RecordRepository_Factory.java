/*
 * Dagger factory that builds LocationRepository instances from four providers: API service,
 * CacheInfoDao, RecordDao and settings. The constructor and create take them in that order, the
 * fields are declared in a different order, and get() asks each provider once per call, in
 * constructor order.
 */
package com.telvovik.ipivi.core.repository;

import com.telvovik.ipivi.repository.LocationRepository;
import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.data.local.database.dao.CacheInfoDao;
import com.telvovik.ipivi.data.local.database.dao.RecordDao;
import com.telvovik.ipivi.service2.SettingsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() builds a new LocationRepository and asks all four providers again; nothing is cached
 * here.
 */
public final class RecordRepository_Factory implements Factory<LocationRepository> {
    /**
     * Declared first but passed second to LocationRepository; declaration order has no effect on
     * get().
     */
    private final Provider<CacheInfoDao> localDatabaseProvider;
    private final Provider<RecordDao> localCacheProvider;
    private final Provider<SettingsRepository> settingsProvider;
    /**
     * Declared last, yet assigned first and passed first.
     */
    private final Provider<ApiService> restServiceProvider;

    /**
     * Parameter order differs from field order; create and get rely on this exact order.
     */
    public RecordRepository_Factory(Provider<ApiService> restServiceProvider, Provider<CacheInfoDao> localDatabaseProvider, Provider<RecordDao> localCacheProvider, Provider<SettingsRepository> settingsProvider) {
        this.restServiceProvider = restServiceProvider;
        this.localDatabaseProvider = localDatabaseProvider;
        this.localCacheProvider = localCacheProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public LocationRepository get() {
        // Argument order must match the LocationRepository constructor: rest service,
        // CacheInfoDao, RecordDao, settings.
        return new LocationRepository(this.restServiceProvider.get(), this.localDatabaseProvider.get(), this.localCacheProvider.get(), this.settingsProvider.get());
    }

    /**
     * Takes the constructor's argument order and forwards the providers unchanged; nothing is
     * resolved until get().
     */
    public static RecordRepository_Factory create(Provider<ApiService> restServiceProvider, Provider<CacheInfoDao> localDatabaseProvider, Provider<RecordDao> localCacheProvider, Provider<SettingsRepository> settingsProvider) {
        return new RecordRepository_Factory(restServiceProvider, localDatabaseProvider, localCacheProvider, settingsProvider);
    }
}
