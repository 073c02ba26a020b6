package com.telvovik.ipivi.ui.show_ad;

import app.di.i_2;
import app.di.m_2;

public class ShowAdPresenterFactory extends m_2
{
        @Override
        public e.b.a.o.a_2<? extends i_2> a()
        {
                // Each call returns a new ShowAdViewState; no instance is shared.
                return new ShowAdViewState();
        }
}
