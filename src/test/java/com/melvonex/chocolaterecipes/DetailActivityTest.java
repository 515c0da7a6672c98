package com.melvonex.chocolaterecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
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
public class DetailActivityTest {
    private ContentServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(0);
        context.getSharedPreferences("pref", 0).edit().putString("contentServer", server.baseUrl).commit();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** Runs posted work until the condition holds (network answers come from other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Opened as the recipe lists open it. */
    private DetailActivity open(String id) {
        Intent intent = new Intent(context, DetailActivity.class)
                .putExtra("url", server.baseUrl + "recipes/commoncodes/searchdetails4.php?id=" + id + "&lang=en")
                .putExtra("id", id).putExtra("lang", "en").putExtra("pageTitle", "");
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static String text(DetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRecipeThenTheCachedCopyWithoutTheServer() throws Exception {
        DetailActivity detail = open("1");
        await(() -> text(detail, R.id.recipenameTextview).equals("Fudge brownies"));
        assertEquals("40 min", text(detail, R.id.durationTextview));
        assertEquals("12 pieces", text(detail, R.id.servingsTextview));
        assertTrue(text(detail, R.id.directionsTextview).startsWith("Melt the chocolate with the butter."));
        assertTrue(text(detail, R.id.nutritionTextview).contains("Protein 4 g"));
        assertEquals(6, ((RecyclerView) detail.findViewById(R.id.ingredientlist)).getAdapter().getItemCount());

        server.stop();
        DetailActivity again = open("1");
        assertEquals("Fudge brownies", text(again, R.id.recipenameTextview));
    }
}
