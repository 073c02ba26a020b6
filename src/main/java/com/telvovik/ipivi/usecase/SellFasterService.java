/*
 * Declares the sell-faster operations: loading an ad's promotion state, building a service offer
 * from a coupon and chosen services, and exposing the session token.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.ServiceModel;
import com.telvovik.ipivi.data.model.coupon.CouponModel;
import com.telvovik.ipivi.ui.sell_faster.data.SellFasterState;
import com.telvovik.ipivi.ui.sell_faster.data.ServiceSelection;

import io.reactivex.Single;

import java.util.List;

public interface SellFasterService {
    Single<SellFasterState> getSellFasterAd(long id);
    Single<ServiceSelection> getSellFasterOffer(long id, CouponModel couponModel, List<ServiceModel> services);
    String getSessionToken();
}
