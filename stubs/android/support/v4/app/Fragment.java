/**
 * Stand-in for the Android support library's Fragment (not served by any registry here): the
 * platform android.app.Fragment, whose lifecycle the platform FragmentManager runs.
 */
package android.support.v4.app;

public class Fragment extends android.app.Fragment {

    public Fragment() {
    }
}
