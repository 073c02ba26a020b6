/*
 * Tells the MVP library how to create and inject the presenter of SelectSubCategoryActivity
 * through one field binding. The binding asks the activity to build the presenter, then stores the
 * result in the activity's public presenter field.
 */
package com.telvovik.ipivi.ui.sub_category;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class SelectSubCategoryActivityPresentersBinder extends PresenterBinder<SelectSubCategoryActivity> {
    @Override
    public List<PresenterField<SelectSubCategoryActivity>> getPresenterFields() {
        // Exactly one binding, so the list is sized for one.
        List<PresenterField<SelectSubCategoryActivity>> bindings = new ArrayList<>(1);
        bindings.add(new SelectSubCategoryActivityPresentersBinder.PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField<SelectSubCategoryActivity> {
        public PresenterBinding() {
            // Registers the field under the name mPresenter, with a null tag and
            // SubCategoryPresenter as its type.
            super("mPresenter", null, SubCategoryPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(SelectSubCategoryActivity target) {
            return target.providePresenter();
        }

        @Override
        public void bind(SelectSubCategoryActivity baseActivity, MvpPresenter presenter) {
            // This assignment is what stops getPresenter and the activity's direct field reads
            // from throwing.
            baseActivity.presenter = (SubCategoryPresenter) presenter;
        }
    }
}
