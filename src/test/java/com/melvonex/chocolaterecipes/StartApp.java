/*
 * Runs the whole app from SplashActivity against a content server on the loopback address,
 * following every activity that each screen starts until one starts nothing. Each step builds the
 * named activity with the exact intent it was started with, then idles the main looper so posted
 * work, such as a delayed move to the next screen, runs before the next started activity is read.
 * The last screen is drawn into a bitmap, which works because native graphics mode renders real
 * pixels. The drawing must contain more than one colour before it is saved.
 */
package com.melvonex.chocolaterecipes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import com.google.firebase.database.FirebaseDatabase;
import contentserver.ContentServer;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the content server on 127.0.0.1, puts its address in the database's
 * "content" value, launches SplashActivity and follows the app until a screen waits for the user; prints each
 * activity as it opens and saves that screen as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // The address is read back from server.baseUrl instead of being built by hand.
        ContentServer server = ContentServer.start(0);
        FirebaseDatabase.set("content", server.baseUrl);
        Activity activity = null;
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        while (intent != null) {
            // The class is loaded from the started intent's component, so any activity the app
            // starts is followed.
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("Opened " + type.getSimpleName());
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's measured size with 32 bits per pixel.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        Set<Integer> colours = new HashSet<>();
        // Every fourth pixel in each direction is sampled; a blank screen yields a single colour,
        // so the set must hold more than one.
        for (int y = 0; y < bitmap.getHeight(); y += 4) {
            for (int x = 0; x < bitmap.getWidth(); x += 4) {
                colours.add(bitmap.getPixel(x, y));
            }
        }
        assertTrue("the screen is blank", colours.size() > 1);
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
        server.stop();
    }
}
