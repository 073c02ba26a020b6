/*
 * Adds two view commands to BaseView: opening a settings screen for one page and showing a terms
 * block for a list of pages.
 */
package com.telvovik.ipivi.ui.success_add_new_ad;

import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.base.BaseView;

import java.util.List;

public interface SuccessAddNewAdView extends BaseView {
    void goToSettingsScreen(PageModel page);

    void showConfirmTermsBlock(List<PageModel> pageModelList);
}
