package com.telvovik.ipivi.ui.ads.selection;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.AdSelectionGroupModel;
import com.telvovik.ipivi.usecase.AdSelectionGroupUseCase;
import com.telvovik.ipivi.usecase.FavoriteUseCase;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import h.a.m_2;

import j.w.d.j_2;

import java.util.List;

/**
 * Loads selection groups and toggles favorites. Every subscription is added to disposables.
 */
public final class AdPushSelectionPresenterImpl extends AdPushSelectionPresenter {
    private final AdSelectionGroupUseCase selectionUseCase;
    private final FavoriteUseCase favoriteUseCase;

    private final h.a.s.a_2 disposables = new h.a.s.a_2();

    public AdPushSelectionPresenterImpl(AdSelectionGroupUseCase selectionUseCase2, FavoriteUseCase favoriteUseCase2) {
        j_2.b(selectionUseCase2, "selectionUseCase");
        j_2.b(favoriteUseCase2, "favoriteUseCase");
        this.selectionUseCase = selectionUseCase2;
        this.favoriteUseCase = favoriteUseCase2;
    }

    /**
     * Shared by both load paths. On subscribe the loading state is shown, the a_2 step hides it,
     * and success fills the list. Errors go to handleError$default with true as the third
     * argument.
     */
    private final void fetchSelections(m_2<List<AdSelectionGroupModel>> rxOperation) {
        h.a.s.b_2 disposable = SchedulerExtensionsKt.performOnIOFlowable(rxOperation).a(new h.a.u.d_2<h.a.s.b_2>() {
            @Override
            public final void a(h.a.s.b_2 subscription) {
                f().showLoadingContent(true);
            }
        }).a(new h.a.u.a_2() {
            @Override
            public final void run() {
                f().showLoadingContent(false);
            }
        }).a(new h.a.u.d_2<List<AdSelectionGroupModel>>() {
            @Override
            public final void a(List<AdSelectionGroupModel> list) {
                AdSelectionView adSelectionView = f();
                j_2.a(list, "it");
                adSelectionView.fillAdsList(list);
            }
        }, new h.a.u.d_2<Throwable>() {
            @Override
            public final void a(Throwable it) {
                AdPushSelectionPresenterImpl presenter = AdPushSelectionPresenterImpl.this;
                AdSelectionView mvpView = presenter.f();
                j_2.a(mvpView, "viewState");
                j_2.a(it, "it");
                BasePresenter.handleError$default(presenter, mvpView, it, true, null, 8, null);
            }
        });
        j_2.a(disposable, "rxOperation\n            \u2026 true)\n                })");
        this.disposables.b(disposable);
    }

    @Override
    public void loadSelection(long selectionId) {
        fetchSelections(this.selectionUseCase.getAdSelectionGroups(selectionId));
    }

    @Override
    public void toggleFavorite(final AdModel adModel) {
        j_2.b(adModel, "adModel");
        // favorite equal to true removes the ad. false or null adds it by id.
        h.a.s.b_2 disposable = SchedulerExtensionsKt.performOnIOSingle(j_2.a((Object) adModel.getFavorite(), (Object) true) ? this.favoriteUseCase.removeFromFavorites(adModel) : this.favoriteUseCase.addToFavorites(adModel.getId())).a(new h.a.u.d_2<AdModel>() {
            @Override
            public final void a(AdModel it) {
                // The ad returned by the use case is cleared of its pending flag before the view
                // redraws it.
                it.setHasPendingOperation(false);
                AdSelectionView mvpView = f();
                j_2.a(it, "it");
                mvpView.showSuccessAddToFavorite(it);
            }
        }, new h.a.u.d_2<Throwable>() {
            @Override
            public final void a(Throwable it) {
                // On failure the original ad is cleared of its pending flag and sent back, so its
                // row is redrawn without the pending state. The error is reported afterwards.
                adModel.setHasPendingOperation(false);
                f().showSuccessAddToFavorite(adModel);
                AdPushSelectionPresenterImpl presenter = AdPushSelectionPresenterImpl.this;
                AdSelectionView mvpView = presenter.f();
                j_2.a(mvpView, "viewState");
                j_2.a(it, "it");
                presenter.onError(mvpView, it);
            }
        });
        j_2.a(disposable, "rxOperation\n            \u2026t)\n                    })");
        this.disposables.b(disposable);
    }

    @Override
    public void openCategory(Long categoryId) {
        // A null category id leads to the main screen instead of a category list.
        if (categoryId == null) {
            f().goToMain();
        } else {
            f().goToCategory(categoryId);
        }
    }

    @Override
    public void loadSelections() {
        fetchSelections(this.selectionUseCase.getNewsAdSelectionGroups());
    }
}
