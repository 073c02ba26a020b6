/*
 * Hands out the sub-category presenter through its single build method.
 */
package com.telvovik.ipivi.di.subcategory;

import com.telvovik.ipivi.ui.sub_category.SubCategoryPresenter;

public interface SubCategoryComponent {
    SubCategoryPresenter build();
}
