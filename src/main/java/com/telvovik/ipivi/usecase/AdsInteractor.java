package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.core.error.EmptyQueryException;
import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.CategoryModel;

import h.a.m_2;
import h.a.u.h_2;

/** Interactor that responding for providing ad details. */
public final class AdsInteractor implements AdDetailsUseCase2 {

    /**
     * Loads ads and categories, gating ad loads behind the session authorization check.
     */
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
    public m_2<CategoryModel> getCategoryById(Long id) {
        return this.categoryRepository.getCategoryById(id);
    }

    @Override
    public m_2<AdModel> getAdById(final Long adId) {
        m_2 result;
        // A null id fails at once with EmptyQueryException and makes no repository call.
        if (adId == null) {
            result = m_2.a(new EmptyQueryException());
        } else
            result = this.checkUserAuthorization()
                    .a(new h_2() {
                        // The Boolean from the authorization check is not inspected; the mapper
                        // always loads the ad by id.
                        public final m_2 apply(Boolean it) {
                            return adRepository.getAd(adId.longValue())
                                    .d(AdCacheWriter.INSTANCE);
                        }

                        @Override
                        public Object apply(Object value) {
                            return apply((Boolean) value);
                        }
                    });
        return result;
    }

    @Override
    public m_2<Boolean> checkUserAuthorization() {
        return sessionKeeper.checkAuthorization();
    }

    @Override
    public m_2<AdModel> getAdDetails(AdModel adModel) {
        Long favoriteId = adModel.getFavoriteId();
        // Without a favorite id there is nothing to remove, so it fails with EmptyQueryException
        // and leaves the model untouched.
        if (favoriteId == null) {
            m_2 result = m_2.a(new EmptyQueryException());
            return result;
        } else {
            return adRepository.removeAdFromFavorites(favoriteId)
                    .d(new FavoriteRemover(adModel));
        }
    }
}
