/*
 * Gathers billing-related data for callers as RxJava Singles and plain values. Paid services and
 * the active-ad count come from remoteApi, prices come from fbRemoteConfig, and variant numbers
 * are read from and written to settingsAppKeeper. Each remote method only attaches one of the
 * stateless mapper instances to the source Single. The class keeps no state beyond its three
 * dependencies.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.service2.RemoteConfigSource;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.data.model.ServiceModel;
import com.telvovik.ipivi.data.model.billing.CheckSubscriptionRequest;
import io.reactivex.Single;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GooglePlayBillingRepository {

    static {
        new Companion(null);
    }

    private final RemoteConfigSource fbRemoteConfig;
    private final ApiService remoteApi;
    private final SettingsRepository settingsAppKeeper;

    /**
     * All three dependencies are required; a null one makes the Kotlin null check throw during
     * construction.
     */
    public GooglePlayBillingRepository(ApiService remoteApi, SettingsRepository settingsAppKeeperService, RemoteConfigSource fbRemoteConfigService) {
        Intrinsics.checkParameterIsNotNull(remoteApi, "remoteApi");
        Intrinsics.checkParameterIsNotNull(settingsAppKeeperService, "settingsAppKeeperService");
        Intrinsics.checkParameterIsNotNull(fbRemoteConfigService, "fbRemoteConfigService");
        this.remoteApi = remoteApi;
        this.settingsAppKeeper = settingsAppKeeperService;
        this.fbRemoteConfig = fbRemoteConfigService;
    }

    public final Single<List<ServiceModel>> getServices(long id, String filter) {
        // Each element of the response's data list becomes a ServiceModel, and any error in the
        // response surfaces as an error of the Single.
        Single result = this.remoteApi.getPaidServices(id, filter).map(ServiceListMapper.instance);
        Intrinsics.checkExpressionValueIsNotNull(result, "remoteApi\n              \u2026del() }\n                }");
        return result;
    }

    public static Single getServices$default(GooglePlayBillingRepository repository, long id, String filter, int mask, Object marker) {
        // Bit 2 of mask marks filter as omitted: a mask of 2 sends a null filter, and a mask of 0
        // keeps the given one.
        if ((mask & 2) != 0) {
            filter = null;
        }
        return repository.getServices(id, filter);
    }

    /**
     * getPrice, getFirstVariantPrice and getSecondVariantPrice map the values for screens 1, 2 and
     * 3, in that order, through the matching LevelMultipliers conversion.
     */
    public final Single<Double> getPrice() {
        Single result = this.fbRemoteConfig.getBillingTypeScreen1().map(ScreenTypeOneMapper.instance);
        Intrinsics.checkExpressionValueIsNotNull(result, "fbRemoteConfigService\n  \u2026p { it.toScreenTypes1() }");
        return result;
    }

    public final Single<Double> getFirstVariantPrice() {
        Single result = this.fbRemoteConfig.getBillingTypeScreen2().map(ScreenTypeTwoMapper.instance);
        Intrinsics.checkExpressionValueIsNotNull(result, "fbRemoteConfigService\n  \u2026p { it.toScreenTypes2() }");
        return result;
    }

    public final Single<Double> getSecondVariantPrice() {
        Single result = this.fbRemoteConfig.getBillingTypeScreen3().map(ScreenTypeThreeMapper.instance);
        Intrinsics.checkExpressionValueIsNotNull(result, "fbRemoteConfigService\n  \u2026p { it.toScreenTypes3() }");
        return result;
    }

    public final Single<Integer> getAdsCount() {
        // The count is the size of the data list in this single response, with 1 as the argument
        // to getMyActiveAds.
        Single result = this.remoteApi.getMyActiveAds(1).map(AdCountMapper.instance);
        Intrinsics.checkExpressionValueIsNotNull(result, "remoteApi.getMyActiveAds\u2026n@map bodyList.size\n    }");
        return result;
    }

    public final Single<Boolean> checkSubscription(CheckSubscriptionRequest body) {
        Intrinsics.checkParameterIsNotNull(body, "body");
        // Emits true on success and false for status 422; other failures go to the status-code
        // handler.
        Single result = this.remoteApi.activateTestSubscription(body).map(SubscriptionCheckMapper.instance);
        Intrinsics.checkExpressionValueIsNotNull(result, "remoteApi\n              \u2026      }\n                }");
        return result;
    }

    public final void setVariantWithoutAds(int value) {
        this.settingsAppKeeper.setSyncInterval(value);
    }

    public final void setVariantWithAds(int value) {
        this.settingsAppKeeper.setRetryCount(value);
    }

    public final int getVariantWithAds() {
        return this.settingsAppKeeper.getMinAge();
    }

    public final int getVariantWithoutAds() {
        return this.settingsAppKeeper.getRemainingQuota();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
