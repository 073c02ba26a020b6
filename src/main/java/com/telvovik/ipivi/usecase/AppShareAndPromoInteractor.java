/*
 * Maps the share-app and promo use case onto ShareAppService, plus one remote-config lookup. Most
 * methods forward a single call, often to a service method with another name; for example,
 * setShareAppDialogPending writes setPromoShown and getTriggerType returns getShareAppText.
 * needShowShareAppDialog reads the dialog type from RemoteConfigSource and turns that Long into a
 * RemoteConfigPromoModel through PromoModelMapper. The AuthRepository passed to the constructor is
 * checked for null but not stored.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.RemoteConfigSource;
import com.telvovik.ipivi.service2.ShareAppService;
import com.telvovik.ipivi.data.model.RemoteConfigPromoModel;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class AppShareAndPromoInteractor implements ShareAppUseCase {

    private final ShareAppService shareAppService;
    /**
     * Used only by needShowShareAppDialog.
     */
    private final RemoteConfigSource fbRemoteConfigService;

    @Override
    public Single<Boolean> isShareAppNeeded() {
        return this.shareAppService.observeShareAppShown();

    }

    @Override
    public void setShareAppNeeded(boolean shown) {
        this.shareAppService.setShareAppShown(shown);

    }

    @Override
    public void setShareAppDialogPending(boolean shown) {
        this.shareAppService.setPromoShown(shown);

    }

    @Override
    public boolean isShareAppDialogPending() {
        return this.shareAppService.isPromoShown();
    }

    @Override
    public boolean isShareAppShown() {
        return this.shareAppService.isShareAppShown();
    }

    @Override
    public String getTriggerType() {
        return this.shareAppService.getShareAppText();
    }

    @Override
    public Single<RemoteConfigPromoModel> needShowShareAppDialog() {

        // The mapper runs on each emitted value; a failure of the remote-config Single passes
        // through to the caller unchanged.
        Single single = this.fbRemoteConfigService.getShareAppDialogType()
                .map(PromoModelMapper.INSTANCE);

        Intrinsics.checkExpressionValueIsNotNull(single, "fbRemoteConfigService.ge…    .map { it.toModel() }");

        return single;

    }

    @Override
    public void sentShareApp() {
        this.shareAppService.showShareAppDialog();

    }

    @Override
    public void shareActionClick() {
        this.shareAppService.onShareAppClicked();

    }

    @Override
    public void cancelShareApp() {
        this.shareAppService.onShareAppDismissed();

    }

    @Override
    public void resetTimeToNextDialog() {
        // Makes two writes in order: first the service's shown event, then the pending promo flag,
        // which isShareAppDialogPending reads back through isPromoShown.
        this.shareAppService.onShareAppShown();
        // Sharing also leaves the second step waiting to be shown.
        this.setShareAppDialogPending(true);
    }

    @Override
    public void notYetAction() {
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
