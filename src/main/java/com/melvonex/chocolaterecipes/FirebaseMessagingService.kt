/*
 * Receives push messages and token refreshes through the Firebase messaging service. Only messages
 * carrying a notification payload post anything. With an image URL, Glide loads the bitmap and
 * passes it, with the title and body, to NotificationImageTarget. With no image but a title, a
 * text notification is posted that opens the language screen when no language is stored and the
 * home screen otherwise. The title "Recipes" is swapped for one of eight random messages. A new
 * token is only logged.
 */
package com.melvonex.chocolaterecipes

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.messaging.RemoteMessage
import recipeui.NotificationImageTarget

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.notification != null) {
            // imageUrl is a nullable Uri, and calling toString on null gives the text "null", so
            // both "null" and "" mean there is no image.
            if (remoteMessage.notification?.imageUrl.toString() != "null" && remoteMessage.notification?.imageUrl.toString() != "") {
                var title = remoteMessage.notification?.title.toString()
                var desc = remoteMessage.notification?.body.toString()
                var url = remoteMessage.notification?.imageUrl.toString()
                if(url=="" || url=="null") {
                    val intent = Intent(this, SplashActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    val pendingIntent = PendingIntent.getActivity(
                        this,
                        0 /* Request code */, intent,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                    )

                    val channelId = getString(R.string.app_name)
                    val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    val notificationBuilder =
                            NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_restaurant_black_24dp)
                        .setContentTitle(title)
                        .setContentText(desc)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent)

                    val notificationManager = getSystemService(
                        Context.NOTIFICATION_SERVICE
                    ) as NotificationManager

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val channel = NotificationChannel(channelId, desc, NotificationManager.IMPORTANCE_DEFAULT)
                        notificationManager.createNotificationChannel(channel)
                    }
                    notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
                }else {
                    // The notification is posted once the image has loaded
                    Glide.with(applicationContext).asBitmap().load(url)
                        .fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(NotificationImageTarget(this, title, desc))
                }
            }else if(remoteMessage.notification?.title != ""  && remoteMessage.notification?.title != null) {
                var title = remoteMessage.notification?.title.toString()
                // Only the exact title "Recipes" is replaced; (0..7) includes both ends, so each
                // of the eight message strings can be picked. Any other title is shown as sent.
                if(title.equals("Recipes"))
                    when((0..7).random())
                    {
                        0->title=getString(R.string.message0)
                        1->title=getString(R.string.message1)
                        2->title=getString(R.string.message2)
                        3->title=getString(R.string.message3)
                        4->title=getString(R.string.message4)
                        5->title=getString(R.string.message5)
                        6->title=getString(R.string.message6)
                        7->title=getString(R.string.message7)
                    }
                var intent: Intent
                var prefs = getSharedPreferences("pref", Context.MODE_PRIVATE)
                var selectedLang = prefs.getString("lang", "")
                // The default "" also covers a missing "lang" key, so a user who never chose a
                // language is sent to LanguageActivity.
                if(selectedLang=="")
                    intent = Intent(this, LanguageActivity::class.java)
                else
                    intent = Intent(this, HomeActivity::class.java)
                // CLEAR_TOP removes any activities above an existing instance of the target when
                // the notification is tapped.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // FLAG_ONE_SHOT lets the pending intent fire once; FLAG_IMMUTABLE declares its
                // mutability, which newer Android releases require. Request code 0 is reused for
                // every message.
                val pendingIntent = PendingIntent.getActivity(
                    this,
                    0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )

                val channelId = getString(R.string.app_name)
                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val notificationBuilder =
                        NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_restaurant_black_24dp)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(title)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)

                val notificationManager = getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager

                // Channels exist only from Android O; calling this again with the same id does not
                // create a second channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_DEFAULT)
                    notificationManager.createNotificationChannel(channel)
                }

                // The fixed id 0 makes each new notification replace any earlier one this service
                // posted with id 0.
                notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
            }
        }
    }

    /**
     * The log line leaves out the token value itself.
     */
    override fun onNewToken(token: String) {
        Log.d("FirebaseMsgService", "Refreshed token")
        sendRegistrationTokenToServer(token)
    }
    private fun sendRegistrationTokenToServer(token: String?) {
        Log.d("FirebaseMsgService", "sendRegistrationTokenToServer()")
    }
}
