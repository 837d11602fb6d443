// Stand-in for the zhy flowlayout library's TagAdapter: makes one tag view per list item for a
// TagFlowLayout; notifyDataChanged() makes that layout rebuild its tags from the list.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> datas;
    // The layout this adapter was last set on, redrawn by notifyDataChanged().
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (layout != null) {
            layout.showTags();
        }
    }
}
