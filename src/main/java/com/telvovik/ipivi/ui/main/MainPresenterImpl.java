/*
 * Runs the main screen: view events become use-case requests run through performOnIO, and each
 * result, error or progress change is pushed to the MainView state. Every subscription joins the
 * composite disposable, which clearDisposables empties. loadMainScreen calls resetScreen, fetches
 * the combined state and hands it to showStartData, which sets hasCachedAds; onResume reads that
 * flag and the EventBus to choose between a full reload and redrawing cached favorites. Deep link
 * parameters, from a URI or from a deferred AppMetrica request made only after a flag check, all
 * end in handleDeferredParams, which turns numeric values into view calls.
 */
package com.telvovik.ipivi.ui.main;

import android.net.Uri;

import com.telvovik.ipivi.cache.favorite.EventBus;
import com.telvovik.ipivi.cache.favorite.FavoriteAdCache;
import com.telvovik.ipivi.error.ConflictException;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.MainSliderModel;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.ui.main.model.CompositeMainScreenModel;
import com.telvovik.ipivi.ui.show_ad.model.ShowAdSource;
import com.telvovik.ipivi.usecase.AdInteractor;
import com.telvovik.ipivi.usecase.FcmTokenUseCase;
import com.telvovik.ipivi.usecase.PhoneConfirmationService;
import com.telvovik.ipivi.usecase.StartBannerRepository;
import com.telvovik.ipivi.util.AdClickLogger;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;
import com.yandex.metrica.DeferredDeeplinkParametersListener;
import com.yandex.metrica.YandexMetrica;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MainPresenterImpl extends MainPresenter {

  static {
    new Companion();
  }

  private final AdInteractor mainUseCase;
  private final PhoneConfirmationService confirmPhoneUseCase;
  private final FcmTokenUseCase firebaseUseCase;
    /**
     * Set to true once showStartData has shown content, and never set back to false; onResume then
     * redraws cached favorites instead of doing nothing.
     */
    private boolean hasCachedAds;

  public MainPresenterImpl(AdInteractor mainUseCase,
                           FcmTokenUseCase firebaseUseCase,
                           PhoneConfirmationService confirmPhoneUseCase,
                           StartBannerRepository bannerUseCase,
                           AnalyticsService analyticsService) {
    super(bannerUseCase, analyticsService);
    this.mainUseCase = mainUseCase;
      this.firebaseUseCase = firebaseUseCase;
      this.confirmPhoneUseCase = confirmPhoneUseCase;
  }

  /**
   * Opens ad details with the DEEP_LINK source; fromAdSubscription is true only when
   * handleDeferredParams sees the ad_id_subsc key.
   */
  private void openAdDeepLink(long adId, boolean fromAdSubscription) {
    MainView f = getViewState();
    Long valueOf = Long.valueOf(adId);
    ShowAdSource SHOW_AD_SOURCE_DEEP_LINK = ShowAdSource.DEEP_LINK;
    f.goToAdDetailsScreen(valueOf, SHOW_AD_SOURCE_DEEP_LINK, fromAdSubscription);
  }

  /**
   * Sends add_to_favorite with the category's id and name through sendEventWithUserId, then a
   * Facebook wishlist event with default parameters.
   */
  private void trackCategoryFavorite(CategoryModel category) {
    AnalyticsService analyticsService = getAnalyticsService();
    analyticsService.sendEventWithUserId("add_to_favorite", MapsKt.mapOf(TuplesKt.to("category_id", category.getId()), TuplesKt.to("category_name", category.getName())));
    AnalyticsService.DefaultImpls.sendFacebookEvent$default(getAnalyticsService(), "fb_mobile_add_to_wishlist", null, 2, null);
  }

    /**
     * Fetches the ad's category only to report the favorite to analytics; any error is dropped by
     * ErrorIgnoringConsumer, so what toggleFavorite shows never depends on this request.
     */
    private void loadAdCategory(AdModel adModel) {
        Disposable subscription = SchedulerExtensionsKt.performOnIO(mainUseCase.getCategory(adModel.getCategoryId())).subscribe(new Consumer<CategoryModel>() {
            @Override
            public final void accept(CategoryModel category) {
                trackCategoryFavorite(category);
            }
        }, ErrorIgnoringConsumer.INSTANCE);
        getCompositeDisposable().add(subscription);
    }

    /**
     * Sets the ads-visible flag before acting on deferred parameters; if setting it fails, the
     * error is logged and the parameters are not handled at all.
     */
    private void processDeferredParams(Map<String, String> params) {
        Disposable subscription = SchedulerExtensionsKt.performOnIO(mainUseCase.setAdsVisible(true)).subscribe(new Consumer<Unit>() {
            @Override
            public final void accept(Unit unit) {
                handleDeferredParams(params);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                CommonUtilsKt.logErrorWithMessage(MainPresenterImpl.this, "Error in setting deeplink flag", th);
            }
        });
        getCompositeDisposable().add(subscription);
    }

    /**
     * Reports a slider tap whose link holds a category or ad id. Example: category/42 sends
     * Category=42 and ad/17 sends Ad=17, while a link under ad/create/ or with neither marker
     * returns without an event. The category check runs first, so a link holding both markers
     * counts as Category.
     */
    private void trackSliderClick(String link) {
        boolean isCategoryLink = StringsKt.contains((CharSequence) link, (CharSequence) "category/", false);
        long longValue;
        Long valueOf;
        String str;
        AnalyticsService analyticsService;
        if (isCategoryLink) {
            // replace strips every occurrence of the marker and the rest must be a whole number,
            // so shop/category/5 leaves shop/5, which does not parse, and the id falls back to 0
            // instead of failing.
            Long toLongOrNull = StringsKt.toLongOrNull(StringsKt.replace(link, "category/", "", false));
            if (toLongOrNull != null) {
                longValue = toLongOrNull.longValue();
            } else {
                longValue = 0;
            }
            valueOf = Long.valueOf(longValue);
            str = "Category";
        } else if (StringsKt.contains((CharSequence) link, (CharSequence) "ad/", false) && !StringsKt.contains((CharSequence) link, (CharSequence) "ad/create/", false)) {
            Long toLongOrNull2 = StringsKt.toLongOrNull(StringsKt.replace(link, "ad/", "", false));
            if (toLongOrNull2 != null) {
                longValue = toLongOrNull2.longValue();
            } else {
                longValue = 0;
            }
            valueOf = Long.valueOf(longValue);
            str = "Ad";
        } else {
            return;
        }
        analyticsService = getAnalyticsService();
        analyticsService.sendEventWithUserId("category_slider_click", MapsKt.mapOf(TuplesKt.to(str, valueOf)));
    }

    /**
     * Asks AppMetrica for deferred deep link parameters; loaded parameters go to
     * processDeferredParams, while a failure only logs its description and referrer. Inside the
     * listener, this is the listener object, not the presenter, so that is what logInfo receives.
     */
    private void requestDeferredDeeplink() {
        YandexMetrica.requestDeferredDeeplinkParameters(new DeferredDeeplinkParametersListener() {
            @Override
            public void onError(DeferredDeeplinkParametersListener.Error error, String referrer) {
                CommonUtilsKt.logInfo(this, "Deferred AppMetrica deeplink error: " + error.getDescription());
                CommonUtilsKt.logInfo(this, "Deferred AppMetrica deeplink referrer: " + referrer);
            }

            @Override
            public void onParametersLoaded(Map<String, String> parameters) {
                processDeferredParams(parameters);
            }
        });
    }

  /**
   * Calls the superclass onDestroy directly, skipping this class's override and its setRefreshing
   * and setEmptyVisible calls.
   */
  private void resetScreen() {
    super.onDestroy();
  }

  @Override
  public void loadTopAds(int showOffset) {
      // Fetches one page of ads from showOffset and hands the list to showAds; every error is
      // logged first, and ConflictException is the only type routed to showError.
      Disposable d = SchedulerExtensionsKt.performOnIO(this.mainUseCase.getAdsPage(showOffset)).doOnSubscribe(new Consumer<Disposable>() {
              @Override
              public final void accept(Disposable obj) {
                  getViewState().showRefreshDone();
              }
          }).doFinally(new Action() {
              @Override
              public final void run() {
                  getViewState().showNetworkError();
              }
          }).subscribe(new Consumer<List<? extends AdModel>>() {
              @Override
              public final void accept(List<? extends AdModel> it) {
                  MainView f = getViewState();
                  f.showAds(it);
              }
          }, new Consumer<Throwable>() {
              @Override
              public final void accept(Throwable th) {
                  CommonUtilsKt.logError(MainPresenterImpl.this, th);
                  if (th instanceof ConflictException) {
                      getViewState().showError();
                  } else {
                      getViewState().showLoading();
                  }
              }
          });
      getCompositeDisposable().add(d);
  }

  @Override
  public void showAdById(long id) {
    // Taps on the main list open details marked MAIN_SCREEN and never as a subscription ad.
    getViewState().goToAdDetailsScreen(id, ShowAdSource.MAIN_SCREEN, false);
  }

    @Override
    public void handleDeepLink(Uri targetUri) {
        // URI deep links reuse the deferred routing: the URI's parameters are extracted into a map
        // and each entry is handled exactly as a deferred parameter would be.
        CommonUtilsKt.logDebug(this, "FB target uri: " + targetUri);
        handleDeferredParams(CommonUtilsKt.extractUriParameters(targetUri));
    }

  /**
   * Branches on the ad's current favorite flag; in both branches showFavoriteAd is called even on
   * error, so the row is always redrawn, and on error handleError runs after it.
   */
  @Override
  public void toggleFavorite(final AdModel adForFavorite) {
    Disposable subscription;
    if (Intrinsics.areEqual(adForFavorite.getFavorite(), Boolean.valueOf(true))) {
        // A favorite ad is checked by its favoriteId; a true result counts as removal, and only
        // then are favoriteId and the flag cleared on the passed object before it is redrawn.
        subscription = SchedulerExtensionsKt.performOnIO(mainUseCase.isFavorite(adForFavorite.getFavoriteId())).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean isRemoved) {
                if (isRemoved.booleanValue()) {
                    adForFavorite.setFavoriteId(null);
                    adForFavorite.setFavorite(false);
                }
                MainPresenterImpl.this.getViewState().showFavoriteAd(adForFavorite);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                MainPresenterImpl.this.getViewState().showFavoriteAd(adForFavorite);
                MainPresenterImpl presenter = MainPresenterImpl.this;
                MainView f = presenter.getViewState();
                presenter.handleError(f, error);
            }
        });
    } else {
        // A non-favorite ad is reloaded by id and the fresh AdModel is shown in place of the
        // passed one; if it comes back as a favorite, its category is fetched for analytics.
        subscription = SchedulerExtensionsKt.performOnIO(mainUseCase.getAd(adForFavorite.getId())).subscribe(new Consumer<AdModel>() {
            @Override
            public final void accept(AdModel adModel) {
                if (Intrinsics.areEqual(adModel.getFavorite(), Boolean.valueOf(true))) {
                    loadAdCategory(adModel);
                }
                MainPresenterImpl.this.getViewState().showFavoriteAd(adModel);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                MainPresenterImpl.this.getViewState().showFavoriteAd(adForFavorite);
                MainPresenterImpl presenter = MainPresenterImpl.this;
                MainView f = presenter.getViewState();
                presenter.handleError(f, error);
            }
        });
    }
    getCompositeDisposable().add(subscription);
  }

  @Override
  public void onSliderClick(MainSliderModel mainSliderModel) {
    // An app link takes priority: when appUrl is non-empty it is tracked and passed to
    // showMessage, and the web URL is ignored.
    if (mainSliderModel.getAppUrl().length() > 0) {
        trackSliderClick(mainSliderModel.getAppUrl());
        getViewState().showMessage(mainSliderModel.getAppUrl());
        return;
    }

    // With no app link, a non-empty webUrl opens a PageModel filled with the slider's id, text and
    // URL; when both are empty the tap does nothing.
    boolean hasWebUrl = mainSliderModel.getWebUrl().length() > 0;
    if (hasWebUrl) {
      MainView f = getViewState();
      PageModel page = new PageModel(
          null, null, null, false, 15, null);
      page.setId(mainSliderModel.getId());
      page.setName(mainSliderModel.getText());
      page.setUrl(mainSliderModel.getWebUrl());
      f.showPage(page);

    }
  }

    /**
     * Routes each entry whose value parses as a long by its key: ad_id and ad_id_subsc open ad
     * details, while seller_id and category_id call other view methods. Example: ad_id=123 opens
     * ad 123 with fromAdSubscription false, ad_id=abc only logs a parse message, and an unknown
     * key with a numeric value logs its name. Entries are handled one by one, so several keys in
     * one map can each trigger a view call.
     */
    public void handleDeferredParams(Map<String, String> parameters) {
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            CommonUtilsKt.logDebug(this, "Deferred deeplink params - key: " + key + ", value: " + value);
            Long adId = StringsKt.toLongOrNull(value);
            String message;
            if (adId != null) {
                switch (key) {
                    case "seller_id":
                        getViewState().showCategory(adId.longValue());
                        // continue skips the log below, which is reached only for unknown keys or
                        // values that do not parse.
                        continue;
                    case "ad_id":
                        openAdDeepLink(adId.longValue(), false);
                        continue;
                    case "category_id":
                        getViewState().showAdCounter(adId.longValue());
                        continue;
                    case "ad_id_subsc":
                        openAdDeepLink(adId.longValue(), true);
                        continue;
                    default:
                        break;
                }
                message = "Unknown deferred deeplink param: " + key;
            } else {
                message = "Could not parse deferred deeplink param value (not long type): " + value;
            }
            CommonUtilsKt.logInfo(this, message);
        }
    }

  @Override
  public void loadMainScreen(final boolean isFirstRequest) {
    resetScreen();

    // A first request uses the empty-state view as its progress indicator, while a later one uses
    // the refreshing indicator; doFinally turns off the same one after success, error or disposal.
    Disposable d = SchedulerExtensionsKt.performOnIO(this.mainUseCase.getMainState()).doOnSubscribe(new Consumer<Disposable>() {
      @Override
      public final void accept(Disposable obj) {
        if (isFirstRequest) {
          getViewState().setEmptyVisible(true);
        } else {
          getViewState().setRefreshing(true);
        }
      }
    }).doFinally(new Action() {
      @Override
      public final void run() {
        if (isFirstRequest) {
          getViewState().setEmptyVisible(false);
        } else {
          getViewState().setRefreshing(false);
        }
      }
    }).subscribe(new Consumer<CompositeMainScreenModel>() {
          @Override
          public final void accept(CompositeMainScreenModel startData) {
              showStartData(isFirstRequest, startData);
          }
      },  new Consumer<Throwable>() {
      @Override
      public final void accept(Throwable error) {
          MainView f = MainPresenterImpl.this.getViewState();
          // mask 8: the last argument falls back to its default
          BasePresenter.handleErrorWithDefaults(MainPresenterImpl.this, f, error, isFirstRequest, null, 8, null);
      }
  });

    getCompositeDisposable().add(d);
  }

  /**
   * When categories or ads are missing, this stops with showError(isFirstRequest) and leaves
   * hasCachedAds unchanged.
   */
  @Override
  public void showStartData(boolean isFirstRequest, CompositeMainScreenModel startDataForScreen) {
    List<CategoryModel> list = startDataForScreen.getCategoriesList();
    List<AdModel> list2 = startDataForScreen.getAdsList();
    if (list == null || list2 == null) {
      getViewState().showError(isFirstRequest);
      return;
    }

    mainUseCase.removeAd(startDataForScreen.getPosition());
    MainView f = getViewState();
    Map<BannerType, List<BaseBannerModel>> byType = startDataForScreen
        .getBannersByType();
    List<MainSliderModel> mainSlidersList = startDataForScreen
        .getMainSlidersList();
    // Sliders may be absent, so an empty list is passed instead and showMainContent always gets a
    // list; banners are passed on as returned.
    if (mainSlidersList == null) {
      mainSlidersList = new ArrayList<>();
    }
    f.showMainContent(list, list2, byType, mainSlidersList);
      hasCachedAds = true;
  }

  @Override
  public void openCategory(long categoryId) {
    getViewState().showAdCounter(categoryId);
  }

  @Override
  public void onLanguageChanged(String currentLanguage) {
    AnalyticsService analyticsService = getAnalyticsService();
    analyticsService.trackEvent("language_changed", MapsKt.mapOf(TuplesKt.to("language", currentLanguage)));
  }

  @Override
  public void onDestroy() {
    // Unlike resetScreen alone, this also switches off both loading indicators, so neither stays
    // on after teardown.
    resetScreen();
    getViewState().setRefreshing(false);
    getViewState().setEmptyVisible(false);
  }

  @Override
  public void onConfirmPhone() {
    confirmPhoneUseCase.refreshPhoneConfirmation();
  }

  /**
   * Drops every running request of this screen.
   */
  @Override
  public void clearDisposables() {
    // Uses clear rather than dispose, so the composite stays usable and later subscriptions are
    // still tracked.
    getCompositeDisposable().clear();
  }

  @Override
  public void refreshMain() {
    // Only clears the use case's cache; it does not reload the screen itself.
    mainUseCase.clearCache();
  }

  @Override
  public void onResume() {
      // A value on the EventBus state subject forces a full reload treated as a first request;
      // otherwise, once content has been shown, cached favorites are redrawn if the list is
      // non-empty. Both caches are reset afterwards in every case, so the next resume reacts only
      // to changes made after this one.
      if (EventBus.INSTANCE.getStateSubject().hasValue()) {
          loadMainScreen(true);
      } else if (this.hasCachedAds) {
          List<AdModel> favorites = FavoriteAdCache.INSTANCE.getFavorites();
          if (!favorites.isEmpty()) {
              getViewState().showFavorites(favorites);
          }
      }
      EventBus.INSTANCE.reset();
      FavoriteAdCache.INSTANCE.reset();
  }

  @Override
  public void checkSelectedLocations() {
    Disposable subscribe = SchedulerExtensionsKt.performOnIO(mainUseCase.getUnreadCount())
        .subscribe(new Consumer<Integer>() {
          @Override
          public void accept(Integer count) {
            // Passes true only when the count is exactly 0; a null count gives false, and errors
            // are only logged.
            getViewState().setFavoritesLoading(count != null && count.intValue() == 0);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            CommonUtilsKt.logErrorWithMessage(MainPresenterImpl.this,
                "Error show status selected locations", throwable);
          }
        }
    );

    getCompositeDisposable().add(subscribe);
  }

  @Override
  public void clearSelectedLocations() {
    mainUseCase.refresh();
  }

  @Override
  public void openSearch() {
    getViewState().showEmptyState();
  }

  @Override
  public void openProfile() {
    AdClickLogger.logNewAdClickPlus(getAnalyticsService());
    getViewState().showEmptyFavorites();
  }

  @Override
  public void onOpenMenu() {
    getViewState().hideProgress();
  }

  @Override
  public void logFirebaseEvent() {
    firebaseUseCase.uploadCurrentToken();
  }

  @Override
  public void checkAppMetricaFlag() {
    // The deferred AppMetrica request is made only when isPremium emits false; a true value ends
    // here, and errors are only logged.
    Disposable d = SchedulerExtensionsKt.performOnIO(mainUseCase.isPremium()).subscribe(new Consumer<Boolean>() {
        @Override
        public final void accept(Boolean isMetricaDeeplink) {
            if (!isMetricaDeeplink) {
                requestDeferredDeeplink();
            }
        }
    }, new Consumer<Throwable>() {
        @Override
        public final void accept(Throwable error) {
            CommonUtilsKt.logErrorWithMessage(MainPresenterImpl.this, "Error in getting Appmetrica deeplink flag", error);
        }
    });
    getCompositeDisposable().add(d);
  }

  public static final class Companion {
    private Companion() {}
  }

}
