/*
 * Flattens a search-hints response into one list of SearchHintsModel, categories first and ads
 * after; each category carries the typed query with its id and name, and each ad only its title.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.model.search_hints.SearchHintsModel;
import com.telvovik.ipivi.data.remote.dto.search_hints.SearchHintAdDto;
import com.telvovik.ipivi.data.remote.dto.search_hints.SearchHintCategoryDto;
import com.telvovik.ipivi.data.remote.dto.search_hints.SearchHintDto;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchHintMappers {
	
	public static final List<SearchHintsModel> toSearchHints(SearchHintDto $this$toModel, String query) {
		Intrinsics.checkParameterIsNotNull($this$toModel, "$this$toModel");
		Intrinsics.checkParameterIsNotNull(query, "query");
		List<SearchHintsModel> searchHints = new ArrayList<>();
		List<SearchHintCategoryDto> categories = $this$toModel.getCategories();
		// A null categories or ads list is skipped, so an empty response yields an empty list,
		// never null.
		if (categories != null) {
			for (SearchHintCategoryDto item : categories) {
				searchHints.add(new SearchHintsModel(query, item.getId(), item.getName()));
			}
		}
		List<SearchHintAdDto> ads = $this$toModel.getAds();
		if (ads != null) {
			for (SearchHintAdDto item2 : ads) {
				searchHints.add(new SearchHintsModel(item2.getTitle(), null, null));
			}
		}
		return searchHints;
	}
}
