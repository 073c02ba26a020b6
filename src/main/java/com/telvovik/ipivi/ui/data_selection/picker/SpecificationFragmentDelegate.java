package com.telvovik.ipivi.ui.data_selection.picker;

import app.di.i_2;
import app.di.m_2;
import e.b.a.o.a_2;

public class SpecificationFragmentDelegate extends m_2 {
    @Override
    public a_2<? extends i_2> a() {
        return new SelectionPresenter();
    }
}
