// Stand-in for the R8 outline of the NotificationChannel constructor (API 26+) that the messaging service calls.
package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannelFactory {
    private NotificationChannelFactory() {
    }

    public static void prepare() {
    }

    public static NotificationChannel create(String channelId, String name) {
        return new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
