package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.data.local.database.dao.CacheInfoDao;
import com.telvovik.ipivi.data.local.database.dao.CategoryDao;

import f.c.b_2;
import i.a.a_2;

/**
 * Every get() builds a new CategoryRepository and asks each provider again; nothing is cached
 * here.
 */
public final class LocalRepositoryFactory implements b_2<CategoryRepository> {
    private final a_2<ApiService> restServiceProvider;
    private final a_2<CacheInfoDao> localDatabaseProvider;
    private final a_2<CategoryDao> localCacheProvider;

    public LocalRepositoryFactory(a_2<ApiService> restServiceProvider, a_2<CacheInfoDao> localDatabaseProvider, a_2<CategoryDao> localCacheProvider) {
        this.restServiceProvider = restServiceProvider;
        this.localDatabaseProvider = localDatabaseProvider;
        this.localCacheProvider = localCacheProvider;
    }

    @Override
    public CategoryRepository get() {
        // Argument order must match the CategoryRepository constructor: rest service,
        // CacheInfoDao, then CategoryDao.
        return new CategoryRepository(this.restServiceProvider.get(), this.localDatabaseProvider.get(), this.localCacheProvider.get());
    }

    public static LocalRepositoryFactory create(a_2<ApiService> restServiceProvider, a_2<CacheInfoDao> localDatabaseProvider, a_2<CategoryDao> localCacheProvider) {
        return new LocalRepositoryFactory(restServiceProvider, localDatabaseProvider, localCacheProvider);
    }
}
