/*
 * Dagger factory for CategoryRepository. The constructor and create store three providers, and
 * get() resolves them left to right into a new repository.
 */
package com.telvovik.ipivi.core.repository;

import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.data.local.database.dao.CacheInfoDao;
import com.telvovik.ipivi.data.local.database.dao.CategoryDao;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() builds a new CategoryRepository and asks each provider again; nothing is cached
 * here.
 */
public final class CategoryRepository_Factory implements Factory<CategoryRepository> {
    /**
     * Passed first; its get() runs before either DAO provider is asked.
     */
    private final Provider<ApiService> restServiceProvider;
    /**
     * Supplies the CacheInfoDao, passed second to CategoryRepository.
     */
    private final Provider<CacheInfoDao> localDatabaseProvider;
    /**
     * Supplies the CategoryDao, passed third.
     */
    private final Provider<CategoryDao> localCacheProvider;

    public CategoryRepository_Factory(Provider<ApiService> restServiceProvider, Provider<CacheInfoDao> localDatabaseProvider, Provider<CategoryDao> localCacheProvider) {
        // A null provider is stored unchecked and fails with NullPointerException only when get()
        // runs.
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

    /**
     * Wraps the constructor with the same argument order; no provider is called until get().
     */
    public static CategoryRepository_Factory create(Provider<ApiService> restServiceProvider, Provider<CacheInfoDao> localDatabaseProvider, Provider<CategoryDao> localCacheProvider) {
        return new CategoryRepository_Factory(restServiceProvider, localDatabaseProvider, localCacheProvider);
    }
}
