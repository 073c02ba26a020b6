package com.telvovik.ipivi.di.dataselection;

import com.telvovik.ipivi.ui.data_selection.category.SelectCategoryPresenter;

/**
 * Компонент для реализации зависимостей DataSelection
 */
public interface DataSelectionComponent {
    /**
     * Single accessor: callers reach the category selection presenter only through this method.
     */
    SelectCategoryPresenter build();
}
