/*
 * Runs paged ad searches against AdRepository and passes the other ad calls straight through to
 * it. searchAds turns an optional FilterModel into the repository's flat arguments. It shares one
 * piece of mutable state with its own result mapping: currentPage, the highest total page count
 * seen so far. The page check runs when searchAds is called, but the count is only raised once a
 * response arrives, so page 2 onward can only be requested after a response has raised it; a new
 * search (resetPage false) puts the count back to 1.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.core.error.PagesOverflowException;
import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.data.model.AdListModel;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.SpecificationForSelectModel;
import com.telvovik.ipivi.data.model.SpecificationModel;
import com.telvovik.ipivi.data.model.filter.FilterModel;
import com.telvovik.ipivi.data.model.filter.PublishAt;
import com.telvovik.ipivi.data.model.filter.SortBy;
import com.telvovik.ipivi.data.model.search_hints.SearchHintsModel;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class AdsInteractorImpl implements AdsInteractor2 {

    private final AdRepository adsRepository;

    /**
     * Upper bound for the page that searchAds will request; starts at 1, goes back to 1 on each
     * new search and otherwise only grows as responses report more pages.
     */
    private int currentPage;

    static {
        new Companion(null);
    }

    public AdsInteractorImpl(AdRepository adsRepository) {
        this.adsRepository = adsRepository;
        currentPage = 1;
    }

    @Override
    public io.reactivex.Completable hideAds(int[] adIds) {
        // A null array is sent as an empty list rather than passed on as null.
        return adsRepository.hideAds(adIds != null ? ArraysKt.toList(adIds) : CollectionsKt.emptyList());
    }

    @Override
    public Single<List<AdModel>> searchAds(int page, String query, boolean resetPage, FilterModel filterModel, Integer searchArea, boolean withoutLocation) {
        // A false resetPage starts a fresh search: the bound drops to 1 and whatever page was
        // asked for is replaced by page 1.
        if (!resetPage) {
            currentPage = 1;
            page = 1;
        }
        // An empty query is sent as null.
        String searchQuery = query.length() > 0 ? query : null;
        // Set only when a filter is given without any selected locations, unless the caller disables it.
        boolean withoutLocations = false;
        if (filterModel != null) {
            int[] selectedLocations = filterModel.getArrayIdLocations();
            withoutLocations = (selectedLocations != null ? selectedLocations.length : 0) == 0;
        }
        if (withoutLocation) {
            withoutLocations = false;
        }
        Single<List<AdModel>> single;
        // Example: after a response reporting 3 pages, currentPage is 3; asking for page 4 then
        // fails with PagesOverflowException without any repository call, while pages 1 to 3 go
        // through.
        if (page <= currentPage) {
            // Stays null when there is no filter or the filter has no selected specs list, but
            // becomes an empty list when specs exist and none of them carries an id.
            List<String> ids = null;
            if (filterModel != null) {
                Iterable<SpecificationForSelectModel> specFields = filterModel.getSelectedSpecs();
                if (specFields != null) {
                    List<Long> specIds = new ArrayList<>();
                    for (SpecificationForSelectModel specField : specFields) {
                        SpecificationModel specValue = specField.getValue();
                        Long specId = specValue != null ? specValue.getId() : null;
                        if (specId != null) {
                            specIds.add(specId);
                        }
                    }
                    ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(specIds, 10));
                    for (Long specId : specIds) {
                        ids.add(String.valueOf(specId.longValue()));
                    }
                }
            }
            CategoryModel category = filterModel != null ? filterModel.getCategory() : null;
            Long categoryId = category != null ? category.getId() : null;
            int[] locationIds = filterModel != null ? filterModel.getArrayIdLocations() : null;
            Integer minPrice = filterModel != null ? filterModel.getMinPrice() : null;
            String minPriceValue = minPrice != null ? String.valueOf(minPrice.intValue()) : null;
            Integer maxPrice = filterModel != null ? filterModel.getMaxPrice() : null;
            String maxPriceValue = maxPrice != null ? String.valueOf(maxPrice.intValue()) : null;
            SortBy sortBy = filterModel != null ? filterModel.getSortBy() : null;
            String sortByValue = sortBy != null ? sortBy.getServerValue() : null;
            PublishAt publishAt = filterModel != null ? filterModel.getPublishAt() : null;
            Integer publishAtValue = publishAt != null ? publishAt.getServerValue() : null;
            // Each filter value is read null-safely; prices go out as decimal strings, while sort
            // and publish options go out as the value of their getServerValue.
            single = adsRepository.searchAds(page, searchQuery, categoryId, locationIds, minPriceValue, maxPriceValue, sortByValue, publishAtValue, ids, searchArea, withoutLocations).map(new Function<AdListModel, List<AdModel>>() {

                @Override
                public final List<AdModel> apply(AdListModel it) {
                    // Keep the highest page count reported by the server.
                    int totalPageCount = it.getTotalPageCount();
                    if (currentPage < totalPageCount) {
                        currentPage = totalPageCount;
                    }
                    return it.getList();
                }
            });
        } else {
            single = Single.error(new PagesOverflowException());
        }
        return single;
    }

    @Override
    public Single<List<SearchHintsModel>> searchHints(String query) {
        return adsRepository.searchHints(query);
    }

    @Override
    public List<Integer> getHiddenAdIds() {
        return adsRepository.getHiddenAdIds();
    }

    @Override
    public Single<Integer> getAdsCount() {
        return adsRepository.getAdsCount();
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
