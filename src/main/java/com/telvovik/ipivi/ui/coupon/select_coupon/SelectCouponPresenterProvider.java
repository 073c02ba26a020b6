/*
 * Tells the MVP library how to create and attach the selection presenter of a
 * SelectCouponActivity. getPresenterFields lists a single binding. Its providePresenter defers to
 * the activity's createSelectCouponPresenter, and its bind stores the presenter in
 * selectCouponPresenter.
 */
package com.telvovik.ipivi.ui.coupon.select_coupon;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponPresenterProvider extends PresenterBinder<SelectCouponActivity> {

    @Override
    public List<PresenterField<SelectCouponActivity>> getPresenterFields() {
        List<PresenterField<SelectCouponActivity>> list = new ArrayList<>(1);
        list.add(new SelectCouponPresenterBinding());
        return list;
    }


    public class SelectCouponPresenterBinding extends PresenterField<SelectCouponActivity> {

        public SelectCouponPresenterBinding() {
            // The key "selectCouponPresenter" names the field that bind() below assigns.
            super("selectCouponPresenter", null, SelectCouponPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(SelectCouponActivity target) {
            return target.createSelectCouponPresenter();
        }

        @Override
        public void bind(SelectCouponActivity target, MvpPresenter presenter) {
            // Once this assignment has run, getSelectCouponPresenter and the OK handlers reach the
            // presenter instead of throwing.
            target.selectCouponPresenter = (SelectCouponPresenter) presenter;
        }
    }
}
