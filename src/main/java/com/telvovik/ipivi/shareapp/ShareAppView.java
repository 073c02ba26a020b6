/*
 * Base view contract plus one callback for showing loaded promo data.
 */
package com.telvovik.ipivi.shareapp;

import com.telvovik.ipivi.data.model.RemoteConfigPromoModel;
import com.telvovik.ipivi.base.BaseView;

public interface ShareAppView extends BaseView {
    void showPromoData(RemoteConfigPromoModel promoModel);
}
