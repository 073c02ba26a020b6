/*
 * Tells the presenter binder how to fill NewAdActivity's two presenter fields. getPresenterFields
 * returns one binding per field, mPresenter first and phoneMaskPresenter second. Each binding
 * takes its presenter from the activity's matching provide method and writes it back into the
 * field with a cast.
 */
package com.telvovik.ipivi.ui.new_ad;

import com.telvovik.ipivi.presentation.phonemask.BasePhoneMaskPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class NewAdPresenterProvider extends PresenterBinder<NewAdActivity> {
    @Override
    public List<PresenterField<NewAdActivity>> getPresenterFields() {
        // Capacity 2 fits the two bindings added below; adding a field means adding its binding
        // here.
        final List<PresenterField<NewAdActivity>> presenters = new ArrayList<>(2);
        presenters.add(new MPresenterBinding());
        presenters.add(new PhoneMaskBinding());
        return presenters;
    }

    /**
     * providePresenter() asks the activity to provide the presenter, and bind() stores it into mPresenter. The cast
     * fails if the object is not a BaseNewAdPresenter.
     */
    public class MPresenterBinding extends PresenterField<NewAdActivity> {
        public MPresenterBinding() {
            // The name string and class name the activity field this binding fills.
            super("mPresenter", null, BaseNewAdPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(NewAdActivity target) {
            return target.provideMPresenter();
        }

        @Override
        public void bind(NewAdActivity target, MvpPresenter object) {
            target.mPresenter = (BaseNewAdPresenter) object;
        }
    }

    public class PhoneMaskBinding extends PresenterField<NewAdActivity> {
        public PhoneMaskBinding() {
            super("phoneMaskPresenter", null, BasePhoneMaskPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(NewAdActivity target) {
            // The activity decides which BasePhoneMaskPresenter instance is used.
            return target.providePhoneMaskPresenter();
        }

        @Override
        public void bind(NewAdActivity target, MvpPresenter object) {
            // A presenter of any other type makes this cast throw ClassCastException.
            target.phoneMaskPresenter = (BasePhoneMaskPresenter) object;
        }
    }
}
