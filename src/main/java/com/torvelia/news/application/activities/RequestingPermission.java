/*
 * Screen that asks for fine and coarse location access and finishes with RESULT_OK once
 * LocationPermissions reports access granted. That can happen right after the system prompt, or on
 * resume after the user comes back from the app's settings page. The retry button only requests
 * access when the launching intent carried 1 under "key". A denied prompt shows a Snackbar whose
 * action opens the app details settings, and returning from there triggers onResume's check.
 */
package com.torvelia.news.application.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.torvelia.news.application.AppIds;
import com.torvelia.news.application.R;
import com.torvelia.news.application.decoration.LocationPermissions;

import java.util.HashMap;

public final class RequestingPermission extends AppCompatActivity {

    /**
     * Value of the "key" intent extra, 0 when the extra is absent. Only the value 1 lets the
     * button request permissions.
     */
    private int requestSource;
    private HashMap viewCache;


    public View findCachedView(int id) {
        if (this.viewCache == null) {
            viewCache=new HashMap();
        }


        View viewById =(View) viewCache.get(Integer.valueOf(id));
        if (viewById == null) {
            viewById= findViewById(id);
            viewCache.put(id, viewById);
        }
        return viewById;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_permission_checker);
        this.requestSource=getIntent().getIntExtra("key", 0);
        ((AppCompatButton) findCachedView(AppIds.ViewIds.requestPermissionAgain)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                if (RequestingPermission.this.requestSource == 1) {
                    RequestingPermission.this.checkAndRequestPermission();
                }
            }
        });
    }

    /**
     * Handles only request code 1, which is the code checkAndRequestPermission passes. An empty
     * result array finishes without setting a result. A first entry of 0 (PERMISSION_GRANTED)
     * finishes with success. Anything else shows the Snackbar.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        boolean empty=true;
        if (requestCode == 1) {
            if (grantResults.length != 0) {
                empty=false;
            }
            if (empty) {
                finish();
            } else if (grantResults[0] == 0) {
                finishWithSuccess();
            } else {
                // Duration 0 is Snackbar.LENGTH_LONG.
                Snackbar.make((ConstraintLayout) findCachedView(AppIds.ViewIds.layout), (CharSequence) getString(R.string.error_permission_declined), 0).setAction((CharSequence) getString(R.string.try_again), (View.OnClickListener) new View.OnClickListener() {

                    @Override
                    public final void onClick(View view) {
                        RequestingPermission.this.openAppSettings();
                    }
                }).show();
            }
        }
    }

    /**
     * Skips the prompt and finishes at once when access is already granted.
     */
    private final void checkAndRequestPermission() {
        if (!LocationPermissions.INSTANCE.isLocationGranted(this)) {
            ActivityCompat.requestPermissions((Activity) this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 1);
        } else {
            finishWithSuccess();
        }
    }

    private final void finishWithSuccess() {
        // -1 is RESULT_OK, so the caller can tell success apart from the plain finish() used for
        // an empty result.
        setResult(-1);
        finish();
    }

    private final void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", "com.torvelia.news.application", null));
        // Settings open in their own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Runs on first display and again on return from the settings screen. If access has been
     * granted, the activity closes with success without prompting again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (LocationPermissions.INSTANCE.isLocationGranted(this)) {
            finishWithSuccess();
        }
    }
}
