/*
 * Draws a copy of the current section's header over the top of the list after the rows have been
 * drawn. The adapter supplies the sections by implementing SectionProvider. On every draw the
 * header view is fetched or reused, measured to the list's inner width, and shifted up when the
 * next section's header row reaches it. Nothing is added as a child; the header is only painted.
 */
package com.garrivan.lelanglife.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps the header of the first visible row's section pinned at the top. The next
 * section's header pushes it up as it arrives.
 */
public class PinnedHeaderListView extends ListView {

    /**
     * The adapter implements this interface; without it the list draws plainly.
     */
    public interface SectionProvider {
        int sectionForPosition(int position);

        boolean isSectionHeader(int position);

        int getSectionType(int section);

        View getSectionHeaderView(int section, View convertView, ViewGroup parent);
    }

    /**
     * The last header view, passed back to the adapter for reuse when the section type stays the
     * same.
     */
    private View header;
    /**
     * Starts at -1 so the first draw never reuses a view and always asks the adapter for a new
     * header.
     */
    private int headerType = -1;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the pinned header is painted over them.
        super.dispatchDraw(canvas);
        ListAdapter adapter = getAdapter();
        if (!(adapter instanceof SectionProvider) || adapter.getCount() == 0 || getChildCount() == 0) {
            return;
        }
        SectionProvider provider = (SectionProvider) adapter;
        int first = getFirstVisiblePosition();
        int section = provider.sectionForPosition(first);
        int type = provider.getSectionType(section);
        // Reusing the previous view only when the type matches lets different sections use
        // different header layouts without mixing them.
        header = provider.getSectionHeaderView(section, type == headerType ? header : null, this);
        headerType = type;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        ViewGroup.LayoutParams params = header.getLayoutParams();
        // A positive fixed height in the header's params is used exactly; otherwise the header may
        // grow up to the list's full height.
        int heightSpec = params != null && params.height > 0
                ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST);
        header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        header.layout(0, 0, width, header.getMeasuredHeight());

        int offset = 0;
        // Scans visible rows from the second one for the next section header; the first visible
        // row is skipped because its header is the one being pinned.
        for (int i = 1; i < getChildCount(); i++) {
            if (provider.isSectionHeader(first + i)) {
                // offset = min(0, top of the next header - header height - top padding); e.g. a 40
                // px header with the next header at 30 px and no padding gives -10, so the pinned
                // header slides 10 px up; at 60 px it gives 0.
                offset = Math.min(0, getChildAt(i).getTop() - header.getMeasuredHeight() - getPaddingTop());
                break;
            }
        }
        // Saving and restoring keeps the translate from leaking into later drawing on the same
        // canvas.
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        header.draw(canvas);
        canvas.restore();
    }
}
