/*
 * Builds a new ComplaintRepository on each get(), taking the API service and two DAOs from their
 * Dagger providers; create() and the constructor only store those providers. The class name does
 * not match the type it produces, so locate it by its Factory<ComplaintRepository> signature.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.data.local.database.dao.CacheInfoDao;
import com.telvovik.ipivi.data.local.database.dao.ComplaintDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentInteractorFactory implements Factory<ComplaintRepository> {
  /**
   * Supplies the ApiService, passed as the repository's first constructor argument.
   */
  private final Provider<ApiService> remoteApiProvider;

  /**
   * Supplies the CacheInfoDao, passed as the second argument.
   */
  private final Provider<CacheInfoDao> localDaoProvider;

  /**
   * Supplies the ComplaintDao, passed as the third argument.
   */
  private final Provider<ComplaintDao> cacheDaoProvider;

  public PaymentInteractorFactory(Provider<ApiService> remoteApiProvider,
      Provider<CacheInfoDao> localDaoProvider, Provider<ComplaintDao> cacheDaoProvider) {
    this.remoteApiProvider = remoteApiProvider;
    this.localDaoProvider = localDaoProvider;
    this.cacheDaoProvider = cacheDaoProvider;
  }

  public static PaymentInteractorFactory create(Provider<ApiService> remoteApiProvider,
      Provider<CacheInfoDao> localDaoProvider, Provider<ComplaintDao> cacheDaoProvider) {
    return new PaymentInteractorFactory(remoteApiProvider, localDaoProvider, cacheDaoProvider);
  }

  @Override
  public ComplaintRepository get() {
    return new ComplaintRepository(remoteApiProvider.get(), localDaoProvider.get(), cacheDaoProvider.get());
  }
}
