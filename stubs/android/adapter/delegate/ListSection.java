// Stand-in for the delegate-adapter library (adapter.delegate.*, obfuscated as k.a.* in the first commit), which no
// registry here serves: a section holding a list of items of one type. Replacing an item notifies its row with the
// payload that the DiffCallback gives for the old and new item.
package adapter.delegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListSection<T> extends Section {

    private final List<T> items = new ArrayList<>();
    private DiffCallback<T> diffCallback;

    public void setItems(List<? extends T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return Collections.unmodifiableList(items);
    }

    public void set(int index, T item) {
        T oldItem = items.set(index, item);
        notifyItemChanged(index, diffCallback != null ? diffCallback.getChangePayload(oldItem, item) : null);
    }

    public void setDiffCallback(DiffCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
}
