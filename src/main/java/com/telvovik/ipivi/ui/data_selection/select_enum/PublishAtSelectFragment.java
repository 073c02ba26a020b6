/*
 * Lets the user pick one PublishAt value from all of its values and reports each pick to the
 * hosting context. The host must implement PublishAtListener: it is captured in onAttach and
 * cleared in onDetach. The factory stores an optional initial choice in the arguments, and
 * onCreate restores it. With no stored value, nothing starts selected. Looked-up views are cached
 * by id and the cache is emptied when the view is destroyed.
 */
package com.telvovik.ipivi.ui.data_selection.select_enum;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.telvovik.ipivi.data.model.filter.PublishAt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.HashMap;

public final class PublishAtSelectFragment extends EnumSelectFragment<PublishAt> {

    /**
     * Entry point for creating instances with their arguments.
     */
    public static final Companion FACTORY = new Companion(null);

    private PublishAtListener listener;

    /**
     * Lets the anonymous adapter listener read the private listener field.
     */
    public static final PublishAtListener access$getListener$p(PublishAtSelectFragment $this) {
        return $this.listener;
    }

    /**
     * Created on first lookup; keys are boxed view ids.
     */
    private HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The base onDestroyView already calls clearViews, so this second clear finds the map
        // empty.
        this.clearViews();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach the adapter callback finds null and drops clicks.
        this.listener = null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // An attaching host that does not implement PublishAtListener stops with a
        // RuntimeException.
        if (!(context instanceof PublishAtListener)) {
            throw new RuntimeException(context + " must implement SelectPublishAtFragment Listener");
        } else {
            this.listener = (PublishAtListener) context;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("arg_selected_item");
            // Without a stored value the selection stays null and no row shows the selected icon.
            if (serializable != null) {
                this.setSelectedItem((PublishAt) serializable);
            }
        }

    }


    @Override
    public View findItemView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View res = (View) this.viewCache.get(id);
        if (res == null) {
            View view = this.getView();
            // Before the view exists nothing is cached, so a later call tries the lookup again.
            if (view == null) {
                return null;
            }

            // A missing id caches null, which reads back as a miss and repeats the search next
            // time.
            res = view.findViewById(id);
            this.viewCache.put(id, res);
        }

        return res;
    }

    @Override
    public void clearViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }


    @Override
    public EnumAdapter<PublishAt> createAdapter() {
        // The trailing braces make an anonymous subclass of the abstract adapter, listing every
        // PublishAt value with the current selection marked.
        return new EnumAdapter<PublishAt>(
                PublishAt.values(), getSelectedItem(),
                new EnumAdapter.OnItemClickListener<PublishAt>() {
                    @Override
                    public void onItemSelected(PublishAt selectedItem) {
                        Intrinsics.checkParameterIsNotNull(selectedItem, "selectedItem");
                        // The listener is read at click time rather than captured when the adapter
                        // is built.
                        PublishAtSelectFragment.PublishAtListener _listener = access$getListener$p(PublishAtSelectFragment.this);
                        if (_listener != null) {
                            _listener.onItemSelected(selectedItem);
                        }

                    }
                }) {};
    }

    public interface PublishAtListener {
        void onItemSelected(PublishAt selectedItem);
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final PublishAtSelectFragment newInstance(PublishAt selectedItem) {
            PublishAtSelectFragment fragment = new PublishAtSelectFragment();
            Bundle args = new Bundle();
            // A null choice leaves the bundle empty, so the fragment starts with nothing selected.
            if (selectedItem != null) {
                args.putSerializable("arg_selected_item", selectedItem);
            }

            fragment.setArguments(args);
            return fragment;
        }

    }

}
