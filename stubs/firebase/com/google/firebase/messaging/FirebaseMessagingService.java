/*
 * Stand-in for the push service's FirebaseMessagingService, which no package registry here serves.
 * It is a plain Android Service with the two callbacks the app overrides; it delivers nothing by
 * itself: a run hands a RemoteMessage to onMessageReceived, as the push host would.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
