/*
 * Loads a page's details text by id through the use case and pushes each outcome to the view. With
 * an id, it first sets the title data, then subscribes with the scheduler helper. Progress is
 * shown on subscribe and hidden in doFinally. Empty text leads to showEmptyDetails, otherwise
 * setDetailsPage. Failures go to the base error handling. Without a page or id, the select-page
 * error is shown instead. Each subscription is kept in one container that clearDisposables
 * empties.
 */
package com.telvovik.ipivi.ui.settings_page_details;

import android.text.TextUtils;

import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.usecase.PageTitleUseCase;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

public final class SettingsPageDetailsPresenterImpl extends SettingsPageDetailsPresenter {
    private final PageTitleUseCase useCase;
    /**
     * Collects every loadPage subscription so that they can all be cancelled together.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public SettingsPageDetailsPresenterImpl(PageTitleUseCase useCase) {
        super();
        this.useCase = useCase;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void loadPage(PageModel page) {
        // A null page and a page with a null id take the same path to showErrorSelectPage.
        Long id = page != null ? page.getId() : null;
        if (id != null) {
            // Sets the title before the request starts, so it is visible while the text loads.
            getViewState().setStartData(page);
            io.reactivex.disposables.Disposable subscription = SchedulerExtensionsKt.applySchedulers(useCase.getPageTitle(id.longValue()))
                    .doOnSubscribe(
                            new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                                @Override
                                public final void accept(io.reactivex.disposables.Disposable it) {
                                    getViewState()
                                            .showProgress(true);
                                }
                            }
                    )
                    .doFinally(
                            new io.reactivex.functions.Action() {
                                @Override
                                public final void run() {
                                    getViewState()
                                            .showProgress(false);
                                }
                            }
                    )
                    .subscribe(new io.reactivex.functions.Consumer<String>() {
                        @Override
                        public final void accept(String detailsPage) {
                            // TextUtils.isEmpty is true for both null and "", and either one shows
                            // the empty-details state.
                            if (TextUtils.isEmpty(detailsPage)) {
                                getViewState()
                                        .showEmptyDetails();
                            } else {
                                SettingsPageDetailsView view = getViewState();
                                view.setDetailsPage(detailsPage);
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable it) {
                            SettingsPageDetailsPresenterImpl presenter = SettingsPageDetailsPresenterImpl.this;
                            SettingsPageDetailsView viewState = presenter.getViewState();
                            // Passes the failure and the current view to the base presenter's
                            // shared error handling.
                            BasePresenter.handleError$default(presenter, viewState, it, true, null, 8, null);
                        }
                    });
            // Each refresh adds another entry here until clearDisposables runs.
            disposables.add(subscription);
        } else {
            getViewState().showErrorSelectPage();
        }
    }

    @Override
    public void clearDisposables() {
        disposables.clear();
    }


}
