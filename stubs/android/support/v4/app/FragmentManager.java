/**
 * Stand-in for the Android support library's FragmentManager (not served by any registry here):
 * a thin wrapper over the platform android.app.FragmentManager of an activity.
 */
package android.support.v4.app;

public class FragmentManager {

    private final android.app.FragmentManager platformManager;

    public FragmentManager(android.app.FragmentManager platformManager) {
        this.platformManager = platformManager;
    }

    /** Only finds fragments of the support Fragment type. */
    public Fragment findFragmentByTag(String tag) {
        return (Fragment) platformManager.findFragmentByTag(tag);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(platformManager.beginTransaction());
    }
}
