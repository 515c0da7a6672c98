/*
 * Robolectric tests for RecipeStoreActivity, the ingredient finder. Its list shows five headed
 * sections fetched from a ContentServer and cached for later starts. Tapping rows fills the chosen
 * strip. Find recipe opens GridActivity with a URL built from the chosen names; a long press opens
 * a grid for a single ingredient. Only the server URL is stored in "pref", so lang and region come
 * out empty in every grid URL.
 */
package com.melvonex.chocolaterecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import contentserver.ContentServer;
import java.net.URL;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ui.IngredientItem;

@RunWith(RobolectricTestRunner.class)
public class RecipeStoreActivityTest {
    private ContentServer server;

    @Before
    public void start() throws Exception {
        server = ContentServer.start(0);
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
                .putString("contentServer", server.baseUrl).commit();
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    /** Opens the finder and waits until its ingredient grid is drawn and laid out. */
    private RecipeStoreActivity open() throws Exception {
        RecipeStoreActivity activity = Robolectric.buildActivity(RecipeStoreActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // Waits up to 3000 rounds of 10 ms, about 30 s, for the adapter; unlike the other tests'
        // helpers it makes no assert here.
        for (int i = 0; i < 3000 && list.getAdapter() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // An exact 1080×6000 size gives the list room to bind holders for rows as far down as
        // position 22, which the tests click and read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return activity;
    }

    private static View row(RecipeStoreActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent find(RecipeStoreActivity activity) {
        activity.findViewById(R.id.find_recipe).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GridActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Kitchen store", intent.getStringExtra("pageTitle"));
        // Both the Find button and the long press open the grid with sorting off and the "Kitchen
        // store" title.
        assertEquals("no", intent.getStringExtra("sortable"));
        return intent;
    }

    private String gridUrl(String obj) {
        // The query is the chosen names, each followed by '|', with spaces as %20.
        return server.baseUrl + "recipes/commoncodes/fridgeprocess2.php?obj=" + obj + "&lang=&region=";
    }

    @Test
    public void showsTheFiveSectionsFreshAndThenFromTheCache() throws Exception {
        RecipeStoreActivity fresh = open();
        // Each section's last element is the server's dummy: 3 vegetables, 4 fruits, 2 non-veg, 9 other, 5 preferences.
        assertEquals(28, ((RecyclerView) fresh.findViewById(R.id.list)).getAdapter().getItemCount());
        // Each header sits just before its section's items, so Fruits at 4 follows the Vegetables
        // header and its three rows, Non-veg at 9 follows four more, and so on up to Preference at
        // 22.
        assertEquals("Vegetables", ((TextView) row(fresh, 0)).getText().toString());
        assertEquals("Fruits", ((TextView) row(fresh, 4)).getText().toString());
        assertEquals("Non-veg", ((TextView) row(fresh, 9)).getText().toString());
        assertEquals("Other", ((TextView) row(fresh, 12)).getText().toString());
        assertEquals("Preference", ((TextView) row(fresh, 22)).getText().toString());
        assertEquals("Zucchini", ((TextView) row(fresh, 2).findViewById(R.id.itemTextview)).getText().toString());

        server.stop();
        RecipeStoreActivity cached = Robolectric.buildActivity(RecipeStoreActivity.class).setup().get();
        // Built with the server stopped and not awaited, the list still has 28 rows, so they come
        // from the cache.
        assertEquals(28, ((RecyclerView) cached.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void tappingIngredientsFillsTheChosenStrip() throws Exception {
        RecipeStoreActivity activity = open();
        row(activity, 2).performClick();
        row(activity, 5).performClick();
        // A second tap on row 2 neither removes nor duplicates zucchini: the strip keeps two
        // entries in tap order, with names lowercased.
        row(activity, 2).performClick();
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.bottomlist)).getAdapter().getItemCount());
        assertEquals("zucchini", ((IngredientItem) activity.bottomitems.get(0)).name);
        assertEquals("banana", ((IngredientItem) activity.bottomitems.get(1)).name);
    }

    @Test
    public void findRecipeOpensTheGridOfTheChosenItems() throws Exception {
        RecipeStoreActivity activity = open();
        row(activity, 2).performClick();
        row(activity, 5).performClick();
        row(activity, 21).performClick();
        String url = find(activity).getStringExtra("url");
        // Three picks give "zucchini|banana|peanut%20butter|".
        assertEquals(gridUrl("zucchini|banana|peanut%20butter|"), url);
        // Fetches the grid URL from the server to check that each chosen ingredient yields a
        // matching recipe.
        String results = new String(new URL(url).openStream().readAllBytes(), "UTF-8");
        assertTrue(results.contains("Chocolate zucchini cake") && results.contains("Chocolate banana smoothie")
                && results.contains("No-bake cocoa oat cookies"));
    }

    @Test
    public void aLongPressOpensTheGridOfOneIngredient() throws Exception {
        RecipeStoreActivity activity = open();
        assertTrue(row(activity, 2).performLongClick());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GridActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(gridUrl("zucchini|"), intent.getStringExtra("url"));
        // A long press opens the grid without adding the ingredient to the strip.
        assertTrue(activity.bottomitems.isEmpty());
        assertTrue(row(activity, 21).performLongClick());
        String url = shadowOf(activity).getNextStartedActivity().getStringExtra("url");
        assertEquals(gridUrl("peanut%20butter|"), url);
        assertTrue(new String(new URL(url).openStream().readAllBytes(), "UTF-8").contains("No-bake cocoa oat cookies"));
    }

    @Test
    public void findWithNothingChosenOpensTheGridWithAnEmptyQuery() throws Exception {
        // With nothing chosen the query is empty, so the URL ends in "obj=&lang=&region=".
        assertEquals(gridUrl(""), find(open()).getStringExtra("url"));
    }
}
