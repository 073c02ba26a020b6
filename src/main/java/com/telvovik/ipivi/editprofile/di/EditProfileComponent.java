/*
 * Exposes one accessor through which callers obtain the edit-profile presenter.
 */
package com.telvovik.ipivi.editprofile.di;

import com.telvovik.ipivi.ui.editProfile.EditProfilePresenter;

public interface EditProfileComponent {

	EditProfilePresenter presenter();


}
