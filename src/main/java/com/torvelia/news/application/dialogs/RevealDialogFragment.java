/*
 * Base dialog fragment that fills the screen and opens or closes its content with a circular
 * reveal of the animationLayout view. Subclasses call animateReveal(true) once that layout has a
 * size. Closing paths, including the back key handled here, call animateReveal(false), which hides
 * the layout and dismisses only after the 700 ms animation ends. Views are found through a lazily
 * built id cache that is cleared when the view is destroyed.
 */
package com.torvelia.news.application.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import com.torvelia.news.application.AppIds;
import com.torvelia.news.application.customview.revealanimation.animator.RevealAnimator;

import java.util.HashMap;

public class RevealDialogFragment extends AppCompatDialogFragment {

    /**
     * Maps view id to view. It is filled only while a root view exists.
     */
    private HashMap viewCache;

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null without caching when the fragment has no view. A lookup result is cached even
     * when it is null, and a null entry is read as a miss next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            viewCache = new HashMap();
        }
        View viewById = (View) viewCache.get(Integer.valueOf(id));
        if (viewById == null) {
            viewById = getView();
            if (viewById == null) {
                return null;
            }
            viewById = viewById.findViewById(id);
            viewCache.put(id, viewById);
        }
        return viewById;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Dialog dialog = getDialog();
            Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
            Window window = dialog.getWindow();
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // The back key closes the dialog with the reverse reveal animation once it is
                    // released; its press is taken too, so only one animation runs.
                    if (keyCode != KeyEvent.KEYCODE_BACK) {
                        // Other keys keep their default handling.
                        return false;
                    }
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        RevealDialogFragment.this.animateReveal(false);
                    }
                    return true;
                }
            });
            // -1 is MATCH_PARENT, so the dialog window spans the full width and height.
            window.setLayout(-1, -1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }




    /**
     * Grows or shrinks a circle centred in animationLayout, with a full radius equal to the
     * distance from the centre to a corner so the circle covers the whole layout. For example, a
     * 1080 by 1920 layout gives a centre of (540, 960) and a radius of hypot(540, 960) ≈ 1101.45.
     * Nothing happens when the layout is not attached to a window.
     */
    public final void animateReveal(boolean show) {

        if (ViewCompat.isAttachedToWindow((FrameLayout) findCachedView(AppIds.ViewIds.animationLayout))) {

            FrameLayout frameLayout = (FrameLayout) findCachedView(AppIds.ViewIds.animationLayout);
            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "animationLayout");
            // Halving in double keeps the half pixel for the radius, but the later int casts drop
            // it for the centre; a width of 1081 gives 540.5 for the radius and 540 for the centre
            // x.
            double width = (double) frameLayout.getWidth() / 2;
            FrameLayout frameLayout2 = (FrameLayout) findCachedView(AppIds.ViewIds.animationLayout);
            Intrinsics.checkExpressionValueIsNotNull(frameLayout2, "animationLayout");
            double height = (double) frameLayout2.getHeight() / 2;
            float hypot = (float) Math.hypot(width, height);
            Animator revealAnimator;
            if (show) {
                revealAnimator = RevealAnimator.createCircularReveal((FrameLayout) findCachedView(AppIds.ViewIds.animationLayout), (int) width, (int) height, 0.0f, hypot);
                FrameLayout frameLayout3 = (FrameLayout) findCachedView(AppIds.ViewIds.animationLayout);
                Intrinsics.checkExpressionValueIsNotNull(frameLayout3, "animationLayout");
                // The layout is made visible before start so the growing circle is drawn from the
                // first frame.
                frameLayout3.setVisibility(View.VISIBLE);
                Intrinsics.checkExpressionValueIsNotNull(revealAnimator, "revealAnimator");
                revealAnimator.setDuration(700);
                revealAnimator.start();
                return;
            }
            // Closing runs the same circle from full radius down to 0.
            revealAnimator = RevealAnimator.createCircularReveal((FrameLayout) findCachedView(AppIds.ViewIds.animationLayout), (int) width, (int) height, hypot, 0.0f);
            revealAnimator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animator) {
                    Intrinsics.checkParameterIsNotNull(animator, "animation");
                    super.onAnimationEnd(animator);
                    FrameLayout frameLayout = (FrameLayout) RevealDialogFragment.this.findCachedView(AppIds.ViewIds.animationLayout);
                    Intrinsics.checkExpressionValueIsNotNull(frameLayout, "animationLayout");
                    // The layout is hidden before dismiss so it is not drawn at full size between
                    // the last frame and the dialog's removal.
                    frameLayout.setVisibility(View.INVISIBLE);
                    RevealDialogFragment.this.dismiss();
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(revealAnimator, "revealAnimator");
            // Uses the same 700 ms duration as opening, so both directions take equal time.
            revealAnimator.setDuration(700);
            revealAnimator.start();


        }

    }
}
