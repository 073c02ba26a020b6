/*
 * Declares a source that returns the ads on a given page number as a Single list, with an empty
 * holder singleton created while the interface initializes.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.AdModel;

import io.reactivex.Single;

import java.util.List;

public interface AdListSource {
   boolean initialized = initialize();

   // Loads the holder class when the interface is initialized
   static boolean initialize() {
      AdListSourceHolder holder = AdListSourceHolder.INSTANCE;
      return true;
   }

   Single<List<AdModel>> getAds(int page);

   public static final class AdListSourceHolder {
      static final AdListSourceHolder INSTANCE = new AdListSourceHolder();

      private AdListSourceHolder() {}
   }
}
