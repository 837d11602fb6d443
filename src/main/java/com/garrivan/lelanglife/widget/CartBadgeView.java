/*
 * Adds a round red count badge to an existing view without touching the layout XML. The
 * constructor swaps the target out of its parent for a FrameLayout in the same slot with the same
 * layout params, then stacks the target and this badge inside it. The badge starts hidden; show
 * and hide toggle it, and setBadgePosition moves it between the top corners.
 */
package com.garrivan.lelanglife.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Count badge over a target view. The target is wrapped, in its place in its parent, by a
 * FrameLayout that also holds this badge at the chosen corner.
 */
public class CartBadgeView extends TextView {

    public CartBadgeView(Context context, View target) {
        super(context);
        // The target must already sit in a ViewGroup; a detached view has no parent, and the cast
        // or the later call would fail.
        ViewGroup parent = (ViewGroup) target.getParent();
        // The index and the original layout params are kept so the container takes exactly the
        // target's old place and size.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(context);
        // The target fills the container, so the container's size decides how it is laid out.
        container.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        parent.addView(container, index, params);

        // The density turns 18 dp into pixels, e.g. 36 px at density 2, so the badge is the same
        // physical size on every screen.
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(Color.RED);
        setBackground(round);
        setTextColor(Color.WHITE);
        // setTextSize with one argument takes scaled pixels, so the count follows the user's font
        // size.
        setTextSize(10);
        setGravity(Gravity.CENTER);
        int size = (int) (18 * density);
        setMinWidth(size);
        setMinHeight(size);
        // Stays hidden until show is called.
        setVisibility(GONE);
        // The default corner is top-right, the same as calling setBadgePosition with 2.
        container.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
    }

    /**
     * 1 = top-left, 2 = top-right.
     */
    public void setBadgePosition(int position) {
        // Relies on the constructor having added the badge to the FrameLayout, so its params are
        // FrameLayout params; any value other than 1 gives the right corner.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = Gravity.TOP | (position == 1 ? Gravity.LEFT : Gravity.RIGHT);
        setLayoutParams(params);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
