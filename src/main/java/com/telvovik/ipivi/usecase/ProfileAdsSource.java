/*
 * Declares how a user's ads are loaded for one profile status tab, either for a given page number
 * or without one, with a flag for whether the user must be loaded too. As in AdListSource, the
 * initialized field forces the empty holder singleton to be created when the interface
 * initializes.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.ui.profile.ads.AdStatusTab;

import io.reactivex.Single;

import java.util.List;

public interface ProfileAdsSource {
   boolean initialized = initialize();

   // Loads the holder class when the interface is initialized
   static boolean initialize() {
      ProfileAdsSourceHolder holder = ProfileAdsSourceHolder.INSTANCE;
      return true;
   }

   Single<List<AdModel>> loadProfileAds(int currentPage, long userId, AdStatusTab adStatusTab, boolean needLoadUser);

   Single<List<AdModel>> loadProfileAds(long userId, AdStatusTab adStatusTab, boolean needLoadUser);

   public static final class ProfileAdsSourceHolder {
      static final ProfileAdsSourceHolder INSTANCE = new ProfileAdsSourceHolder();

      private ProfileAdsSourceHolder() {}
   }
}
