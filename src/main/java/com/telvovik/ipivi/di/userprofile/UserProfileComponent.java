/*
 * Declares one accessor, presenter(), that returns the UserProfilePresenter.
 */
package com.telvovik.ipivi.di.userprofile;

import com.telvovik.ipivi.ui.user_profile.UserProfilePresenter;

public interface UserProfileComponent {
    UserProfilePresenter presenter();
}
