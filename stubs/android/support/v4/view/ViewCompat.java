/**
 * Stand-in for the Android support library's ViewCompat (not served by any registry here): the
 * one helper used, answered by the platform View.
 */
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    public static boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }
}
