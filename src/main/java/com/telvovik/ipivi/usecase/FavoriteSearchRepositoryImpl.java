/*
 * Loads saved searches page by page, deletes them, and saves the current filter as a new named
 * search, each time by delegating to the injected repository and returning an RxJava Single.
 * Paging uses one shared counter, totalPages, which starts at 1 and is raised to the largest page
 * count any response reports. Callers should therefore load pages in order, because a page beyond
 * the known count fails with PagesOverflowException without calling the repository. Saving first
 * serializes the filter to JSON, then sends that JSON together with the search name.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.core.error.PagesOverflowException;
import com.telvovik.ipivi.mapper.FilterJsonMapper;
import com.telvovik.ipivi.repository.FavoriteSearchRepository;
import com.telvovik.ipivi.data.model.FavoriteSearchListModel;
import com.telvovik.ipivi.data.model.FavoriteSearchModel;
import com.telvovik.ipivi.data.model.filter.FilterModel;
import com.telvovik.ipivi.data.remote.dto.favorite_search.FavoriteSearchRequest;
import com.telvovik.ipivi.util2.CommonUtilsKt;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FavoriteSearchRepositoryImpl implements FavoriteSearchUseCase {

	private final FavoriteSearchRepository favoritesSearchRepository;

	/**
	 * Highest page count seen so far. It never shrinks. It is read when a request is built and
	 * written inside the mapping function when a response arrives.
	 */
	private int totalPages;

	public FavoriteSearchRepositoryImpl(FavoriteSearchRepository favoritesSearchRepository) {
		Intrinsics.checkParameterIsNotNull(favoritesSearchRepository, "favoritesSearchRepository");
		this.favoritesSearchRepository = favoritesSearchRepository;
		totalPages = 1;
	}

	public static final class Companion {

		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	@Override
	public Single<List<FavoriteSearchModel>> getFavoritesSearch(int page) {
		Single<List<FavoriteSearchModel>> result;
		String message;
		// Example: while totalPages is still 1, page 1 goes through, and if its response reports 5
		// pages, pages 2 to 5 are allowed afterwards. Asking for page 2 before any response has
		// raised the count yields an error Single instead.
		if (page <= totalPages) {
			result = favoritesSearchRepository.fetchFavoriteSearches(page).map(new Function<FavoriteSearchListModel, List<FavoriteSearchModel>>() {
				@Override
				public List<FavoriteSearchModel> apply(FavoriteSearchListModel it) {
					Intrinsics.checkParameterIsNotNull(it, "it");
					// Remember the largest page count reported so far
					int totalPageCount = it.getTotalPageCount();
					if (totalPages < totalPageCount) {
						totalPages = totalPageCount;
					}
					return it.getList();
				}
			});
			message = "favoritesSearchRepositor\u2026    it.list\n            }";
		}
		else {
			result = Single.error(new PagesOverflowException());
			message = "Single.error<List<Favori\u2026PagesOverflowException())";
		}
		Intrinsics.checkExpressionValueIsNotNull(result, message);
		return result;
	}

	@Override
	public Single<Boolean> deleteFavoriteSearch(long id) {
		return favoritesSearchRepository.deleteAdFromFavorites(id);
	}

	@Override
	public Single<FavoriteSearchModel> saveFavoriteSearch(String nameSearch, FilterModel currentFilter) {
		Intrinsics.checkParameterIsNotNull(nameSearch, "nameSearch");
		Intrinsics.checkParameterIsNotNull(currentFilter, "currentFilter");
		// This changes the caller's filter object before it is serialized: a filter with a sort
		// set is marked as not having an empty sort.
		if (currentFilter.getSortBy() != null) {
			currentFilter.setEmptySort(false);
		}
		FavoriteSearchRequest request = new FavoriteSearchRequest(null, null, 3, null);
		String filterJson;
		try {
			filterJson = FilterJsonMapper.toJsonString(currentFilter);
		}
		catch (com.google.gson.JsonSyntaxException exception) {
			CommonUtilsKt.logErrorWithMessage(this, "Error convert FilterModel to string", exception);
			filterJson = "";
		}
		request.setSearchName(nameSearch);
		request.setData(filterJson);
		return favoritesSearchRepository.addAdToFavorites(request);
	}

	static {
		new FavoriteSearchRepositoryImpl.Companion(null);
	}
}
