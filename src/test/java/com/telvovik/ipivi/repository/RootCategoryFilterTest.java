/*
 * Fetches the category tree from the test backend and runs it through the same Rx stages
 * CategoryRepository uses. One pipeline flattens the list and keeps only the root categories. The
 * other flattens it, keeps the children of one parent and sums them into a CategoryPage. Both
 * pipelines start from one Single.just holding an already fetched list. The backend is stopped in
 * finally so that a failed assertion still releases it.
 */
package com.telvovik.ipivi.repository;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.CategoryDto;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.mapper.CategoryMapper;
import com.telvovik.ipivi.ui.sub_category.state.CategoryPage;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import io.reactivex.Single;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;

/** The category tree from the server, split as CategoryRepository does into top level and one parent's children. */
public class RootCategoryFilterTest {

    @Test
    public void topLevelAndSubCategories() throws Exception {
        Backend backend = Backend.seeded().start();
        try {
            // Single.just over an already fetched list lets both pipelines below reuse one
            // response without a second request.
            Single<List<CategoryModel>> categories = Single.just(fetch(backend));
            List<String> roots = new ArrayList<>();
            for (CategoryModel category : categories.flatMapObservable(RootCategoryFlatMap.INSTANCE)
                    .filter(RootCategoryFilter.INSTANCE).toList().blockingGet()) {
                roots.add(category.getName());
            }
            // The roots must keep the server's order, since List.equals compares position by
            // position.
            assertEquals(List.of("Motoryzacja", "Nieruchomości", "Elektronika", "Dom i ogród"), roots);

            // ChildCategoryFilter(2) keeps the categories whose parent has id 2, and
            // CategoryListToSummary folds them into one CategoryPage.
            CategoryPage cars = categories.flatMapObservable(SubCategoryFlatMap.INSTANCE)
                    .filter(new ChildCategoryFilter(2)).toList().map(CategoryListToSummary.INSTANCE).blockingGet();
            assertEquals(1, cars.getItems().size());
            assertEquals("Samochody osobowe", cars.getItems().get(0).getName());
            // The page counts the children's active ads: the seed's Toyota (ad 101).
            assertEquals(1, cars.getPage());
        } finally {
            backend.stop();
        }
    }

    /**
     * Mirrors the repository's request by hand: GET category/index, parsed by Gson into
     * ListResponse, each DTO mapped with CategoryMapper, in the server's order.
     */
    private static List<CategoryModel> fetch(Backend backend) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "v3/category/index").build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            ListResponse<CategoryDto, BasicError> body = new Gson().fromJson(response.body().string(),
                    TypeToken.getParameterized(ListResponse.class, CategoryDto.class, BasicError.class).getType());
            List<CategoryModel> models = new ArrayList<>();
            for (CategoryDto dto : body.getData()) {
                models.add(CategoryMapper.toCategoryModelFromDto(dto));
            }
            return models;
        }
    }
}
