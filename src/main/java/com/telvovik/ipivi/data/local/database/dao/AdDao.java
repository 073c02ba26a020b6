/*
 * Declares NewAdEntity storage calls over BaseDao, with reads returned as an RxJava Single, plus a
 * static replace helper.
 */
package com.telvovik.ipivi.data.local.database.dao;

import com.telvovik.ipivi.data.local.database.entity.NewAdEntity;

import java.util.List;

public interface AdDao extends BaseDao<NewAdEntity> {

    io.reactivex.Single<List<NewAdEntity>> getAllAds();

    void deleteAll();

    void setEnabled(boolean enabled);

    void insertAd(NewAdEntity newAd);

    final class AdReplaceHelper {
        // Clears all stored ads, then stores the given one.
        public static void replaceAd(final AdDao adDao, final NewAdEntity newAdEntity) {
            // No transaction wraps these two calls in this helper.
            adDao.deleteAll();
            adDao.insert(newAdEntity);
        }
    }
}
