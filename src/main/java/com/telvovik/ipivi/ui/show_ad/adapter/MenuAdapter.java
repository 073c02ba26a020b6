/*
 * Feeds ShowAdMenuItem values to a list view. getView inflates or reuses a row. bindItem styles
 * the row by its place in the list and by the item's title, color and gravity. A click on a row
 * passes its item to an optional Kotlin callback. replaceItems rewrites the constructor's list in
 * place, so that list must be mutable and is shared with the caller.
 */
package com.telvovik.ipivi.ui.show_ad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvovik.ipivi.ui.show_ad.model.ShowAdMenuItem;
import com.swapix.pl.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends BaseAdapter {
    private final Context context;
    private final List<ShowAdMenuItem> items;
    private final Function1<ShowAdMenuItem, Unit> listener;

    public MenuAdapter(Context context, List<ShowAdMenuItem> items, Function1<? super ShowAdMenuItem, Unit> listener) {
        this.context = context;
        this.items = items;
        // The cast narrows a callback that accepts a supertype of ShowAdMenuItem; invoking it with
        // a ShowAdMenuItem is always valid.
        this.listener = (Function1<ShowAdMenuItem, Unit>) listener;
    }

    // Uses an empty item list and no listener for the arguments flagged in the mask.
    public MenuAdapter(Context context, List list, Function1 listener, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Mask 6 gives an empty list and a null listener. Mask 4 keeps the given list but drops
        // the listener. Other bits are ignored.
        this(context, (mask & 2) != 0 ? new ArrayList() : list, (mask & 4) != 0 ? null : listener);
    }

    protected final Context getContext() {
        return this.context;
    }

    public final void replaceItems(List<ShowAdMenuItem> items) {
        // The list is cleared even for null input, so null or empty input leaves the adapter
        // empty. notifyDataSetChanged runs either way.
        this.items.clear();
        if (!(items == null || items.isEmpty())) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    protected void bindItem(View view, int position, ShowAdMenuItem item) {
        Context context;
        int i;
        // This check comes first so a lone item gets the single background rather than the first.
        // With 3 items, positions 0, 1 and 2 get first, normal and last.
        if (getCount() <= 1) {
            context = this.context;
            i = R.drawable.item_popup_menu_single_background;
        } else if (position == 0) {
            context = this.context;
            i = R.drawable.item_popup_menu_first_background;
        } else if (position == getCount() - 1) {
            context = this.context;
            i = R.drawable.item_popup_menu_last_background;
        } else {
            context = this.context;
            i = R.drawable.item_popup_menu_normal_background;
        }
        view.setBackground(ContextCompat.getDrawable(context, i));
        // Views other than TextView get only the background.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setText(item.getTitleRes());
            textView.setTextColor(ContextCompat.getColor(this.context, item.getTextColor()));
            textView.setGravity(item.getGravity());
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public ShowAdMenuItem getItem(int p1) {
        return this.items.get(p1);
    }

    @Override
    public long getItemId(int position) {
        // The id is the enum ordinal, so equal items in the list share an id.
        return this.items.get(position).ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.show_ad_menu_item_layout, parent, false);
        }
        ShowAdMenuItem item = getItem(position);
        bindItem(convertView, position, item);
        // A reused row gets a new listener that replaces its old one. At click time it reads the
        // callback and the item at that position, and it does nothing when there is no callback.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Function1<ShowAdMenuItem, Unit> callback = listener;
                if (callback != null) {
                    callback.invoke(getItem(position));
                }
            }
        });
        return convertView;
    }
}
