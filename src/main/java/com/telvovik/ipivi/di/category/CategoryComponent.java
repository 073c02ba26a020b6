package com.telvovik.ipivi.di.category;

import com.telvovik.ipivi.ui.category.CategoryPresenter;

/**
 * Компонент для реализации зависимостей Category
 */
public interface CategoryComponent {
    /**
     * Single accessor: callers reach the category presenter only through this method.
     */
    CategoryPresenter presenter();
}
