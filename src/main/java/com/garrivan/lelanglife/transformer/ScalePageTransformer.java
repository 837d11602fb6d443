package com.garrivan.lelanglife.transformer;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    private float scale;
    @Override
    public void transformPage(View view, float position) {

        Log.e("TAG", view + " , " + position);

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            com.c.a.a_2.c(view,0);
        } else if (position <= 1) { // [-1,1]
            if (position < 0) {
                scale = 20*position;
                com.c.a.a_2.a(view,0.5f*view.getMeasuredWidth());
                com.c.a.a_2.b(view,view.getMeasuredHeight());
                com.c.a.a_2.c(view,scale);
            } else {
                scale = 20*position;
                com.c.a.a_2.a(view,0.5f*view.getMeasuredWidth());
                com.c.a.a_2.b(view,view.getMeasuredHeight());
                com.c.a.a_2.c(view,scale);
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            com.c.a.a_2.c(view,0);
        }
    }
}
