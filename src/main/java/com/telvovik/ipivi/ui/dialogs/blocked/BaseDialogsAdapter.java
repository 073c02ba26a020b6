package com.telvovik.ipivi.ui.dialogs.blocked;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.Iterator;
import java.util.List;

/**
 * Base adapter to provide paging {@link RecyclerView} items
 *
 * @param <T> type for items list
 * @see BlockedUsersAdapter
 */
public abstract class BaseDialogsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final KProperty[] propertyDelegates;
    /**
     * The backing list comes from ArrayListFactory, which returns a new ArrayList. Null entries in
     * it stand for the loading footer.
     */
    private final Lazy dataList = LazyKt.lazy(ArrayListFactory.INSTANCE);

    private boolean isPlaceholder(int position) {
        return this.getDataList().get(position) == null;
    }

    /**
     * Append paging items to current list.
     *
     * @param additionalMessages paging items to be appended
     */
    public final void appendItems(List<? extends T> additionalMessages) {
        // The footer is dropped first, so new items land after real content and not after the
        // placeholder.
        setLoadingFooter(false);
        Iterator<? extends T> iterator = additionalMessages.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            T item = iterator.next();
            // contains compares with equals, so an item already present is skipped with no
            // notification. Each check scans the list, so 20 new items against 100 cost at least
            // 2,000 comparisons.
            if (!this.getDataList().contains(item)) {
                this.getDataList().add(item);
                notifyItemInserted(this.getDataList().size() - 1);
            }
        }
    }

    /**
     * Toggle loading footer for list
     *
     * @param visible visibility of loading footer (will be added to end of list if true)
     */
    public final void setLoadingFooter(boolean visible) {
        // With visible true, one null entry is appended. With false, the final entry is removed
        // only from a non-empty list, and only when f returns null.
        if (visible && kotlin.collections.CollectionsKt.lastOrNull(this.getDataList()) != null) {
            this.getDataList().add(null);
            notifyItemInserted(this.getDataList().size() - 1);
        } else if (!visible && !this.getDataList().isEmpty() && kotlin.collections.CollectionsKt.lastOrNull(this.getDataList()) == null) {
            this.getDataList().remove(this.getDataList().size() - 1);
            // After the removal, size equals the removed index. With 5 entries, index 4 goes and
            // notifyItemRemoved(4) fires.
            notifyItemRemoved(this.getDataList().size());
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Null entries get type 2 and all others type 1. BlockedUsersAdapter branches on exactly
        // these two values.
        return this.isPlaceholder(i) ? 2 : 1;
    }

    /**
     * Replaces items in current list
     *
     * @param dialogsList new list of items
     */
    public final void setItems(List<? extends T> dialogsList) {
        List data = this.getDataList();
        // Clearing first drops any loading footer along with the old items.
        data.clear();
        data.addAll(dialogsList);
        notifyDataSetChanged();
    }

    /**
     * Clear items from {@link RecyclerView}
     */
    public final void clearItems() {
        this.getDataList().clear();
        notifyDataSetChanged();
    }

    /**
     * List of items to be represented in recyclerView
     *
     * @return list of display items
     */
    public final List<T> getDataList() {
        Lazy lazyList = this.dataList;
        KProperty property = propertyDelegates[0];
        return (List) lazyList.getValue();
    }

    @Override
    public int getItemCount() {
        return this.getDataList().size();
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

    }

    static {
        KProperty[] delegates = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseDialogsAdapter.class), "dataList", "getDataList()Ljava/util/List;");
        Reflection.property1(property);
        delegates[0] = property;
        propertyDelegates = delegates;

        new Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);
    }
}
