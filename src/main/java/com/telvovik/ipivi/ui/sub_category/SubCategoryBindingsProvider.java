package com.telvovik.ipivi.ui.sub_category;

import app.di.i_2;
import app.di.m_2;

/**
 * Supplies SubCategoryViewState as this screen's view state.
 */
public class SubCategoryBindingsProvider extends m_2 {
    @Override
    public e.b.a.o.a_2<? extends i_2> a() {
        return new SubCategoryViewState();
    }
}
