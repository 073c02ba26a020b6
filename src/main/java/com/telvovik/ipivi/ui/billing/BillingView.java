/*
 * Operations the billing presenter can ask of its screen: purchase-check progress, a screen type
 * for a price, opening a page, the terms block, loading state and the service list.
 */
package com.telvovik.ipivi.ui.billing;

import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.ServiceModel;

import java.util.List;

public interface BillingView extends BaseView {
    void showCheckGooglePlaySubsc(boolean isCheckStarted);

    void showTypeScreen(double price);

    void goToSettingsScreen(PageModel pageModel);

    void showConfirmTermsBlock(List<PageModel> termsModels);

    void showLoading(boolean isLoading);

    void setListService(List<ServiceModel> services);
}
