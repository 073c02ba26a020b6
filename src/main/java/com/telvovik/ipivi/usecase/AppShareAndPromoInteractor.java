package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.RemoteConfigSource;
import com.telvovik.ipivi.service2.ShareAppService;
import com.telvovik.ipivi.data.model.RemoteConfigPromoModel;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards share-app flags and events to ShareAppService and reads the promo dialog type from
 * remote config.
 */
public final class AppShareAndPromoInteractor implements ShareAppUseCase {

    private final ShareAppService shareAppService;
    private final RemoteConfigSource fbRemoteConfigService;

    @Override
    public Single<Boolean> observeShareAppShown() {
        return this.shareAppService.observeShareAppShown();

    }

    @Override
    public void setShareAppShown(boolean shown) {
        this.shareAppService.setShareAppShown(shown);

    }

    @Override
    public void setPromoShown(boolean shown) {
        this.shareAppService.setPromoShown(shown);

    }

    @Override
    public boolean isPromoShown() {
        return this.shareAppService.isPromoShown();
    }

    @Override
    public boolean isShareAppShown() {
        return this.shareAppService.isShareAppShown();
    }

    @Override
    public String getShareAppText() {
        return this.shareAppService.getShareAppText();
    }

    @Override
    public Single<RemoteConfigPromoModel> getRemoteConfigPromo() {

        // The remote value is a Long; PromoModelMapper converts it to a model.
        Single single = this.fbRemoteConfigService.getShareAppDialogType()
                .map(PromoModelMapper.INSTANCE);

        Intrinsics.checkExpressionValueIsNotNull(single, "fbRemoteConfigService.ge…    .map { it.toModel() }");

        return single;

    }

    @Override
    public void showShareAppDialog() {
        this.shareAppService.showShareAppDialog();

    }

    @Override
    public void onShareAppClicked() {
        this.shareAppService.onShareAppClicked();

    }

    @Override
    public void onShareAppDismissed() {
        this.shareAppService.onShareAppDismissed();

    }

    @Override
    public void onShareAppShown() {
        this.shareAppService.onShareAppShown();
        // Showing the share-app dialog also records the promo as shown.
        this.setPromoShown(true);
    }

    @Override
    public void resetShareApp() {
        this.shareAppService.resetShareApp();

    }

    public AppShareAndPromoInteractor(ShareAppService shareAppService,
                                      AuthRepository sessionKeeperService,
                                      RemoteConfigSource fbRemoteConfigService) {

        Intrinsics.checkParameterIsNotNull(shareAppService, "shareAppService");
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        Intrinsics.checkParameterIsNotNull(fbRemoteConfigService, "fbRemoteConfigService");
        this.shareAppService = shareAppService;
        this.fbRemoteConfigService = fbRemoteConfigService;

    }
}
