/*
 * Builds the model behind an ad's detail view by combining several repositories reactively, and
 * pages through ads similar to the current one. loadAdDetails first zips the full ad info, the
 * first similar-ads page, two settings flags and a remote-config value into one
 * CompositeShowAdModel. It then flatMaps into a second zip that adds category, location, decline
 * reason, banners and the seller's user data by mutating that same model. The mutable currentPage
 * field is shared between loadAdDetails, which sets it from the first similar-ads response, and
 * loadSimilarAdsPage, which reads and raises it, so details should load before further pages are
 * requested. updateState changes the ad's state and then reloads the full details, and most other
 * public methods pass straight through to a single repository or session call.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.AdDeclineReason;
import com.telvovik.ipivi.data.model.AdFullInfoModel;
import com.telvovik.ipivi.data.model.AdListModel;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.AdStatus;
import com.telvovik.ipivi.data.model.CarVerticalPartnersLinksModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.GeoLocationModel;
import com.telvovik.ipivi.data.model.LocationModel;
import com.telvovik.ipivi.data.model.ProfileAdModel;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;
import com.telvovik.ipivi.core.error.PagesOverflowException;
import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.BannerRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.repository.LocationRepository;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.RemoteConfigSource;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.ui.show_ad.model.CompositeShowAdModel;
import com.telvovik.ipivi.ui.show_ad.model.SimilarAds;
import com.telvovik.ipivi.ui.show_ad.model.UserStatus;
import com.telvovik.ipivi.util2.BuildFlavorKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function5;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdDetailsRepositoryImpl implements AdDetailsUseCase {
   private final AuthRepository sessionKeeperService;
   private final AdRepository adRepository;
   private final CategoryRepository categoryRepository;
   private final LocationRepository locationRepository;
   private final SettingsRepository settingsAppKeeperService;
   private final BannerRepository bannerRepository;
   private final RemoteConfigSource fbRemoteConfigService;
   private final UserRepository userRepository;
   /**
    * Highest similar-ads page number treated as requestable: loadAdDetails overwrites it with the
    * first response's total page count (or 1 on error), loadSimilarAdsPage only ever raises it,
    * and any page above it is refused.
    */
   private int currentPage;

   public AdDetailsRepositoryImpl(
           AuthRepository sessionKeeperService, AdRepository adRepository, CategoryRepository categoryRepository, LocationRepository locationRepository, SettingsRepository settingsAppKeeperService, BannerRepository bannerRepository, RemoteConfigSource fbRemoteConfigService, UserRepository userRepository) {
      super();
      this.sessionKeeperService = sessionKeeperService;
      this.adRepository = adRepository;
      this.categoryRepository = categoryRepository;
      this.locationRepository = locationRepository;
      this.settingsAppKeeperService = settingsAppKeeperService;
      this.bannerRepository = bannerRepository;
      this.fbRemoteConfigService = fbRemoteConfigService;
      this.userRepository = userRepository;

      // Starting at 1 lets page 1 be requested before loadAdDetails has run.
      this.currentPage = 1;
   }

   /**
    * Only an ad with a non-null id and status REJECTED triggers a network lookup; a null model,
    * null id or any other status yields a default AdDeclineReason, so the zip in loadAdDetails
    * always receives a value.
    */
   private Single<AdDeclineReason> loadDeclineReason(AdFullInfoModel model) {
      Single declineReason;
      if ((model != null ? model.getId() : null) == null || model.getStatusAd() != AdStatus.REJECTED) {
         declineReason = Single.fromCallable(EmptyDeclineReasonSupplier.INSTANCE);
         return declineReason;
      } else {
         // A failed lookup is swapped for an empty reason by OnErrorDeclineReasonFallback, so a
         // decline-reason error never fails the whole details load.
         return (Single<AdDeclineReason>) (
                 declineReason = adRepository
                         .getAdDeclineReason(model.getId() != null
                                 ?
                                 model.getId()
                                 :
                                 0L
                         )
                 )
                 .onErrorResumeNext(OnErrorDeclineReasonFallback.INSTANCE);
      }
   }

   @Override
   public Single<CarVerticalPartnersLinksModel> getCarVerticalLinks(int type) {
      return adRepository.getPartnersLinks(type);
   }

   /**
    * Deletes the ad with this id through the repository; the Boolean is passed on as the
    * repository reports it.
    */
   @Override
   public Single<Boolean> performAdAction(long id) {
      return adRepository.deleteAd(id);
   }

   /**
    * Pages beyond currentPage fail at once without a request. Example: currentPage 3, page 4 gives
    * PagesOverflowException; page 3 returning total 5 and 4 items sets currentPage to 5 and yields
    * SimilarAds(those 4, true).
    */
   @Override
   public Single<SimilarAds> loadSimilarAdsPage(long adId, int page) {
      Single similarPage;

      // Page size sent to the repository and also the threshold below which the result is marked
      // as the last page.
      int pageRequested = 6;
      if (page <= currentPage) {
         similarPage = adRepository.getSimilarAds(adId, page, pageRequested)
                 .map(new Function<AdListModel, SimilarAds>() {
                    @Override
                    public final SimilarAds apply(AdListModel it) {
                       int totalPageCount = it.getTotalPageCount();
                       // Only ever raises currentPage, so a smaller total in a later response
                       // never shrinks the allowed range.
                       if (currentPage < totalPageCount) {
                          currentPage = totalPageCount;
                       }

                       List<AdModel> model = it.getList();
                       // A null list becomes an empty one so SimilarAds never receives null.
                       List<AdModel> list = model == null ? CollectionsKt.emptyList() : model;

                       model = it.getList();
                       // A page shorter than 6, including an empty or missing list, means there is
                       // nothing more to fetch.
                       boolean noMoreItemsAvailable = (model != null ? model.size() : 0) < pageRequested;
                       SimilarAds it2 = new SimilarAds(list, noMoreItemsAvailable);
                       return (SimilarAds)it2;
                    }
                 }
                 );
      } else {
         // Error is returned as a Single, so callers see it through onError rather than a thrown
         // exception.
         similarPage = (Single)Single.error((Throwable)(new PagesOverflowException()));
      }

      return (Single<SimilarAds>)similarPage;
   }

   /**
    * Checks authorization, sends the new state's mask widened to long, then reloads the full
    * details so the caller gets a fresh model. The Boolean from each step is ignored: flatMap
    * continues on any emitted value, even false, and only an error stops the chain.
    */
   @Override
   public Single<CompositeShowAdModel> updateState(long adId,
           final UserStatus newState) {
      Single stateChange = sessionKeeperService.checkAuthorization()
              .flatMap(new Function<Boolean, Single<CompositeShowAdModel>>() {
                 @Override
                 public final Single<CompositeShowAdModel> apply(Boolean it) {
                    return (Single<CompositeShowAdModel>) adRepository.updateAdState(
                            adId,
                            (long) newState.getMask()
                    ).flatMap(new Function<Boolean, Single<CompositeShowAdModel>>() {
                       @Override
                       public final Single<CompositeShowAdModel> apply(Boolean it) {
                          // Reloading through loadAdDetails also resets currentPage from the new
                          // first similar-ads page.
                          Single it2 = loadAdDetails(adId);
                          return (Single<CompositeShowAdModel>)it2;
                       }
                    }
                    );
                 }
              }
              );
      return (Single<CompositeShowAdModel>)stateChange;
   }

   @Override
   public String getCurrentUserId() {
      return sessionKeeperService.getUserIdOrAnonymous();
   }

   @Override
   public Single<Boolean> isUserAuthorized() {
      return sessionKeeperService.observeLoggedIn();
   }

   @Override
   public Single<AdFullInfoModel> loadAdStatus(long adId) {
      return adRepository.getAdFullInfo(adId);
   }

   /**
    * Picks the subscription SKU from the build flavor check: the Pl supplier when it returns true,
    * otherwise the Ng supplier. The flavor is checked when the method is called, and the string is
    * produced on subscription.
    */
   @Override
   public Single<String> getBillingSkuType() {
      Single skuId;
      if (BuildFlavorKt.isSwapixPl()) {
         skuId = Single.fromCallable(PlSubscriptionSkuSupplier.INSTANCE);
         return skuId;
      }

      skuId = Single.fromCallable(NgSubscriptionSkuSupplier.INSTANCE);
      return skuId;
   }

   @Override
   public Single<String> getShareLink(long adId) {
      return adRepository.getAdSource(adId);
   }

   /**
    * Returns only the authorization check; no ad is consulted.
    */
   @Override
   public Single<Boolean> checkAdAvailability() {
      return sessionKeeperService.checkAuthorization();
   }

   /**
    * The first zip fails as a whole if any of its five sources errors. A similar-ads response that
    * reports isErrorOccurred does not fail it, but yields empty SimilarAds.
    */
   @Override
   public Single<CompositeShowAdModel> loadAdDetails(long id) {
      Single<CompositeShowAdModel> baseDetails =
              Single.zip(
                      adRepository.getAdFullInfo(id),
                      adRepository.getSimilarAds(id, 6),
                      settingsAppKeeperService.isPromoEnabled(),
                      settingsAppKeeperService.isVerificationRequired(),
                      fbRemoteConfigService.getContactWithSellersType(),
                      new Function5<AdFullInfoModel, AdListModel, Boolean, Boolean, Long, CompositeShowAdModel>() {

                         @Override
                         public final CompositeShowAdModel apply(
                                 AdFullInfoModel adInfo,
                                 AdListModel similarAdInfo,
                                 Boolean promoted,
                                 Boolean verificationRequired,
                                 Long contactWithSellersType) {
                            SimilarAds similarAds;
                            List<AdModel> model;
                            boolean noMoreItemsAvailable;
                            List<AdModel> list2;
                            List<AdModel> list;

                            // Error flag gives an empty SimilarAds and resets paging to page 1.
                            if (similarAdInfo.isErrorOccurred()) {
                               similarAds = new SimilarAds();
                               currentPage = 1;
                            } else {
                               // Overwrites rather than raises currentPage, so each details load
                               // restarts the paging range. Example: a total of 4 allows pages 1
                               // through 4; a total of 0 makes even page 1 overflow.
                               currentPage = similarAdInfo.getTotalPageCount();

                               model = similarAdInfo.getList();
                               list2 = model == null ? CollectionsKt.emptyList() : model;
                               list = list2;
                               model = similarAdInfo.getList();
                               // Same rule as loadSimilarAdsPage: fewer than 6 ads on the first
                               // page means no more pages.
                               noMoreItemsAvailable = (model != null ? model.size() : 0) < 6;
                               similarAds = new SimilarAds(list, noMoreItemsAvailable);
                            }

                            CompositeShowAdModel it;
                            it = new CompositeShowAdModel();

                            // Set AdFullInfo
                            it.setAdFullInfo(adInfo);

                            it.setSimilarAd(similarAds);

                            // The promo setting goes to featured and the verification setting to
                            // the unused flag; neither comes from the ad itself.
                            it.setFeatured(promoted);

                            it.setUnusedFlag(verificationRequired);

                            // Seller profile is built from the ad's customer fields plus the
                            // remote-config contact type; the fixed true, false, null and
                            // MESSAGE_PHONE_TYPE arguments are the same for every ad. Average
                            // answer and last activity are filled in later, in the second stage.
                            ProfileAdModel model3 = new com.telvovik.ipivi.data.model.ProfileAdModel(
                                    adInfo.getUserId(),
                                    adInfo.getCustomerName(),
                                    adInfo.getCustomerPhoto(),
                                    adInfo.getCustomerPhone(),
                                    adInfo.getFbLink(),
                                    adInfo.getActiveOnSite(),
                                    contactWithSellersType, true, false,
                                    null,
                                    com.telvovik.ipivi.ui.new_ad.model.ContactType.MESSAGE_PHONE_TYPE,
                                    null,
                                    null,
                                    adInfo.getRemoteUrl());
                            it.setProfileAd(model3);

                            return it;


                         }
                      }
              );
      // Second stage: uses ids from the loaded ad to fetch related data and completes the same
      // model instance.
      Single details = baseDetails.flatMap(
              (Function)(new Function<CompositeShowAdModel, SingleSource<? extends CompositeShowAdModel>>() {

                 @Override
                 public final Single<CompositeShowAdModel> apply(CompositeShowAdModel it) {
                    CategoryRepository categories = categoryRepository;

                    // Get category
                    AdModel model = it.getAdFullInfo();
                    // A missing ad passes a null category id straight to the repository.
                    Single first = categories.getCategoryWithAncestorNames(
                            model != null ? model.getCategoryId() : null
                    );

                    // Get LocationModel
                    LocationRepository locations = locationRepository;
                    AdModel model2 = it.getAdFullInfo();
                    Single second = locations.getLocationById(
                            model2 != null ? model2.getLocationId() : null
                    );

                    // Load AdDeclineReason
                    Single third = loadDeclineReason(it.getAdFullInfo());

                    // Load Banners
                    BannerRepository banners = bannerRepository;
                    AdModel model3 = it.getAdFullInfo();
                    // Banners for both similar-ad slots are requested in one call, filtered by the
                    // ad's category id or null.
                    Single fourth = banners.getBanners(
                            new BannerType[] {
                                    BannerType.SHOW_AD_SIMILAR_AND_CATEGORY,
                                    BannerType.SHOW_AD_SIMILAR_SMALL
                            },
                            model3 != null ? model3.getCategoryId() : null
                    );

                    // Get User details
                    UserRepository users = userRepository;
                    AdModel model4 = it.getAdFullInfo();

                    // A missing ad or user id falls back to user id 0, so getUser is called in
                    // every case and the zip always has five sources.
                    Single fifth;
                    if (model4 == null) {
                       fifth = users.getUser(0L);
                    } else {
                       Long adUserId = model4.getUserId();
                       long userIdValue = 0L;
                       if (adUserId == null) {
                          userIdValue = 0L;
                       } else {
                          userIdValue = adUserId.longValue();
                       }

                       fifth = users.getUser(userIdValue);
                    }

                    // Any failure among these five sources fails the whole details load, except
                    // the decline reason, which already has an error fallback.
                    return Single.zip(
                            first,
                            second,
                            third,
                            fourth,
                            fifth,
                            new Function5<Pair<CategoryModel, ? extends List<String>>, LocationModel, AdDeclineReason, Map<BannerType, ? extends List<? extends BaseBannerModel>>, UserModel, CompositeShowAdModel>() {
                               @Override
                               public final CompositeShowAdModel apply(
                                       Pair<CategoryModel, ? extends List<String>> categoryWithFbEvents,
                                       LocationModel locationModel,
                                       AdDeclineReason reasonDeclineAd,
                                       Map<BannerType, ? extends List<? extends BaseBannerModel>> startBanners,
                                       UserModel userModel
                               ) {
                                  // Mutates and returns the model from the first stage instead of
                                  // building a new one.
                                  it.setBanners(startBanners);

                                  // Set CategoryModel
                                  CategoryModel category = categoryWithFbEvents.getFirst();
                                  // The category is kept only when its id is non-null; keywords
                                  // are taken from the pair's second element regardless.
                                  it.setCategory(category.getId() == null ? null : categoryWithFbEvents.getFirst());
                                  // Set Keywords
                                  it.setKeywords(categoryWithFbEvents.getSecond());

                                  // Set GeoLocationModel
                                  GeoLocationModel location = new GeoLocationModel();
                                  AdModel ad = it.getAdFullInfo();
                                  // Address and coordinates are copied from the ad; a null
                                  // coordinate is skipped, leaving whatever GeoLocationModel holds
                                  // by default.
                                  location.setAddress(ad != null ? ad.getAddress() : null);
                                  ad = it.getAdFullInfo();
                                  if (ad != null) {
                                     Number longitude = ad.getLongitude();
                                     if (longitude != null) {
                                        location.setLongitude(longitude.doubleValue());
                                     }
                                  }

                                  ad = it.getAdFullInfo();
                                  if (ad != null) {
                                     Number latitude = ad.getLatitude();
                                     if (latitude != null) {
                                        location.setLatitude(latitude.doubleValue());
                                     }
                                  }

                                  it.setLocation(location);

                                  // Check whether the ad belongs to the session user
                                  UserModel sessionUser = sessionKeeperService.getUser();
                                  ad = it.getAdFullInfo();
                                  Long adUserId = ad != null ? ad.getUserId() : null;
                                  // True only when a session user exists and its id equals the
                                  // ad's user id. Example: session user 42 and ad user 42 gives
                                  // true; an ad user id of null gives false.
                                  it.setPromoted(it.getAdFullInfo() != null && adUserId != null && sessionUser != null
                                          && sessionUser.getId() == adUserId.longValue());

                                  // Set AdFullInfoModel DeclineReason
                                  if (reasonDeclineAd.getTitle().length() > 0 || reasonDeclineAd.getDescription().length() > 0) {
                                     AdFullInfoModel declinedAd = it.getAdFullInfo();
                                     if (declinedAd != null) {
                                        declinedAd.setAdDeclineReason(reasonDeclineAd);
                                     }
                                  }

                                  // Offer adding the ad to favorites
                                  boolean suggestFavorite = false;
                                  // Suggests adding to favorites only when the ad is flagged for
                                  // it, is not already a favorite (null counts as not), a session
                                  // user exists, and the ad is not the user's own; the result is
                                  // stored through setVerified.
                                  AdFullInfoModel fullInfo = it.getAdFullInfo();
                                  if (fullInfo != null && fullInfo.isFavoriteSuggestion()) {
                                     AdModel favoriteAd = it.getAdFullInfo();
                                     if (!Intrinsics.areEqual(favoriteAd != null ? favoriteAd.getFavorite() : null, Boolean.TRUE)
                                             && sessionUser != null && !it.isPromoted()) {
                                        suggestFavorite = true;
                                     }
                                  }

                                  it.setVerified(suggestFavorite);

                                  // Seller activity stats are added only when viewing someone
                                  // else's ad.
                                  if (!it.isPromoted()) {
                                     ProfileAdModel profileAd = it.getProfileAd();
                                     if (profileAd != null) {
                                        profileAd.setAverageAnswer(userModel.getAverageAnswer());
                                        profileAd.setLastActivity(userModel.getLastActivity());
                                     }
                                  }

                                  return it;
                               }
                            }
                    );
                 }
              }
              )
      );
      return (Single<CompositeShowAdModel>)details;
   }

}
