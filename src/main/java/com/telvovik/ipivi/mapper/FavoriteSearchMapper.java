/*
 * Builds a saved-search model from its DTO and parses the stored JSON text back into a filter
 * model through FilterJsonMapper. Missing or null-parsing JSON and JSON syntax errors all end with
 * an empty filter, so a returned model always holds a filter.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.model.FavoriteSearchModel;
import com.telvovik.ipivi.data.model.filter.FilterModel;
import com.telvovik.ipivi.data.remote.dto.favorite_search.FavoriteSearchDto;
import com.telvovik.ipivi.util2.CommonUtilsKt;

public final class FavoriteSearchMapper {
    public static final FavoriteSearchModel toFavoriteSearchModel(FavoriteSearchDto $this$toModel) {
        FavoriteSearchModel favoriteSearchModel = new FavoriteSearchModel();
        favoriteSearchModel.setSearchId(CommonUtilsKt.longOrDefault($this$toModel.getSearchId(), 0L));
        String searchName = $this$toModel.getSearchName();
        favoriteSearchModel.setSearchName(searchName == null ? "" : searchName);
        try {
            String jsonData = $this$toModel.getJsonData();
            FilterModel filterModel = jsonData != null ? FilterJsonMapper.toFilterModel(jsonData) : null;
            // Covers both a null jsonData and a parse that yields null. This fresh filter has
            // sortBy cleared to null explicitly, which the filter in the catch branch does not.
            if (filterModel == null) {
                filterModel = new FilterModel();
                filterModel.setSortBy(null);
            }
            favoriteSearchModel.setJsonData(filterModel);
        } catch (com.google.gson.JsonSyntaxException ex) {
            String str = "Error convert String to FilterModel";
            CommonUtilsKt.logErrorWithMessage($this$toModel, str, ex);
            favoriteSearchModel.setJsonData(new FilterModel());
        }
        return favoriteSearchModel;
    }
}
