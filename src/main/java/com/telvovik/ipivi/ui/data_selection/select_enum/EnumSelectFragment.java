/*
 * Base fragment for picking one value from a list. It inflates a list layout, adds 1dp spacing
 * between rows, and sets the adapter from createAdapter once the view exists. Subclasses supply a
 * cached view lookup, the clearing of that cache, and the adapter. The selected value kept here is
 * set by subclasses before the view is built and read when they create the adapter.
 */
package com.telvovik.ipivi.ui.data_selection.select_enum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.util.view.DimensionUtils;
import com.telvovik.ipivi.util.view.SpacingItemDecoration;
import com.swapix.pl.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public abstract class EnumSelectFragment<T extends Serializable> extends Fragment {

    /**
     * clears the cached views HashMap
     */
    public abstract void clearViews();

    /**
     * request ViewById will cache map in HashMap, so need clean after destroy
     */
    public abstract View findItemView(int id);


    public abstract EnumAdapter<T> createAdapter();

    /**
     * Read by createAdapter during onViewCreated, so subclasses set it earlier, in onCreate.
     */
    private T selectedItem;

    protected final T getSelectedItem() {
        return selectedItem;
    }

    protected final void setSelectedItem(T selectedItem) {
        this.selectedItem = selectedItem;
    }

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed keeps the cache from handing back views of the old
        // hierarchy when the view is rebuilt.
        clearViews();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment's container receives the returned view.
        return inflater.inflate(R.layout.fragment_select_enum, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((RecyclerView) findItemView(ViewIds.listForSelect)).addItemDecoration(new SpacingItemDecoration(true, DimensionUtils.dpToPx(1)));
        RecyclerView _recyclerView = (RecyclerView) findItemView(ViewIds.listForSelect);
        // A new adapter is built each time the view is created, so it starts from the current
        // selectedItem.
        Intrinsics.checkExpressionValueIsNotNull(_recyclerView, "listForSelect");        _recyclerView.setAdapter(createAdapter());
    }


}
