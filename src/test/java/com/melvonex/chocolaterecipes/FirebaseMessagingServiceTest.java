/*
 * Feeds notification messages straight into the messaging service's onMessageReceived and reads
 * what it posted through Robolectric's NotificationManager shadow. receive builds a RemoteMessage
 * from a title, body and optional image and returns the notification with id 0, or null if none is
 * posted yet. The tests cover a title-only message, the title "Recipes" being replaced by a stock
 * message, and an image message whose notification appears only after the bitmap downloads from a
 * local server.
 */
package com.melvonex.chocolaterecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import com.google.firebase.messaging.RemoteMessage;
import contentserver.ContentServer;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest {
    private final FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
    private final NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

    private Notification receive(String title, String body, Uri image) {
        service.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification(title, body, image)));
        // The service is expected to post under id 0; the shadow returns null until something is
        // posted there.
        return shadowOf(manager).getNotification(0);
    }

    @Test
    public void aTitleOnlyMessageOpensTheLanguageScreenWhileNoLanguageIsChosen() {
        // No language is stored in prefs in this test, so the title becomes the text and tapping
        // opens the language screen.
        Notification n = receive("Brownies tonight", "", null);
        assertEquals("Brownies tonight", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(LanguageActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theTitleRecipesIsReplacedByOneOfTheMessages() {
        // The eight candidate strings; which one is picked is not fixed, so the test accepts any
        // of them.
        int[] ids = {R.string.message0, R.string.message1, R.string.message2, R.string.message3,
                R.string.message4, R.string.message5, R.string.message6, R.string.message7};
        String text = receive("Recipes", "", null).extras.getString(Notification.EXTRA_TEXT);
        assertTrue(Arrays.stream(ids).anyMatch(id -> service.getString(id).equals(text)));
    }

    @Test
    public void anImageMessagePostsTheImageNotificationOnceTheBitmapArrives() throws Exception {
        ContentServer server = ContentServer.start(0);
        try {
            Notification n = receive("New cake", "Try it", Uri.parse(server.baseUrl + "images/cake.jpg"));
            // The image arrives off the main thread, so the loop polls for up to about five
            // seconds, idling the main looper so the posting callback can run.
            for (int i = 0; i < 500 && n == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                n = shadowOf(manager).getNotification(0);
            }
            assertEquals("New cake", n.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Try it", n.extras.getString(Notification.EXTRA_TEXT));
            // EXTRA_PICTURE holds the downloaded bitmap shown in the expanded notification.
            assertNotNull(n.extras.getParcelable(Notification.EXTRA_PICTURE));
        } finally {
            server.stop();
        }
    }
}
