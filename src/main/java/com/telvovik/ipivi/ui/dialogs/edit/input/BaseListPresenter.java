/*
 * Holds the shared RxJava subscription container for list presenters and declares the progress and
 * reset hooks that subclasses implement. Subclasses add each request's Disposable through
 * getDisposables(), and clearDisposables() cancels all of them at once.
 */
package com.telvovik.ipivi.ui.dialogs.edit.input;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.ui.dialogs.blockeduser.DialogsView;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseListPresenter<C extends DialogsView> extends BasePresenter<C> {
    private final CompositeDisposable disposables = new CompositeDisposable();

    // Default-argument bridge: bit 4 of the mask makes "loading" default to true
    public static void showProgress$default(BaseListPresenter presenter, boolean refreshing, boolean loadMore, boolean loading, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showProgress");
        }
        // Other mask bits are ignored, so refreshing and loadMore always pass through as given.
        presenter.showProgress(refreshing, loadMore, (mask & 4) != 0 ? true : loading);
    }

    @Override
    public void clearDisposables() {
        // clear() disposes every held subscription but leaves the container usable, so later
        // requests can still be added to it.
        disposables.clear();
    }

    protected final CompositeDisposable getDisposables() {
        return disposables;
    }

    public abstract void showProgress(boolean refreshing, boolean loadMore, boolean loading);

    public abstract void reset();
}
