package com.telvovik.ipivi.ui.settings_page_details;

import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.data.model.PageModel;

/**
 * Every method here is mirrored by a command class in SettingsPageDetailsViewState that replays
 * it.
 */
public interface SettingsPageDetailsView extends BaseView {
    void showErrorSelectPage();
    void showProgress(boolean show);
    void setStartData(PageModel page);
    void showEmptyDetails();
    void setDetailsPage(String pageId);
}
