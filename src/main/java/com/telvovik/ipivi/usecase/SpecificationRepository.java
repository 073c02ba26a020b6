/*
 * Declares storage and syncing of specifications: reading and saving selected location ids with
 * their counts, loading selectable specification values for a location and page, and syncing
 * specification values for an ad or an id, each sync returning a ResultSpecSync.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.local.database.entity.IdCountEntity;
import com.telvovik.ipivi.data.model.AdFullInfoModel;
import com.telvovik.ipivi.data.model.SpecificationForSelectModel;
import com.telvovik.ipivi.data.model.SpecificationModel;
import com.telvovik.ipivi.data.model.filter.ResultSpecSync;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface SpecificationRepository {
   Single<List<IdCountEntity>> loadSelectedIdLocations();

   Single<List<SpecificationForSelectModel>> loadSpecifications(long locId, long parentLocId, int currentPage);

   Completable saveSelectedIdLocations(List<Integer> ids);

   Single<ResultSpecSync> syncSpecificationsForAd(AdFullInfoModel ad);

   Single<ResultSpecSync> syncSpecification(long id, SpecificationModel specification, List<SpecificationForSelectModel> values);

   Single<ResultSpecSync> syncSpecifications(long id, List<SpecificationForSelectModel> values);

   public static final class SpecificationRepositoryDefaults {
      // Bits set in mask mark the arguments that take their default values
      public static Single loadSpecifications(SpecificationRepository repository, long locId, long parentLocId, int currentPage, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadSpecifications");
         }
         // Bit 2 replaces parentLocId with 0L and bit 4 replaces currentPage with 0, while locId
         // always passes through. Example: mask 6 calls loadSpecifications(locId, 0L, 0), and mask
         // 0 passes all three unchanged; a non-null handler throws before any call.
         return repository.loadSpecifications(locId, (mask & 2) != 0 ? 0L : parentLocId, (mask & 4) != 0 ? 0 : currentPage);
      }
   }
}
