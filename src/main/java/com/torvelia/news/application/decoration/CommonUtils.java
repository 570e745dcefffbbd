package com.torvelia.news.application.decoration;

import android.content.Context;
import android.widget.Toast;

import kotlin.text.StringsKt;

/*Helper functions used throughout the App */
public final class CommonUtils {
    public static final CommonUtils INSTANCE = new CommonUtils();

    //Cut off the time part of a date, starting at the first T.
    public final String trimTime(String date) {
        // Keeps the text before the first T, e.g. "2020-01-02T10:00Z" becomes "2020-01-02";
        // strings without T are returned unchanged.
        return StringsKt.contains((CharSequence)date, (CharSequence)"T", false) ? date.substring(0, StringsKt.indexOf((CharSequence)date, "T", 0, false)) : date;
    }

    public final void showToast(Context context, String message) {
        // Shows a short toast with the given message.
        Toast.makeText(context, (CharSequence)message, Toast.LENGTH_SHORT).show();
    }

    private CommonUtils() {
    }

}
