/*
 * Exposes the favorite-search endpoints of ApiService as RxJava Singles. Each Single is paired
 * with a mapper that turns the raw Retrofit response into a result: a page of searches, a delete
 * flag or the created search. Nothing is requested until a Single is subscribed, and an exception
 * thrown by a mapper arrives as that Single's error.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.data.model.FavoriteSearchListModel;
import com.telvovik.ipivi.data.model.FavoriteSearchModel;
import com.telvovik.ipivi.data.remote.dto.favorite_search.FavoriteSearchRequest;
import io.reactivex.Single;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteSearchRepository {

    private final ApiService remoteApi;

    public FavoriteSearchRepository(ApiService remoteApi) {
        Intrinsics.checkParameterIsNotNull(remoteApi, "remoteApi");
        this.remoteApi = remoteApi;
    }

    /**
     * page is passed unchanged to getFavoriteSearches. The resulting model carries the total page
     * count read from the response header, which is needed for requesting further pages.
     */
    public final Single<FavoriteSearchListModel> fetchFavoriteSearches(int page) {
        Single<FavoriteSearchListModel> map = this.remoteApi.getFavoriteSearches(page).map(FavoriteSearchListMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "remoteApi.getFavoriteSea…      }\n                }");
        return map;
    }


    /**
     * Deletes the favorite search with the given id; the Single emits true for a 2xx status.
     */
    public final Single<Boolean> deleteAdFromFavorites(long id) {
        Single<Boolean> map = this.remoteApi.deleteFavoriteSearch(id).map(DeleteFavoriteMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "remoteApi.deleteAdFromFa…cessful\n                }");
        return map;
    }


    public final Single<FavoriteSearchModel> addAdToFavorites(FavoriteSearchRequest favoriteSearchRequest) {
        Intrinsics.checkParameterIsNotNull(favoriteSearchRequest, "favoriteSearchRequest");
        Single<FavoriteSearchModel> map = this.remoteApi.createFavoriteSearch(favoriteSearchRequest).map(AddFavoriteSearchMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "remoteApi.addAdToFavorit…)\n            }\n        }");
        return map;
    }


    public static final class Marker {
        private Marker() {}

        public Marker(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Marker(null);
    }
}
