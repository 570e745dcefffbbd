package com.torvelia.news.application.customview.revealanimation.animator;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Circular reveal for the dialogs, built on the platform's ViewAnimationUtils.
 */
public final class RevealAnimator {

    private RevealAnimator() {
    }

    /**
     * Returns an animator that clips the view to a circle around (centerX, centerY), in the view's
     * own coordinates, whose radius goes from startRadius to endRadius. The caller starts it.
     */
    public static Animator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        // For a 300 x 400 view revealed from a corner, an end radius of 500, its diagonal,
        // uncovers it whole.
        return ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
    }
}
