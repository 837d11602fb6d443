/*
 * Lays out one equal-width TextView per title in a horizontal row and draws an orange underline
 * beneath the page the ViewPager shows. Call setTabItemTitles before setViewPager, so the first
 * highlight finds the tabs. The pager's scroll callbacks store a fractional page position and
 * invalidate the strip, so the underline follows the swipe, and each selection recolours the
 * titles.
 */
package com.garrivan.lelanglife.widget.test;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Tab strip over a ViewPager: one title per page, the selected one highlighted and underlined.
 */
public class ViewPagerIndicator extends LinearLayout {

    private static final int SELECTED_COLOR = Color.parseColor("#FF7A00");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");
    private ViewPager viewPager;
    /**
     * Used only for the underline, in the selected colour.
     */
    private Paint paint = new Paint();
    /** Position of the underline in pages, following the pager's scroll. */
    private float scroll;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        paint.setColor(SELECTED_COLOR);
    }

    public void setTabItemTitles(List<String> titles) {
        // Clears earlier tabs, so calling this again replaces the titles instead of appending.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            // A final copy of i is needed for the anonymous listener to capture the tab's own
            // index.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(16);
            tab.setTextColor(NORMAL_COLOR);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps before setViewPager are ignored.
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index);
                    }
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the strip.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setViewPager(ViewPager pager, int initialPos) {
        viewPager = pager;
        // A listener is added on each call and never removed, so calling this twice on one pager
        // runs both listeners.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Combines page and fraction, e.g. page 1 with offset 0.5 gives 1.5, halfway
                // between the second and third tabs.
                scroll = position + positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                // Titles change colour only when a page is selected, while the underline moves
                // continuously.
                highlight(position);
            }
        });
        pager.setCurrentItem(initialPos);
        // Set directly because setCurrentItem may not report a scroll before the first draw.
        scroll = initialPos;
        highlight(initialPos);
    }

    private void highlight(int position) {
        // Assumes every child is a TextView, which holds as long as setTabItemTitles is the only
        // thing adding children.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() > 0) {
            // One tab's width; the line is 3 dp thick, converted to pixels with the screen
            // density.
            float width = (float) getWidth() / getChildCount();
            float line = 3 * getResources().getDisplayMetrics().density;
            // With a 300 px strip, 3 tabs and scroll 1.5, the line runs from 150 to 250 px along
            // the bottom edge.
            canvas.drawRect(scroll * width, getHeight() - line, (scroll + 1) * width, getHeight(), paint);
        }
    }
}
