package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.CategoryModel;

import h.a.m_2;

public interface AdDetailsUseCase2 {

    public abstract m_2<AdModel> getAdDetails(AdModel ad);

    /**
     * Both id lookups take a boxed Long, so a null id can be passed.
     */
    public abstract m_2<CategoryModel> getCategoryById(Long categoryId);

    public abstract m_2<AdModel> getAdById(Long adId);

    public abstract m_2<Boolean> hasFavorites();

}
