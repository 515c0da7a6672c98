/*
 * Tests the recipe grid screen against a local content server. Each starter URL must show its
 * title and first card, results are cached for an offline reopen, and scrolling to the end fetches
 * the next page. It also covers the sort dialog restarting the grid in a new order and a card
 * opening the detail screen through the interstitial gate. open passes the URL and title plus the
 * sortable and optional paging flags as extras. waitFor polls until getRecipes reaches a count,
 * then returns the first card's holder.
 */
package com.melvonex.chocolaterecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.recipes.ui.GridItemViewHolder;
import contentserver.ContentServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GridActivityTest {
    private ContentServer server;
    private String commoncodes;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(0);
        // Most starter URLs share this path on the server.
        commoncodes = server.baseUrl + "recipes/commoncodes/";
        prefs().edit().putString("contentServer", server.baseUrl).putString("lang", "en").commit();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    private static GridActivity open(String url, String title, String sortable, String paging) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GridActivity.class)
                .putExtra("url", url).putExtra("pageTitle", title).putExtra("sortable", sortable);
        // A null paging value leaves the extra out entirely.
        if (paging != null) intent.putExtra("paging", paging);
        return Robolectric.buildActivity(GridActivity.class, intent).setup().get();
    }

    /** Runs posted work until the grid holds n recipes, then gives the card at position 0. */
    private static GridItemViewHolder waitFor(GridActivity activity, int n) throws InterruptedException {
        // Same five-second polling as DetailActivityTest.await, but on the recipe count.
        for (int i = 0; i < 500 && activity.getRecipes().size() < n; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // One more idle after the count is reached lets layout and binding run, so a holder exists
        // at position 0.
        ShadowLooper.idleMainLooper();
        // An exact match, so a grid that loaded too many recipes fails as well.
        assertEquals(n, activity.getRecipes().size());
        return (GridItemViewHolder) grid(activity).findViewHolderForAdapterPosition(0);
    }

    private static RecyclerView grid(GridActivity activity) {
        return activity.findViewById(R.id.gridRecyclerview);
    }

    @Test
    public void opensTheGridOfEachStarterAndFromTheCacheOnTheNextOpen() throws Exception {
        // Each row holds the URL, title, sortable flag, paging flag (null leaves it out), expected
        // recipe count and the first recipe's name.
        String[][] starters = {
            {commoncodes + "notification.php?lang=en&region=", "Weekend chocolate treats", "no", null, "5", "Chocolate mousse"},
            {commoncodes + "newarrivals2.php?lang=en&catname=chocolate&region=", "New arrivals", "no", "no", "10", "Fudge brownies"},
            {server.baseUrl + "hbrecipesvideos/recommendgrid3.php?userid=a1&lang=en&region=", "Recommended for you", "no", null, "6", "Chocolate chip cookies"},
            {server.baseUrl + "recipes/categorygrid.php?category=cakes&lang=en&region=", "Cakes", "yes", null, "2", "Chocolate layer cake"},
            {commoncodes + "fridgeprocess2.php?obj=banana|&lang=en&region=", "Kitchen store", "no", null, "1", "Chocolate banana smoothie"}};
        for (String[] s : starters) {
            GridActivity activity = open(s[0], s[1], s[2], s[3]);
            assertEquals(s[1], ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
            assertEquals(s[5], waitFor(activity, Integer.parseInt(s[4])).name.getText().toString());
        }
        server.stop();
        // With the server down, reopening the first starter must give its five recipes straight
        // after setup, from the cache.
        assertEquals(5, open(starters[0][0], starters[0][1], "no", null).getRecipes().size());
    }

    @Test
    public void loadsTheNextPageAtTheEndOfTheGrid() throws Exception {
        GridActivity activity = open(server.baseUrl + "hbrecipesvideos/recommendgrid3.php?userid=a1&lang=en&region=", "Recommended for you", "no", null);
        waitFor(activity, 6);
        // Scrolling to the last of the six loaded cards triggers the next page, after which the
        // grid holds ten.
        grid(activity).scrollToPosition(5);
        waitFor(activity, 10);
    }

    @Test
    public void theSortDialogReopensTheGridInTheChosenOrder() throws Exception {
        String url = server.baseUrl + "recipes/categorygrid.php?category=cakes&lang=en&region=";
        GridActivity activity = open(url, "Cakes", "yes", null);
        waitFor(activity, 2);
        activity.findViewById(R.id.sortbtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(R.id.radioGroup1)).check(R.id.radio3);
        assertEquals(2, prefs().getInt("sortorder", 0));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(url, next.getStringExtra("url"));
        assertEquals("yes", next.getStringExtra("paging"));
        GridActivity sorted = Robolectric.buildActivity(GridActivity.class, next).setup().get();
        // In the new order a different cake comes first.
        assertEquals("Chocolate zucchini cake", waitFor(sorted, 2).name.getText().toString());
    }

    @Test
    public void aCardOpensTheRecipeThroughTheInterstitialGate() throws Exception {
        GridActivity activity = open(commoncodes + "notification.php?lang=en&region=", "Weekend chocolate treats", "no", null);
        GridItemViewHolder card = waitFor(activity, 5);
        card.card.performClick();
        ShadowLooper.idleMainLooper();
        // Passing the ad gate stores a positive adintervaltracker value before the detail screen
        // starts.
        assertTrue(prefs().getLong("adintervaltracker", 0) > 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail URL is built from the card's id, 9, and the grid's language.
        assertEquals(commoncodes + "searchdetails4.php?id=9&lang=en", detail.getStringExtra("url"));
        assertEquals("9", detail.getStringExtra("id"));
        assertEquals("Chocolate mousse", detail.getStringExtra("pageTitle"));
    }
}
