/**
 * Stand-in for the Android support library's AppCompatActivity (not served by any registry here):
 * a plain platform Activity that hands out its platform fragment manager behind the support
 * FragmentManager type. No action bar or theming support.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

public class AppCompatActivity extends Activity {

    private FragmentManager supportFragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager == null) {
            // Wraps the platform manager, unlike the library's own manager.
            supportFragmentManager = new FragmentManager(getFragmentManager());
        }
        return supportFragmentManager;
    }
}
