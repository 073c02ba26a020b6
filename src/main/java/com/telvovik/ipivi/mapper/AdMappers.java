/*
 * Mapping helpers for ads: one copies a full-info ad into a new AdModel field by field, the other
 * derives the menu actions for an ad from its status and the user's premium flag.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.model.AdFullInfoModel;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.ui.show_ad.model.ShowAdMenuItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AdMappers {
	
	public static final AdModel toAdModel(AdFullInfoModel $this$toModel) {
		Intrinsics.checkParameterIsNotNull($this$toModel, "$this$toModel");
		AdModel model = new AdModel();
		model.setId($this$toModel.getId());
		model.setUserId($this$toModel.getUserId());
		model.setCategoryId($this$toModel.getCategoryId());
		model.setLocationId($this$toModel.getLocationId());
		model.setName($this$toModel.getName());
		model.setStatus($this$toModel.getStatus());
		model.setStatusUser($this$toModel.getStatusUser());
		model.setCost($this$toModel.getCost());
		model.setExpiresAt($this$toModel.getExpiresAt());
		model.setCountViews($this$toModel.getCountViews());
		model.setCreatedAt($this$toModel.getCreatedAt());
		model.setCustomerName($this$toModel.getCustomerName());
		model.setFavorite($this$toModel.getFavorite());
		model.setFavoriteId($this$toModel.getFavoriteId());
		model.setParsed($this$toModel.isParsed());
		model.setPhotos($this$toModel.getPhotos());
		model.setMy($this$toModel.isMy());
		return model;
	}

	public static final List<ShowAdMenuItem> buildActionList(AdModel $this$getActionsWithAd, boolean isPremium) {
		int index;
		Intrinsics.checkParameterIsNotNull($this$getActionsWithAd, "$this$getActionsWithAd");
		List<ShowAdMenuItem> list = new ArrayList<>();
		// Copies the status's actions into a new list, so the adds and removes below leave the
		// status's own list untouched.
		list.addAll($this$getActionsWithAd.getStatusAd().getActionsWithAd());
		if (isPremium) {
			// A paid ad of a premium user gets ACTIVE_SERVICE right after SELL_FASTER, or at the
			// front when SELL_FASTER is absent; e.g. [A, SELL_FASTER, B] becomes [A, SELL_FASTER,
			// ACTIVE_SERVICE, B].
			if ($this$getActionsWithAd.isPaid()) {
				int index2 = list.indexOf(ShowAdMenuItem.SELL_FASTER);
				if (index2 >= 0) {
					index = index2 + 1;
				} else {
					index = 0;
				}
				list.add(index, ShowAdMenuItem.ACTIVE_SERVICE);
			}
		} else {
			// Non-premium users see neither action; remove drops only the first occurrence of
			// each.
			list.remove(ShowAdMenuItem.SELL_FASTER);
			list.remove(ShowAdMenuItem.ACTIVE_SERVICE);
		}
		return list;
	}
}
