/**
 * Stand-in for ConstraintLayout (not served by any registry here): a vertical LinearLayout; the
 * layout constraints of its children are not applied, the children are simply stacked.
 */
package android.support.constraint;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
