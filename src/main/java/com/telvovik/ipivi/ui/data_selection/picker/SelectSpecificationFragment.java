/*
 * Lets the user pick one child specification under a parent specification that arrives in the
 * fragment arguments, and reports the pair to the host through SpecificationSelectListener. The
 * host activity must implement that listener, and may also implement SearchBarHost. The presenter
 * is injected into mPresenter and fetches either the full child list or search results; it calls
 * back showProgress, showError and setContent. setContent fills the adapter, and the adapter's
 * change observer then switches between the list, the error block and the find-mode empty block
 * through showContentState. The call order matters: onAttach sets the listeners, onCreate reads
 * the arguments, and onViewCreated builds the views and starts loading, which throws if mPresenter
 * is still unset.
 */
package com.telvovik.ipivi.ui.data_selection.picker;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.base.BaseErrorDialogFragment;
import com.telvovik.ipivi.data.model.SpecificationModel;
import com.telvovik.ipivi.di.selection2.SpecificationModule;
import com.telvovik.ipivi.ui.data_selection.SearchBarHost;
import com.telvovik.ipivi.ui.view.ErrorView;
import com.telvovik.ipivi.util.view.DimensionUtils;
import com.telvovik.ipivi.util.view.SpacingItemDecoration;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.swapix.pl.R;

import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;

public final class SelectSpecificationFragment extends BaseErrorDialogFragment implements SelectionView {
    /**
     * Holds the single property reference for the lazily built adapter. The static block fills it
     * and getAdapter reads entry 0.
     */
    static final KProperty[] $$delegatedProperties;
    public static final Companion Companion = new Companion(null);
    /**
     * Comes from the fragment arguments in onCreate. When it or its id is null, onViewCreated
     * shows an error and nothing is ever loaded.
     */
    private SpecificationModel parentSpecification;
    private SpecificationModel selectedSpecification;
    /**
     * Set in onAttach and cleared in onDetach, so a selection made after detach is dropped.
     */
    private SpecificationSelectListener listener;
    /**
     * Only assigned when the host implements both interfaces. It is not cleared in onDetach.
     */
    private SearchBarHost searchListener;
    /**
     * Holds the latest search text typed in find mode. showContentState reads it to decide whether
     * to show the "nothing found" block and to fill in its title.
     */
    private String lastSearch;
    private boolean findMode;
    /**
     * The adapter is built on the first getAdapter call, which happens in onViewCreated after
     * onCreate has read selectedSpecification. A tapped item is forwarded only when both the
     * parent and the listener are non-null; otherwise the tap has no effect.
     */
    private final kotlin.Lazy adapter$delegate = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<SpecificationAdapter>() {
        @Override
        public final SpecificationAdapter invoke() {
            return new SpecificationAdapter(null, SelectSpecificationFragment.this.selectedSpecification, new SpecificationAdapter.OnSpecificationSelectedListener() {
                @Override
                public void onSpecificationSelected(SpecificationModel specification) {
                    SpecificationModel parent = SelectSpecificationFragment.this.parentSpecification;
                    if (parent != null) {
                        SpecificationSelectListener selectListener = SelectSpecificationFragment.this.listener;
                        if (selectListener != null) {
                            selectListener.onSpecificationSelected(parent, specification);
                        }
                    }
                }
            }, 1, null);
        }
    });
    /**
     * Public so that SpecificationFragmentBinder can assign the presenter it obtains from
     * providePresenter.
     */
    public SpecificationPresenter mPresenter;
    /**
     * Caches views by id for the current view hierarchy. It is emptied in onDestroyView.
     */
    private HashMap _$_findViewCache;

    private final SpecificationAdapter getAdapter() {
        kotlin.Lazy delegate = this.adapter$delegate;
        KProperty property = $$delegatedProperties[0];
        return (SpecificationAdapter) delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_select_location, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The SearchBarHost check is nested inside the listener check. A context that implements
        // only SearchBarHost still throws, and a listener without SearchBarHost simply leaves
        // searchListener null.
        if (context instanceof SpecificationSelectListener) {
            this.listener = (SpecificationSelectListener) context;
            if (context instanceof SearchBarHost) {
                this.searchListener = (SearchBarHost) context;
            }

        } else {
            throw new RuntimeException(context + " must implement SelectSpecificationFragment Listener");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Outside find mode the search item is inflated. In find mode onCreate has turned the
        // options menu off, so the super call is only a fallback.
        if (this.findMode) {
            super.onCreateOptionsMenu(menu, inflater);
        } else {
            inflater.inflate(R.menu.menu_search, menu);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a context, getString and the view setup below cannot run, so the view is left
        // empty.
        if (this.getContext() == null) {
            return;
        }

        SpecificationModel parent = this.parentSpecification;
        // Both a missing parent and a parent with a null id lead to the error state with the
        // select-specification message. The list, the search bar and loading are all skipped.
        if ((parent != null ? parent.getId() : null) == null) {
            String message = this.getString(R.string.filter_error_select_specification);
            this.showError(true, message);
        } else {
            ((RecyclerView) this._$_findCachedViewById(ViewIds.singleChoiceLocationsRecyclerView)).addItemDecoration(new SpacingItemDecoration(true, DimensionUtils.dpToPx(1)));
            ErrorView emptyBlock = (ErrorView) this._$_findCachedViewById(ViewIds.emptyBlock);
            String hint = this.getString(R.string.filter_select_location_empty_find_hint);
            emptyBlock.setDescription(hint);
            RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(ViewIds.singleChoiceLocationsRecyclerView);
            recyclerView.setAdapter(this.getAdapter());
            // Only the full onChanged notification is observed, so item-range notifications from
            // the adapter do not refresh the empty or list state.
            this.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    // For example, a result with 0 items gives isEmpty true, so the list is hidden
                    // and an empty or error block is chosen instead.
                    boolean isEmpty = SelectSpecificationFragment.this.getAdapter().getItemCount() <= 0;
                    SelectSpecificationFragment.this.showContentState(isEmpty);
                }
            });
            if (this.getContext() != null) {
                // In find mode the host's search bar gets a watcher that runs a search on every
                // edit. Otherwise the host receives null, so no search happens from typing.
                if (this.findMode) {
                    SearchBarHost host = this.searchListener;
                    if (host != null) {
                        host.onCreateSearchBar(new TextWatcher() {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                String search;
                                // A null Editable is treated as an empty query.
                                if (s != null) {
                                    search = s.toString();
                                } else {
                                    search = "";
                                }

                                // The text is stored before the search starts, so when results
                                // arrive showContentState sees the query that produced them.
                                SelectSpecificationFragment.this.lastSearch = search;
                                SpecificationModel parentModel = SelectSpecificationFragment.this.parentSpecification;
                                if (parentModel != null) {
                                    Long parentId = parentModel.getId();
                                    if (parentId != null) {
                                        long id = parentId;
                                        // getPresenter throws if no presenter has been bound yet.
                                        SelectSpecificationFragment.this.getPresenter().searchSpecifications(id, SelectSpecificationFragment.this.lastSearch);
                                    }
                                }

                            }
                        });
                    }
                } else {
                    SearchBarHost host = this.searchListener;
                    if (host != null) {
                        host.onCreateSearchBar(null);
                    }
                }
            }

            // Both modes load the full child list first; in find mode, typing then replaces it
            // with search results.
            this.loadSpecifications();
            ((ErrorView) this._$_findCachedViewById(ViewIds.errorBlock)).setOnClickRefreshButton(new kotlin.jvm.functions.Function1() {
                @Override
                public Object invoke(Object clicked) {
                    // Casts the Kotlin function argument to the clicked View and returns Unit as
                    // Function1 requires.
                    this.onClick((View) clicked);
                    return Unit.INSTANCE;
                }

                public final void onClick(View it) {
                    SelectSpecificationFragment.this.loadSpecifications();
                }
            });
        }
    }

    /**
     * Does nothing when the parent or its id is missing. Throws when the presenter has not been
     * bound.
     */
    private final void loadSpecifications() {
        SpecificationModel parent = this.parentSpecification;
        if (parent != null) {
            Long id = parent.getId();
            if (id != null) {
                long parentId = id;
                SpecificationPresenter presenter = this.mPresenter;
                if (presenter == null) {
                    // reports the uninitialized presenter and never returns
                    Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                    throw null;
                }
                presenter.loadSpecifications(parentId);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy. Clearing the cache makes lookups
        // after the view is recreated find the new views.
        this.clearViewCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the selection listener is dropped here; searchListener keeps its reference.
        this.listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item asks the host to clear its search bar and consumes the event. Without a
        // host the item falls through to the default handling.
        if (item.getItemId() == R.id.item_search) {
            SearchBarHost host = this.searchListener;
            if (host != null) {
                host.clearSearchBar();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, all three fields keep their defaults: null specifications and
        // findMode false.
        Bundle args = this.getArguments();
        if (args != null) {
            this.parentSpecification = (SpecificationModel) args.getParcelable("arg_parent_specification");
            this.selectedSpecification = (SpecificationModel) args.getParcelable("arg_selected_specification");
            this.findMode = args.getBoolean("arg_find_specification", false);
        }

        // the search menu is only offered outside of search mode
        this.setHasOptionsMenu(!this.findMode);
    }

    /**
     * The adapter's observer reacts to the new items and picks which block to show.
     */
    @Override
    public void setContent(List<SpecificationModel> items) {
        this.getAdapter().setItems(items);
    }

    /**
     * Looks a view up in the current root and caches the result. It returns null when the fragment
     * has no view, and callers cast and use the result without a null check, so they must only run
     * while the view exists. A null lookup result is stored but looked up again on the next call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Throws through Intrinsics when mPresenter was never bound, instead of returning null.
     */
    public final SpecificationPresenter getPresenter() {
        SpecificationPresenter presenter = this.mPresenter;
        if (presenter == null) {
            // reports the uninitialized presenter and never returns
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }

        return presenter;
    }

    /**
     * Builds a new SpecificationPresenter from the application component extended with
     * SpecificationModule. SpecificationFragmentBinder calls this to supply the presenter.
     */
    public final SpecificationPresenter providePresenter() {
        return AdvertisementPlatformApp.Companion.getAppComponent().plus(new SpecificationModule()).specificationPresenter();
    }

    @Override
    public void showProgress(boolean isShow) {
        // Turning progress on hides the error, list and empty blocks and passes the progress block
        // to invisible with its default flag. Turning it off only hides the progress block,
        // leaving the other blocks as they were until setContent or showError changes them.
        if (isShow) {
            ErrorView errorBlock = (ErrorView) this._$_findCachedViewById(ViewIds.errorBlock);
            ViewExtensionsKt.hide(errorBlock);
            RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(ViewIds.singleChoiceLocationsRecyclerView);
            ViewExtensionsKt.hide(recyclerView);
            RelativeLayout emptyState = (RelativeLayout) this._$_findCachedViewById(ViewIds.emptyStateForFind);
            ViewExtensionsKt.hide(emptyState);
            RelativeLayout progressBlock = (RelativeLayout) this._$_findCachedViewById(ViewIds.progressBlock);
            ViewExtensionsKt.invisible$default(progressBlock, false, 1, null);
        } else {
            RelativeLayout progressBlock = (RelativeLayout) this._$_findCachedViewById(ViewIds.progressBlock);
            ViewExtensionsKt.hide(progressBlock);
        }

    }

    @Override
    public void showError(boolean isError, String message) {
        // Hides the list and the empty block, then fills the error block with a fixed title, the
        // given message, the description and the refresh button, and passes it to invisible with
        // its default flag.
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(ViewIds.singleChoiceLocationsRecyclerView);
        ViewExtensionsKt.hide(recyclerView);
        RelativeLayout emptyState = (RelativeLayout) this._$_findCachedViewById(ViewIds.emptyStateForFind);
        ViewExtensionsKt.hide(emptyState);
        ErrorView errorBlock = (ErrorView) this._$_findCachedViewById(ViewIds.errorBlock);
        errorBlock.setDescriptionVisible(true);
        errorBlock.setRefreshButtonVisible(true);
        String title = this.getString(R.string.screen_search_fail_search_title);
        errorBlock.setTitle(title);
        errorBlock.setDescription(message);
        ViewExtensionsKt.invisible$default(errorBlock, false, 1, null);
    }

    // In search mode an empty result shows the "nothing found" block only when a query was typed.
    private final void showContentState(boolean isEmptyState) {
        ViewGroup shownView;
        // The three outcomes are: a non-empty list shows the list; an empty list outside find mode
        // uses the error block with the select-specification title and no description or refresh
        // button; an empty list in find mode hides the error block and uses the empty block. For
        // example, a search for "ab" with 0 results sets the empty block title from the format
        // string with "ab".
        if (isEmptyState) {
            RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(ViewIds.singleChoiceLocationsRecyclerView);
            ViewExtensionsKt.hide(recyclerView);
            if (this.findMode) {
                ErrorView errorBlock = (ErrorView) this._$_findCachedViewById(ViewIds.errorBlock);
                ViewExtensionsKt.hide(errorBlock);
                CharSequence search = this.lastSearch;
                boolean isSearchEmpty;
                if (search != null && search.length() != 0) {
                    isSearchEmpty = false;
                } else {
                    isSearchEmpty = true;
                }

                // With no query typed, both the list and the empty block stay hidden, so nothing
                // is shown.
                if (isSearchEmpty) {
                    RelativeLayout emptyState = (RelativeLayout) this._$_findCachedViewById(ViewIds.emptyStateForFind);
                    ViewExtensionsKt.hide(emptyState);
                } else {
                    RelativeLayout emptyState = (RelativeLayout) this._$_findCachedViewById(ViewIds.emptyStateForFind);
                    ViewExtensionsKt.invisible$default(emptyState, false, 1, null);
                    ErrorView emptyBlock = (ErrorView) this._$_findCachedViewById(ViewIds.emptyBlock);
                    String title = this.getString(R.string.filter_select_location_empty_find_title, new Object[]{this.lastSearch});
                    emptyBlock.setTitle(title);
                }
                // Find mode returns here, so the shared call at the end is reached only by the
                // other two branches.
                return;
            }

            RelativeLayout emptyState = (RelativeLayout) this._$_findCachedViewById(ViewIds.emptyStateForFind);
            ViewExtensionsKt.hide(emptyState);
            ErrorView errorBlock = (ErrorView) this._$_findCachedViewById(ViewIds.errorBlock);
            shownView = errorBlock;
            errorBlock.setDescriptionVisible(false);
            errorBlock.setRefreshButtonVisible(false);
            String title = this.getString(R.string.filter_error_select_specification);
            errorBlock.setTitle(title);
        } else {
            ErrorView errorBlock = (ErrorView) this._$_findCachedViewById(ViewIds.errorBlock);
            ViewExtensionsKt.hide(errorBlock);
            RelativeLayout emptyState = (RelativeLayout) this._$_findCachedViewById(ViewIds.emptyStateForFind);
            ViewExtensionsKt.hide(emptyState);
            shownView = (RecyclerView) this._$_findCachedViewById(ViewIds.singleChoiceLocationsRecyclerView);
        }

        ViewExtensionsKt.invisible$default(shownView, false, 1, null);
    }

    static {
        // Registers the adapter property reference that getAdapter reads.
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SelectSpecificationFragment.class), "adapter", "getAdapter()Lcom/telvovik/ipivi/ui/data_selection/select_specification/SpecificationAdapter;");
        Reflection.property1(property);
        $$delegatedProperties = new KProperty[]{property};
    }

    public static final class Companion {
        /**
         * The parent is always stored, even when null, which leads to the error state in
         * onViewCreated. The selected specification is stored only when it is non-null.
         */
        public static SelectSpecificationFragment newInstance(SpecificationModel parentSpec, SpecificationModel selectedSpecification, boolean findMode) {
            SelectSpecificationFragment fragment = new SelectSpecificationFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean("arg_find_specification", findMode);
            arguments.putParcelable("arg_parent_specification", parentSpec);
            if (selectedSpecification != null) {
                arguments.putParcelable("arg_selected_specification", selectedSpecification);
            }

            fragment.setArguments(arguments);
            return fragment;
        }

        private Companion() {
        }

        /**
         * Delegates to the private constructor and is used by the static Companion field.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        // bit 4 of the mask means findMode was left at its default value
        public static SelectSpecificationFragment newInstance$default(Companion companion, SpecificationModel parentSpec, SpecificationModel selectedSpecification, boolean findMode, int mask, Object marker) {
            // For example, a mask of 4 or 5 forces findMode to false, while a mask of 3 keeps the
            // value passed in.
            if ((mask & 4) != 0) {
                findMode = false;
            }

            return companion.newInstance(parentSpec, selectedSpecification, findMode);
        }
    }

    /**
     * The host receives both the parent and the chosen child specification.
     */
    public interface SpecificationSelectListener {
        void onSpecificationSelected(SpecificationModel parentSpecification, SpecificationModel selectedSpecification);
    }
}
