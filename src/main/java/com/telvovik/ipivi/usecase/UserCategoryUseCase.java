/*
 * Declares reactive lookups of a user by id and of a category by a nullable id.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.UserModel;

import io.reactivex.Single;

public interface UserCategoryUseCase {

    public abstract Single<UserModel> getUser(long userId);

    public abstract Single<CategoryModel> getCategory(Long categoryId);

}
