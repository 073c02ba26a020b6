/*
 * Loads either the top-level categories or one parent's sub-categories in the background and
 * pushes the result to the view state. Each load shows progress when it is subscribed and hides it
 * when the request finishes, fails or is disposed. It then sends the list through setContent or
 * routes the failure through BasePresenter.handleError. One CompositeDisposable is shared between
 * loads. loadCategories clears it before subscribing, so only the latest load stays subscribed.
 */
package com.telvovik.ipivi.ui.data_selection.category;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;
import com.telvovik.ipivi.ui.sub_category.state.CategoryPage;
import com.telvovik.ipivi.usecase.CategoryUseCase;
import com.telvovik.ipivi.usecase.SubCategoryUseCase;

import java.util.List;

public final class SelectCategoryPresenterImpl extends SelectCategoryPresenter {

    private final CategoryUseCase useCase;
    private final SubCategoryUseCase useCaseSubCategory;
    /**
     * Holds the subscription of the current load; it is cleared on each new load and in
     * clearDisposables.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public SelectCategoryPresenterImpl(CategoryUseCase useCase, SubCategoryUseCase useCaseSubCategory) {
        super();
        this.useCase = useCase;
        this.useCaseSubCategory = useCaseSubCategory;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void loadCategories(Long parentId) {
        io.reactivex.Single request;
        io.reactivex.functions.Consumer onSuccess;
        io.reactivex.functions.Consumer<Throwable> onError;
        // A null parent id selects the top-level use case. Any other id asks the sub-category use
        // case for the children of that id.
        if (parentId == null) {
            // doOnSubscribe shows the spinner before the request starts. doFinally hides it after
            // success, error or disposal, so the spinner never stays on after a superseded load is
            // cleared.
            request = SchedulerExtensionsKt.performOnIOMaybe(this.useCase.getCategories())
                    .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                        @Override
                        public final void accept(io.reactivex.disposables.Disposable it) {
                            SelectCategoryPresenterImpl.this.getViewState().showLoadProgress(true);
                        }
                    })
                    .doFinally(new io.reactivex.functions.Action() {
                        @Override
                        public final void run() {
                            SelectCategoryPresenterImpl.this.getViewState().showLoadProgress(false);
                        }
                    });
            onSuccess = new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object result) {
                    this.onCategoriesLoaded((List) result);
                }

                public final void onCategoriesLoaded(List<CategoryModel> categories) {
                    // Uses setContent$default with mask 2, so totalRecords is left at its default.
                    // The fragment only uses totalRecords for the "show all" entry, which it adds
                    // only when there is a parent, and so never at this level.
                    DataSelectionView.DefaultImpls.setContent$default(SelectCategoryPresenterImpl.this.getViewState(), categories, 0, 2, null);
                }
            };
            onError = new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    SelectCategoryPresenterImpl presenter = SelectCategoryPresenterImpl.this;
                    DataSelectionView viewState = presenter.getViewState();
                    // Errors go through the shared BasePresenter.handleError with the flag true
                    // and mask 8, which leaves its fourth argument at its default.
                    BasePresenter.handleError$default(presenter, viewState, throwable, true, null, 8, null);
                }
            };
        } else {
            // Same progress handling as the top-level branch, but the request loads the
            // sub-categories of parentId.
            request = SchedulerExtensionsKt.performOnIOMaybe(this.useCaseSubCategory.getSubCategories(parentId))
                    .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                        @Override
                        public final void accept(io.reactivex.disposables.Disposable it) {
                            SelectCategoryPresenterImpl.this.getViewState().showLoadProgress(true);
                        }
                    })
                    .doFinally(new io.reactivex.functions.Action() {
                        @Override
                        public final void run() {
                            SelectCategoryPresenterImpl.this.getViewState().showLoadProgress(false);
                        }
                    });
            onSuccess = new io.reactivex.functions.Consumer<CategoryPage>() {
                // The page's items become the list, and its page value is passed as totalRecords,
                // which the fragment shows as the ad count of the "show all" entry.
                @Override
                public final void accept(CategoryPage loadContent) {
                    ((DataSelectionView) SelectCategoryPresenterImpl.this.getViewState()).setContent(loadContent.getItems(), loadContent.getPage());
                }
            };
            onError = new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    // Same error handling as the top-level branch.
                    SelectCategoryPresenterImpl presenter = SelectCategoryPresenterImpl.this;
                    DataSelectionView viewState = presenter.getViewState();
                    BasePresenter.handleError$default(presenter, viewState, throwable, true, null, 8, null);
                }
            };
        }

        // Each call cancels earlier subscriptions before adding a new one, so results from an
        // older request cannot reach the view.
        this.disposables.clear();
        // The result type differs by branch, which is why the consumers are declared without a
        // common element type.
        io.reactivex.disposables.Disposable subscription = request.subscribe(onSuccess, onError);
        this.disposables.add(subscription);
    }

    @Override
    public void clearDisposables() {
        // clear disposes the held subscriptions but keeps the container usable, so a later
        // loadCategories can still add to it.
        disposables.clear();
    }
}
