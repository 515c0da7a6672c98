/*
 * Robolectric tests for SearchActivity against a ContentServer whose URL and language are stored
 * in "pref". They cover suggestions while typing, results for a submitted term, opening a video
 * preview and a recipe from the results, and a repeated search served from the cache. The search
 * helper types a term and sends the search editor action; waitUntil pumps the main looper until
 * results or suggestions appear.
 */
package com.melvonex.chocolaterecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.recipes.ui.GridItemViewHolder;
import app.recipes.ui.RecommendViewHolder;
import contentserver.ContentServer;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(0);
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
                .putString("contentServer", server.baseUrl).putString("lang", "en").commit();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** Runs posted work until the condition holds. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 s.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // One more idle after the condition holds, so work posted in the same pass has run before
        // the asserts.
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    private static SearchActivity search(String term) throws InterruptedException {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.searchEdittext.setText(term);
        // Sends the search action the keyboard would, which starts the search.
        activity.searchEdittext.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    private static RecyclerView.ViewHolder row(SearchActivity activity, int position) {
        return activity.resultRecyclerview.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void suggestsRecipeNamesAsYouTypeAndSearchesATappedOne() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.searchEdittext.setText("brown");
        // Typing "brown" without submitting yields two suggestions and shows the list.
        waitUntil(() -> activity.getSuggestions().size() == 2 && activity.suggestionRecyclerview.getVisibility() == View.VISIBLE);
        TextView first = (TextView) activity.suggestionRecyclerview.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Fudge brownies", first.getText().toString());
        first.performClick();
        assertEquals("Fudge brownies", activity.searchEdittext.getText().toString());
        // Tapping a suggestion fills the field, hides the suggestions and searches for it.
        assertEquals(View.GONE, activity.suggestionRecyclerview.getVisibility());
        waitUntil(() -> activity.resultRecyclerview.getAdapter() != null && row(activity, 1) != null);
        // Row 0 holds the videos, so the first recipe is at row 1.
        assertEquals("Fudge brownies", ((GridItemViewHolder) row(activity, 1)).name.getText().toString());
    }

    @Test
    public void showsTheResultsForTheTermAndOpensARecipe() throws Exception {
        SearchActivity activity = search("brownies");
        waitUntil(() -> activity.resultRecyclerview.getAdapter() != null && row(activity, 0) != null);
        // Three rows: the videos row at 0 and recipes after it.
        assertEquals(3, activity.resultRecyclerview.getAdapter().getItemCount());
        RecommendViewHolder videos = (RecommendViewHolder) row(activity, 0);
        assertEquals(View.VISIBLE, videos.videoCard.getVisibility());
        assertEquals(1, videos.videoRecyclerView.getAdapter().getItemCount());
        // Reuses the videos screen test's preview check on the one video in the row.
        VideosActivityTest.opensItsPreview(activity, videos.videoRecyclerView.getChildAt(0));
        // After the preview the value stored under the term is 1.
        assertEquals(1, activity.dataStore.getInt("brownies"));
        // Scrolls and idles so row 1 is bound before its holder is read.
        activity.resultRecyclerview.scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        ((GridItemViewHolder) row(activity, 1)).card.performClick();
        ShadowLooper.idleMainLooper();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail URL carries the recipe id 11 and lang "en" from the preferences.
        assertEquals(server.baseUrl + "recipes/commoncodes/searchdetails4.php?id=11&lang=en", detail.getStringExtra("url"));
        assertEquals("Fudge brownies", detail.getStringExtra("pageTitle"));
    }

    @Test
    public void aRepeatedSearchShowsTheCachedResults() throws Exception {
        SearchActivity first = search("chocolate");
        waitUntil(() -> first.resultRecyclerview.getAdapter() != null);
        int rows = first.resultRecyclerview.getAdapter().getItemCount();
        // The second search runs with no server and is not awaited, so the same row count can only
        // come from the stored results.
        server.stop();
        SearchActivity again = search("chocolate");
        assertEquals(rows, again.resultRecyclerview.getAdapter().getItemCount());
    }
}
