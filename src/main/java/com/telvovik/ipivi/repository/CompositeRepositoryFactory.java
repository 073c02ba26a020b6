package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.data.local.database.dao.CacheInfoDao;
import com.telvovik.ipivi.data.local.database.dao.RecordDao;
import com.telvovik.ipivi.service2.SettingsRepository;

import f.c.b_2;
import i.a.a_2;

/**
 * Every get() builds a new LocationRepository and asks all four providers again; nothing is cached
 * here.
 */
public final class CompositeRepositoryFactory implements b_2<LocationRepository> {
    private final a_2<CacheInfoDao> localDatabaseProvider;
    private final a_2<RecordDao> localCacheProvider;
    private final a_2<SettingsRepository> settingsProvider;
    private final a_2<ApiService> restServiceProvider;

    /**
     * Parameter order differs from field order; create and get rely on this exact order.
     */
    public CompositeRepositoryFactory(a_2<ApiService> restServiceProvider, a_2<CacheInfoDao> localDatabaseProvider, a_2<RecordDao> localCacheProvider, a_2<SettingsRepository> settingsProvider) {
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

    public static CompositeRepositoryFactory create(a_2<ApiService> restServiceProvider, a_2<CacheInfoDao> localDatabaseProvider, a_2<RecordDao> localCacheProvider, a_2<SettingsRepository> settingsProvider) {
        return new CompositeRepositoryFactory(restServiceProvider, localDatabaseProvider, localCacheProvider, settingsProvider);
    }
}
