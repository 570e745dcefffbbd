package com.torvelia.news.application.customview.textAnimator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.torvelia.news.application.customview.textAnimator.util.CharMatch;

import java.util.List;

/**
 * TextView that morphs its text into a new one: characters found in both texts slide from their
 * old place to their new one, the old text's other characters fade out and the new text's other
 * characters fade in. The morph is drawn on a single line.
 */
public class HTextView extends TextView {

    private static final long DURATION = 400;

    private CharSequence oldText = "";
    private List<CharMatchResult> matches;
    /**
     * 1 means no morph is running and the view draws as a plain TextView.
     */
    private float progress = 1f;
    private ValueAnimator animator;

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows text at once as far as getText() is concerned, and animates the drawing from the text
     * shown before. A morph still running is replaced by the new one.
     */
    public void animateText(CharSequence text) {
        if (animator != null) {
            // The new morph starts from the text already set, not from the frame the cancelled one
            // reached.
            animator.cancel();
        }
        // Read before setText, the last point where the previous text is available.
        oldText = getText().toString();
        matches = CharMatch.matchCharacters(oldText, text);
        // Set before setText so the redraw it triggers shows the start of the morph, not the final
        // text.
        progress = 0f;
        setText(text);

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // matches stays null until the first animateText.
        if (progress >= 1f || matches == null) {
            super.onDraw(canvas);
            return;
        }
        CharSequence newText = getText();
        Paint paint = getPaint();
        int color = getCurrentTextColor();
        float baseline = getBaseline();
        float[] oldX = charPositions(oldText, paint);
        float[] newX = charPositions(newText, paint);
        boolean[] oldMatched = new boolean[oldText.length()];
        boolean[] newMatched = new boolean[newText.length()];

        // Matched characters move from the old position to the new one at full opacity.
        paint.setColor(color);
        for (CharMatchResult match : matches) {
            // Every match must lie inside both texts; an index past either length throws.
            oldMatched[match.sourceIndex] = true;
            newMatched[match.targetIndex] = true;
            // Linear in progress: at 0.25 a character moving from x 10 to x 50 is drawn at 20.
            float x = oldX[match.sourceIndex] + (newX[match.targetIndex] - oldX[match.sourceIndex]) * progress;
            canvas.drawText(String.valueOf(match.character), x, baseline, paint);
        }

        // At progress 0.5 the fading old characters and the appearing new ones are both at half
        // the colour's alpha.
        paint.setAlpha(Math.round(Color.alpha(color) * (1f - progress)));
        for (int i = 0; i < oldText.length(); i++) {
            if (!oldMatched[i]) {
                canvas.drawText(oldText, i, i + 1, oldX[i], baseline, paint);
            }
        }

        paint.setAlpha(Math.round(Color.alpha(color) * progress));
        for (int i = 0; i < newText.length(); i++) {
            if (!newMatched[i]) {
                canvas.drawText(newText, i, i + 1, newX[i], baseline, paint);
            }
        }
        // Restores full alpha, since the same paint draws the text once the morph ends.
        paint.setColor(color);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        // If the view is attached again it draws its text plainly, not a frozen frame.
        progress = 1f;
        super.onDetachedFromWindow();
    }

    /**
     * Left edge of each character when the text is laid out on one line, placed by the view's
     * horizontal gravity (left, centre or right).
     */
    private float[] charPositions(CharSequence text, Paint paint) {
        float[] widths = new float[text.length()];
        paint.getTextWidths(text, 0, text.length(), widths);
        float total = 0f;
        for (float width : widths) {
            total += width;
        }
        float left = getCompoundPaddingLeft();
        float space = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Absolute gravity resolves start and end for the layout direction, so only LEFT,
        // CENTER_HORIZONTAL and RIGHT remain to check.
        int horizontal = Gravity.getAbsoluteGravity(getGravity(), getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.CENTER_HORIZONTAL) {
            // With 200 px of space and 120 px of text, the text starts 40 px in.
            left += (space - total) / 2f;
        } else if (horizontal == Gravity.RIGHT) {
            left += space - total;
        }
        float[] positions = new float[text.length()];
        float x = left;
        for (int i = 0; i < text.length(); i++) {
            positions[i] = x;
            x += widths[i];
        }
        return positions;
    }
}
