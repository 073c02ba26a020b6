/*
 * Declares listing, deleting and saving favorite searches as RxJava Singles. DefaultImpls lets
 * callers leave out the page argument by passing a bit mask. Initializing the interface runs
 * beginInit, which forces the nested holder's INSTANCE to be created.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.FavoriteSearchModel;
import com.telvovik.ipivi.data.model.filter.FilterModel;
import io.reactivex.Single;

import java.util.List;

public interface FavoriteSearchUseCase {

    Single<List<FavoriteSearchModel>> getFavoritesSearch(int page);
    Single<Boolean> deleteFavoriteSearch(long id);
    Single<FavoriteSearchModel> saveFavoriteSearch(String query, FilterModel filterModel);

    public final class DefaultImpls {
        // Applies the default page when bit 0 of the mask is set
        public static Single<List<FavoriteSearchModel>> getFavoritesSearch(FavoriteSearchUseCase useCase, int page, int default_args, Object superCall) {

            // Any non-null superCall is rejected before the mask is read.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFavoritesSearch");
            } else {

                // Example: page 7 with mask 1 becomes page 1, while mask 0 or 2 keeps page 7.
                if ((default_args & 1) != 0) {
                    page = 1;
                }

                return useCase.getFavoritesSearch(page);
            }
        }
    }

    final class FavoriteSearchUseCaseHolder {
        static final FavoriteSearchUseCaseHolder INSTANCE = new FavoriteSearchUseCaseHolder();
        private FavoriteSearchUseCaseHolder() {}
    }

    boolean initialized = beginInit();

    // Touches the holder so it is initialized together with the interface
    static boolean beginInit() {
        FavoriteSearchUseCaseHolder holder = FavoriteSearchUseCase.FavoriteSearchUseCaseHolder.INSTANCE;
        return true;
    }
}
