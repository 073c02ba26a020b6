package com.telvovik.ipivi.ui.data_selection.category;

import app.di.i_2;
import app.di.m_2;

public class SelectCategoryBinderProvider extends m_2 {

    @Override
    public e.b.a.o.a_2<? extends i_2> a() {
        // Returns a new DataSelectionPresenter on every call.
        return new DataSelectionPresenter();
    }
}
