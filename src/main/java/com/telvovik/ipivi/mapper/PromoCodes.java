/*
 * Maps a numeric promo index to a RemoteConfigPromoModel: indexes 1 to 5 each get their own fixed
 * code with discount size 25, and any other value returns a model left at the constructor's
 * defaults.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.model.RemoteConfigPromoModel;

public final class PromoCodes {
	public static final RemoteConfigPromoModel toModel(long $this$promoModel) {
		if ($this$promoModel == ((long) 1)) {
			// The constructor arguments are the same in every branch; only the setters below tell
			// the codes apart.
			RemoteConfigPromoModel model = new RemoteConfigPromoModel(null, 0, 3, null);
			model.setPromoCode("PREZENT");
			model.setPromoDiscountSize(25);
			return model;
		} else if ($this$promoModel == ((long) 2)) {
			RemoteConfigPromoModel model = new RemoteConfigPromoModel(null, 0, 3, null);
			model.setPromoCode("PRZYJACIEL");
			model.setPromoDiscountSize(25);
			return model;
		} else if ($this$promoModel == ((long) 3)) {
			RemoteConfigPromoModel model = new RemoteConfigPromoModel(null, 0, 3, null);
			model.setPromoCode("DZIELIC");
			model.setPromoDiscountSize(25);
			return model;
		} else if ($this$promoModel == ((long) 4)) {
			RemoteConfigPromoModel model = new RemoteConfigPromoModel(null, 0, 3, null);
			model.setPromoCode("POLSKA");
			model.setPromoDiscountSize(25);
			return model;
		} else if ($this$promoModel != ((long) 5)) {
			return new RemoteConfigPromoModel(null, 0, 3, null);
		} else {
			RemoteConfigPromoModel model = new RemoteConfigPromoModel(null, 0, 3, null);
			model.setPromoCode("WARSZAWA");
			model.setPromoDiscountSize(25);
			return model;
		}
	}
}
