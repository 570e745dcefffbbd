package com.torvelia.news.application.notification;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * A background service that is called when
 * the FCM registration token is refreshed.
 */
public final class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        // Runs each time the FCM registration token is refreshed.
        FirebaseInstanceId.getInstance().getToken();

    }
}
