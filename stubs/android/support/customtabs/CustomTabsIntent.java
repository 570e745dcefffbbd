/**
 * Stand-in for the Android support library's CustomTabsIntent (not served by any registry here):
 * an ACTION_VIEW intent carrying the toolbar colour extra; launchUrl simply starts it for the
 * address, so any browser (or nothing, under tests) handles it.
 */
package android.support.customtabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CustomTabsIntent {

    public final Intent intent;

    private CustomTabsIntent(Intent intent) {
        this.intent = intent;
    }

    /** Outside an activity the view intent is started in a new task. */
    public void launchUrl(Context context, Uri url) {
        Intent viewIntent = new Intent(intent);
        viewIntent.setData(url);
        if (!(context instanceof Activity)) {
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(viewIntent);
    }

    public static final class Builder {

        private final Intent intent = new Intent(Intent.ACTION_VIEW);

        public Builder() {
        }

        public Builder setToolbarColor(int color) {
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color);
            return this;
        }

        public CustomTabsIntent build() {
            return new CustomTabsIntent(new Intent(intent));
        }
    }
}
