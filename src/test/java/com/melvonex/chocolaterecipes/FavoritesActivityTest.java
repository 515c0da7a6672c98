/*
 * Follows one stored favourite through the favourites grid. It shows as a card, and a click opens
 * the favourite detail screen with the stored extras once the ad gate lets it through. Removing it
 * there must leave the grid empty after the grid screen pauses and resumes.
 */
package com.melvonex.chocolaterecipes;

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
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {
    private static RecyclerView grid(FavoritesActivity activity) {
        // Runs pending main-thread work first, then lays the grid out so getChildAt finds the
        // cards.
        ShadowLooper.idleMainLooper();
        RecyclerView grid = activity.findViewById(R.id.favoritesRecyclerview);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        return grid;
    }

    @Test
    public void aStoredFavouriteShowsOpensThroughTheAdGateAndIsGoneAfterRemove() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ContentServer server = ContentServer.start(0);
        try {
            context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString("contentServer", server.baseUrl).commit();
            // The image URL points at the local server so the card's image load has somewhere to
            // go.
            new DatabaseHelper(context).addFavorite(9, "Chocolate mousse", server.baseUrl + "images/recipe9.jpg", "20 min",
                    "150 g dark chocolate<br>3 eggs", "Melt the chocolate.", "4 cups", "300", "Fat 22 g");
            ActivityController<FavoritesActivity> controller = Robolectric.buildActivity(FavoritesActivity.class).setup();
            RecyclerView grid = grid(controller.get());
            assertEquals("Chocolate mousse", ((TextView) grid.getChildAt(0).findViewById(R.id.recipename)).getText().toString());

            grid.getChildAt(0).performClick();
            // The click passes through an ad gate before starting the detail screen; idling the
            // looper lets that start happen.
            ShadowLooper.idleMainLooper();
            Intent opened = Shadows.shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(FavoriteDetailActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("20 min", opened.getStringExtra("duration"));
            FavoriteDetailActivity detail = Robolectric.buildActivity(FavoriteDetailActivity.class, opened).setup().get();
            // Tapping the favourite icon on the detail screen removes the recipe from the
            // database.
            detail.findViewById(R.id.favoriteImageview).performClick();

            // The grid is expected to reload its favourites on resume, so the removed recipe no
            // longer counts.
            controller.pause().resume();
            assertEquals(0, grid(controller.get()).getAdapter().getItemCount());
        } finally {
            server.stop();
        }
    }
}
