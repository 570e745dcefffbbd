package com.torvelia.news.application.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a thin grey line under every row but the last, across the list's padded width.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Mid grey at partial opacity, so the line shows on both the light and the dark theme.
     */
    private static final int DIVIDER_COLOR = 0x66888888;

    private final Paint paint = new Paint();
    /**
     * Line thickness in pixels; on a density-2 screen it is 2 px.
     */
    private final float height;

    public DividerDecoration(Context context) {
        // 1dp in pixels.
        height = context.getResources().getDisplayMetrics().density;
        paint.setColor(DIVIDER_COLOR);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        float left = parent.getPaddingLeft();
        float right = parent.getWidth() - parent.getPaddingRight();
        // Stops one short of the last attached child, which is the last visible row, not the
        // adapter's last item.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // Translation is added so the line follows a row while it animates.
            float top = child.getBottom() + child.getTranslationY();
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }
}
