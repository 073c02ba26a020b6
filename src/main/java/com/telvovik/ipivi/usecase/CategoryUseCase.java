package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.CategoryModel;

import java.util.List;

import h.a.m_2;

/**
 * Provides the category list.
 */
public interface CategoryUseCase {

    m_2<List<CategoryModel>> getCategories();
}
