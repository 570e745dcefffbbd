/**
 * Stand-in for the Android support library's AppCompatButton (not served by any registry here): the
 * platform Button with no additions.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class AppCompatButton extends Button {
    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
