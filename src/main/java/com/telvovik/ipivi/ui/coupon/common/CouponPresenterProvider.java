package com.telvovik.ipivi.ui.coupon.common;

import com.telvovik.ipivi.ui.coupon.BaseCouponPresenter;

import app.di.g_2;
import app.di.j_2;
import e.b.a.n.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the single presenter binding for CouponBaseActivity. The list capacity of 1 matches the
 * one entry it holds.
 */
public class CouponPresenterProvider extends j_2<CouponBaseActivity> {

    @Override
    public List<a_2<CouponBaseActivity>> a() {
        List<a_2<CouponBaseActivity>> list = new ArrayList<>(1);

        list.add(new CouponPresenterBinding());

        return list;
    }


    /**
     * Builds the presenter through the activity's createCouponPresenter() and writes it into the
     * public couponPresenter field, so that field has to stay assignable from here.
     */
    public class CouponPresenterBinding extends a_2<CouponBaseActivity> {

        public CouponPresenterBinding() {
            super("couponPresenter", null, BaseCouponPresenter.class);
        }

        @Override
        public g_2<?> b(CouponBaseActivity target) {
            return target.createCouponPresenter();
        }

        @Override
        public void a(CouponBaseActivity target, g_2 presenter) {
            target.couponPresenter = (BaseCouponPresenter) presenter;
        }
    }
}
