// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): there is no
// Firebase server here; not the real library.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's messaging service. Nothing delivers messages or tokens on its own here; the
 * caller invokes onMessageReceived / onNewToken directly.
 */
public abstract class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The real service returns a binder here.
        return null;
    }
}
