/**
 * Stand-in for the Android support library's FragmentTransaction (not served by any registry
 * here): a thin wrapper over a platform android.app.FragmentTransaction.
 */
package android.support.v4.app;

public class FragmentTransaction {

    private final android.app.FragmentTransaction platformTransaction;

    FragmentTransaction(android.app.FragmentTransaction platformTransaction) {
        this.platformTransaction = platformTransaction;
    }

    /** Adds a fragment that has no container view. */
    public FragmentTransaction add(Fragment fragment, String tag) {
        platformTransaction.add(fragment, tag);
        return this;
    }

    /** Adds a fragment whose view goes into the view with the given id. */
    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        platformTransaction.add(containerViewId, fragment, tag);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        platformTransaction.remove(fragment);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        platformTransaction.addToBackStack(name);
        return this;
    }

    /** Schedules the transaction; returns its back stack id, or a negative number if none. */
    public int commit() {
        return platformTransaction.commit();
    }

    /** Runs the transaction right away; not allowed for transactions added to the back stack. */
    public void commitNow() {
        platformTransaction.commitNow();
    }
}
