/*
 * Base screen for dialog views that hands its lifecycle and channel selection to a
 * DialogsPresenter. DialogsPresenterBinder fills centrifugePresenter with the result of
 * getErrorDisplayer4, which builds the presenter from the app component with a new DialogsModule.
 * After that, onStart and onStop pass straight through, each after the superclass call.
 * onDestroyView empties the view cache if one exists.
 */
package com.telvovik.ipivi.ui.dialogs.base;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.base.BaseErrorDialogFragment;
import com.telvovik.ipivi.data.model.SelectableDialogModel;
import com.telvovik.ipivi.di.dialogs.DialogsModule;

import java.util.HashMap;

/**
 * Base fragment for dialog screens backed by {@link DialogsPresenter}
 */
public abstract class DialogsFragment extends BaseErrorDialogFragment implements DialogsView {

    /**
     * Centrifuge presenter.
     */
    @SuppressWarnings("WeakerAccess") // Injected by DialogsPresenterBinder
    public DialogsPresenter centrifugePresenter;
    private HashMap viewCache10;

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        clearViewCache();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Needs centrifugePresenter to have been bound already; if the field is still null here,
        // this throws NullPointerException.
        this.centrifugePresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        this.centrifugePresenter.onStop();
    }

    @Override
    public void onDialogUpdated(SelectableDialogModel updatedDialogModel) {
    }

    @Override
    public void onChannelSelected(String channelId) {
        this.centrifugePresenter.selectChannel(channelId);
    }

    public final DialogsPresenter getErrorDisplayer4() {
        // Each call builds a fresh subcomponent with a new DialogsModule and asks it for the
        // presenter.
        return AdvertisementPlatformApp.Companion.getAppComponent().plus(new DialogsModule()).dialogsSocketPresenter();
    }

    @Override
    public void clearViewCache() {
        // The map is only cleared, never rebuilt, and a null cache is skipped.
        if (this.viewCache10 != null) {
            this.viewCache10.clear();
        }
    }
}
