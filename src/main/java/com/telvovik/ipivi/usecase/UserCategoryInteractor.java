/*
 * Implements UserCategoryUseCase by forwarding each call unchanged to one repository: user lookups
 * to UserRepository and category lookups to CategoryRepository.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.UserModel;

import io.reactivex.Single;

public final class UserCategoryInteractor implements UserCategoryUseCase {
    private final CategoryRepository categoryRepository;
    private final UserRepository userRepository;

    public UserCategoryInteractor(CategoryRepository categoryRepository, UserRepository userRepository) {
        super();
        this.categoryRepository = categoryRepository;
        this.userRepository = userRepository;
    }

    @Override
    public Single<UserModel> getUser(long hashCode) {
        return this.userRepository.getUser(hashCode);
    }

    @Override
    public Single<CategoryModel> getCategory(Long categoryId) {
        return this.categoryRepository.getCategoryById(categoryId);
    }
}
