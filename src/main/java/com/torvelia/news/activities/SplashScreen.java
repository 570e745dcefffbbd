/*
 * Shows an animated splash text for one second, then opens either the main screen or the category
 * picker based on a stored preference, and closes itself. A Timer created in onCreate drives this
 * hand-off. onStop cancels the Timer, and onRestart rebuilds the activity so that onCreate
 * schedules a new one.
 */
package com.torvelia.news.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.torvelia.news.application.AppIds;
import com.torvelia.news.application.MainActivity;
import com.torvelia.news.application.R;
import com.torvelia.news.application.customview.textAnimator.HTextView;
import com.torvelia.news.application.preferences.AppPreferences;
import com.torvelia.news.application.firebaseoperations.FireBaseGetData;
import com.torvelia.news.fragments.SelectCategory;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public final class SplashScreen extends AppCompatActivity {
    private HashMap _$_findViewCache;
    private Timer timer;

    /**
     * Looks each view id up once and keeps the result in a map created on first use. A null result
     * is stored too, but get then returns null, so that id is searched again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), view);
        return view;
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs on every creation, including the one that recreate in onRestart triggers.
        FireBaseGetData.Companion.getInstance().loadAdPosition();
        setContentView(R.layout.activity_splash_screen);
        ((HTextView) _$_findCachedViewById(AppIds.ViewIds.hTextView)).animateText(getString(R.string.animationText));
        this.timer = new Timer();
        Timer timer = this.timer;
        // A java.util.Timer runs its task on its own background thread, here after a delay of 1000
        // ms.
        timer.schedule(new TimerTask() {
            public void run() {
                if (new AppPreferences().isCategorySelected()) {
                    SplashScreen.this.startActivity(new Intent(SplashScreen.this, MainActivity.class));
                } else {
                    Intent intent = new Intent(SplashScreen.this, SelectCategory.class);
                    // Only the category screen receives this extra, with the value 1.
                    intent.putExtra("extra_data", 1);
                    SplashScreen.this.startActivity(intent);
                }
                // Finishing takes the splash off the back stack, so pressing Back on the next
                // screen does not return here.
                SplashScreen.this.finish();
            }
        }, 1000);
    }

    /**
     * Cancelling here means that if the splash is left before the second elapses, no activity is
     * started while it is away; onRestart starts the splash afresh when it comes back.
     */
    protected void onStop() {
        Timer timer = this.timer;
        timer.cancel();
        timer = this.timer;
        // purge clears the cancelled task out of the Timer's queue.
        timer.purge();
        super.onStop();
    }

    protected void onRestart() {
        super.onRestart();
        // recreate runs onCreate again, which replaces the cancelled Timer with a new one, since a
        // cancelled Timer accepts no further tasks.
        recreate();
    }
}
