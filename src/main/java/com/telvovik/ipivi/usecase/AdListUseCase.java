/*
 * Declares how the ad-list screen loads a category with its first page and then later pages, both
 * as RxJava Singles. Initializing the interface evaluates initialized, whose beginInit call forces
 * the nested holder's INSTANCE to be created.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.AdListModel;
import com.telvovik.ipivi.ui.ads.list.state.AdListState;
import io.reactivex.Single;

public interface AdListUseCase {
    Single<AdListState> getAdCategoryList(long categoryId);
    Single<AdListModel> getAdListPage(long categoryId, int page);

    final class AdListUseCaseHolder {
        static final AdListUseCaseHolder INSTANCE = new AdListUseCaseHolder();
        private AdListUseCaseHolder() {}
    }

    boolean initialized = beginInit();

    // Touches the holder so it is initialized together with the interface
    static boolean beginInit() {
        AdListUseCaseHolder holder = AdListUseCase.AdListUseCaseHolder.INSTANCE;
        return true;
    }
}
