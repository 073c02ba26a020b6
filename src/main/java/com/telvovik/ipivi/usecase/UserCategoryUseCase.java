package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.UserModel;

import h.a.m_2;

public interface UserCategoryUseCase {

    public abstract m_2<UserModel> getUser(long userId);

    /**
     * categoryId is boxed, so null can be passed; getUser takes a primitive id.
     */
    public abstract m_2<CategoryModel> getCategory(Long categoryId);

}
