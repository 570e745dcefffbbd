/*
 * Full-screen dialog that loads an image with Glide and shows it with the circular reveal from
 * RevealDialogFragment. The image address arrives as the "data" string inside the arguments
 * bundle, and the whole bundle is saved under "data" so it survives recreation. The reveal starts
 * on the first layout of animationLayout, once its size is known. A tap on that layout or on the
 * close icon runs the reverse animation, which dismisses the dialog. findCachedView and
 * clearViewCache are overridden with a separate cache, so base-class code that calls them,
 * including animateReveal, uses this cache.
 */
package com.torvelia.news.application.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;

import com.torvelia.news.application.AppIds;
import com.torvelia.news.application.R;
import com.torvelia.news.application.decoration.GlideOptions;

import java.util.HashMap;

public final class FullImageDialogFragment extends RevealDialogFragment {
    /**
     * Separate from the base class cache. It is cleared in onDestroyView so views from a destroyed
     * hierarchy are not handed out.
     */
    private HashMap viewCache2;
    public static final Companion Companion = new Companion(null);
    /**
     * Bundle holding the address under "data". It is null when neither the arguments nor the saved
     * state supply one, and in that case no image is loaded.
     */
    private Bundle imageArgs;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // Inflates through the fragment's own getLayoutInflater rather than the parameter.
        // attachToRoot is false because the fragment manager attaches the view.
        return getLayoutInflater().inflate(R.layout.dialog_fullimage, viewGroup, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Bundle bundle2;
        super.onCreate(bundle);
        // On first creation the url comes from the arguments; after recreation it comes from the
        // bundle that onSaveInstanceState saved.
        if (bundle == null) {
            bundle2 = getArguments();
        } else {
            bundle2 = bundle.getBundle("data");
        }
        this.imageArgs = bundle2;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        ((FrameLayout) findCachedView(AppIds.ViewIds.animationLayout)).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (view != null) {
                    // The listener removes itself first, so the reveal runs only once and not on
                    // every later layout pass.
                    view.removeOnLayoutChangeListener(this);
                }
                // Layout has happened by now, so the measured width and height are available for
                // the radius.
                FullImageDialogFragment.this.animateReveal(true);
            }
        });
        Bundle bundle2 = this.imageArgs;
        if (bundle2 != null) {
            Glide.with((Fragment) this).load(bundle2.getString("data")).apply(GlideOptions.INSTANCE.getDefaultOptions()).into((AppCompatImageView) findCachedView(AppIds.ViewIds.iv_fullImage));
        }
        ((FrameLayout) findCachedView(AppIds.ViewIds.animationLayout)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                FullImageDialogFragment.this.animateReveal(false);
            }
        });
        ((AppCompatImageView) findCachedView(AppIds.ViewIds.iv_close)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                FullImageDialogFragment.this.animateReveal(false);
            }
        });
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache2;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache2 == null) {
            viewCache2 = new HashMap();
        }
        View viewById = (View) viewCache2.get(Integer.valueOf(id));
        if (viewById == null) {
            // Before the view is created, or after it is destroyed, there is no root view, and
            // null is returned without caching anything.
            viewById = getView();
            if (viewById == null) {
                return null;
            }
            viewById = viewById.findViewById(id);
            viewCache2.put(id, viewById);
        }
        return viewById;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "outState");
        // Saves the bundle itself rather than the string, so onCreate can restore it with
        // getBundle("data").
        bundle.putBundle("data", this.imageArgs);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // Color 0 is fully transparent, so the area outside the revealed circle shows what
            // lies behind the dialog.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }


    /**
     * Has no members. The marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
