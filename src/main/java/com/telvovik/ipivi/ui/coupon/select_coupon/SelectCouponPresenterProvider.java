package com.telvovik.ipivi.ui.coupon.select_coupon;

import app.di.g_2;
import app.di.j_2;
import e.b.a.n.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers one binding. It builds the presenter with createSelectCouponPresenter and writes it
 * into the activity's public selectCouponPresenter field.
 */
public class SelectCouponPresenterProvider extends j_2<SelectCouponActivity> {

    @Override
    public List<a_2<SelectCouponActivity>> a() {
        List<a_2<SelectCouponActivity>> list = new ArrayList<>(1);
        list.add(new SelectCouponPresenterBinding());
        return list;
    }


    public class SelectCouponPresenterBinding extends a_2<SelectCouponActivity> {

        public SelectCouponPresenterBinding() {
            // The key "selectCouponPresenter" names the field that a() below assigns.
            super("selectCouponPresenter", null, SelectCouponPresenter.class);
        }

        @Override
        public g_2<?> b(SelectCouponActivity target) {
            return target.createSelectCouponPresenter();
        }

        @Override
        public void a(SelectCouponActivity target, g_2 presenter) {
            target.selectCouponPresenter = (SelectCouponPresenter) presenter;
        }
    }
}
