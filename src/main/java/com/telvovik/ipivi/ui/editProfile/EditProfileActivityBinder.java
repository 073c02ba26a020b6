/*
 * Tells Moxy which presenter EditProfileActivity holds: getPresenterFields returns one binding,
 * whose providePresenter asks the activity to build the presenter and whose bind stores the result
 * on the activity.
 */
package com.telvovik.ipivi.ui.editProfile;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares the single presenter field of EditProfileActivity.
 */
public class EditProfileActivityBinder extends PresenterBinder<EditProfileActivity> {
    @Override
    public List<PresenterField<EditProfileActivity>> getPresenterFields() {
        // Capacity 1 because the activity declares exactly one presenter field.
        List<PresenterField<EditProfileActivity>> bindings = new ArrayList<>(1);
        bindings.add(new EditProfilePresenterBinding());
        return bindings;
    }

    /**
     * Bound under the tag editProfilePresenter. The activity builds the presenter, and bind stores
     * it in the public presenter field.
     */
    public class EditProfilePresenterBinding extends PresenterField<EditProfileActivity> {
        public EditProfilePresenterBinding() {
            super("editProfilePresenter", null, EditProfilePresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(EditProfileActivity target) {
            // The activity is asked again on each call, so the activity decides whether a new
            // instance is returned.
            return target.createPresenter();
        }

        @Override
        public void bind(EditProfileActivity target,
                         MvpPresenter presenter) {
            // The cast throws ClassCastException if the presenter handed in is not an
            // EditProfilePresenter.
            target.presenter = (EditProfilePresenter) presenter;
        }
    }
}
