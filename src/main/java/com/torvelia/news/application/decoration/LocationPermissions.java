package com.torvelia.news.application.decoration;

import android.content.Context;
import android.support.v4.app.ActivityCompat;

/*Ensuring that the App has permission to access the location of the phone*/
public final class LocationPermissions {
    public static final LocationPermissions INSTANCE= new LocationPermissions();

    private LocationPermissions(){}

    public final boolean isLocationGranted(Context activity) {
        // Both fine and coarse location must be granted; 0 is PackageManager.PERMISSION_GRANTED,
        // so one denial yields false.
        return ActivityCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") ==  0 &&  ActivityCompat.checkSelfPermission(activity,  "android.permission.ACCESS_COARSE_LOCATION") ==  0;
    }

}
