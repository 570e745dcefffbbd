package com.torvelia.news.application.customview.likeanimation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * A solid heart that pops in and fades out when an item is liked.
 */
public class LikeButton extends View {

    /**
     * ARGB with full alpha, so the heart is drawn opaque.
     */
    private static final int HEART_COLOR = 0xFFE53935;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private OnAnimationEndListener onAnimationEndListener;
    private AnimatorSet animator;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(HEART_COLOR);
    }

    public void setOnAnimationEndListener(OnAnimationEndListener listener) {
        this.onAnimationEndListener = listener;
    }

    /**
     * Grows the heart from nothing with a slight overshoot, then fades it out, about a second in
     * all, and then tells the listener. Playing again restarts the animation without telling the
     * listener about the interrupted one.
     */
    public void playAnimation() {
        if (animator != null) {
            // Listeners go before cancel, because cancelling a set ends it and would otherwise run
            // onAnimationEnd for the interrupted play.
            animator.removeAllListeners();
            animator.cancel();
        }
        // Starts from zero size so the first frame shows no full heart.
        setScaleX(0f);
        setScaleY(0f);
        setAlpha(1f);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, View.SCALE_X, 0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0f, 1f);
        AnimatorSet grow = new AnimatorSet();
        grow.playTogether(scaleX, scaleY);
        grow.setDuration(500);
        // The overshoot takes the heart a little past full size before it settles.
        grow.setInterpolator(new OvershootInterpolator());

        ObjectAnimator fade = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f);
        fade.setDuration(500);

        animator = new AnimatorSet();
        // Grow, then fade: 500 + 500 = 1000 ms in all.
        animator.playSequentially(grow, fade);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Left at full size and opacity so the next time it is shown it is drawn whole.
                setScaleX(1f);
                setScaleY(1f);
                setAlpha(1f);
                if (onAnimationEndListener != null) {
                    onAnimationEndListener.onAnimationEnd(LikeButton.this);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A heart of two lobes meeting in a point, fitted to the largest centred square.
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2f;
        heart.reset();
        heart.moveTo(left + size * 0.5f, top + size * 0.95f);
        // Left lobe from the bottom point up to the dip at 30% of the height; the right lobe
        // mirrors it about the centre line.
        heart.cubicTo(left - size * 0.1f, top + size * 0.55f,
                left + size * 0.05f, top + size * 0.05f,
                left + size * 0.5f, top + size * 0.3f);
        heart.cubicTo(left + size * 0.95f, top + size * 0.05f,
                left + size * 1.1f, top + size * 0.55f,
                left + size * 0.5f, top + size * 0.95f);
        heart.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is built only in onSizeChanged; until then it is empty and nothing is drawn.
        canvas.drawPath(heart, paint);
    }
}
