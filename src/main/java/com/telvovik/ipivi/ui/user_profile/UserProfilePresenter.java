/*
 * Abstract contract for the profile screen's presenter, which drives a UserProfileView through
 * BasePresenter; UserProfilePresenterImpl implements each method.
 */
package com.telvovik.ipivi.ui.user_profile;

import com.telvovik.ipivi.base.BasePresenter;

public abstract class UserProfilePresenter extends BasePresenter<UserProfileView> {

    public abstract void onEditProfileClick();
    public abstract void sendEmailConfirm();
    public abstract void loadUserProfile();
    public abstract void trackEditProfileConfirm();
}
