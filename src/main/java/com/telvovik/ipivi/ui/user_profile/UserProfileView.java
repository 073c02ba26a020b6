/*
 * Commands the profile presenter sends to its screen; the error and login-navigation commands come
 * from BaseView, which this interface extends.
 */
package com.telvovik.ipivi.ui.user_profile;

import com.telvovik.ipivi.data.model.UserProfileInfo;
import com.telvovik.ipivi.base.BaseView;

public interface UserProfileView extends BaseView {

    void showContent(UserProfileInfo userProfileInfo);
    void showLoading(boolean showLoading);
    void goToEditProfile();
    void displayEmailResendMessage(String email);
}
