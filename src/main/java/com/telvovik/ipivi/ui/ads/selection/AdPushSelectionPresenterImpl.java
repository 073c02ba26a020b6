/*
 * Presenter for the ad selection screen, backed by a selection use case and a favorite use case.
 * Both load paths go through one shared pipeline that wraps the request in progress calls and
 * sends either the groups or the error to the view state. Favorite toggles pick one of two use
 * case calls based on the ad's current flag and report the resulting ad back to the view. Every
 * subscription is collected in one container, which clearDisposables empties.
 */
package com.telvovik.ipivi.ui.ads.selection;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.AdSelectionGroupModel;
import com.telvovik.ipivi.usecase.AdSelectionGroupUseCase;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AdPushSelectionPresenterImpl extends AdPushSelectionPresenter {
    private final AdSelectionGroupUseCase selectionUseCase;
    private final AdDetailsUseCase2 favoriteUseCase;

    /**
     * Holds every subscription this presenter starts; clearDisposables disposes them, and new ones
     * can still be added afterwards.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public AdPushSelectionPresenterImpl(AdSelectionGroupUseCase selectionUseCase2, AdDetailsUseCase2 favoriteUseCase2) {
        Intrinsics.checkParameterIsNotNull(selectionUseCase2, "selectionUseCase");
        Intrinsics.checkParameterIsNotNull(favoriteUseCase2, "favoriteUseCase");
        this.selectionUseCase = selectionUseCase2;
        this.favoriteUseCase = favoriteUseCase2;
    }

    /**
     * Shared by loadSelection and loadSelections. Progress is shown on subscribe and hidden in
     * doFinally, which runs after success, error or disposal. On success the groups go to
     * fillAdsList before progress is hidden.
     */
    private final void fetchSelections(Single<List<AdSelectionGroupModel>> rxOperation) {
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIO(rxOperation).doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public final void accept(io.reactivex.disposables.Disposable subscription) {
                getViewState().showLoadingContent(true);
            }
        }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                getViewState().showLoadingContent(false);
            }
        }).subscribe(new io.reactivex.functions.Consumer<List<AdSelectionGroupModel>>() {
            @Override
            public final void accept(List<AdSelectionGroupModel> list) {
                AdSelectionView adSelectionView = getViewState();
                Intrinsics.checkExpressionValueIsNotNull(list, "it");
                adSelectionView.fillAdsList(list);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                AdPushSelectionPresenterImpl presenter = AdPushSelectionPresenterImpl.this;
                AdSelectionView mvpView = presenter.getViewState();
                Intrinsics.checkExpressionValueIsNotNull(mvpView, "viewState");
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // Loading errors pass true as the third argument, while toggleFavorite errors pass
                // false.
                BasePresenter.handleError$default(presenter, mvpView, it, true, null, 8, null);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "rxOperation\n            \u2026 true)\n                })");
        this.disposables.add(disposable);
    }

    @Override
    public void loadSelection(long selectionId) {
        // Loads one selection by id; the activity passes -1 when its intent has no id.
        fetchSelections(this.selectionUseCase.getAdSelectionGroups(selectionId));
    }

    @Override
    public void toggleFavorite(final AdModel adModel) {
        Intrinsics.checkParameterIsNotNull(adModel, "adModel");
        // areEqual against true treats a null favorite flag the same as false. An ad currently
        // marked favorite goes to getAdDetails with the whole model, and any other ad goes to
        // getAdById with its id; in both cases the resulting ad is what the view receives.
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(Intrinsics.areEqual((Object) adModel.getFavorite(), (Object) true) ? this.favoriteUseCase.getAdDetails(adModel) : this.favoriteUseCase.getAdById(adModel.getId())).subscribe(new io.reactivex.functions.Consumer<AdModel>() {
            @Override
            public final void accept(AdModel it) {
                // The returned ad has its pending flag cleared before the view replaces the
                // matching row with it.
                it.setHasPendingOperation(false);
                AdSelectionView mvpView = getViewState();
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                mvpView.showSuccessAddToFavorite(it);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                // On failure the original ad has its pending flag cleared and is pushed back, so
                // its row leaves the pending state before the error is reported.
                adModel.setHasPendingOperation(false);
                getViewState().showSuccessAddToFavorite(adModel);
                AdPushSelectionPresenterImpl presenter = AdPushSelectionPresenterImpl.this;
                AdSelectionView mvpView = presenter.getViewState();
                Intrinsics.checkExpressionValueIsNotNull(mvpView, "viewState");
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                presenter.handleError(mvpView, it, false, null);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "rxOperation\n            \u2026t)\n                    })");
        this.disposables.add(disposable);
    }

    @Override
    public void openCategory(Long categoryId) {
        // A null id, as for a group without a category, leads to the main screen.
        if (categoryId == null) {
            getViewState().goToMain();
        } else {
            getViewState().goToCategory(categoryId);
        }
    }

    @Override
    public void loadSelections() {
        fetchSelections(this.selectionUseCase.getAdSelectionGroups());
    }

    /**
     * Disposes every running load and favorite request.
     */
    @Override
    public void clearDisposables() {
        this.disposables.clear();
    }
}
