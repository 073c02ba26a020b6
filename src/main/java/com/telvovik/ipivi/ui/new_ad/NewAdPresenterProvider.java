package com.telvovik.ipivi.ui.new_ad;

import com.telvovik.ipivi.presentation.phonemask.BasePhoneMaskPresenter;

import app.di.g_2;
import app.di.j_2;
import e.b.a.n.a_2;

import java.util.ArrayList;
import java.util.List;

public class NewAdPresenterProvider extends j_2<NewAdActivity> {
    @Override
    public List<a_2<NewAdActivity>> a() {
        // The two bindings are added in a fixed order, main presenter first and phone mask second.
        final List<a_2<NewAdActivity>> presenters = new ArrayList<>(2);
        presenters.add(new MPresenterBinding());
        presenters.add(new PhoneMaskBinding());
        return presenters;
    }

    /**
     * b() asks the activity to provide the presenter, and a() stores it into mPresenter. The cast
     * fails if the object is not a BaseNewAdPresenter.
     */
    public class MPresenterBinding extends a_2<NewAdActivity> {
        public MPresenterBinding() {
            super("mPresenter", null, BaseNewAdPresenter.class);
        }

        @Override
        public g_2<?> b(NewAdActivity target) {
            return target.provideMPresenter();
        }

        @Override
        public void a(NewAdActivity target, g_2 object) {
            target.mPresenter = (BaseNewAdPresenter) object;
        }
    }

    /**
     * Same pattern for phoneMaskPresenter, and the cast requires a BasePhoneMaskPresenter.
     */
    public class PhoneMaskBinding extends a_2<NewAdActivity> {
        public PhoneMaskBinding() {
            super("phoneMaskPresenter", null, BasePhoneMaskPresenter.class);
        }

        @Override
        public g_2<?> b(NewAdActivity target) {
            return target.providePhoneMaskPresenter();
        }

        @Override
        public void a(NewAdActivity target, g_2 object) {
            target.phoneMaskPresenter = (BasePhoneMaskPresenter) object;
        }
    }
}
