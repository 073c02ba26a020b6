package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.ui.show_ad.model.UserStatus;

import java.util.List;

public interface FavoriteAdRepository extends MyAdsUseCase {
   /**
    * Interface fields are implicitly static final, so initialize() runs once when this interface
    * is initialized and loads InstanceHolder.
    */
   boolean initialized = initialize();

   // loads the holder together with the interface
   static boolean initialize() {
      InstanceHolder holder = InstanceHolder.INSTANCE;
      return true;
   }

   io.reactivex.Single<List<AdModel>> getAds(int page);

   io.reactivex.Single<Boolean> isFavorite(long adId);

   io.reactivex.Single<Boolean> updateFavorite(long adId, UserStatus status);

   io.reactivex.Single<List<AdModel>> getFavoriteAds(int page);

   /** A state change of an own ad is sent as updateFavorite. */
   @Override
   default io.reactivex.Single<Boolean> updateState(long adId, UserStatus status) {
      return updateFavorite(adId, status);
   }

   /** isFavorite sends the deletion of an own ad, without a reason. */
   @Override
   default io.reactivex.Single<Boolean> deleteAd(long adId) {
      return isFavorite(adId);
   }

   final class InstanceHolder {
      static final InstanceHolder INSTANCE = new InstanceHolder();

      private InstanceHolder() {
      }
   }
}
