/*
 * Converts an AdDeclineReasonDto into a new AdDeclineReason, replacing a null title or description
 * with an empty string so the model never holds null for either field.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.model.AdDeclineReason;
import com.telvovik.ipivi.data.remote.dto.AdDeclineReasonDto;

import kotlin.jvm.internal.Intrinsics;

public final class DeclineReasonMappers {
	public static final AdDeclineReason toDeclineReason(AdDeclineReasonDto $this$toModel) {
		String str;
		Intrinsics.checkParameterIsNotNull($this$toModel, "$this$toModel");
		AdDeclineReason model = new AdDeclineReason();
		String title = $this$toModel.getTitle();
		if (title == null) {
			title = "";
		}
		model.setTitle(title);
		String description = $this$toModel.getDescription();
		if (description == null) {
			str = "";
		} else {
			str = description;
		}
		model.setDescription(str);
		return model;
	}
}
