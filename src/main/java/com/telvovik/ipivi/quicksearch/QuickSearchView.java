/*
 * Screen operations for quick search, on top of BaseView: toggle a loading indicator, clear
 * results, open the full search with a filter and query, and show hints.
 */
package com.telvovik.ipivi.quicksearch;

import com.telvovik.ipivi.data.model.filter.FilterModel;
import com.telvovik.ipivi.data.model.search_hints.SearchHintsModel;
import com.telvovik.ipivi.base.BaseView;

import java.util.List;

public interface QuickSearchView extends BaseView {

    void showLoadingQuickSearch(boolean visible);

    void clearSearchResult(boolean isClick);

    void goToSearchActivity(FilterModel filter, String query);

    void showSearchHints(List<SearchHintsModel> data, String queryRequest);
}
