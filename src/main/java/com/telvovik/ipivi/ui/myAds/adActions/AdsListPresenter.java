/*
 * Base class for presenters that load pages of ads into a view. It runs a Single of ads and routes
 * each step of its life into four abstract hooks. handleMyAds raises showProgress when the request
 * is subscribed and lowers it in doFinally. It then passes the list to onAdsLoaded or the error to
 * onAdsError. Every hook also gets the loadMore flag, so a subclass can tell a first page from an
 * appended one. Each subscription goes into one CompositeDisposable, which clear() and
 * clearDisposables() empty.
 */
package com.telvovik.ipivi.ui.myAds.adActions;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.ui.myAds.list.MyAdsBaseView;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.List;

public abstract class AdsListPresenter<C extends MyAdsBaseView> extends BasePresenter<C> {

    public abstract void refresh();

    /**
     * Called by handleMyAds when the Single fails; loadMore is the flag given to that call.
     */
    public abstract void onAdsError(boolean loadMore, Throwable error);

    /**
     * Called by handleMyAds with the loaded list; whether it replaces or appends is up to the
     * subclass and the loadMore flag.
     */
    public abstract void onAdsLoaded(boolean loadMore, List<? extends AdModel> result);

    public abstract void showProgress(boolean loadMore, boolean show, boolean silent);

    // Bit 2 of the mask defaults "show" to true, bit 4 defaults "silent" to false.
    public static void showProgress$default(AdsListPresenter presenter, boolean loadMore, boolean show, boolean silent, int mask, Object marker) {
        // A non-null marker means a super call with default arguments, which is rejected outright.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showProgress");
        }
        presenter.showProgress(loadMore, (mask & 2) != 0 ? true : show, (mask & 4) != 0 ? false : silent);
    }

    /**
     * Shared by handleMyAds and subclass requests; clear() disposes everything in it, but the
     * container stays usable for later additions.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    protected final io.reactivex.disposables.CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public void clearDisposables() {
        disposables.clear();
    }

    /**
     * Final alias for clearDisposables, so a subclass override of clearDisposables still decides
     * what clear() does.
     */
    public final void clear() {
        clearDisposables();
    }

    protected final io.reactivex.disposables.Disposable handleMyAds(final Single<List<AdModel>> myAds, final boolean loadMore, boolean silent) {
        io.reactivex.disposables.Disposable subscription = SchedulerExtensionsKt.performOnIO(myAds)
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public final void accept(io.reactivex.disposables.Disposable it) {
                        showProgress(loadMore, true, silent);
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        showProgress(loadMore, false, silent);
                    }
                }).subscribe(new Consumer<List<? extends AdModel>>() {
                    @Override
                    public final void accept(List<? extends AdModel> result) {
                        onAdsLoaded(loadMore, result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable error) {
                        onAdsError(loadMore, error);
                    }
                });
        // Stored here so clear() can cancel it, and also returned so a caller can dispose this one
        // request on its own.
        disposables.add(subscription);
        return subscription;
    }
}
