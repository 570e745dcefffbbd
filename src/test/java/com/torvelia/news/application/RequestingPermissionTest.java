/*
 * Checks the permission screen: its result for each answer to the location request, and what its
 * retry button does. answered starts the activity with a key extra and, when grant results are
 * given, passes them to onRequestPermissionsResult with request code 1. find walks the view tree
 * for a shown TextView with the given text. Key 1 is the location case.
 */
package com.torvelia.news.application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvelia.news.application.activities.RequestingPermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestingPermissionTest {
    /**
     * The order matters, because assertArrayEquals compares this with the requested array element
     * by element.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** Starts the screen with the key and, unless grantResults is null, answers its location request. */
    private static RequestingPermission answered(int key, int... grantResults) {
        RequestingPermission activity = Robolectric.buildActivity(RequestingPermission.class, new Intent().putExtra("key", key)).setup().get();
        // With varargs, passing no values gives an empty array, not null. Only an explicit null
        // skips the answer.
        if (grantResults != null) {
            activity.onRequestPermissionsResult(1, LOCATION, grantResults);
        }
        return activity;
    }

    /** The shown view with the text, or null. */
    private static View find(View view, String text) {
        // contentEquals compares characters, so the text's CharSequence type doesn't matter.
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Searches depth first with children in order. The loop condition ends at once for views
        // that aren't groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void permissionResults() {
        // Both permissions granted (0 per result) gives RESULT_OK and finishes.
        RequestingPermission granted = answered(1, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(granted).getResultCode());
        assertTrue(granted.isFinishing());

        // An empty result array, as when the request is interrupted, cancels and finishes.
        RequestingPermission interrupted = answered(1);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(interrupted).getResultCode());
        assertTrue(interrupted.isFinishing());

        // Both denied keeps the screen open with the declined text, and "Try again" then opens
        // this app's settings page.
        RequestingPermission denied = answered(1, -1, -1);
        assertFalse(denied.isFinishing());
        View root = denied.getWindow().getDecorView();
        assertTrue(find(root, "Location permission was declined") != null);
        find(root, "Try again").performClick();
        Intent settings = shadowOf(denied).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.torvelia.news.application", settings.getDataString());
    }

    @Test
    public void retryAsksForLocationOnlyForKeyOne() {
        // A null array skips the answer and leaves the screen up, so its retry button can be
        // clicked.
        RequestingPermission other = answered(0, null);
        other.findViewById(R.id.requestPermissionAgain).performClick();
        // With key 0, retrying requests no permission.
        assertNull(shadowOf(other).getLastRequestedPermission());

        RequestingPermission location = answered(1, null);
        location.findViewById(R.id.requestPermissionAgain).performClick();
        assertArrayEquals(LOCATION, shadowOf(location).getLastRequestedPermission().requestedPermissions);
        // With key 1, retrying asks for both location permissions again with request code 1.
        assertEquals(1, shadowOf(location).getLastRequestedPermission().requestCode);
    }
}
