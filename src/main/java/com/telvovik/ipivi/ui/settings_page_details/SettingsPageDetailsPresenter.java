/*
 * Abstract presenter for the page-details view, adding only a loadPage operation for subclasses to
 * implement.
 */
package com.telvovik.ipivi.ui.settings_page_details;

import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.base.BasePresenter;

public abstract class SettingsPageDetailsPresenter extends BasePresenter<SettingsPageDetailsView> {
    public abstract void loadPage(PageModel page);
}
