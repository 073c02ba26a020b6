/*
 * Shows a list of categories for the user to pick from: either the top-level categories, or the
 * sub-categories of a parent passed in the arguments. The presenter loads the data and drives this
 * view through showLoadProgress, setContent and showError. Each of these switches between three
 * areas found by id: the progress spinner, the category list and the error block. The flow is as
 * follows: newInstance writes the arguments, onCreate reads them back, onAttach takes the host as
 * listener, and onViewCreated wires the adapter and starts the first load. Item clicks and refresh
 * taps are routed back to the host listener or to the presenter.
 */
package com.telvovik.ipivi.ui.data_selection.category;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.base.BaseErrorDialogFragment;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.di.dataselection.DataSelectionModule;
import com.telvovik.ipivi.ui.category.CategoryAdapter;
import com.telvovik.ipivi.ui.data_selection.SearchQueryListener;
import com.telvovik.ipivi.ui.view.ErrorView;
import com.telvovik.ipivi.util.view.DimensionUtils;
import com.telvovik.ipivi.util.view.SpacingItemDecoration;
import com.swapix.pl.R;

import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements DataSelectionView, so the presenter can update this screen through its view state
 * without holding the fragment directly.
 */
public final class SelectCategoryFragment extends BaseErrorDialogFragment implements DataSelectionView {
    /**
     * Filled in the static initializer with a single entry; index 0 describes the categoryAdapter
     * property that is backed by categoryAdapterLazy.
     */
    static final KProperty[] propertyDescriptors;
    /**
     * Shared factory instance; its newInstance method is static, so it can also be called through
     * the class.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned by SelectCategoryPresenterBinder.bind. It must be set before onViewCreated, because
     * that method and the refresh handler call loadCategories on it without a null check.
     */
    public SelectCategoryPresenter presenter;


    /**
     * The adapter is built on first access and reads mayChooseParentData at that moment. It must
     * therefore not be touched before onCreate has read the arguments.
     */
    private final kotlin.Lazy categoryAdapterLazy = LazyKt.lazy(new CategoryAdapterInitializer());

    public SelectCategoryFragment() {
    }

    // доступ к полям фрагмента из вложенных классов
    public static final CategoryAdapter getCategoryAdapterOf(SelectCategoryFragment fragment) {
        return fragment.getCategoryAdapter2();
    }

    public static final void setEmptyStateVisible(SelectCategoryFragment fragment, boolean show) {
        fragment.updateEmptyState(show);
    }

    public static final SelectCategoryListener getListener(SelectCategoryFragment fragment) {
        return fragment.listener;
    }

    public static final boolean isParentSelectable(SelectCategoryFragment fragment) {
        return fragment.mayChooseParentData;
    }

    public static final CategoryModel getParentCategoryOf(SelectCategoryFragment fragment) {
        return fragment.parentCategory;
    }

    /**
     * Maps view ids to views found under the current root view. The entries belong to one view
     * hierarchy, which is why onDestroyView clears the cache.
     */
    private HashMap viewCache7;

    /**
     * Returns the cached view, or falls back to findViewById on the current root and stores the
     * result, even when that result is null. Returns null while there is no root view, and callers
     * here dereference the result directly, so they must run while the view exists.
     */
    public View findCachedView(int id) {
        if (this.viewCache7 == null) {
            this.viewCache7 = new HashMap();
        }

        // A cached null also falls into this branch, so an id that was missing earlier is looked
        // up again on the next call.
        View view = (View) this.viewCache7.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache7.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache7 != null) {
            this.viewCache7.clear();
        }

    }

    @Override
    public void showLoadProgress(boolean show) {
        // When loading starts, both the list and the error block are hidden and only the spinner
        // shows. When loading ends, only the spinner is hidden, leaving setContent (through the
        // adapter observer) or showError to reveal what comes next.
        if (show) {
            RelativeLayout errorBlock = (ErrorView) this.findCachedView(ViewIds.errorBlock);
            // 8 is View.GONE and 0 is View.VISIBLE, the standard Android visibility constants.
            errorBlock.setVisibility(8);
            ViewGroup categoryList = (RecyclerView) this.findCachedView(ViewIds.categoryList);
            categoryList.setVisibility(8);
            View progress = this.findCachedView(ViewIds.progressLoadingContent);
            progress.setVisibility(0);
        } else {
            View progress = this.findCachedView(ViewIds.progressLoadingContent);
            progress.setVisibility(8);
        }

    }

    /**
     * Host activity, taken in onAttach and cleared in onDetach. The click paths therefore check it
     * for null before use.
     */
    private SelectCategoryListener listener;
    /**
     * Optional: set only when the host also implements SearchQueryListener, and used to push the
     * screen title.
     */
    private SearchQueryListener dataSelectionListener;
    // mayChooseParentData определяет, необходимо ли показывать опцию "Показать все" в начале списка
    private boolean mayChooseParentData = true;
    // в качестве родительской категории может придти либо соответствующая обекту CategoryModel, либо null
    private CategoryModel parentCategory;

    /**
     * Called from the adapter observer. true turns the error block into an empty-list message with
     * no description and no refresh button, and hides the list. false hides the block and shows
     * the list again.
     */
    private final void updateEmptyState(boolean show) {
        if (show) {
            ((ErrorView) this.findCachedView(ViewIds.errorBlock)).setDescriptionVisible(false);
            ((ErrorView) this.findCachedView(ViewIds.errorBlock)).setRefreshButtonVisible(false);
            ViewGroup categoryList = (RecyclerView) this.findCachedView(ViewIds.categoryList);
            categoryList.setVisibility(8);
            // getString needs an attached context, so the title is only replaced while attached.
            // Otherwise the block keeps whatever title it showed before.
            if (this.getContext() != null) {
                ErrorView searchFailErrorModel = (ErrorView) this.findCachedView(ViewIds.errorBlock);
                String title = this.getString(R.string.select_category_empty_list);
                searchFailErrorModel.setTitle(title);
            }
            RelativeLayout errorBlock = (ErrorView) this.findCachedView(ViewIds.errorBlock);
            errorBlock.setVisibility(0);
        } else {
            RelativeLayout errorBlock = (ErrorView) this.findCachedView(ViewIds.errorBlock);
            errorBlock.setVisibility(8);
            ViewGroup categoryList = (RecyclerView) this.findCachedView(ViewIds.categoryList);
            categoryList.setVisibility(0);
        }

    }

    /**
     * Resolves categoryAdapterLazy; on the first call this runs CategoryAdapterInitializer, and
     * later calls return the same adapter.
     */
    private final CategoryAdapter getCategoryAdapter2() {
        kotlin.Lazy lazy = this.categoryAdapterLazy;
        KProperty property = propertyDescriptors[0];
        return (CategoryAdapter) lazy.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the hierarchy that was just destroyed. Clearing the cache
        // forces fresh lookups when the view is created again.
        this.clearViewCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
        this.dataSelectionListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_select_category, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement SelectCategoryListener, or attaching fails with a
        // RuntimeException. SearchQueryListener is checked separately and is not required.
        if (context instanceof SelectCategoryFragment.SelectCategoryListener) {
            this.listener = (SelectCategoryFragment.SelectCategoryListener) context;
        } else {
            throw new RuntimeException(context + " must implement SelectCategoryFragment Listener");
        }

        if (context instanceof SearchQueryListener) {
            this.dataSelectionListener = (SearchQueryListener) context;
        }

    }


    /**
     * Order matters here. The observer and the adapter are wired to the list before loadCategories
     * runs, so whatever the presenter delivers lands in an adapter that is already shown and
     * already triggers the empty-state check.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every full data change. An item count of 0 (or less) shows the empty message,
        // and any other count shows the list.
        this.getCategoryAdapter2().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                SelectCategoryFragment.setEmptyStateVisible(SelectCategoryFragment.this, SelectCategoryFragment.getCategoryAdapterOf(SelectCategoryFragment.this).getItemCount() <= 0);
            }
        });
        RecyclerView categoryList = (RecyclerView) this.findCachedView(ViewIds.categoryList);
        // After the adapter is attached, an 8 dp spacing decoration, converted to pixels, is added
        // between items.
        categoryList.setAdapter(this.getCategoryAdapter2());
        ((RecyclerView) this.findCachedView(ViewIds.categoryList)).addItemDecoration(new SpacingItemDecoration(true, DimensionUtils.dpToPx(8)));
        // загружаем категории
        SelectCategoryPresenter currentPresenter = this.presenter;
        CategoryModel currentParent = this.parentCategory;
        // A null id asks the presenter for the top-level categories; a parent's id asks for that
        // parent's sub-categories.
        currentPresenter.loadCategories(currentParent != null ? currentParent.getId() : null);
        // обновляем заголовок при загрузке фрагмента
        SearchQueryListener queryListener = this.dataSelectionListener;
        if (queryListener != null) {
            CategoryModel titleParent = this.parentCategory;
            String title;
            // The title falls back to the generic select-category string when there is no parent
            // or the parent has no name.
            if (titleParent == null || (title = titleParent.getName()) == null) {
                title = this.getString(R.string.select_category_title);
            }

            queryListener.onQueryChanged(title);
        }

        ((ErrorView) this.findCachedView(ViewIds.errorBlock)).setOnClickRefreshButton(new SelectCategoryFragment.OnRefreshClickHandler());
    }

    /**
     * Copies recordsList into a new list, so a null input becomes an empty list, which the
     * observer then shows as the empty state. When there is a parent and choosing it is allowed, a
     * new CategoryModel with only a name and an ad count is put first. For example, a parent with
     * 3 sub-categories and totalRecords 42 gives 4 items, the first being the "show all" entry
     * with ad count 42.
     */
    @Override
    public void setContent(List<CategoryModel> recordsList, int totalRecords) {
        List<CategoryModel> items = new ArrayList<>();
        if (recordsList != null) {
            items.addAll(recordsList);
        }
        // добавляем в начало списка категорий дополнительную опцию "Показать все"
        if (this.parentCategory != null && mayChooseParentData && this.getContext() != null) {
            CategoryModel showAllItem = new CategoryModel();
            showAllItem.setName(this.getString(R.string.select_category_show_all));
            showAllItem.setAdCount(totalRecords);
            items.add(0, showAllItem);
        }

        this.getCategoryAdapter2().setCategories(items);
    }

    /**
     * Unlike the empty state, this shows the description and the refresh button, with a fixed
     * failure title and errorMsg as the description. The spinner is left for showLoadProgress to
     * hide.
     */
    @Override
    public void showError(boolean showRefresh, String errorMsg) {
        ViewGroup categoryList = (RecyclerView) this.findCachedView(ViewIds.categoryList);
        categoryList.setVisibility(8);
        ((ErrorView) this.findCachedView(ViewIds.errorBlock)).setDescriptionVisible(true);
        ((ErrorView) this.findCachedView(ViewIds.errorBlock)).setRefreshButtonVisible(true);
        ErrorView errorView = (ErrorView) this.findCachedView(ViewIds.errorBlock);
        String title = this.getString(R.string.screen_search_fail_search_title);
        errorView.setTitle(title);
        ((ErrorView) this.findCachedView(ViewIds.errorBlock)).setDescription(errorMsg);
        RelativeLayout errorBlock = (ErrorView) this.findCachedView(ViewIds.errorBlock);
        errorBlock.setVisibility(0);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back what Companion.newInstance stored. An absent parent key yields null, which
        // means the top-level categories, and the flag defaults to true.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.parentCategory = (CategoryModel) arguments.getParcelable("arg_parent_category");
            this.mayChooseParentData = arguments.getBoolean("arg_may_select_parent_data", true);
        }


    }

    /**
     * onCategorySelected reports a pick among the top-level categories. onParentCategorySelected
     * reports a pick made inside a parent and receives either a sub-category or the parent itself.
     */
    public interface SelectCategoryListener {
        void onCategorySelected(CategoryModel category);

        void onParentCategorySelected(CategoryModel category);
    }

    public static final class Companion {


        /**
         * Bit 1 of mask means parentCategory was left out, so it becomes null. Bit 2 means
         * mayChooseParentData was left out, so it becomes true. For example, mask 3 ends in
         * newInstance(null, true).
         */
        public static SelectCategoryFragment newInstance$default(SelectCategoryFragment.Companion companion, CategoryModel parentCategory, boolean mayChooseParentData, int mask, Object marker) {
            if ((mask & 1) != 0) {
                parentCategory = null;
            }

            if ((mask & 2) != 0) {
                mayChooseParentData = true;
            }

            return companion.newInstance(parentCategory, mayChooseParentData);
        }

        public static SelectCategoryFragment newInstance(CategoryModel parentCategory, boolean mayChooseParentData) {
            SelectCategoryFragment fragment = new SelectCategoryFragment();
            Bundle args = new Bundle();
            // A null parent is not stored at all; onCreate then reads it back as null.
            if (parentCategory != null) {
                args.putParcelable("arg_parent_category", parentCategory);
            }

            args.putBoolean("arg_may_select_parent_data", mayChooseParentData);
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    // создаёт презентер через DI-компонент
    public final SelectCategoryPresenter getProgressDialog3() {
        // Builds the presenter through the application's DI component, passing a new
        // DataSelectionModule on each call. The binder calls this when it needs a presenter.
        return AdvertisementPlatformApp.Companion.getAppComponent().dataSelectionModule(new DataSelectionModule()).build();
    }

    /**
     * Returns the field set by the binder; the refresh handler reloads through it.
     */
    public final SelectCategoryPresenter getErrorDisplayer4() {
        return this.presenter;
    }

    static {
        // Runs once when the class loads and registers the categoryAdapter property reference in
        // propertyDescriptors.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl categoryAdapterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SelectCategoryFragment.class), "categoryAdapter", "getCategoryAdapter()Lcom/telvovik/ipivi/ui/category/CategoryAdapter;");
        Reflection.property1(categoryAdapterProperty);
        properties[0] = categoryAdapterProperty;
        propertyDescriptors = properties;
    }

    /**
     * Set as the error block's refresh action. It reloads the same level the fragment shows, using
     * the parent's id, or null when the fragment shows the top level.
     */
    final class OnRefreshClickHandler extends Lambda implements Function1 {

        OnRefreshClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object view) {
            this.onRefreshClick((View) view);
            return Unit.INSTANCE;
        }

        public final void onRefreshClick(View it) {
            SelectCategoryPresenter currentPresenter = getErrorDisplayer4();
            CategoryModel parent = SelectCategoryFragment.getParentCategoryOf(SelectCategoryFragment.this);
            currentPresenter.loadCategories(parent != null ? parent.getId() : null);
        }

    }

    /**
     * Creates the adapter with the parent-selectable flag and a click listener that reports each
     * pick to the host.
     */
    final class CategoryAdapterInitializer extends Lambda<CategoryAdapter> implements Function0<CategoryAdapter> {

        CategoryAdapterInitializer() {
            super(0);
        }

        @Override
        public final CategoryAdapter invoke() {
            return new CategoryAdapter(
                    isParentSelectable(SelectCategoryFragment.this),
                    new CategoryAdapter.OnCategoryClickListener() {
                        @Override
                        public void onCategoryClick(CategoryModel category) {
                            CategoryModel parentCategory = getParentCategoryOf(SelectCategoryFragment.this);
                            // Without a parent, every click is a top-level choice. Inside a
                            // parent, an item with a null id is taken as the "show all" entry and
                            // reports the parent itself. Any other item reports that sub-category,
                            // also through onParentCategorySelected.
                            if (parentCategory == null) {
                                SelectCategoryListener listener = SelectCategoryFragment.getListener(SelectCategoryFragment.this);
                                // The listener is null after onDetach, so a click that arrives
                                // then does nothing.
                                if (listener != null) {
                                    listener.onCategorySelected(category);
                                }
                            } else if (category.getId() == null) {
                                SelectCategoryListener listener = SelectCategoryFragment.getListener(SelectCategoryFragment.this);
                                if (listener != null) {
                                    listener.onParentCategorySelected(parentCategory);
                                }
                            } else {
                                SelectCategoryListener listener = SelectCategoryFragment.getListener(SelectCategoryFragment.this);
                                if (listener != null) {
                                    listener.onParentCategorySelected(category);
                                }
                            }
                        }
                    }
            );
        }

    }
}
