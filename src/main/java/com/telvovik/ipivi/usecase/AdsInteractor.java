/*
 * Puts the session, category and ad repositories behind the ad-details use case. Category lookup
 * and authorization are plain delegations. getAdById first runs the authorization check, then
 * toggles the ad's favourite state and stores the returned ad in the shared favourite cache
 * through AdCacheWriter. getAdDetails removes an ad from favourites by its favourite id and lets
 * FavoriteRemover update and cache the model. Both ad calls fail with EmptyQueryException when the
 * id they need is null, and then no repository is called.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.core.error.EmptyQueryException;
import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.CategoryModel;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/** Interactor that responding for providing ad details. */
public final class AdsInteractor implements AdDetailsUseCase2 {

    private final AuthRepository sessionKeeper;
    private final AdRepository adRepository;
    private final CategoryRepository categoryRepository;

    public AdsInteractor(AuthRepository sessionKeeperService,
                         CategoryRepository categoryRepository, AdRepository adRepository) {
        this.sessionKeeper = sessionKeeperService;
        this.categoryRepository = categoryRepository;
        this.adRepository = adRepository;
    }

    @Override
    public Single<CategoryModel> getCategoryById(Long id) {
        return this.categoryRepository.getCategoryById(id);
    }

    @Override
    public Single<AdModel> getAdById(final Long adId) {
        Single result;
        if (adId == null) {
            // A null id fails the Single at once, so neither the authorization check nor the
            // repository runs.
            result = Single.error(new EmptyQueryException());
        } else
            result = this.checkUserAuthorization()
                    .flatMap(new Function() {
                        // The Boolean from the authorization check is not inspected; the ad is
                        // always added to the favourites by id.
                        public final Single apply(Boolean it) {
                            return adRepository.toggleFavorite(adId.longValue())
                                    .map(AdCacheWriter.INSTANCE);
                        }

                        @Override
                        public Object apply(Object value) {
                            return apply((Boolean) value);
                        }
                    });
        return result;
    }

    @Override
    public Single<Boolean> checkUserAuthorization() {
        return sessionKeeper.checkAuthorization();
    }

    @Override
    public Single<AdModel> getAdDetails(AdModel adModel) {
        Long favoriteId = adModel.getFavoriteId();
        if (favoriteId == null) {
            // An ad with no favourite id cannot be removed, so the call fails with
            // EmptyQueryException.
            Single result = Single.error(new EmptyQueryException());
            return result;
        } else {
            return adRepository.removeAdFromFavorites(favoriteId)
                    .map(new FavoriteRemover(adModel));
        }
    }
}
