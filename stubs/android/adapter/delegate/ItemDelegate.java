// Stand-in for the delegate-adapter library (adapter.delegate.*, obfuscated as k.a.* in the first commit), which no
// registry here serves: one row type of a DelegateAdapter. It says which items it takes, creates their holders,
// binds them and tells how many grid spans a row takes.
package adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class ItemDelegate<T, VH extends ItemViewHolder<T>> {

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, T item);

    /** A bind with change payloads; without special handling it is a full bind. */
    public void onBindViewHolder(VH holder, T item, List<Object> payloads) {
        onBindViewHolder(holder, item);
    }

    public abstract boolean isForViewType(Object item);

    public int getSpanSize(int layoutPosition) {
        return 1;
    }

    protected final View inflate(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }
}
