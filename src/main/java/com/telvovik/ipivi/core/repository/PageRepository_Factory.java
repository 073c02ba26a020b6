/*
 * Pairs three providers, for the API service, CacheInfoDao and PageDao, with a PageRepository
 * built from them each time get() runs.
 */
package com.telvovik.ipivi.core.repository;

import com.telvovik.ipivi.repository.PageRepository;
import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.data.local.database.dao.CacheInfoDao;
import com.telvovik.ipivi.data.local.database.dao.PageDao;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new PageRepository and takes all three dependencies from
 * their providers at that moment, so their scope depends on the providers.
 */
public final class PageRepository_Factory implements Factory<PageRepository> {
  /**
   * Passed first to PageRepository; the other two follow in field order.
   */
  private final Provider<ApiService> remoteApiProvider;
  private final Provider<CacheInfoDao> cacheInfoDaoProvider;
  private final Provider<PageDao> pageDaoProvider;

  /**
   * Stores the providers unchecked; a null one fails with NullPointerException only once get()
   * runs.
   */
  public PageRepository_Factory(Provider<ApiService> remoteApiProvider, Provider<CacheInfoDao> cacheInfoDaoProvider, Provider<PageDao> pageDaoProvider) {
    this.remoteApiProvider = remoteApiProvider;
    this.cacheInfoDaoProvider = cacheInfoDaoProvider;
    this.pageDaoProvider = pageDaoProvider;
  }

  @Override
  public PageRepository get() {
    // Providers are called left to right; if one throws, no repository is built and the values
    // already obtained are dropped.
    return new PageRepository(this.remoteApiProvider.get(), this.cacheInfoDaoProvider.get(), this.pageDaoProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public static PageRepository_Factory create(Provider<ApiService> remoteApiProvider, Provider<CacheInfoDao> cacheInfoDaoProvider, Provider<PageDao> pageDaoProvider) {
    return new PageRepository_Factory(remoteApiProvider, cacheInfoDaoProvider, pageDaoProvider);
  }
}
