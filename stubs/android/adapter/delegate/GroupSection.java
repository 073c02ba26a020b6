// Stand-in for the delegate-adapter library (adapter.delegate.*, obfuscated as k.a.* in the first commit), which no
// registry here serves: a section made of other sections, one after another.
package adapter.delegate;

import java.util.ArrayList;
import java.util.List;

public class GroupSection extends Section implements Section.Host {

    private final List<Section> sections = new ArrayList<>();

    public void addItem(Object item) {
        addSection(new ItemSection(item));
    }

    public void addSection(Section section) {
        section.attach(this);
        sections.add(section);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections) {
            count += section.getItemCount();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int offset = position;
        for (Section section : sections) {
            int count = section.getItemCount();
            if (offset < count) {
                return section.getItem(offset);
            }
            offset -= count;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + getItemCount());
    }

    @Override
    public void onItemChanged(Section child, int position, Object payload) {
        int offset = 0;
        for (Section section : sections) {
            if (section == child) {
                notifyItemChanged(offset + position, payload);
                return;
            }
            offset += section.getItemCount();
        }
    }

    @Override
    public void onDataSetChanged() {
        notifyDataSetChanged();
    }
}
