/*
 * Checks that the search screen, opened with the extra search set to "chef mia" against a local
 * content server, lists two matching videos in order, and that tapping one opens its preview. It
 * also checks that the DatabaseHelper then holds 1 under the full search URL. The server's base
 * URL reaches the app through the contentServer entry of the "pref" preferences.
 */
package com.melvonex.chocolaterecipes;

import static com.melvonex.chocolaterecipes.VideoGridActivityTest.await;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.recipes.ui.DatabaseHelper;
import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoSearchActivityTest {
    @Test
    public void showsTheVideosOfTheSearchTermAndCachesThem() throws Exception {
        ContentServer server = ContentServer.start(0);
        try {
            // This value has to be stored before setup() below creates the activity, because that
            // is when the screen reads the server address it loads from.
            RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString("contentServer", server.baseUrl).commit();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoSearchActivity.class).putExtra("search", "chef mia");
            VideoSearchActivity activity = Robolectric.buildActivity(VideoSearchActivity.class, intent).setup().get();
            RecyclerView results = activity.findViewById(R.id.gridRecyclerview);
            // Results arrive asynchronously, so the test polls until both cards are attached
            // before reading their titles.
            await(() -> results.getChildCount() == 2);
            assertEquals("Three-ingredient truffles", ((TextView) results.getChildAt(0).findViewById(R.id.storytitleTextview)).getText().toString());
            assertEquals("Glossy chocolate glaze in a minute", ((TextView) results.getChildAt(1).findViewById(R.id.storytitleTextview)).getText().toString());
            // Reuses the feed test's helper, which taps the second result, checks that a
            // VideoPreviewActivity intent was started and checks that it carries the card's title.
            VideosActivityTest.opensItsPreview(activity, results.getChildAt(1));
            // The key is the search request URL with the space in the term written as %20.
            assertEquals(1, new DatabaseHelper(activity).getInt(server.baseUrl + "hbrecipesvideos/searchvideos.php?search=chef%20mia"));
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the server running for
            // later tests.
            server.stop();
        }
    }
}
