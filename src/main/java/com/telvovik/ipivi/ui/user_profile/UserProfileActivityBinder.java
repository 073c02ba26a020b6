/*
 * Tells the Moxy framework how to fill the activity's single presenter field. The returned list
 * holds one PresenterField, which obtains a presenter from the activity through providePresenter
 * and injects it into the activity's presenter field through bind.
 */
package com.telvovik.ipivi.ui.user_profile;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class UserProfileActivityBinder extends PresenterBinder<UserProfileActivity> {

    @Override
    public List<PresenterField<UserProfileActivity>> getPresenterFields() {
        List<PresenterField<UserProfileActivity>> fieldPresenterBindings = new ArrayList<>(1);
        fieldPresenterBindings.add(new UserProfilePresenterField());
        return fieldPresenterBindings;
    }

    public class UserProfilePresenterField extends PresenterField<UserProfileActivity> {

        public UserProfilePresenterField() {
            super("presenter", null, UserProfilePresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(UserProfileActivity target) {
            return target.providePresenter();
        }

        @Override
        public void bind(UserProfileActivity target, MvpPresenter presenter) {
            // The cast needs the provided presenter to be a UserProfilePresenter; any other
            // presenter fails here with ClassCastException.
            target.presenter = (UserProfilePresenter) presenter;
        }
    }
}
