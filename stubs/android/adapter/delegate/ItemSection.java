// Stand-in for the delegate-adapter library (adapter.delegate.*, obfuscated as k.a.* in the first commit), which no
// registry here serves: a section of a single item.
package adapter.delegate;

public class ItemSection extends Section {

    private final Object item;

    public ItemSection(Object item) {
        this.item = item;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        if (position != 0) {
            throw new IndexOutOfBoundsException("position " + position + " in a single-item section");
        }
        return item;
    }
}
