// Stand-in for FirebaseMessagingService: the app's subclass gets messages and tokens only where a test hands them in.
package com.google.firebase.messaging;

public class FirebaseMessagingService extends y9.g_2 {
    public void onMessageReceived(RemoteMessage message) {}

    public void onNewToken(String token) {}
}
