package com.telvovik.ipivi.ui.coupon.select_coupon;

import app.di.i_2;
import app.di.m_2;

public class SelectCouponComponent extends m_2 {
    @Override
    public e.b.a.o.a_2<? extends i_2> a() {
        return new SelectCouponPresenter2();
    }
}
