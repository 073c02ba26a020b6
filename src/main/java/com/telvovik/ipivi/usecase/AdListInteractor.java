/*
 * Builds the ad-list screen for a category and pages through its ads, remembering how many pages
 * exist. getAdCategoryList zips the category, its sub-category group, the first page of ads and
 * the banners into one AdListState, and records the page total that first page reports.
 * getAdListPage uses that shared totalPageCount to reject pages beyond it with
 * PagesOverflowException, and raises the total when a later page reports more. If getAdListPage is
 * called before any category load, only page 1 and lower pass.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.core.error.PagesOverflowException;
import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.BannerRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.data.model.AdListModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;
import com.telvovik.ipivi.ui.ads.list.state.AdListState;
import com.telvovik.ipivi.ui.sub_category.state.CategoryPage;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AdListInteractor implements AdListUseCase {

    private final CategoryRepository categoryRepository;
    private final AdRepository adRepository;
    private final BannerRepository bannerRepository;
    /**
     * Highest known page for the current category. The constructor sets it to 1, each category
     * load overwrites it, and page loads can only raise it.
     */
    private int totalPageCount;

    @Override
    public Single<AdListState> getAdCategoryList(long categoryId) {

        Single categorySingle = this.categoryRepository.getCategoryById(categoryId);
        Single subCategoriesSingle = this.categoryRepository.getSubCategoryGroup(categoryId);

        // Requests page 1, the same page that the constructor's default total of 1 already
        // permits.
        Single adsSingle = this.adRepository.getAdsByCategory(categoryId, 1);

        // Banners for the similar-and-category slot and the small by-category slot come from one
        // call, as a map keyed by BannerType.
        Single banners = this.bannerRepository.getBanners(
                new BannerType[]{BannerType.SHOW_AD_SIMILAR_AND_CATEGORY, BannerType.AD_BY_CATEGORY_SMALL}, categoryId);

        // zip subscribes to all four sources and calls apply once with their results. If any
        // source fails, the combined Single fails and no state is built.
        Single single = Single.zip(categorySingle, subCategoriesSingle, adsSingle, banners, new Function4<CategoryModel, CategoryPage, AdListModel, Map<BannerType, ? extends List<? extends BaseBannerModel>>, AdListState>() {

            @Override
            public final AdListState apply(CategoryModel categoryModel,
                                           CategoryPage subCategoriesDataModel,
                                           AdListModel adListModel,
                                           Map<BannerType, ? extends List<? extends BaseBannerModel>> bannerMap) {

                Intrinsics.checkParameterIsNotNull(categoryModel, "categoryModel");
                Intrinsics.checkParameterIsNotNull(subCategoriesDataModel, "subCategoriesDataModel");
                Intrinsics.checkParameterIsNotNull(adListModel, "adListModel");
                Intrinsics.checkParameterIsNotNull(bannerMap, "bannerMap");

                // Assigned on every category load, even when smaller than before, so a later
                // getAdListPage checks against the most recent category's total.
                AdListInteractor.this.totalPageCount = adListModel.getTotalPageCount();
                AdListState state = new AdListState();
                state.setCategory(categoryModel);
                CategoryPage subCategory = new CategoryPage();
                Iterable items = subCategoriesDataModel.getItems();

                // Keep only sub-categories that contain ads
                ArrayList filteredItems;
                // A sub-category whose adCount is null counts as 0 and is dropped; for example,
                // counts 3, 0 and null keep only the first. A null item list stays null rather
                // than becoming empty.
                if (items != null) {
                    filteredItems = new ArrayList<>();
                    for (Object item : items) {
                        Integer adCount = ((CategoryModel) item).getAdCount();
                        if ((adCount != null ? adCount.intValue() : 0) > 0) {
                            filteredItems.add(item);
                        }
                    }
                } else {
                    filteredItems = null;
                }

                subCategory.setItems(filteredItems);
                subCategory.setPage(subCategoriesDataModel.getPage());
                state.setSubCategory(subCategory);
                state.setAdList(adListModel);
                state.setBanners(bannerMap);

                return state;

            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.zip<CategoryModel…tModel\n                })");

        return single;

    }

    @Override
    public Single<AdListModel> getAdListPage(final long categoryId, final int page) {

        Single result;
        // Example: after a category load that reports 3 pages, page 3 goes to the repository,
        // while page 4 fails at once with PagesOverflowException without calling the repository.
        if (page <= this.totalPageCount) {
            result = this.adRepository.getAdsByCategory(categoryId, page).map(new Function<AdListModel, AdListModel>() {

                @Override
                public final AdListModel apply(AdListModel it) {

                    Intrinsics.checkParameterIsNotNull(it, "it");
                    int pageCount = it.getTotalPageCount();
                    // The total can only rise here. A page that reports fewer pages than already
                    // known leaves it unchanged, while one reporting 5 when 3 is known lets pages
                    // 4 and 5 load next.
                    if (AdListInteractor.this.totalPageCount < pageCount) {
                        AdListInteractor.this.totalPageCount = pageCount;
                    }

                    return it;
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(result, "adRepository.getAdsByCat…         it\n            }");
        } else {
            result = Single.error(new PagesOverflowException());
            Intrinsics.checkExpressionValueIsNotNull(result, "Single.error<AdListModel…PagesOverflowException())");
        }

        return result;

    }

    public AdListInteractor(CategoryRepository categoryRepository,
                            AdRepository adRepository,
                            BannerRepository bannerRepository) {

        Intrinsics.checkParameterIsNotNull(categoryRepository, "categoryRepository");
        Intrinsics.checkParameterIsNotNull(adRepository, "adRepository");
        Intrinsics.checkParameterIsNotNull(bannerRepository, "bannerRepository");
        this.categoryRepository = categoryRepository;
        this.adRepository = adRepository;
        this.bannerRepository = bannerRepository;
        // Until a category load sets the real total, getAdListPage accepts only page 1 and lower.
        this.totalPageCount = 1;

    }
}
