/*
 * Screen callbacks that SettingsPresenter2 drives: loading indicator, settings data, navigation to
 * page info, profile or authorization, and logout.
 */
package com.telvovik.ipivi.ui.settings;

import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.ui.settings.model.SettingsModel2;

public interface SettingsView extends BaseView {
    void goToAuthorization();
    void setData(SettingsModel2 data);
    void onLogout();
    void goToPageInfo(PageModel page);
    void showLoading(boolean show);
    void goToProfile();

}
