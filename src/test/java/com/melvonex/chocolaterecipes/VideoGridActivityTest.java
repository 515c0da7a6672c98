/*
 * Loads the recommended-videos grid from a local content server and scrolls it to pull a second
 * page. The server address goes into the "contentServer" preference before the activity is built,
 * so the first request uses it. Because the data arrives in the background, each step is awaited
 * by polling while the main looper is idled.
 */
package com.melvonex.chocolaterecipes;

import android.content.Context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.recipes.ui.DatabaseHelper;
import contentserver.ContentServer;

import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h300dp")
public class VideoGridActivityTest {
    /**
     * Polls up to 500 times, 10 ms apart (about 5 seconds), idling the main looper each round so
     * results posted to it are delivered; the final assert fails the test on timeout.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void showsTheRecommendedVideosPageAfterPage() throws Exception {
        ContentServer server = ContentServer.start(0);
        try {
            RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString("contentServer", server.baseUrl).commit();
            VideoGridActivity activity = Robolectric.buildActivity(VideoGridActivity.class).setup().get();
            RecyclerView grid = activity.findViewById(R.id.gridRecyclerview);
            await(() -> grid.getAdapter() != null);
            grid.scrollBy(0, 2000);
            // Four items in total means a second page has been added to the first.
            await(() -> grid.getAdapter().getItemCount() == 4);
            assertEquals("Three-ingredient truffles|Tempering chocolate at home|Glossy chocolate glaze in a minute|Brownies that stay fudgy",
                    activity.adapter.videos.stream().map(v -> v.title).collect(Collectors.joining("|")));
            // Tapping the second cell must open its preview, which is checked by the shared
            // helper.
            VideosActivityTest.opensItsPreview(activity, grid.getChildAt(1));
            String page2 = server.baseUrl + "hbrecipesvideos/recommendvideogrid.php?page=2";
            // The page-2 address must end up stored in the database exactly once.
            await(() -> new DatabaseHelper(activity).countEntries(page2) == 1);
        } finally {
            server.stop();
        }
    }
}
