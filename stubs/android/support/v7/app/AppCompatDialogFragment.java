/**
 * Stand-in for the Android support library's AppCompatDialogFragment (not served by any registry
 * here): the plain stand-in DialogFragment, nothing added.
 */
package android.support.v7.app;

import android.support.v4.app.DialogFragment;

public class AppCompatDialogFragment extends DialogFragment {
}
