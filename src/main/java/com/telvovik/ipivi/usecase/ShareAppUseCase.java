/*
 * Holds the share-app dialog's state and the user's answers to it. Only isShareAppNeeded and
 * needShowShareAppDialog return Singles; every other call reads or records a value at once, from
 * the pending and shown flags to the trigger type.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.RemoteConfigPromoModel;

import io.reactivex.Single;

/**
 * When the share-app dialog is due and what the user did with it (AppShareAndPromoInteractor).
 */
public interface ShareAppUseCase {
    Single<Boolean> isShareAppNeeded();

    void setShareAppNeeded(boolean shown);

    void setShareAppDialogPending(boolean shown);

    boolean isShareAppDialogPending();

    boolean isShareAppShown();

    String getTriggerType();

    Single<RemoteConfigPromoModel> needShowShareAppDialog();

    void sentShareApp();

    void shareActionClick();

    void cancelShareApp();

    void resetTimeToNextDialog();

    void notYetAction();
}
