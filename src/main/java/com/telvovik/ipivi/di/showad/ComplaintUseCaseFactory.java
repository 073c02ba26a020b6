/*
 * Supplies a ComplaintUseCase by resolving an AuthRepository and a ComplaintRepository from their
 * providers and passing them to the held ComplaintModule through a static proxy. The proxy returns
 * whatever provideComplaintUseCase yields and throws NullPointerException instead of returning
 * null. The factory keeps no instance of its own, so whether results are shared depends on
 * ComplaintModule and on the two providers.
 */
package com.telvovik.ipivi.di.showad;

import com.telvovik.ipivi.di.complaint.ComplaintModule;

import com.telvovik.ipivi.repository.ComplaintRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.ComplaintUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComplaintUseCaseFactory implements Factory<ComplaintUseCase> {
  private final ComplaintModule module;

  /**
   * Resolved first on each get(), ahead of the complaint repository.
   */
  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  private final Provider<ComplaintRepository>
      complaintRepositoryProvider;

  public ComplaintUseCaseFactory(
      ComplaintModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<ComplaintRepository> complaintRepositoryProvider) {
    this.module = module;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    this.complaintRepositoryProvider = complaintRepositoryProvider;
  }

  @Override
  public ComplaintUseCase get() {
    // Both dependencies are fetched before the module runs; an exception from the first provider
    // skips the second.
    return proxyProvideComplaintUseCase(
        module, sessionKeeperServiceProvider.get(), complaintRepositoryProvider.get());
  }

  public static ComplaintUseCaseFactory create(
      ComplaintModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<ComplaintRepository> complaintRepositoryProvider) {
    return new ComplaintUseCaseFactory(
        module, sessionKeeperServiceProvider, complaintRepositoryProvider);
  }

  /**
   * Proxies {@link ShowAdModule#provideComplaintUseCase(AuthRepository,
   * ComplaintRepository)}.
   */
  public static ComplaintUseCase proxyProvideComplaintUseCase(
      ComplaintModule instance,
      AuthRepository sessionKeeperService,
      ComplaintRepository complaintRepository) {
    // Guarantees get() never hands back null: a null from the module becomes a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideComplaintUseCase(sessionKeeperService, complaintRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
