/*
 * Rotates ViewPager pages about the bottom centre of each page, by an angle proportional to the
 * page's offset from the current position. Pages more than one page away are reset to no rotation,
 * and every call logs the view and its position.
 */
package com.garrivan.lelanglife.transformer;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    private float rotation;
    @Override
    public void transformPage(View view, float position) {

        Log.e("TAG", view + " , " + position);

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            com.nineoldandroids.view.ViewHelper.setRotation(view,0);
        } else if (position <= 1) { // [-1,1]
            if (position < 0) {
                // Twenty degrees per page of offset: position -0.5 gives -10 degrees and 1 gives
                // 20, pivoting at half the measured width and the full measured height.
                rotation = 20*position;
                com.nineoldandroids.view.ViewHelper.setPivotX(view,0.5f*view.getMeasuredWidth());
                com.nineoldandroids.view.ViewHelper.setPivotY(view,view.getMeasuredHeight());
                com.nineoldandroids.view.ViewHelper.setRotation(view,rotation);
            } else {
                rotation = 20*position;
                com.nineoldandroids.view.ViewHelper.setPivotX(view,0.5f*view.getMeasuredWidth());
                com.nineoldandroids.view.ViewHelper.setPivotY(view,view.getMeasuredHeight());
                com.nineoldandroids.view.ViewHelper.setRotation(view,rotation);
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            com.nineoldandroids.view.ViewHelper.setRotation(view,0);
        }
    }
}
