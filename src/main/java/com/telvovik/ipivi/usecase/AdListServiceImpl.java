/*
 * Serves paged lists of the signed-in user's active and inactive ads, and deletes ads or changes
 * their state, all through AdRepository. Each list keeps its own page limit, which starts at 1 and
 * rises to the largest total page count any response has reported. A request for a page beyond
 * that limit fails at once with PagesOverflowException and sends no request. Loading active ads
 * may also notify ShareAppService, and a state change runs only after
 * AuthRepository.checkAuthorization succeeds.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.core.error.PagesOverflowException;
import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.ShareAppService;
import com.telvovik.ipivi.data.model.AdListModel;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.ui.show_ad.model.UserStatus;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AdListServiceImpl implements FavoriteAdRepository {
   private final AuthRepository sessionKeeperService;
   private final AdRepository adRepository;
   private final ShareAppService shareAppService;
   /**
    * Highest active-ads page known to exist; it only grows and is updated inside the response
    * mapper, so it moves only after a response arrives.
    */
   private int activePageLimit;
   /**
    * Same rule as activePageLimit, applied to the inactive-ads list.
    */
   private int inactivePageLimit;

   public AdListServiceImpl(AuthRepository sessionKeeperService, AdRepository adRepository, ShareAppService shareAppService) {
      Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
      Intrinsics.checkParameterIsNotNull(adRepository, "adRepository");
      Intrinsics.checkParameterIsNotNull(shareAppService, "shareAppService");
      this.sessionKeeperService = sessionKeeperService;
      this.adRepository = adRepository;
      this.shareAppService = shareAppService;
      this.activePageLimit = 1;
      this.inactivePageLimit = 1;
   }

   private final Single<List<AdModel>> pagesOverflowError() {
      Single<List<AdModel>> single = Single.error(new PagesOverflowException());
      Intrinsics.checkExpressionValueIsNotNull(single, "Single.error<List<AdMode\u2026PagesOverflowException())");
      return single;
   }

   /**
    * Calls onAdsLoaded only when the loaded page holds two or more ads, so an empty page or a
    * single ad does not notify the share service.
    */
   private final void showShareAppIfNeeded(List<? extends AdModel> list) {
      if (list.size() > 1) {
         this.shareAppService.onAdsLoaded();
      }

   }

   @Override
   public Single<List<AdModel>> getFavoriteAds(int page) {
      Single single;
      // With the starting limit of 1, page 1 is always requested; if its response reports 3 pages
      // the limit becomes 3, so pages 2 and 3 are fetched and page 4 fails without a request.
      if (page <= this.activePageLimit) {
         single = this.adRepository.getMyActiveAds(page).map(new Function() {
            @Override
            public Object apply(Object o) {
               return this.apply((AdListModel) o);
            }

            public final List apply(AdListModel it) {
               Intrinsics.checkParameterIsNotNull(it, "it");
               List list = it.getList();
               // A missing list is treated as empty for the share check only; the value returned
               // below is still read from the response.
               if (list == null) {
                  list = CollectionsKt.emptyList();
               }

               AdListServiceImpl.this.showShareAppIfNeeded(list);
               int totalPageCount = it.getTotalPageCount();
               // The limit is never lowered, so a later response reporting fewer pages keeps the
               // larger limit.
               if (AdListServiceImpl.this.activePageLimit < totalPageCount) {
                  AdListServiceImpl.this.activePageLimit = totalPageCount;
               }

               return it.getList();
            }
         });
         Intrinsics.checkExpressionValueIsNotNull(single, "adRepository.getMyActive\u2026        it.list\n        }");
      } else {
         single = this.pagesOverflowError();
      }

      return single;
   }

   /**
    * isFavorite deletes the ad, giving no reason.
    */
   @Override
   public Single<Boolean> isFavorite(long id) {
      // the remaining arguments take their default values
      return this.adRepository.deleteAd(id);
   }

   @Override
   public Single<Boolean> updateFavorite(final long id, final UserStatus newState) {
      Intrinsics.checkParameterIsNotNull(newState, "newState");
      // The Boolean from checkAuthorization is ignored; any success value lets the update run, and
      // an authorization failure ends the Single before the repository is called.
      Single single = this.sessionKeeperService.checkAuthorization().flatMap(new Function() {
         @Override
         public Object apply(Object o) {
            return this.apply((Boolean) o);
         }

         public final Single apply(Boolean it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // The new state is sent as its mask widened to long.
            return AdListServiceImpl.this.adRepository.updateAdState(id, (long) newState.getMask());
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(single, "sessionKeeperService.che\u2026erver.toLong())\n        }");
      return single;
   }

   @Override
   public Single<List<AdModel>> getAds(int page) {
      Single single;
      // Uses the separate inactive limit, so paging through one list does not unlock pages of the
      // other.
      if (page <= this.inactivePageLimit) {
         single = this.adRepository.getMyInactiveAds(page).map(new Function() {
            @Override
            public Object apply(Object o) {
               return this.apply((AdListModel) o);
            }

            // Unlike the active list, this mapper never notifies the share service.
            public final List apply(AdListModel it) {
               Intrinsics.checkParameterIsNotNull(it, "it");
               int totalPageCount = it.getTotalPageCount();
               if (AdListServiceImpl.this.inactivePageLimit < totalPageCount) {
                  AdListServiceImpl.this.inactivePageLimit = totalPageCount;
               }

               return it.getList();
            }
         });
         Intrinsics.checkExpressionValueIsNotNull(single, "adRepository.getMyInacti\u2026        it.list\n        }");
      } else {
         single = this.pagesOverflowError();
      }

      return single;
   }
}
