package com.telvovik.ipivi.ui.myAds.adActions;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.ui.myAds.list.MyAdsBaseView;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import h.a.m_2;
import h.a.u.d_2;

import java.util.List;

/**
 * Subclasses supply progress, result and error handling, and handleMyAds routes one load through
 * them.
 */
public abstract class AdsListPresenter<C extends MyAdsBaseView> extends BasePresenter<C> {

    public abstract void refresh();

    public abstract void onAdsError(boolean loadMore, Throwable error);

    public abstract void onAdsLoaded(boolean loadMore, List<? extends AdModel> result);

    public abstract void showProgress(boolean loadMore, boolean show, boolean silent);

    // Bit 2 of the mask defaults "show" to true, bit 4 defaults "silent" to false.
    public static void showProgress$default(AdsListPresenter presenter, boolean loadMore, boolean show, boolean silent, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showProgress");
        }
        // For example, mask 6 always gives showProgress(loadMore, true, false), while mask 0
        // passes show and silent through unchanged.
        presenter.showProgress(loadMore, (mask & 2) != 0 ? true : show, (mask & 4) != 0 ? false : silent);
    }

    private final h.a.s.a_2 disposables = new h.a.s.a_2();

    protected final h.a.s.a_2 getDisposables() {
        return disposables;
    }

    @Override
    public void clear() {
        disposables.b();
    }

    /**
     * loadMore and silent reach every callback unchanged, so each handler can tell a next-page
     * load from a first load. The subscription is kept in disposables and also returned to the
     * caller.
     */
    protected final h.a.s.b_2 handleMyAds(final m_2<List<AdModel>> myAds, final boolean loadMore, boolean silent) {
        h.a.s.b_2 subscription = SchedulerExtensionsKt.performOnIO(myAds)
                .a(new d_2<h.a.s.b_2>() {
                    @Override
                    public final void a(h.a.s.b_2 it) {
                        // Progress turns on at subscribe time and off in the action callback
                        // below, before the result or error handler runs.
                        showProgress(loadMore, true, silent);
                    }
                })
                .a(new h.a.u.a_2() {
                    @Override
                    public final void run() {
                        showProgress(loadMore, false, silent);
                    }
                }).a(new d_2<List<? extends AdModel>>() {
                    @Override
                    public final void a(List<? extends AdModel> result) {
                        onAdsLoaded(loadMore, result);
                    }
                }, new d_2<Throwable>() {
                    @Override
                    public final void a(Throwable error) {
                        onAdsError(loadMore, error);
                    }
                });
        disposables.b(subscription);
        return subscription;
    }
}
