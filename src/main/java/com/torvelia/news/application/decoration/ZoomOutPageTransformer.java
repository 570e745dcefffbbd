/*
 * Animates ViewPager pages as they scroll: pages within one page-width of center shrink to 85% and
 * fade to half opacity, and pages further off are fully transparent.
 */
package com.torvelia.news.application.decoration;

import android.support.v4.view.ViewPager;
import android.view.View;

public final class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private float minScale = 0.85f;
    private float minAlpha = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        if (position < -1)
            view.setAlpha(0.0f);
        else if (position <= 1) {
            // Scale falls as 1 minus the distance but stops at minScale, so at position 0.1 it is
            // 0.9 and from 0.15 outward it stays 0.85.
            float scaleFactor = Math.max(minScale, 1 - Math.abs(position));
            float verticalMargin = (pageHeight * (1 - scaleFactor) / 2);
            float horizontalMargin = (pageWidth * (1 - scaleFactor) / 2);
            // Shifts the shrunk page toward the center by half the width it lost, less a quarter
            // of the height it lost.
            if (position < 0)
                view.setTranslationX(horizontalMargin - verticalMargin / 2);
            else
                view.setTranslationX(-horizontalMargin + verticalMargin / 2);

            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // Maps scale linearly onto alpha: scale 1 gives 1, 0.85 gives 0.5, and 0.925 gives
            // 0.75.
            view.setAlpha(minAlpha + ((scaleFactor - minScale) / (1 - minScale)) * (1 - minAlpha));
        }
        else
            view.setAlpha(0.0f);

    }
}
