/*
 * RecyclerView adapter over a mutable list of settings rows. It maps each row's class to a view
 * type code and inflates a matching layout for each code. Binding sets page names and heading text
 * and attaches click listeners. A page tap passes that PageModel to the page listener, and a
 * logout tap calls the logout listener; either listener may be null. addItems appends rows and
 * reports an inserted range, while replaceItems clears and refills the list and reports a full
 * change.
 */
package com.telvovik.ipivi.ui.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.data.model.PageModel;
import com.swapix.pl.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter and changed in place by addItems and replaceItems, so it has to be a
     * mutable list. The defaulting constructor supplies a new ArrayList.
     */
    private List<SettingsItem> items;
    private Function1<? super PageModel, Unit> pageClickListener;
    private Function0<Unit> logoutClickListener;

    static {
        new SettingsAdapter.ConstructorMarker(null);
    }

    /**
     * Stores the list itself, not a copy, so later changes the caller makes to that list reach the
     * adapter without any notification.
     */
    public SettingsAdapter(List<SettingsItem> mDataSet, Function1<? super PageModel, Unit> pageClickListener, Function0<Unit> logoutClickListener) {
        this.items = mDataSet;
        this.pageClickListener = pageClickListener;
        this.logoutClickListener = logoutClickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void addItems(List<? extends SettingsItem> data) {
        // New rows start at the old size. With five rows and two added, positions 5 and 6 are
        // reported as inserted. An empty list reports a range of zero.
        int positionStart = this.items.size();
        this.items.addAll(data);
        this.notifyItemRangeInserted(positionStart, data.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Type codes are 1 for a page, 2 for logout, 4 for a section title, and 3 for anything
        // else, which includes DividerItem. onCreateViewHolder must use the same codes.
        SettingsItem item = this.items.get(position);
        int viewType;
        if (item instanceof PageModel) {
            viewType = 1;
        } else if (item instanceof LogoutItem) {
            viewType = 2;
        } else if (item instanceof SectionTitleItem) {
            viewType = 4;
        } else {
            viewType = 3;
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View itemRootView;

        switch (viewType) {
            case 1:
                itemRootView = inflater.inflate(R.layout.item_settings_page_layout, parent, false);
                return new SettingsAdapter.PageViewHolder(itemRootView);
            case 2:
                itemRootView = inflater.inflate(R.layout.item_settings_logout_layout, parent, false);
                return new SettingsAdapter.LogoutViewHolder(itemRootView);
            case 4:
                itemRootView = inflater.inflate(R.layout.item_settings_section_title, parent, false);
                return new SettingsAdapter.SectionViewHolder(itemRootView);
            // Any code other than 1, 2 or 4 gets the divider layout, which covers code 3 from
            // getItemViewType.
            default:
                itemRootView = inflater.inflate(R.layout.item_show_ad_divider_layout, parent, false);
                return new SettingsAdapter.DividerViewHolder(itemRootView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SettingsItem item = this.items.get(position);
        // Each branch needs both the holder and the item to match. A divider, or a holder paired
        // with a different item type, binds nothing.
        if (holder instanceof SettingsAdapter.PageViewHolder && item instanceof PageModel) {
            ((SettingsAdapter.PageViewHolder) holder).getNameView().setText(((PageModel) item).getName());
            // A fresh listener replaces whatever a recycled holder carried. It captures this
            // position's item, so a tap reports the row currently shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Function1<PageModel, Unit> listener = SettingsAdapter.this.getPageClickListener();
                    // Listeners are optional because the defaulting constructors can leave them
                    // null; a tap with no listener does nothing.
                    if (listener != null) {
                        listener.invoke((PageModel) item);
                    }
                }
            });
        } else if (holder instanceof SettingsAdapter.LogoutViewHolder && item instanceof LogoutItem) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Function0<Unit> listener = SettingsAdapter.this.getLogoutClickListener();
                    if (listener != null) {
                        listener.invoke();
                    }
                }
            });
        } else if (holder instanceof SettingsAdapter.SectionViewHolder && item instanceof SectionTitleItem) {
            ((SettingsAdapter.SectionViewHolder) holder).getTitleView().setText(((SectionTitleItem) item).getTitle());
        }
    }

    public final void replaceItems(List<? extends SettingsItem> newItems) {
        // The list is cleared first, so null or an empty list leaves zero rows.
        // notifyDataSetChanged then tells observers, including the activity's empty-list observer,
        // that everything changed.
        this.items.clear();
        if (newItems != null && !newItems.isEmpty()) {
            this.items.addAll(newItems);
        }

        this.notifyDataSetChanged();
    }

    public final Function1<PageModel, Unit> getPageClickListener() {
        // Narrows the stored wildcard type to PageModel so that callers can invoke the listener
        // with a page directly.
        return (Function1<PageModel, Unit>) this.pageClickListener;
    }

    public final Function0<Unit> getLogoutClickListener() {
        return this.logoutClickListener;
    }

    // each set bit of mask replaces the matching argument with its default
    public SettingsAdapter(List list, Function1 pageClickListener, Function0 logoutClickListener, int mask, DefaultConstructorMarker marker) {
        // Bit 1 defaults the list to a new ArrayList, bit 2 sets the page listener to null, and
        // bit 4 sets the logout listener to null.
        this((mask & 1) != 0 ? new ArrayList() : list, (mask & 2) != 0 ? null : pageClickListener, (mask & 4) != 0 ? null : logoutClickListener);
    }

    public SettingsAdapter() {
        // Mask 7 sets all three bits, giving an empty mutable list and no listeners.
        this(null, null, null, 7, null);
    }

    public static final class PageViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;

        public final TextView getNameView() {
            return this.nameView;
        }

        public PageViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder, so binding only has to set text;
            // SectionViewHolder does the same for its title.
            View view = itemView.findViewById(R.id.namePage);
            this.nameView = (TextView) view;
        }
    }

    public static final class LogoutViewHolder extends RecyclerView.ViewHolder {

        public LogoutViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class SectionViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;

        public final TextView getTitleView() {
            return this.titleView;
        }

        public SectionViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.settings_section_title);
            this.titleView = (TextView) view;
        }
    }

    public static final class DividerViewHolder extends RecyclerView.ViewHolder {

        public DividerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker marker) {
            this();
        }
    }
}
