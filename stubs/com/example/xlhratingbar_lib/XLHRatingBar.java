// Stand-in for the XLHRatingBar library: a row of 5 stars (drawn as text) that the user taps to
// choose how many are selected.
package com.example.xlhratingbar_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XLHRatingBar extends LinearLayout {

    private int countSelected;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Always five text stars; the library's XML attributes for star count, images and editing
        // are ignored here.
        for (int i = 0; i < 5; i++) {
            final int count = i + 1;
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(24);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCountSelected(count);
                }
            });
            addView(star);
        }
        setCountSelected(0);
    }

    public void setCountSelected(int countSelected) {
        this.countSelected = countSelected;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < countSelected ? 0xFFFFB300 : 0xFFCCCCCC);
        }
    }

    public int getCountSelected() {
        return countSelected;
    }
}
