package com.torvelia.news.application.customview.likeanimation;

/**
 * Told when a LikeButton has finished playing its animation.
 */
public interface OnAnimationEndListener {
    /**
     * Gets the finished button; a play cut short by a restart is never reported.
     */
    void onAnimationEnd(LikeButton button);
}
