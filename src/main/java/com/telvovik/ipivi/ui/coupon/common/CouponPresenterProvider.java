/*
 * Tells the MVP library how to create and attach the coupon presenter of a CouponBaseActivity.
 * getPresenterFields lists a single binding. Its providePresenter defers to the activity's
 * createCouponPresenter, and its bind stores the presenter in the public couponPresenter field,
 * which onCreate and getCouponPresenter read.
 */
package com.telvovik.ipivi.ui.coupon.common;

import com.telvovik.ipivi.ui.coupon.BaseCouponPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class CouponPresenterProvider extends PresenterBinder<CouponBaseActivity> {

    @Override
    public List<PresenterField<CouponBaseActivity>> getPresenterFields() {
        List<PresenterField<CouponBaseActivity>> list = new ArrayList<>(1);

        list.add(new CouponPresenterBinding());

        return list;
    }


    public class CouponPresenterBinding extends PresenterField<CouponBaseActivity> {

        public CouponPresenterBinding() {
            // Binds the activity field named couponPresenter, typed as BaseCouponPresenter.
            super("couponPresenter", null, BaseCouponPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(CouponBaseActivity target) {
            return target.createCouponPresenter();
        }

        @Override
        public void bind(CouponBaseActivity target, MvpPresenter presenter) {
            // Once this assignment has run, onCreate can dereference couponPresenter and
            // getCouponPresenter stops throwing.
            target.couponPresenter = (BaseCouponPresenter) presenter;
        }
    }
}
