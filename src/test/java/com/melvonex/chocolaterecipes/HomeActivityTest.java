package com.melvonex.chocolaterecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import contentserver.ContentServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private ContentServer server;

    @Before
    public void pointTheAppAtTheServer() throws Exception {
        server = ContentServer.start(0);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
                .putString("contentServer", server.baseUrl).putString("lang", "en").putInt("firstinstall", 1).commit();
    }

    @After
    public void stopTheServer() throws Exception {
        server.stop();
    }

    private static HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds, while the fetches run on their own threads. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String firstCategory(HomeActivity home) {
        home.recyclerhome.measure(0, 0);
        home.recyclerhome.layout(0, 0, 1000, 1000);
        return ((TextView) home.recyclerhome.getChildAt(0).findViewById(R.id.homeitemtextview)).getText().toString();
    }

    @Test
    public void showsTheServersContentAndThenTheCachedCopy() throws Exception {
        HomeActivity home = start();
        await(() -> home.recyclerhome.getAdapter() != null);
        assertEquals(View.GONE, home.progressBar.getVisibility());
        assertEquals("Weekend chocolate treats", home.textview0.getText().toString());
        assertEquals(6, home.recyclerhome.getAdapter().getItemCount());
        assertEquals("brownies", firstCategory(home));
        assertEquals(5, home.reciperecommendRecyclerview.getAdapter().getItemCount());

        server.stop();
        HomeActivity again = start();
        assertEquals("Weekend chocolate treats", again.textview0.getText().toString());
        assertEquals(6, again.recyclerhome.getAdapter().getItemCount());
    }
}
