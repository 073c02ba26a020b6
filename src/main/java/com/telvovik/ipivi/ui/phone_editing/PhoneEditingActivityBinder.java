/*
 * Tells the MVP library how to fill PhoneEditingActivity's two presenter fields.
 * getPresenterFields returns PresenterBinding for mPresenter first and PhoneMaskPresenterBinding
 * for phoneMaskPresenter second. Each binding asks the activity to create its presenter, then
 * casts the presenter it is handed and stores it in the matching field. The name passed to each
 * super constructor must match the field that its bind writes.
 */
package com.telvovik.ipivi.ui.phone_editing;

import com.telvovik.ipivi.presentation.phonemask.BasePhoneMaskPresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the MVP library which activity fields receive presenters and how each one is created.
 */
public class PhoneEditingActivityBinder extends PresenterBinder<PhoneEditingActivity> {
    @Override
    public List<PresenterField<PhoneEditingActivity>> getPresenterFields() {
        // Capacity 2 matches the two bindings added below, and a new list is built on each call.
        List<PresenterField<PhoneEditingActivity>> list = new ArrayList<>(2);
        list.add(new PresenterBinding());
        list.add(new PhoneMaskPresenterBinding());
        return list;
    }

    public class PhoneMaskPresenterBinding extends PresenterField<PhoneEditingActivity> {
        @Override
        public void bind(PhoneEditingActivity target, MvpPresenter presenter) {
            // The MVP library assigns the presenter here, so phoneMaskPresenter stays null until
            // this runs.
            target.phoneMaskPresenter = (BasePhoneMaskPresenter) presenter;
        }

        public PhoneMaskPresenterBinding() {
            // The (String) cast only gives the null second argument a static type and changes no
            // value.
            super("phoneMaskPresenter", (String) null, BasePhoneMaskPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(PhoneEditingActivity target) {
            // The mask presenter comes from a subcomponent built with PhoneEditingModule.
            return target.createPhoneMaskPresenter();
        }
    }

    public class PresenterBinding extends PresenterField<PhoneEditingActivity> {
        @Override
        public void bind(PhoneEditingActivity target, MvpPresenter presenter) {
            // Throws ClassCastException if handed anything other than a PhoneEditingPresenter.
            target.mPresenter = (PhoneEditingPresenter) presenter;
        }

        public PresenterBinding() {
            super("mPresenter", (String) null, PhoneEditingPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(PhoneEditingActivity target) {
            // The editing presenter comes from a subcomponent built with EditPhoneModule.
            return target.createPresenter();
        }
    }
}
