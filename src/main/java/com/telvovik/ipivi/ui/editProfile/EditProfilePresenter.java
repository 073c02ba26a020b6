/*
 * Declares the two actions the edit-profile activity calls: loading the profile and saving the
 * form.
 */
package com.telvovik.ipivi.ui.editProfile;

import com.telvovik.ipivi.base.BasePresenter;

public abstract class EditProfilePresenter extends BasePresenter<EditProfileView> {

	public abstract void loadUserProfile();

	public abstract void bindForm(EditProfileForm form);
}
