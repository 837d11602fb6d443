/*
 * Flattens sectioned data into the single position range a ListView expects, for use with
 * PinnedHeaderListView. Each section takes one header position, followed by its rows. For example,
 * sections of sizes 2 and 3 give count 7: header 0, rows at 1–2, header 3, rows at 4–6. Subclasses
 * supply counts, items and views through the abstract compute and get methods. This class maps
 * positions to section and row and caches counts and mappings in SparseArrays. The core overrides
 * are final, so after data changes the subclass must call notifyDataSetChanged or
 * notifyDataSetInvalidated, or the caches return stale values.
 */
package com.garrivan.lelanglife.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garrivan.lelanglife.widget.PinnedHeaderListView;

/***
 * Description:分组列表适配器，滑动时分组标题自动悬停
 */

public abstract class PinnedHeaderAdapter extends BaseAdapter
        implements PinnedHeaderListView.SectionProvider {
    /**
     * Default row and section view types; both are 0 and shared by every instance.
     */
    private static int rowType = 0;
    private static int sectionType = 0;
    /**
     * Maps each flat position to its section; filled lazily by sectionForPosition.
     */
    private SparseArray<Integer> sectionCache = new SparseArray<Integer>();
    /**
     * Maps each flat position to its row within the section, with -1 for headers.
     */
    private SparseArray<Integer> rowCache = new SparseArray<Integer>();
    /**
     * Maps each section index to its size, taken from computeSectionSize.
     */
    private SparseArray<Integer> sizeCache = new SparseArray<Integer>();
    /**
     * A value of -1 means not yet computed; any value of 0 or more is returned as is.
     */
    private int cachedCount = -1;
    private int cachedSectionCount = -1;


    @Override
    public void notifyDataSetChanged() {
        // All caches are keyed by position or section, so they must be cleared before the base
        // class tells the list to rebind.
        sectionCache.clear();
        rowCache.clear();
        sizeCache.clear();
        cachedCount = -1;
        cachedSectionCount = -1;
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        sectionCache.clear();
        rowCache.clear();
        sizeCache.clear();
        cachedCount = -1;
        cachedSectionCount = -1;
        super.notifyDataSetInvalidated();
    }

    //通过getCount（）方法，可以获取item的个数。
    @Override
    public final int getCount() {
        if (cachedCount >= 0) {
            return cachedCount;
        }

        int ret = 0;
        for (int i = 0; i < sectionCount(); i++) {
            // The +1 accounts for each section's header position.
            ret += sectionSize(i) + 1;
        }
        cachedCount = ret;
        return ret;
    }

    @Override
    public final Object getItem(int position) {
        int section = sectionForPosition(position);
        int row = rowForPosition(position);

        // For a header position the row is -1, so getRowItem receives -1: position 3 in the 2,3
        // example gives section 1, row -1.
        return getRowItem(section, row);
    }

    @Override
    public final long getItemId(int position) {
        int section = sectionForPosition(position);
        int row = rowForPosition(position);

        return getRowItemId(section, row);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (isSectionHeader(position)) {
            // Headers and rows are routed to separate subclass view builders, each given the
            // section and, for rows, the row index.
            return getSectionHeaderView(sectionForPosition(position), convertView, parent);
        } else {
            return getSectionView(sectionForPosition(position),
                    rowForPosition(position), convertView, parent);
        }
    }

    //返回该位置item的view类型
    @Override
    public final int getItemViewType(int position) {
        if (isSectionHeader(position)) {
            // Header types are placed after the row types; with the defaults, rows are type 0 and
            // headers are 1 + 0 = 1, out of a total of 2.
            return getSectionViewTypeCount() +
                    getSectionType(sectionForPosition(position));
        } else {
            return getRowViewType(sectionForPosition(position), rowForPosition(position));
        }
    }

    //返回view中不同类型的组件数
    @Override
    public final int getViewTypeCount() {
        return getSectionViewTypeCount() + getRowViewTypeCount();
    }

    @Override
    public final int sectionForPosition(int position) {
        Integer ret = sectionCache.get(position);
        if (ret != null) {
            return ret;
        }

        int offset = 0;
        for (int i = 0; i < sectionCount(); i++) {
            int size = sectionSize(i);
            // Each section covers its header plus its rows, from offset to offset + size.
            if (position >= offset && position < offset + size + 1) {
                sectionCache.put(position, i);
                return i;
            }
            offset += size + 1;
        }

        // A position past the last section falls back to section 0.
        return 0;
    }

    public int rowForPosition(int position) {
        Integer ret = rowCache.get(position);
        if (ret != null) {
            return ret;
        }

        int offset = 0;
        for (int i = 0; i < sectionCount(); i++) {
            int size = sectionSize(i);
            if (position >= offset && position < offset + size + 1) {
                // Subtracting the header gives the row: position 4 with offset 3 gives row 0, and
                // position 3 gives -1.
                ret = position - offset - 1;
                rowCache.put(position, ret);
                return ret;
            }
            offset += size + 1;
        }

        return 0;
    }

    @Override
    public final boolean isSectionHeader(int position) {
        // Not cached, so each call walks the sections from the start until it reaches or passes
        // the position.
        int offset = 0;
        for (int i = 0; i < sectionCount(); i++) {
            if (position == offset) {
                return true;
            } else if (position < offset) {
                return false;
            }
            offset += sectionSize(i) + 1;
        }
        return false;
    }

    public int getRowViewType(int section, int row) {
        return rowType;
    }

    public int getSectionViewTypeCount() {
        return 1;
    }

    @Override
    public int getSectionType(int section) {
        return sectionType;
    }

    public int getRowViewTypeCount() {
        return 1;
    }

    /**
     * Every size lookup goes through this cache, so computeSectionSize runs once per section
     * between notifications.
     */
    private int sectionSize(int section) {
        Integer ret = sizeCache.get(section);
        if (ret != null) {
            return ret;
        }

        ret = computeSectionSize(section);
        sizeCache.put(section, ret);
        return ret;

    }

    private int sectionCount() {
        if (cachedSectionCount >= 0) {
            return cachedSectionCount;
        }
        cachedSectionCount = computeSectionCount();
        return cachedSectionCount;
    }

    /**
     * Receives row -1 when called for a header position through getItem.
     */
    public abstract Object getRowItem(int section, int row);

    public abstract long getRowItemId(int section, int row);

    public abstract View getSectionView(int section, int row, View convertView, ViewGroup parent);

    @Override
    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    /**
     * Data source for the section count, called only through the cached sectionCount.
     */
    public abstract int computeSectionCount();

    /**
     * Number of rows in one section, not counting its header.
     */
    public abstract int computeSectionSize(int section);
}
