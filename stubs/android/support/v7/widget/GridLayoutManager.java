/**
 * Stand-in for the Android support library's GridLayoutManager (not served by any registry
 * here): only a marker; rows simply stack as with LinearLayoutManager.
 */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    /**
     * spanCount is ignored here, unlike the library.
     */
    public GridLayoutManager(Context context, int spanCount) {
        super(context);
    }
}
