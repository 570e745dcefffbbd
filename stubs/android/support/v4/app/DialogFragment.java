/**
 * Stand-in for the Android support library's DialogFragment (not served by any registry here):
 * a Fragment added without a container whose view is shown inside an android.app.Dialog. The
 * dialog is created once the view exists (onActivityCreated), shown in onStart, hidden in onStop
 * and dismissed in onDestroyView.
 */
package android.support.v4.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

public class DialogFragment extends Fragment {

    public static final int STYLE_NORMAL = 0;

    private int theme;
    private Dialog dialog;
    private int backStackId = -1;

    /** Only STYLE_NORMAL exists; theme 0 means the default dialog theme. */
    public void setStyle(int style, int theme) {
        this.theme = theme;
    }

    /** Adds this fragment under the tag, commits, and returns the commit's back stack id. */
    public int show(FragmentTransaction transaction, String tag) {
        backStackId = transaction.add(this, tag).commit();
        return backStackId;
    }

    /**
     * Dismisses the dialog and removes this fragment: by popping the back stack entry that showed
     * it, if it was shown with one, otherwise with a remove transaction.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        android.app.FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        if (backStackId >= 0) {
            manager.popBackStack(backStackId, android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
            backStackId = -1;
        } else {
            manager.beginTransaction().remove(this).commit();
        }
    }

    /** Null until the fragment's view exists and after the view is destroyed. */
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dialog = new Dialog(getActivity(), theme);
        View view = getView();
        if (view != null) {
            dialog.setContentView(view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
