// Stand-in for the delegate-adapter library (adapter.delegate.*, obfuscated as k.a.* in the first commit), which no
// registry here serves: a run of items in a DelegateAdapter. A section reports its changes to the group or adapter
// that holds it, which turns its positions into adapter positions.
package adapter.delegate;

public abstract class Section {

    interface Host {
        void onItemChanged(Section child, int position, Object payload);

        void onDataSetChanged();
    }

    private Host host;

    public abstract int getItemCount();

    public abstract Object getItem(int position);

    final void attach(Host host) {
        this.host = host;
    }

    protected final void notifyItemChanged(int position, Object payload) {
        if (host != null) {
            host.onItemChanged(this, position, payload);
        }
    }

    protected final void notifyDataSetChanged() {
        if (host != null) {
            host.onDataSetChanged();
        }
    }
}
