/*
 * View contract adding profile content and a send-data error to BaseView.
 */
package com.telvovik.ipivi.ui.profile;

import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.base.BaseView;

public interface ProfileView extends BaseView {
	void showContent(UserModel userModel);

	void showErrorSendData();
}
