// Stand-in for the delegate-adapter library (adapter.delegate.*, obfuscated as k.a.* in the first commit), which no
// registry here serves: a RecyclerView adapter over sections of items. Each item goes to the first ItemDelegate that
// takes it, which creates and binds its row and gives its span size in a grid of setSpanCount spans.
package adapter.delegate;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<ItemViewHolder<?>> implements Section.Host {

    private final List<ItemDelegate<?, ?>> delegates = new ArrayList<>();
    private final GroupSection root = new GroupSection();
    private int spanCount = 1;

    public DelegateAdapter() {
        root.attach(this);
    }

    public void addDelegates(ItemDelegate<?, ?>... itemDelegates) {
        Collections.addAll(delegates, itemDelegates);
    }

    public void addSection(Section section) {
        root.addSection(section);
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    /** Span sizes for a GridLayoutManager of spanCount spans: each row's delegate decides, up to the whole row. */
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return Math.min(spanCount, delegates.get(getItemViewType(position)).getSpanSize(position));
            }
        };
    }

    @Override
    public int getItemCount() {
        return root.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = root.getItem(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No delegate for " + item.getClass().getName() + " at position " + position);
    }

    @Override
    public ItemViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder<?> holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(ItemViewHolder<?> holder, int position, List<Object> payloads) {
        ItemDelegate delegate = delegates.get(holder.getItemViewType());
        delegate.onBindViewHolder(holder, root.getItem(position), payloads);
    }

    @Override
    public void onItemChanged(Section child, int position, Object payload) {
        notifyItemChanged(position, payload);
    }

    @Override
    public void onDataSetChanged() {
        notifyDataSetChanged();
    }
}
