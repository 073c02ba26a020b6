/*
 * Declares banner loading: one banner by type and optional category, a map of banner lists for
 * several types, a source name, and an availability check for a single banner model.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;
import com.telvovik.ipivi.data.model.advertising.SwapixBannerModel;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public interface StartBannerRepository {
   String getSource();

   Single<BaseBannerModel> loadBanner(BannerType type, Long categoryId);

   Single<Map<BannerType, List<BaseBannerModel>>> loadStartBanners(BannerType[] types, Long categoryId);

   Single<Boolean> isSwapixBannerAvailable(SwapixBannerModel banner);

   public static final class StartBannerRepositoryDefaults {
      // Bits set in mask mark the arguments that take their default values
      public static Single loadStartBanners(StartBannerRepository repository, BannerType[] types, Long categoryId, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadStartBanners");
         }
         // Only bit 2 is honored, and it replaces categoryId with null, so mask 2 loads the given
         // types with no category; the types array is always passed unchanged, and a non-null
         // handler throws first.
         return repository.loadStartBanners(types, (mask & 2) != 0 ? null : categoryId);
      }
   }
}
