/*
 * Contract for loading the category list as a single asynchronous result.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.CategoryModel;

import java.util.List;

import io.reactivex.Single;

public interface CategoryUseCase {

    Single<List<CategoryModel>> getCategories();
}
