/*
 * Dialog that lets the user pick why an ad is being deleted and submit that reason. Its presenter
 * arrives through the binder and loads the reasons once the dialog is created; the presenter's
 * showCauseList fills a lazily built adapter, and picking an item enables saving and shows the
 * extra text field only for OTHER. Submitting sends the ad id from the arguments, the chosen
 * reason and the comment to the presenter, whose progress calls toggle loading and whose success
 * call dismisses the dialog.
 */
package com.telvovik.ipivi.ui.show_ad.delete_cause;

import android.os.Bundle;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.di.showad2.ListCauseForDeleteAdModule;
import com.telvovik.ipivi.choice.OnItemSelectedListener;
import com.telvovik.ipivi.choice.ReportDialogFragment;
import com.telvovik.ipivi.choice.SingleChoiceAdapter;
import com.telvovik.ipivi.ui.show_ad.model.DeleteReason;
import com.swapix.pl.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;
import java.util.List;

public final class DeleteCauseDialog extends ReportDialogFragment implements DeleteCauseView {

    /**
     * Built on the first getAdapter call, so getContext() is read then rather than in the
     * constructor, when the fragment has no context yet.
     */
    private final Lazy adapter$delegate;
    private HashMap viewCache;

    public DeleteCausePresenter mPresenter;

    /**
     * Stays 0 when no arguments were set or they hold no arg_ad_id entry.
     */
    private long adId;

    static {
        new Companion();
    }
	
    @Override
    public void onSubmit(String comment) {
        DeleteReason deleteReason = this.getAdapter().getSelectedItem();
        // With nothing selected, submitting does nothing: no request is made and no error is
        // shown.
        if (deleteReason != null) {
            mPresenter.deleteAd(adId, deleteReason, comment );
        }
    }
	
    @Override
    public void showCauseList(List<? extends DeleteReason> listCauseForDelete) {
        getAdapter().replaceItems(listCauseForDelete);
    }

    @Override
    public void showProgress(boolean inProgress) {
        setLoading(inProgress);
        // Save is disabled while a request runs and re-enabled when progress ends, so a failed
        // delete can be sent again.
        setSaveEnabled(!inProgress);
    }
	
    public final DeleteCausePresenter createPresenter() {
        // Called by the binder's providePresenter; each call adds a new ListCauseForDeleteAdModule
        // to the app component.
        return AdvertisementPlatformApp.Companion.getAppComponent().plus(new ListCauseForDeleteAdModule()).getListCauseForDeleteAdPresenter();
    }


    private final SingleChoiceAdapter<DeleteReason> getAdapter() {
        Lazy lazy = this.adapter$delegate;
        return (SingleChoiceAdapter<DeleteReason>) lazy.getValue();
    }
	
    @Override
    public String getDialogTitle() {
        String title = getString(R.string.show_my_ad_select_cause_for_delete_title);
        return title;
    }
    @Override
    public SingleChoiceAdapter<?> createAdapter() {
        // Returns the same lazy instance, so the list the base dialog shows is the one
        // showCauseList fills.
        return getAdapter();
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Bundle arguments = getArguments();
        if (arguments != null) {
            adId = arguments.getLong("arg_ad_id");
        }
    }


    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDialogCreated() {
        mPresenter.loadCauses();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
	
    @Override
    public void onPause() {
        super.onPause();
        this.mPresenter.cancelPendingRequests();
    }


    @Override
    public void onDeleteSuccess() {
        dismiss();
    }


    public DeleteCauseDialog() {
        this.adapter$delegate = LazyKt.lazy(new Function0<CauseSelectAdapter>() {
            @Override
            public final CauseSelectAdapter invoke() {
                return new CauseSelectAdapter(DeleteCauseDialog.this.getContext(), new OnItemSelectedListener<DeleteReason>() {
                    @Override
                    public void onItemSelected(DeleteReason deleteReason) {
                        DeleteCauseDialog.this.setSaveEnabled(true);
                        DeleteCauseDialog.this.setErrorVisible(false);
                        // Any reason other than OTHER hides that field again, so switching choices
                        // resets it.
                        DeleteCauseDialog.this.setOtherEditVisible(deleteReason == DeleteReason.OTHER);
                    }
                });
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
