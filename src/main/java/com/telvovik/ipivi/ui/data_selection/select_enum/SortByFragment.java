/*
 * Shows every SortBy value as a selectable list and reports the picked value to the host. The
 * current choice travels in the fragment arguments: Companion.newInstance writes it, and onCreate
 * reads it back before the adapter is made. The host context must implement SortByListener, which
 * onAttach checks. onDetach drops that reference, so clicks after that go nowhere.
 */
package com.telvovik.ipivi.ui.data_selection.select_enum;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.telvovik.ipivi.data.model.filter.SortBy;

import java.io.Serializable;
import java.util.HashMap;

public final class SortByFragment extends EnumSelectFragment<SortBy> {

    public static final Companion Companion = new Companion();

    private static final String ARG_SELECTED_ITEM = "arg_selected_item";

    private SortByListener listener;
    /**
     * Item views looked up by id, kept until the view hierarchy is destroyed.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so the cache is emptied to keep them
        // from being handed out later.
        clearViews();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof SortByListener) {
            listener = (SortByListener) context;
        } else {
            // Failing here means a host without the callback can never show this fragment.
            throw new RuntimeException(context + " must implement SelectSortByFragment Listener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable selected = arguments.getSerializable(ARG_SELECTED_ITEM);
            // Absent when newInstance got null, which leaves the selected item unchanged.
            if (selected != null) {
                setSelectedItem((SortBy) selected);
            }
        }
    }

    @Override
    public View findItemView(int id) {
        // Created on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null from findViewById is stored but still counts as a miss, so the next call searches
        // again; before the view exists, null is returned and nothing is cached.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViews() {
        HashMap<Integer, View> viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public interface SortByListener {
        void onSortBySelected(SortBy sortBy);
    }

    @Override
    public EnumAdapter<SortBy> createAdapter() {
        return new EnumAdapter<SortBy>(SortBy.values(), getSelectedItem(),
            new EnumAdapter.OnItemClickListener<SortBy>() {
                @Override
                public void onItemSelected(SortBy selectedItem) {
                    SortByListener listener = SortByFragment.this.listener;
                    // Null after onDetach, so late clicks are dropped.
                    if (listener != null) {
                        listener.onSortBySelected(selectedItem);
                    }
                }
            }) {};
    }

    public static final class Companion {
        private Companion() {
        }

        public static SortByFragment newInstance(SortBy selectedItem) {
            SortByFragment fragment = new SortByFragment();
            Bundle bundle = new Bundle();
            // Null is not stored, so onCreate then leaves the selection unset.
            if (selectedItem != null) {
                bundle.putSerializable(ARG_SELECTED_ITEM, selectedItem);
            }
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
