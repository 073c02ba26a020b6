/*
 * Backs the main screen. It loads the combined first screen (root categories, the first page of
 * top ads, banners and sliders) and later pages of top ads, and forwards single calls to the ad,
 * category, settings and session repositories. The mutable pageCount links these calls:
 * getMainState and getAdsPage write it from the server's total page count, removeAd overwrites it,
 * and getAdsPage reads it to refuse pages beyond it. Methods return Rx Singles for the caller to
 * subscribe to, whereas clearCache subscribes by itself through performOnIOMaybe.
 */
package com.telvovik.ipivi.usecase;

import android.app.Application;

import com.telvovik.ipivi.core.error.EmptyQueryException;
import com.telvovik.ipivi.core.error.PagesOverflowException;
import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.BannerRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.repository.SettingsRepository;
import com.telvovik.ipivi.repository.SliderRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.RemoteConfigSource;
import com.telvovik.ipivi.data.model.AdListModel;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.MainSliderModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;
import com.telvovik.ipivi.ui.main.model.CompositeMainScreenModel;
import com.telvovik.ipivi.util.Language;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;
import com.telvovik.ipivi.util3.LanguageManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class MainScreenInteractor implements AdInteractor {
   private final AdRepository adRepository;
   private final Application application;
   private final BannerRepository bannerRepository;
   private final CategoryRepository categoryRepository;
   private final SliderRepository mainSliderRepository;
   /**
    * Highest page number getAdsPage will request; it starts at 1 so page 1 is allowed before any
    * server total is known, and it is raised or replaced from server totals.
    */
   private int pageCount;
   private final AuthRepository sessionKeeper;
   private final SettingsRepository systemRepository;

   /**
    * Every argument is null-checked here, so a missing dependency throws at construction rather
    * than on first use.
    */
   public MainScreenInteractor(Application application, AuthRepository sessionKeeperService, CategoryRepository categoryRepository, AdRepository adRepository, SettingsRepository systemRepository, BannerRepository bannerRepository, SliderRepository mainSliderRepository, com.telvovik.ipivi.service2.SettingsRepository settingsAppKeeperService, RemoteConfigSource fbRemoteConfigService) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(application, "application");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(categoryRepository, "categoryRepository");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(adRepository, "adRepository");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(systemRepository, "systemRepository");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bannerRepository, "bannerRepository");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mainSliderRepository, "mainSliderRepository");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(settingsAppKeeperService, "settingsAppKeeperService");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fbRemoteConfigService, "fbRemoteConfigService");
      this.application = application;
      this.sessionKeeper = sessionKeeperService;
      this.categoryRepository = categoryRepository;
      this.adRepository = adRepository;
      this.systemRepository = systemRepository;
      this.bannerRepository = bannerRepository;
      this.mainSliderRepository = mainSliderRepository;
      this.pageCount = 1;
   }

   @Override
   public io.reactivex.Single<Integer> getUnreadCount() {
      return this.adRepository.getAdsCount();
   }

   /**
    * Requests a page of top ads and returns its list, raising pageCount when the server reports
    * more pages than known; it never lowers it here. Example: with pageCount 1, page 1 reports 7
    * total pages, so pageCount becomes 7, page 7 is then allowed and page 8 fails with
    * PagesOverflowException.
    */
   @Override
   public io.reactivex.Single<List<AdModel>> getAdsPage(int page) {
      io.reactivex.Single result;
      // pages past the last known one fail without a request
      if (page <= this.pageCount) {
         result = this.adRepository.getTopAds(page).map(new io.reactivex.functions.Function() {
            public final List<AdModel> apply(AdListModel it) {
               kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
               int totalPageCount = it.getTotalPageCount();
               // Only growth is applied, so a smaller total reported by a later page does not
               // shrink the allowed range.
               if (MainScreenInteractor.this.pageCount < totalPageCount) {
                  MainScreenInteractor.this.pageCount = totalPageCount;
               }

               return it.getList();
            }

            // The raw-typed bridge needed by the untyped Function casts its argument and delegates
            // to the typed apply; the same pattern recurs in the other anonymous functions.
            @Override
            public Object apply(Object o) {
               return apply((AdListModel) o);
            }
         });
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "adRepository.getTopAds(p…    it.list\n            }");
      } else {
         result = io.reactivex.Single.error((Throwable)(new PagesOverflowException()));
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Single.error(PagesOverflowException())");
      }

      return result;
   }

   /**
    * The id, null included, is passed straight to the category repository.
    */
   @Override
   public io.reactivex.Single<CategoryModel> getCategory(Long categoryId) {
      return this.categoryRepository.getCategoryById(categoryId);
   }

   /**
    * Wraps setDeferredDeeplinkHandled(visible) in fromCallable, so the setter runs only when the
    * returned Single is subscribed, and the Single then emits Unit.
    */
   @Override
   public io.reactivex.Single<kotlin.Unit> setAdsVisible(final boolean visible) {
      io.reactivex.Single result = io.reactivex.Single.fromCallable(new Callable() {
         public final void invokeSetter() {
            MainScreenInteractor.this.sessionKeeper.setDeferredDeeplinkHandled(visible);
         }

         @Override
         public Object call() {
            this.invokeSetter();
            return kotlin.Unit.INSTANCE;
         }
      });
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Single.fromCallable { se…DeeplinkHandled = value }");
      return result;
   }

   @Override
   public io.reactivex.Single<AdModel> getAd(final Long adId) {
      io.reactivex.Single result;
      // A null id fails at once with EmptyQueryException. Otherwise checkAuthorization runs first
      // and its Boolean is not inspected: any success value leads to adRepository.toggleFavorite
      // for the id, while an error from the check skips that call and is passed on.
      if (adId == null) {
         result = io.reactivex.Single.error((Throwable)(new EmptyQueryException()));
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Single.error(EmptyQueryException())");
      } else {
         result = this.sessionKeeper.checkAuthorization().flatMap(new io.reactivex.functions.Function() {
            public final io.reactivex.Single<AdModel> apply(Boolean it) {
               kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
               return MainScreenInteractor.this.adRepository.toggleFavorite(adId.longValue());
            }

            @Override
            public Object apply(Object o) {
               return apply((Boolean) o);
            }
         });
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "sessionKeeperService.che…orite(idAd)\n            }");
      }

      return result;
   }

   @Override
   public void clearCache() {
      // The sent flag is read once, when clearCache is called, not when the login state emits
      // later.
      final boolean sendToServer = LanguageManager.INSTANCE.isSendToServer(this.application);
      io.reactivex.Maybe completable = this.sessionKeeper.observeLoggedIn().flatMapMaybe(new io.reactivex.functions.Function() {
         public final io.reactivex.Maybe apply(Boolean it) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
            // The language is sent only for a logged-in user whose locale has not been sent yet;
            // otherwise an empty Maybe completes without a request.
            if(it.booleanValue() && !sendToServer)
               return MainScreenInteractor.this.systemRepository.setLanguage(Language.Companion.getCurrent().getLocale()).toMaybe();
            else
               return io.reactivex.Maybe.empty();
         }

         @Override
         public Object apply(Object o) {
            return apply((Boolean) o);
         }
      });
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(completable, "sessionKeeperService.isU…      }\n                }");
      // The disposable is not returned, so results are handled only inside this observer.
      SchedulerExtensionsKt.performOnIOMaybe(completable).subscribeWith(new io.reactivex.observers.DisposableMaybeObserver() {
         public void handleLanguageSent(boolean sent) {
            if(sent)
               LanguageManager.INSTANCE.setSendToServer(MainScreenInteractor.this.application, true);
         }

         @Override
         public void onSuccess(Object value) {
            this.handleLanguageSent(((Boolean)value).booleanValue());
         }

         // Reached when the Maybe was empty, that is when the user is logged out or the language
         // was already sent; there is nothing to record.
         @Override
         public void onComplete() {
         }

         // Failures are only logged, and the sent flag stays unset, so a later call tries again.
         @Override
         public void onError(Throwable e) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e, "e");
            CommonUtilsKt.logErrorWithMessage(this, "Error while sending language on server", e);
         }
      });
   }

   /**
    * Overwrites pageCount with the given count without any check, so a value below a page number
    * makes later getAdsPage calls for that page fail with PagesOverflowException.
    */
   @Override
   public void removeAd(int count) {
      this.pageCount = count;
   }

   /**
    * A null id fails with EmptyQueryException; any other id goes to
    * adRepository.removeAdFromFavorites, and its Boolean is returned as it is.
    */
   @Override
   public io.reactivex.Single<Boolean> isFavorite(Long adId) {
      io.reactivex.Single result;
      if (adId == null) {
         result = io.reactivex.Single.error((Throwable)(new EmptyQueryException()));
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Single.error(EmptyQueryException())");
         return result;
      } else {
         result = this.adRepository.removeAdFromFavorites(adId);
         return result;
      }
   }

   /**
    * This only records the session and leaves pageCount as it is.
    */
   @Override
   public void refresh() {
      this.sessionKeeper.recordSession();
   }

   @Override
   public io.reactivex.Single<String> getLocation() {
      Long lastId = this.sessionKeeper.getCurrentUserId();
      // A missing user id becomes -1 and yields an empty string without a request, and an id that
      // is itself -1 takes the same path. Otherwise the language stored for that user is loaded
      // and mapped to its name, and a null name also gives an empty string.
      long lastIdValue = lastId != null?lastId.longValue():-1L;
      io.reactivex.Single result;
      if (lastIdValue == -1L) {
         result = io.reactivex.Single.just((Object)"");
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Single.just(\"\")");
      } else {
         result = this.systemRepository.getLanguage(lastIdValue).map(LanguageNameMapper.INSTANCE);
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "systemRepository.getLang…map { it.name.orEmpty() }");
      }

      return result;
   }

   /**
    * Zips four sources, so the state emits only when all of them succeed, and the first failure
    * fails the whole screen state.
    */
   @Override
   public io.reactivex.Single<CompositeMainScreenModel> getMainState() {
      io.reactivex.Single result = io.reactivex.Single.zip(this.categoryRepository.getRootCategories(), this.adRepository.getTopAds(1), BannerRepository.getBanners(this.bannerRepository, new BannerType[]{BannerType.MAIN_CATEGORY_SLIDER, BannerType.MAIN_LIST_AD, BannerType.MAIN_LIST_AD_SMALL}, null, 2, null), this.mainSliderRepository.getMainSliders(), new io.reactivex.functions.Function4() {
         public final CompositeMainScreenModel combine(List<CategoryModel> rootCategories, AdListModel topAdvertisements, Map<BannerType, ? extends List<? extends BaseBannerModel>> listBanners, List<MainSliderModel> listSliders) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(rootCategories, "rootCategories");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(topAdvertisements, "topAdvertisements");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(listBanners, "listBanners");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(listSliders, "listSliders");
            // Unlike getAdsPage, this assigns the total directly, so reloading the main screen can
            // lower pageCount as well as raise it.
            MainScreenInteractor.this.pageCount = topAdvertisements.getTotalPageCount();
            CompositeMainScreenModel model = new CompositeMainScreenModel();
            // only categories that contain ads are shown
            List<CategoryModel> categoriesWithAds = new ArrayList<>();
            Iterator<CategoryModel> iterator = rootCategories.iterator();

            while(iterator.hasNext()) {
               CategoryModel category = iterator.next();
               Integer adCount = category.getAdCount();
               boolean hasAds;
               // A null ad count counts as zero, so categories with a missing or non-positive
               // count are dropped while the rest keep their order.
               if((adCount != null?adCount.intValue():0) > 0) {
                  hasAds = true;
               } else {
                  hasAds = false;
               }

               if(hasAds) {
                  categoriesWithAds.add(category);
               }
            }

            model.setCategoriesList(categoriesWithAds);
            model.setAdsList(topAdvertisements.getList());
            // Position carries the page count just stored, not a list index.
            model.setPosition(MainScreenInteractor.this.pageCount);
            // A banner type missing from the map gives null for that list.
            model.setWideBannersList(listBanners.get(BannerType.MAIN_LIST_AD));
            model.setSmallBannersList(listBanners.get(BannerType.MAIN_LIST_AD_SMALL));
            model.setMainSlidersList(listSliders);
            return model;
         }

         @Override
         public Object apply(Object categories, Object topAds, Object banners, Object sliders) {
            return combine((List) categories, (AdListModel) topAds, (Map) banners, (List) sliders);
         }
      });
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Single.zip<List<Category…sponse\n                })");
      return result;
   }

   /**
    * Reads isDeferredDeeplinkHandled inside fromCallable, so the value is taken at subscription
    * time rather than when isPremium is called.
    */
   @Override
   public io.reactivex.Single<Boolean> isPremium() {
      io.reactivex.Single result = io.reactivex.Single.fromCallable(new Callable() {
         public final boolean isDeferredDeeplinkHandled() {
            return MainScreenInteractor.this.sessionKeeper.isDeferredDeeplinkHandled();
         }

         @Override
         public Object call() {
            return this.isDeferredDeeplinkHandled();
         }
      });
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Single.fromCallable { se…DeferredDeeplinkHandled }");
      return result;
   }
}
