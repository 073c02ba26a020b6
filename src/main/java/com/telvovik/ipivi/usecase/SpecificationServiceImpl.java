/*
 * Forwards specification requests to SpecificationRepository: a full load is its search call with
 * the query left at its default, and a search passes the caller's query straight through.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.repository.SpecificationRepository;
import com.telvovik.ipivi.data.model.SpecificationModel;

import java.util.List;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class SpecificationServiceImpl implements SpecificationService {
   private final SpecificationRepository specificationRepository;

   public SpecificationServiceImpl(SpecificationRepository specificationRepository) {
      Intrinsics.checkParameterIsNotNull(specificationRepository, "specificationRepository");
      this.specificationRepository = specificationRepository;
   }

   @Override
   public Single<List<SpecificationModel>> getSpecifications(long categoryId) {
      // the query takes its default value
      return SpecificationRepository.searchSpecifications$default(this.specificationRepository, categoryId, null, 2, null);
   }

   @Override
   public Single<List<SpecificationModel>> searchSpecifications(long categoryId, String query) {
      // The query is passed without a null check, unlike the other services' string parameters.
      return this.specificationRepository.searchSpecifications(categoryId, query);
   }
}
