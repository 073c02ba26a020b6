/*
 * Declares reactive lookups for an ad's details, for a category or an ad by id, and a check of
 * whether the user is authorized.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.CategoryModel;

import io.reactivex.Single;

public interface AdDetailsUseCase2 {

    public abstract Single<AdModel> getAdDetails(AdModel ad);

    public abstract Single<CategoryModel> getCategoryById(Long categoryId);

    public abstract Single<AdModel> getAdById(Long adId);

    public abstract Single<Boolean> checkUserAuthorization();

}
