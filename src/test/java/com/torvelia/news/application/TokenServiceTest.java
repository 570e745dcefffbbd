/*
 * Checks that the manifest binds exactly one service in this package to the Firebase
 * INSTANCE_ID_EVENT action, that it is MyFirebaseInstanceIDService, and that the service runs
 * through create, one start command and destroy under Robolectric.
 */
package com.torvelia.news.application;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.torvelia.news.application.notification.MyFirebaseInstanceIDService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The token refresh service is registered for the instance id event and starts. */
@RunWith(RobolectricTestRunner.class)
public class TokenServiceTest {

    @Test
    public void tokenServiceIsRegisteredAndRunsOnStart() {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the lookup to this app's own services, so services from libraries for
        // the same action are not counted.
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(context.getPackageName()), 0);
        assertEquals(1, services.size());
        assertEquals(MyFirebaseInstanceIDService.class.getName(), services.get(0).serviceInfo.name);
        // startCommand(0, 1) passes no flags and start id 1; this part passes as long as no
        // lifecycle call throws.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1).destroy();
    }
}
