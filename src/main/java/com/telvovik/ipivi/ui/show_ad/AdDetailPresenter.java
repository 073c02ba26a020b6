/*
 * Drives an ad detail screen. loadAdFullInfoById fetches the ad together with its seller profile,
 * category and similar ads, keeps those parts in fields and hands the composite result to the view
 * state. Most later actions (menu, favorite, share, report, block, state change, payment) read the
 * cached `ad` and do nothing or show an error until a load has succeeded. Each load ends with
 * checkUserBlocked, whose result, together with isOwner and typeContactWithSeller, decides which
 * contact options the view gets. Similar ads are paged with viewCount, and onResume either
 * re-syncs favorites from FavoriteAdCache or reloads when EventBus holds a new state event.
 */
package com.telvovik.ipivi.ui.show_ad;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.telvovik.ipivi.base.errors.ErrorHandlerDefaults;
import com.telvovik.ipivi.error.ConflictException;
import com.telvovik.ipivi.core.errors.EmptyResultException;
import com.telvovik.ipivi.error.NotFoundException;
import com.telvovik.ipivi.error.ServerErrorException;
import com.telvovik.ipivi.events.StateUpdateEvent;
import com.telvovik.ipivi.cache.favorite.AdTypeFilter;
import com.telvovik.ipivi.cache.favorite.EventBus;
import com.telvovik.ipivi.cache.favorite.FavoriteAdCache;
import com.telvovik.ipivi.mapper.AdMappers;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.data.model.AdFullInfoModel;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.AdStatus;
import com.telvovik.ipivi.data.model.CarVerticalPartnersLinksModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.ProfileAdModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.remote.dto.IsUserBlockedResponse;
import com.telvovik.ipivi.ui.new_ad.model.ContactType;
import com.telvovik.ipivi.ui.show_ad.model.CompositeShowAdModel;
import com.telvovik.ipivi.ui.show_ad.model.ShowAdMenuItem;
import com.telvovik.ipivi.ui.show_ad.model.ShowAdSource;
import com.telvovik.ipivi.ui.show_ad.model.SimilarAds;
import com.telvovik.ipivi.ui.show_ad.model.UserStatus;
import com.telvovik.ipivi.usecase.AdDetailsUseCase;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;
import com.telvovik.ipivi.usecase.DialogsUseCase;
import com.telvovik.ipivi.usecase.PageListUseCase;
import com.telvovik.ipivi.usecase.StartBannerRepository;
import com.telvovik.ipivi.util.Language;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class AdDetailPresenter extends ShowAdPresenter {
    /**
     * Holds the Kotlin property reference for the lazily created appLanguage value. getAppLanguage
     * reads the lazy value directly.
     */
    static final KProperty[] delegatedProperties;
    /**
     * The last ad returned by loadAdFullInfoById or updateAdState. It stays null until one of them
     * succeeds, and most actions check it for null first.
     */
    private AdFullInfoModel ad;
    private CategoryModel category;
    /**
     * The last StateUpdateEvent acted on in onResume. It is compared by identity, so each new
     * event object triggers a single reload.
     */
    private StateUpdateEvent currentDialog;
    private final AdDetailsUseCase2 favoriteUseCase;
    private final DialogsUseCase dialogsUseCase;
    /**
     * Set by checkUserBlocked and read by isChatAvailable and showContactInfo. Until that check
     * answers, this keeps its previous value.
     */
    private boolean isBlocked;
    /**
     * Becomes true after the first successful full load. Until then, onResume does nothing.
     */
    private boolean isLoaded;
    /**
     * Taken from each full load. It controls the popup menu, profile navigation, contact options
     * and the AdTypeFilter refresh after a state change.
     */
    private boolean isOwner;
    private boolean isPremium;
    /**
     * Guards trackAdView so that at most one view event is sent per presenter instance, even when
     * the ad is reloaded.
     */
    private boolean isViewLogged;
    /**
     * Computed once on first access through AppLanguageProvider. A language change after that
     * point is not seen by trackShareAd.
     */
    private final kotlin.Lazy appLanguage$delegate = LazyKt.lazy(AppLanguageProvider.INSTANCE);
    /**
     * Seller profile from the last full load. checkUserBlocked updates it and passes it on to the
     * contact options.
     */
    private ProfileAdModel profileAd;
    private final AdDetailsUseCase showAdUseCase;
    private final PageListUseCase settingsUseCase;
    /**
     * Page number sent to loadSimilarAdsPage. Each full load resets it to 1 and raises it to 2 if
     * the load already carried similar ads, and each successful page adds 1. Example: a load
     * returns 5 similar ads, so viewCount is 2, the first loadNextPage asks for page 2 and the
     * next one for page 3.
     */
    private int viewCount = 1;
    // Contact type used until a loaded profile provides its own
    private long typeContactWithSeller = 3L;

    static {
        // Builds the property reference matching the lazy appLanguage delegate, so
        // delegatedProperties[0] refers to it.
        PropertyReference1Impl appLanguageProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdDetailPresenter.class), "appLanguage", "getAppLanguage()Ljava/lang/String;");
        Reflection.property1(appLanguageProperty);
        delegatedProperties = new KProperty[]{appLanguageProperty};
    }

    public String getCurrentUserId() {
        return this.showAdUseCase.getCurrentUserId();
    }

    @Override
    public long getAdUserId() {
        Long userId;
        AdModel adModel = this.ad;
        // Returns 0 both when no ad is loaded and when the ad has no user id.
        return (adModel == null || (userId = adModel.getUserId()) == null) ? 0L : userId.longValue();
    }

    @Override
    public void onCarVerticalButtonClick() {
        getAnalyticsService().trackEvent("carvertical_button_click", buildAdParams());
    }

    @Override
    public void onCarVerticalLogoClick() {
        getAnalyticsService().trackEvent("carvertical_logo_click", buildAdParams());
    }

    @Override
    public void onOpenChatClick() {
        getAnalyticsService().trackEvent("open_chat", MapsKt.mapOf(TuplesKt.to("ad_page", "")));
        AnalyticsService.AnalyticsServiceDefaults.sendFacebookEvent$default(getAnalyticsService(), "Contact", null, 2, null);
    }

    @Override
    public void onFacebookSalerClick() {
        getAnalyticsService().trackEvent("facebook_saler_click", null);
    }

    /**
     * Builds the parameters for the CarVertical click events. ad_id is null before a load, and the
     * LinkedHashMap keeps the keys in insertion order.
     */
    private final Map<String, Object> buildAdParams() {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        AdModel adModel = this.ad;
        linkedHashMap.put("ad_id", adModel != null ? adModel.getId() : null);
        linkedHashMap.put("user_id", getCurrentUserId());
        return linkedHashMap;
    }

    private final String getAppLanguage() {
        kotlin.Lazy lazyLanguage = this.appLanguage$delegate;
        KProperty property = delegatedProperties[0];
        // The first call runs AppLanguageProvider; later calls return the cached code.
        return (String) lazyLanguage.getValue();
    }

    @Override
    public void loadCarVerticalLinks(int id) {
        getDisposables().add(SchedulerExtensionsKt.performOnIO(this.showAdUseCase.getCarVerticalLinks(id)).subscribe(new Consumer<CarVerticalPartnersLinksModel>() {
            @Override
            public final void accept(CarVerticalPartnersLinksModel model) {
                // A null result is shown as a generic error message rather than an empty links
                // view.
                if (model != null) {
                    getViewState().showCarVerticalLinks(model);
                } else {
                    getViewState().showErrorMessage(false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                ErrorHandlerDefaults.handleErrorDefault(AdDetailPresenter.this, getViewState(), throwable, false, null, 8, null);
            }
        }));
    }

    @Override
    public void showBanner(int position, BannerType bannerType) {
        AdModel adModel = this.ad;
        // Before an ad is loaded, the banner is requested with a null category id.
        super.loadBanner(position, bannerType, adModel != null ? adModel.getCategoryId() : null);
    }

    @Override
    public void loadAdStatus(long adId) {
        // Only ServerErrorException (the API's 404) reaches the view. Any other error is dropped
        // without a message.
        getDisposables().add(SchedulerExtensionsKt.performOnIO(this.showAdUseCase.loadAdStatus(adId)).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                // The loader is shown on subscribe and hidden in doFinally, which runs on success,
                // error or disposal.
                getViewState().showLoading(true);
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                getViewState().showLoading(false);
            }
        }).subscribe(new Consumer<AdFullInfoModel>() {
            @Override
            public final void accept(AdFullInfoModel model) {
                getViewState().showAdStatus(model != null ? model.getStatusAd() : null);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                if (throwable instanceof ServerErrorException) {
                    getViewState().showAdNotFound();
                }
            }
        }));
    }

    @Override
    public void trackScreenOpened(long adId, Intent intent) {
        String str;
        // Resolves came_from. With no extra present it is "not_resolved". An extra that is not a
        // ShowAdSource, or one with a null analytics name, gives "".
        if (intent.hasExtra("from_where")) {
            Serializable serializableExtra = intent.getSerializableExtra("from_where");
            if (!(serializableExtra instanceof ShowAdSource)) {
                serializableExtra = null;
            }
            ShowAdSource showAdSource = (ShowAdSource) serializableExtra;
            if (showAdSource == null || (str = showAdSource.getAnalyticsName()) == null) {
                str = "";
            }
        } else {
            str = "not_resolved";
        }
        trackShowAdDetail(MapsKt.mapOf(TuplesKt.to("ad_id", Long.valueOf(adId)), TuplesKt.to("user_id", getCurrentUserId()), TuplesKt.to("came_from", str)));
    }

    @Override
    public void loadAdFullInfoById(long adId, final boolean showProgress) {
        CommonUtilsKt.logDebug(this, "loadAdFullInfoById. adId=" + adId);
        // Runs the override below, so an open progress dialog is hidden before the new request
        // starts.
        resetState();
        // Similar-ad paging restarts for the newly loaded ad.
        this.viewCount = 1;
        getDisposables().add(SchedulerExtensionsKt.performOnIO(this.showAdUseCase.loadAdDetails(adId)).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                // The spinner is only shown when the caller asks for it, but doFinally hides it
                // either way.
                if (showProgress) {
                    getViewState().showLoading(true);
                }
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                getViewState().showLoading(false);
            }
        }).subscribe(new Consumer<CompositeShowAdModel>() {
            @Override
            public final void accept(CompositeShowAdModel result) {
                // Caches every part of the result before anything reads it. showAd,
                // checkUserBlocked and onResume all rely on these fields.
                ad = result.getAd();
                profileAd = result.getProfile();
                ProfileAdModel profile;
                if (result != null && (profile = result.getProfile()) != null) {
                    // Contact type 3 is the fallback when the result has no profile, matching the
                    // field's initial value.
                    typeContactWithSeller = profile.getTypeContactWithSeller();
                } else {
                    typeContactWithSeller = 3L;
                }
                isOwner = result.isOwner();
                isPremium = result.isPremium();
                category = result.getCategory();
                getViewState().showAd(result);
                // Set only after showAd, so onResume starts syncing favorites only after a first
                // successful display.
                isLoaded = true;
                // Must run after ad and profileAd are assigned, because it reads the seller id and
                // the profile from them.
                checkUserBlocked();
                SimilarAds similarAds = result.getSimilarAds();
                List<AdModel> ads;
                int size;
                if (similarAds != null && (ads = similarAds.getAds()) != null) {
                    size = ads.size();
                } else {
                    size = 0;
                }
                // If the full load already carried similar ads, page 1 counts as shown, so the
                // next loadNextPage asks for page 2.
                if (size > 0) {
                    viewCount = viewCount + 1;
                }
                AdModel adModel = ad;
                if (adModel != null) {
                    Long id = adModel.getId();
                    Long categoryId = adModel.getCategoryId();
                    // Missing ids are sent as 0. Because of isViewLogged, only the first
                    // successful load per presenter is tracked.
                    trackAdView(result.isOwner(), id != null ? id.longValue() : 0L, categoryId != null ? categoryId.longValue() : 0L);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                // ServerErrorException is shown as a not-found screen. Every other error goes to
                // the default handler.
                if (throwable instanceof ServerErrorException) {
                    getViewState().showAdNotFound();
                } else {
                    ErrorHandlerDefaults.handleErrorDefault(AdDetailPresenter.this, getViewState(), throwable, true, null, 8, null);
                }
            }
        }));
    }

    @Override
    public void showMenu(View view) {
        AdFullInfoModel adFullInfoModel = this.ad;
        if (adFullInfoModel != null) {
            // The popup appears only for the owner, with EDIT removed from the built list.
            // Non-owners, or a null list, get no menu.
            List<ShowAdMenuItem> buildActionList = AdMappers.buildActionList(adFullInfoModel, this.isPremium);
            if (buildActionList != null && this.isOwner) {
                buildActionList.remove(ShowAdMenuItem.EDIT);
                ((ShowAdView) getViewState()).showPopupMenu(view, buildActionList);
            }
        }
    }

    @Override
    public void toggleFavorite(final AdModel adModel) {
        // Picks the request from the model's current favorite flag: true uses getAdDetails,
        // anything else uses getAdById.
        getDisposables().add(SchedulerExtensionsKt.performOnIO(Intrinsics.areEqual(adModel.getFavorite(), Boolean.valueOf(true)) ? this.favoriteUseCase.getAdDetails(adModel) : this.favoriteUseCase.getAdById(adModel.getId())).subscribe(new Consumer<AdModel>() {
            @Override
            public final void accept(AdModel model) {
                getViewState().updateFavorite(model);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                // On failure, the view gets the original model back so it can show the unchanged
                // favorite state before the error is handled.
                getViewState().updateFavorite(adModel);
                handleError(getViewState(), throwable);
            }
        }));
    }

    @Override
    public void callSaler(CategoryModel categoryModel) {
        // The category id and name are sent as null when no category is given.
        getAnalyticsService().sendEventWithUserId("call_saler_click", MapsKt.mapOf(TuplesKt.to("id_category_subcategory", categoryModel != null ? categoryModel.getId() : null), TuplesKt.to("name_category_subcategory", categoryModel != null ? categoryModel.getName() : null), TuplesKt.to("app_language", Language.Companion.getCurrent().getCode())));
        AnalyticsService.AnalyticsServiceDefaults.sendFacebookEvent$default(getAnalyticsService(), "Contact", null, 2, null);
    }

    @Override
    public void showPage(PageModel pageModel) {
        getViewState().openPage(pageModel);
    }

    @Override
    public void showContactInfo(ProfileAdModel profileAdModel) {
        // Uses the current isBlocked, which still holds its previous value if checkUserBlocked has
        // not answered yet.
        getViewState().showProfileAd(profileAdModel, isChatAvailable(profileAdModel), this.isBlocked);
    }

    @Override
    public void updateAdState(UserStatus userStatus) {
        Long id;
        resetState();
        AdModel adModel = this.ad;
        if (adModel != null && (id = adModel.getId()) != null) {
            long longValue = id.longValue();
            // Sends the new user status for the cached ad id. Nothing happens when no ad or id is
            // loaded.
            getDisposables().add(SchedulerExtensionsKt.performOnIO(this.showAdUseCase.updateState(longValue, userStatus)).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable disposable) {
                    getViewState().showProgressDialog(true);
                }
            }).doFinally(new Action() {
                @Override
                public final void run() {
                    getViewState().showProgressDialog(false);
                }
            }).subscribe(new Consumer<CompositeShowAdModel>() {
                @Override
                public final void accept(CompositeShowAdModel result) {
                    // Only the ad and category are replaced. profileAd, isOwner, isPremium and
                    // typeContactWithSeller keep their values from the last full load.
                    ad = result.getAd();
                    category = result.getCategory();
                    getViewState().showAd(result);
                    if (isOwner) {
                        // Only owners ask AdTypeFilter to refresh after their own ad changes
                        // state.
                        AdTypeFilter.INSTANCE.requestUpdate();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    CommonUtilsKt.logError(AdDetailPresenter.this, "Error while updating ad state", throwable);
                    ErrorHandlerDefaults.handleErrorDefault(AdDetailPresenter.this, getViewState(), throwable, false, null, 8, null);
                }
            }));
        }
    }

    @Override
    public void loadNextPage(long adId) {
        // Requests the page given by viewCount. The counter grows only on success, so a failed
        // page is retried with the same number.
        getDisposables().add(SchedulerExtensionsKt.performOnIO(this.showAdUseCase.loadSimilarAdsPage(adId, this.viewCount)).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                getViewState().showListProgress(true);
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                getViewState().showListProgress(false);
            }
        }).subscribe(new Consumer<SimilarAds>() {
            @Override
            public final void accept(SimilarAds similarAds) {
                viewCount = viewCount + 1;
                getViewState().showSimilarAds(similarAds);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                if (throwable instanceof EmptyResultException) {
                    // An empty result is reported as a SimilarAds value built with a null list and
                    // true, instead of as an error.
                    getViewState().showSimilarAds(new SimilarAds(null, true, 1, null));
                } else {
                    ErrorHandlerDefaults.handleErrorDefault(AdDetailPresenter.this, getViewState(), throwable, false, null, 8, null);
                }
            }
        }));
    }

    @Override
    public void loadCategory(AdModel adModel) {
        // Looks up the ad's category only to send the add_to_favorite event. Failures are logged
        // and never reach the view.
        getDisposables().add(SchedulerExtensionsKt.performOnIO(this.favoriteUseCase.getCategoryById(adModel.getCategoryId())).subscribe(new Consumer<CategoryModel>() {
            @Override
            public final void accept(CategoryModel model) {
                trackAddToFavoriteCategory(model);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                CommonUtilsKt.logError(AdDetailPresenter.this, "Error in getCategoryById", throwable);
            }
        }));
    }

    @Override
    public void handleUserInfo(ProfileAdModel profileAdModel) {
        // Owners go to their own profile. A non-owner profile opens only for ads that are not
        // parsed.
        if (this.isOwner) {
            getViewState().openOwnProfile();
        } else if (!isAdParsed()) {
            getViewState().openUserProfile(profileAdModel);
        }
    }

    @Override
    public void applyParserVacancy(long adId) {
        getAnalyticsService().sendEventWithUserId("apply_parser_vacancy", MapsKt.mapOf(TuplesKt.to("ad_id", Long.valueOf(adId))));
    }

    @Override
    public void resetState() {
        super.resetState();
        getViewState().showProgressDialog(false);
    }

    private final boolean isAdParsed() {
        Boolean isParsed;
        AdModel adModel = this.ad;
        // A missing ad or a null parsed flag counts as not parsed.
        if (adModel == null || (isParsed = adModel.isParsed()) == null) {
            return false;
        }
        return isParsed.booleanValue();
    }

    @Override
    public void checkUserBlocked() {
        Long userId;
        AdModel adModel = this.ad;
        if (adModel != null) {
            userId = adModel.getUserId();
        } else {
            userId = null;
        }
        // Without a seller id there is nothing to check, and isBlocked and the contact options
        // stay as they are.
        if (userId != null) {
            final Long sellerId = userId;
            // The blocked state can only be requested for an authorized user
            Maybe blockedRequest = this.showAdUseCase.isUserAuthorized().flatMapMaybe(new io.reactivex.functions.Function<Boolean, Maybe<IsUserBlockedResponse>>() {
                @Override
                public final Maybe apply(Boolean isAuthorized) {
                    // Only authorized users query the blocked state.
                    if (isAuthorized) {
                        return dialogsUseCase.checkUserBlocked(sellerId.longValue()).toMaybe();
                    }
                    // For an anonymous user the contact options are updated here and an empty
                    // Maybe ends the chain, so the success consumer below never runs. The update
                    // is posted to the main looper because this lambda runs inside the request
                    // chain rather than in the subscriber.
                    showProfileContact(false, profileAd, true);
                    return Maybe.empty();
                }
            });
            getDisposables().add(SchedulerExtensionsKt.performOnIO(blockedRequest).subscribe(new Consumer<IsUserBlockedResponse>() {
                @Override
                public final void accept(IsUserBlockedResponse response) {
                    // isBlocked is updated before isChatAvailable is called, so chat availability
                    // reflects the new answer.
                    isBlocked = response.getBlocked();
                    ProfileAdModel profile = profileAd;
                    if (profile != null) {
                        boolean chatAvailable = isChatAvailable(profile);
                        // For a non-owner with contact type 2 whose profile does not contact by
                        // phone and whose chat is unavailable, the profile is marked and pushed to
                        // the view.
                        if (!isOwner && typeContactWithSeller == 2L
                                && profile.getContactBy() != ContactType.PHONE_TYPE && !chatAvailable) {
                            profile.setCanContactViaChat(chatAvailable);
                            profile.setUserBlocked(isBlocked);
                            getViewState().updateContactInfo(profile);
                        }
                        // showProfileContact acts only for contact type 3, so it and the type 2
                        // branch above never both change the contact UI.
                        showProfileContact(chatAvailable, profile, false);
                    }
                    CommonUtilsKt.logDebug(AdDetailPresenter.this, "User is blocked: " + isBlocked);
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    // A ConflictException counts as not blocked. Other errors leave isBlocked
                    // unchanged and are only logged.
                    if (throwable instanceof ConflictException) {
                        isBlocked = false;
                    }
                    CommonUtilsKt.logError(AdDetailPresenter.this, "Error while checking if user is blocked", throwable);
                }
            }));
        }
    }

    private final boolean isChatAvailable(ProfileAdModel profileAdModel) {
        // Chat is available only if the profile has a site id, the ad is not parsed and the seller
        // is not blocked.
        return (profileAdModel.getSiteId() == null || isAdParsed() || this.isBlocked) ? false : true;
    }

    private final void trackFavoriteAdded() {
        AdModel adModel = this.ad;
        // Sends add_to_favorite only when the cached ad ends up marked favorite, so removing a
        // favorite sends nothing.
        if (Intrinsics.areEqual(adModel != null ? adModel.getFavorite() : null, Boolean.valueOf(true))) {
            CategoryModel categoryModel = this.category;
            getAnalyticsService().sendEventWithUserId("add_to_favorite", MapsKt.mapOf(TuplesKt.to("category_id", categoryModel != null ? categoryModel.getId() : null), TuplesKt.to("category_name", categoryModel != null ? categoryModel.getName() : null)));
        }
    }

    private final void trackAddToFavoriteCategory(CategoryModel categoryModel) {
        // Reads the category without a null check, so the caller must pass a non-null category.
        getAnalyticsService().sendEventWithUserId("add_to_favorite", MapsKt.mapOf(TuplesKt.to("category_id", categoryModel.getId()), TuplesKt.to("category_name", categoryModel.getName())));
    }

    private final void trackShareAd() {
        getAnalyticsService().sendEventWithUserId("share_ad", MapsKt.mapOf(TuplesKt.to("app_language", getAppLanguage())));
    }

    private final void trackShowAdDetail(Map<String, ?> params) {
        getAnalyticsService().trackEvent("show_ad_detail", params);
    }

    @Override
    public void onResume() {
        if (this.isLoaded) {
            // Reads the latest value held by the EventBus state subject, which may be null if
            // nothing has been posted.
            StateUpdateEvent stateUpdateEvent = (StateUpdateEvent) EventBus.INSTANCE.getStateSubject().getValue();
            // A null or already-handled event means only favorites are re-synced. A new event is
            // stored and triggers a reload.
            if (stateUpdateEvent == null || stateUpdateEvent == this.currentDialog) {
                List<AdModel> favorites = FavoriteAdCache.INSTANCE.getFavorites();
                if (!favorites.isEmpty()) {
                    AdFullInfoModel adFullInfoModel = this.ad;
                    if (adFullInfoModel != null) {
                        // Finds the ad in the cached favorites by AdModel equality against the
                        // mapped copy of the loaded ad.
                        int indexOf = favorites.indexOf(AdMappers.toAdModel(adFullInfoModel));
                        if (indexOf >= 0) {
                            AdModel adModel = this.ad;
                            if (adModel != null) {
                                // Copies the favorite id and flag from the cache entry so later
                                // toggles choose the right request.
                                adModel.setFavoriteId(favorites.get(indexOf).getFavoriteId());
                            }
                            AdModel adModel2 = this.ad;
                            if (adModel2 != null) {
                                adModel2.setFavorite(favorites.get(indexOf).getFavorite());
                            }
                            ShowAdView showAdView = getViewState();
                            Boolean favorite = adFullInfoModel.getFavorite();
                            showAdView.setMenuVisible(favorite != null ? favorite.booleanValue() : false);
                            trackFavoriteAdded();
                        }
                    }
                    ((ShowAdView) getViewState()).showAds(favorites);
                    return;
                }
                return;
            }
            this.currentDialog = stateUpdateEvent;
            AdModel adModel3 = this.ad;
            if (adModel3 != null) {
                Long id = adModel3.getId();
                if (id != null) {
                    // Reloads the same ad through the base class's default-argument helper.
                    ShowAdPresenter.loadAdFullInfoById$default(this, id.longValue(), false, 2, null);
                }
            }
        }
    }

    @Override
    public void sendAdId() {
        Long id;
        AdModel adModel = this.ad;
        if (adModel != null && (id = adModel.getId()) != null) {
            getViewState().openReportScreen(id.longValue());
        }
    }

    @Override
    public void checkAvailability() {
        getDisposables().add(SchedulerExtensionsKt.performOnIO(this.showAdUseCase.checkAdAvailability()).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean result) {
                getViewState().onAvailabilityChecked();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                ErrorHandlerDefaults.handleErrorDefault(AdDetailPresenter.this, getViewState(), throwable, false, null, 8, null);
            }
        }));
    }

    @Override
    public void openAdActions() {
        Long id;
        AdModel adModel = this.ad;
        if (adModel != null && (id = adModel.getId()) != null) {
            getViewState().openAdActions(id.longValue());
        }
    }

    @Override
    public void toggleFavoriteAd() {
        AdFullInfoModel adFullInfoModel = this.ad;
        if (adFullInfoModel != null) {
            // Uses the same request choice as toggleFavorite, built from the cached ad and mapped
            // to an AdModel when it is a favorite.
            subscribeFavoriteRequest(Intrinsics.areEqual(adFullInfoModel.getFavorite(), Boolean.valueOf(true)) ? this.favoriteUseCase.getAdDetails(AdMappers.toAdModel(adFullInfoModel)) : this.favoriteUseCase.getAdById(adFullInfoModel.getId()));
        }
    }

    private final void subscribeFavoriteRequest(Single<AdModel> requestFavorite) {
        getDisposables().add(SchedulerExtensionsKt.performOnIO(requestFavorite).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                getViewState().showFavoriteProgress(true);
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                getViewState().showFavoriteProgress(false);
            }
        }).subscribe(new Consumer<AdModel>() {
            @Override
            public final void accept(AdModel model) {
                AdModel current = ad;
                if (current != null) {
                    // A null response clears both the favorite id and the flag on the cached ad.
                    current.setFavoriteId(model != null ? model.getFavoriteId() : null);
                }
                AdModel current2 = ad;
                if (current2 != null) {
                    current2.setFavorite(model != null ? model.getFavorite() : null);
                }
                AdModel current3 = ad;
                Boolean favorite;
                boolean isFavorite;
                if (current3 != null && (favorite = current3.getFavorite()) != null) {
                    isFavorite = favorite;
                } else {
                    isFavorite = false;
                }
                // The menu visibility follows the updated favorite flag, with null treated as
                // false.
                getViewState().setMenuVisible(isFavorite);
                trackFavoriteAdded();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                // On failure the cached flag is unchanged, so the event and the menu reflect the
                // state from before the request.
                trackFavoriteAdded();
                AdModel current = ad;
                Boolean favorite;
                boolean isFavorite;
                if (current != null && (favorite = current.getFavorite()) != null) {
                    isFavorite = favorite;
                } else {
                    isFavorite = false;
                }
                getViewState().setMenuVisible(isFavorite);
                handleError(getViewState(), throwable);
            }
        }));
    }

    @Override
    public void loadPageModel() {
        getDisposables().add(SchedulerExtensionsKt.performOnIO(this.settingsUseCase.getCurrentPage()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                getViewState().showProgressDialog(true);
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                getViewState().showProgressDialog(false);
            }
        }).subscribe(new Consumer<PageModel>() {
            @Override
            public final void accept(PageModel model) {
                // A null page is shown as a generic error message instead of a dialog.
                if (model != null) {
                    getViewState().showPageDialog(model);
                } else {
                    getViewState().showErrorMessage(false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                ErrorHandlerDefaults.handleErrorDefault(AdDetailPresenter.this, getViewState(), throwable, false, null, 8, null);
            }
        }));
    }

    @Override
    public void onPaymentClick() {
        AdModel adModel = this.ad;
        // An ad that requires payment only refreshes the payment view. Any other status is
        // re-activated through updateAdState.
        if ((adModel != null ? adModel.getStatusAd() : null) == AdStatus.PAYMENT_REQUIRED) {
            updateAdViewState();
        } else {
            updateAdState(UserStatus.STATUS_USER_ACTIVE);
        }
    }

    @Override
    public void onContactClick() {
        getDisposables().add(SchedulerExtensionsKt.performOnIO(this.showAdUseCase.isUserAuthorized()).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean isAuthorized) {
                // Authorized users contact the seller with the cached category. Everyone else is
                // sent to login with the given request code.
                if (isAuthorized) {
                    getViewState().contactSeller(category);
                } else {
                    getViewState().openLogin(700);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                ErrorHandlerDefaults.handleErrorDefault(AdDetailPresenter.this, getViewState(), throwable, false, null, 8, null);
            }
        }));
    }

    @Override
    public void updateAdViewState() {
        Long id;
        long longValue;
        AdModel adModel = this.ad;
        if (adModel != null && (id = adModel.getId()) != null) {
            longValue = id;
        } else {
            longValue = 0L;
        }
        ShowAdView showAdView = getViewState();
        // Only a positive ad id reaches setFavorite. A missing id becomes 0 and is shown as a
        // generic error.
        if (longValue > 0L) {
            AdModel adModel2 = this.ad;
            showAdView.setFavorite(longValue, adModel2 != null ? adModel2.isPaid() : false);
        } else {
            showAdView.showErrorMessage(false);
        }
    }

    @Override
    public void loadSubscription() {
        Long id;
        AdModel adModel = this.ad;
        if (adModel != null) {
            id = adModel.getId();
        } else {
            id = null;
        }
        if (id != null) {
            // Requests the share link for the cached ad. An empty link counts as an error, and
            // share_ad is tracked only for a non-empty link.
            getDisposables().add(SchedulerExtensionsKt.performOnIO(this.showAdUseCase.getShareLink(id.longValue())).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable disposable) {
                    getViewState().showProgressDialog(true);
                }
            }).doFinally(new Action() {
                @Override
                public final void run() {
                    getViewState().showProgressDialog(false);
                }
            }).subscribe(new Consumer<String>() {
                @Override
                public final void accept(String link) {
                    if (link.length() > 0) {
                        trackShareAd();
                        getViewState().shareLink(link);
                    } else {
                        getViewState().showErrorMessage(false);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    ErrorHandlerDefaults.handleErrorDefault(AdDetailPresenter.this, getViewState(), throwable, false, null, 8, null);
                }
            }));
        } else {
            // With no ad id loaded, the user gets a generic error and no request is made.
            getViewState().showErrorMessage(false);
        }
    }

    @Override
    public void blockUser() {
        Long userId;
        AdModel adModel = this.ad;
        if (adModel != null && (userId = adModel.getUserId()) != null) {
            long longValue = userId.longValue();
            // Blocking is done by deleting the dialog with the seller. On completion the view is
            // told with the ad id, not the user id.
            getDisposables().add(SchedulerExtensionsKt.performOnIOCompletable(this.dialogsUseCase.deleteDialog(longValue)).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable disposable) {
                    getViewState().showProgressDialog(true);
                }
            }).doFinally(new Action() {
                @Override
                public final void run() {
                    getViewState().showProgressDialog(false);
                }
            }).subscribe(new Action() {
                @Override
                public final void run() {
                    AdModel model = ad;
                    if (model != null) {
                        Long id = model.getId();
                        if (id != null) {
                            getViewState().onUserBlocked(id.longValue());
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    ErrorHandlerDefaults.handleErrorDefault(AdDetailPresenter.this, getViewState(), throwable, false, null, 8, null);
                }
            }));
        }
    }

    @Override
    public void confirmAdAction() {
        Long id;
        AdModel adModel = this.ad;
        if (adModel != null && (id = adModel.getId()) != null) {
            long longValue = id.longValue();
            // Runs the ad action for the cached ad id and reports completion to the view
            // regardless of the Boolean result.
            getDisposables().add(SchedulerExtensionsKt.performOnIO(this.showAdUseCase.performAdAction(longValue)).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable disposable) {
                    getViewState().showProgressDialog(true);
                }
            }).doFinally(new Action() {
                @Override
                public final void run() {
                    getViewState().showProgressDialog(false);
                }
            }).subscribe(new Consumer<Boolean>() {
                @Override
                public final void accept(Boolean result) {
                    getViewState().onAdActionConfirmed();
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    ErrorHandlerDefaults.handleErrorDefault(AdDetailPresenter.this, getViewState(), throwable, false, null, 8, null);
                }
            }));
        }
    }

    @Override
    public void loadSubSkuIdType() {
        final boolean hasNumericUserId;
        // True when the current user id parses as a long, for example "42"; a non-numeric id gives
        // false.
        if (kotlin.text.StringsKt.toLongOrNull(getCurrentUserId()) != null) {
            hasNumericUserId = true;
        } else {
            hasNumericUserId = false;
        }
        // If the SKU type does not arrive within 4 seconds the request fails, and the error is
        // only logged, so showSubscription is never called.
        Single<String> billingRequest = this.showAdUseCase.getBillingSkuType().timeout(4L, TimeUnit.SECONDS);
        getDisposables().add(SchedulerExtensionsKt.performOnIO(billingRequest).subscribe(new Consumer<String>() {
            @Override
            public final void accept(String subSkuIdType) {
                getViewState().showSubscription(subSkuIdType, hasNumericUserId);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                CommonUtilsKt.logError(AdDetailPresenter.this, "Error get subSkuIdType", throwable);
            }
        }));
    }

    public static final class Companion {
        private Companion() {
        }
    }

    private final void trackAdView(boolean isOwnAd, long adId, long categoryId) {
        // Logs my_ad_view or some_ad_view only once per presenter instance.
        if (!this.isViewLogged) {
            String eventName = isOwnAd ? "my_ad_view" : "some_ad_view";
            getAnalyticsService().sendEventWithUserId(eventName, MapsKt.mapOf(TuplesKt.to("ad_id", Long.valueOf(adId)), TuplesKt.to("category_id", Long.valueOf(categoryId))));
            this.isViewLogged = true;
        }
    }

    private final void showProfileContact(final boolean canContactViaChat, final ProfileAdModel profileAdModel, boolean postToMainThread) {
        // Acts only for a non-owner with contact type 3. The posted path always passes false as
        // its first argument, while the direct path passes the inverse of chat availability.
        if (!this.isOwner && this.typeContactWithSeller == 3L) {
            if (postToMainThread) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public final void run() {
                        getViewState().updateContactOptions(false, profileAdModel);
                    }
                });
            } else {
                getViewState().updateContactOptions(!canContactViaChat, profileAdModel);
            }
        }
    }

    public AdDetailPresenter(AdDetailsUseCase2 favoriteUseCase, AdDetailsUseCase showAdUseCase, DialogsUseCase dialogsUseCase, PageListUseCase settingsUseCase, AnalyticsService analyticsService, StartBannerRepository bannerUseCase) {
        super(bannerUseCase, analyticsService);
        this.favoriteUseCase = favoriteUseCase;
        this.showAdUseCase = showAdUseCase;
        this.dialogsUseCase = dialogsUseCase;
        this.settingsUseCase = settingsUseCase;
    }
}
