/**
 * Stand-in for the Android support library's SwipeRefreshLayout (not served by any registry
 * here): a FrameLayout that takes a clear downward pull of its content, while enabled and not
 * already refreshing, as a refresh request. It draws no spinner.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {

    /** How far (in dp) the content must be pulled down to start a refresh. */
    private static final int TRIGGER_DISTANCE_DP = 64;

    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean pulling;
    private float downX;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TRIGGER_DISTANCE_DP * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        // Only a flag in this stub; the library's setRefreshing also shows or hides its spinner.
        this.refreshing = refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        trackPull(ev);
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP
                && pulling && ev.getY() - downY > triggerDistance) {
            pulling = false;
            setRefreshing(true);
            if (listener != null) {
                listener.onRefresh();
            }
            return true;
        }
        trackPull(ev);
        return true;
    }

    /** A pull starts once the finger has gone down past the touch slop, more down than sideways. */
    private void trackPull(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                // Unlike the library, this does not ask whether the content can still scroll up,
                // so any downward drag starts a pull.
                if (!pulling && dy > touchSlop && dy > Math.abs(dx)) {
                    pulling = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                break;
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
