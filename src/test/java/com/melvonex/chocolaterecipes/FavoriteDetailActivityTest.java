/*
 * Tests the offline favourite detail screen, which shows a recipe from the local favourites
 * database. openStored adds a recipe through DatabaseHelper, reads it back and passes every field
 * as an intent extra, then builds the activity. The tests check that the stored fields with <br>
 * breaks are shown as plain text, and that a premium user can print even when the image fails.
 * They also check that removing the favourite clears it locally, closes the screen and lowers the
 * server's favcount.
 */
package com.melvonex.chocolaterecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import app.recipes.ui.DatabaseHelper;
import app.recipes.ui.RecipeItem;
import com.android.billingclient.api.Purchase;
import contentserver.ContentServer;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FavoriteDetailActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DatabaseHelper db = new DatabaseHelper(context);

    /** Stored as the detail screen stores a favourite, opened with the extras FavoritesAdapter passes. */
    private FavoriteDetailActivity openStored(int id, String name) {
        // The image URL points at port 9 on the loopback address, where no server in this test
        // listens, so loading the image fails.
        db.addFavorite(id, name, "http://127.0.0.1:9/images/recipe.jpg", "90 min", "250 g flour<br>60 g cocoa powder",
                "Beat the butter.<br>Bake two layers.", "10 slices", "450", "Fat 24 g<br>Protein 6 g");
        // get(0) relies on this being the only stored favourite when the helper is called.
        RecipeItem item = db.getFavorites().get(0);
        Intent intent = new Intent(context, FavoriteDetailActivity.class).putExtra("id", item.id)
                .putExtra("recipename", item.recipeName).putExtra("imageurl", item.imageUrl).putExtra("duration", item.duration)
                .putExtra("ingredients", item.ingredients).putExtra("directions", item.directions)
                .putExtra("servings", item.servings).putExtra("calory", item.calory).putExtra("nutfacts", item.nutFacts)
                .putExtra("pageTitle", item.recipeName);
        return Robolectric.buildActivity(FavoriteDetailActivity.class, intent).setup().get();
    }

    private static String text(FavoriteDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aStoredFavouriteOpensOfflineWithItsData() {
        FavoriteDetailActivity detail = openStored(3, "Chocolate layer cake");
        assertEquals("Chocolate layer cake", text(detail, R.id.recipenameTextview));
        assertEquals("90 min", text(detail, R.id.durationTextview));
        assertEquals("10 slices", text(detail, R.id.servingsTextview));
        // The calory value is shown with " calories" appended.
        assertEquals("450 calories", text(detail, R.id.caloriesTextview));
        // Each <br> becomes a line break: one newline in ingredients and nutrition, and a blank
        // line between steps in directions.
        assertEquals("250 g flour\n60 g cocoa powder", text(detail, R.id.ingredientsTextview));
        assertEquals("Beat the butter.\n\nBake two layers.", text(detail, R.id.directionsTextview));
        assertEquals("Fat 24 g\nProtein 6 g", text(detail, R.id.nutritionTextview));
    }

    @Test
    public void aPremiumUserPrintsTheFavouriteWhenItsImageFails() throws Exception {
        // The purchase set here under "inapp" is cleared in the finally block so later tests do
        // not see it.
        r2.d_2.setPurchase("inapp", new Purchase("{\"purchaseToken\":\"token\"}"));
        try {
            // The purchase screen's restore button, followed by an idle looper, is expected to
            // record premium status before the favourite opens.
            Robolectric.buildActivity(PurchaseActivity.class).setup().get().findViewById(R.id.restore).performClick();
            ShadowLooper.idleMainLooper();
            FavoriteDetailActivity detail = openStored(3, "Chocolate layer cake");
            detail.findViewById(R.id.printButton).performClick();
            // Waits until contentWebView is set, then checks that the HTML loaded into it contains
            // the recipe name.
            DetailActivityTest.await(() -> detail.contentWebView != null);
            assertTrue(shadowOf(detail.contentWebView).getLastLoadDataWithBaseURL().data.contains("Chocolate layer cake"));
        } finally {
            r2.d_2.setPurchase("inapp", null);
        }
    }

    @Test
    public void removeTakesItOutLocallyAndOnTheServerAndCloses() throws Exception {
        ContentServer server = ContentServer.start(0);
        try {
            context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString("contentServer", server.baseUrl).commit();
            FavoriteDetailActivity detail = openStored(11, "Fudge brownies");
            // The local removal and finishing the screen happen during the click; the server
            // update arrives later.
            detail.findViewById(R.id.favoriteImageview).performClick();
            assertEquals(0, db.isFavorite(11));
            assertTrue(detail.isFinishing());
            String favcount = "";
            // Polls as await does: each round idles the main looper, rereads recipe 11's JSON and
            // extracts favcount with the same regex, until it drops to 41.
            for (int i = 0; i < 500 && !favcount.equals("41"); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
                String json = new String(new URL(server.baseUrl + "recipes/commoncodes/searchdetails4.php?id=11").openStream().readAllBytes());
                favcount = json.replaceAll(".*\"favcount\":\"(\\d+)\".*", "$1");
            }
            assertEquals("41", favcount);
        } finally {
            server.stop();
        }
    }
}
