/**
 * Stand-in for the Android support library's LinearLayoutManager (not served by any registry
 * here): only a marker; the stand-in RecyclerView stacks its rows vertically by itself.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
