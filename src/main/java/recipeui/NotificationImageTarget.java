/*
 * Glide calls onResourceReady with the loaded bitmap. The bitmap becomes both the large icon and
 * the expanded picture of a notification that opens SplashActivity when tapped. On Android 8.0 and
 * later, where notifications need a channel, the channel is created just before posting.
 * onLoadCleared stays empty because the bitmap is handed to the notification and not held by this
 * target.
 */
package recipeui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melvonex.chocolaterecipes.R;
import com.melvonex.chocolaterecipes.SplashActivity;

/**
 * Receives the pushed image from Glide and posts the notification with it, on the same channel and id as
 * the service's other notifications.
 */
public class NotificationImageTarget extends CustomTarget<Bitmap> {
    private final Context context;
    private final String title;
    private final String desc;

    public NotificationImageTarget(Context context, String title, String desc) {
        this.context = context;
        this.title = title;
        this.desc = desc;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 and FLAG_ONE_SHOT let the intent fire once. FLAG_IMMUTABLE states the
        // mutability that Android 12 and later require for a PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        String channelId = context.getString(R.string.app_name);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_restaurant_black_24dp)
                .setContentTitle(title)
                .setContentText(desc)
                .setLargeIcon(bitmap)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists only updates its name and description, so
            // the importance the user set is kept. The visible name becomes this push's desc.
            manager.createNotificationChannel(new NotificationChannel(channelId, desc, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The id is always 0, so a new push replaces one still showing.
        manager.notify(0, builder.build());
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
