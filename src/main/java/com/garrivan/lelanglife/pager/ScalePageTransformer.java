package com.garrivan.lelanglife.pager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Transforms each page by its offset from centre. Pages more than one width away are only hidden;
 * those within one width are scaled, shifted and faded.
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {
    private static float MIN_SCALE = 0.85f;
    private static float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0);
        } else if (position <= 1) { // [-1,1]
            // Scale falls off linearly but never below MIN_SCALE. Offset 0.1 gives 0.9 and 0.5
            // gives 0.85. Alpha then runs from 0.5 at that floor to 1 at centre.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;

            // Pulls the shrunken page back toward centre. For a 1000x1000 page at scale 0.85, both
            // margins are 75, so the shift is 75 - 37.5 = 37.5.
            if (position < 0) {
                page.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                page.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            page.setAlpha(MIN_ALPHA +
                    (scaleFactor - MIN_SCALE) /
                            (1 - MIN_SCALE) * (1 - MIN_ALPHA));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
}
