/*
 * Dagger factory for SpecificationRepository that holds one provider for each constructor
 * dependency and resolves all five whenever a repository is requested.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.data.local.database.dao.NewAdSummaryDao;
import com.telvovik.ipivi.data.local.database.dao.SpecificationDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SpecificationRepositoryFactory implements Factory<SpecificationRepository> {
  /**
   * Each provider is resolved only inside get(), not when the factory is built, so a dependency
   * that is still unavailable causes no failure until a repository is actually requested.
   */
  private final Provider<ApiService> remoteApiProvider;

  private final Provider<SpecificationDao> specificationDaoProvider;

  private final Provider<NewAdSummaryDao> selectedIdLocationDaoProvider;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  private final Provider<SettingsRepository> settingsAppKeeperServiceProvider;

  public SpecificationRepositoryFactory(Provider<ApiService> remoteApiProvider,
      Provider<SpecificationDao> specificationDaoProvider,
      Provider<NewAdSummaryDao> selectedIdLocationDaoProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<SettingsRepository> settingsAppKeeperServiceProvider) {
    this.remoteApiProvider = remoteApiProvider;
    this.specificationDaoProvider = specificationDaoProvider;
    this.selectedIdLocationDaoProvider = selectedIdLocationDaoProvider;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    this.settingsAppKeeperServiceProvider = settingsAppKeeperServiceProvider;
  }

  @Override
  public SpecificationRepository get() {
    // A new repository is built on every call, and the arguments are given in constructor order:
    // the API, the specification cache, the location-selection DAO, auth, then settings; swapping
    // two providers of the same type would compile but wire them wrongly.
    return new SpecificationRepository(remoteApiProvider.get(), specificationDaoProvider.get(), selectedIdLocationDaoProvider.get(), sessionKeeperServiceProvider.get(), settingsAppKeeperServiceProvider.get());
  }

  /**
   * Static entry point that only wraps the five providers in a new factory without resolving any
   * of them.
   */
  public static SpecificationRepositoryFactory create(Provider<ApiService> remoteApiProvider,
      Provider<SpecificationDao> specificationDaoProvider,
      Provider<NewAdSummaryDao> selectedIdLocationDaoProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<SettingsRepository> settingsAppKeeperServiceProvider) {
    return new SpecificationRepositoryFactory( remoteApiProvider,  specificationDaoProvider,
         selectedIdLocationDaoProvider,  sessionKeeperServiceProvider,
         settingsAppKeeperServiceProvider);
  }
}
