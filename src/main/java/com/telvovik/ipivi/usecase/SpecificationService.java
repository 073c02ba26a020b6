/*
 * Declares loading the specifications of a category, either in full or filtered by a search query.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.SpecificationModel;

import java.util.List;

import io.reactivex.Single;

public interface SpecificationService {
   Single<List<SpecificationModel>> getSpecifications(long categoryId);

   Single<List<SpecificationModel>> searchSpecifications(long categoryId, String query);
}
