/*
 * Exercises the recipe detail screen against a local content server: loading a recipe and reading
 * its cached copy offline, the favourite toggle mirrored to the local database and the server's
 * favcount, and ticking ingredients into the shopping list. It also covers the premium print gate,
 * photo upload and opening reviews. Each test opens the screen with the extras the recipe lists
 * pass. It then polls with await until network results reach the main thread. Other activity tests
 * reuse await, and call turns a failed server read into an empty string so polling can go on.
 */
package com.melvonex.chocolaterecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.recipes.ui.DatabaseHelper;
import com.google.firebase.auth.FirebaseAuth;
import contentserver.ContentServer;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private ContentServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(0);
        // Only the server address is stored; tests that need a user add the user keys themselves.
        context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString("contentServer", server.baseUrl).commit();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** Runs posted work until the condition holds (network answers come from other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, roughly five seconds, before the final assertion fails the
        // test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // Idling the main looper runs callbacks that background threads have posted, and the
            // sleep gives those threads time to finish.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // The condition is checked again after the loop, so a timeout fails with an assertion
        // instead of passing unnoticed.
        assertTrue(condition.getAsBoolean());
    }

    /** Opened as the recipe lists open it. */
    private DetailActivity open(String id) {
        // The id appears both in the server URL and as its own extra, and lang=en is in the URL as
        // well as in the extras.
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
        DetailActivity detail = open("11");
        await(() -> text(detail, R.id.recipenameTextview).equals("Fudge brownies"));
        assertEquals("40 min", text(detail, R.id.durationTextview));
        assertEquals("12 pieces", text(detail, R.id.servingsTextview));
        assertTrue(text(detail, R.id.directionsTextview).startsWith("Melt the chocolate with the butter."));
        assertTrue(text(detail, R.id.nutritionTextview).contains("Protein 4 g"));
        // Recipe 11 is expected to list six ingredients.
        assertEquals(6, ((RecyclerView) detail.findViewById(R.id.ingredientlist)).getAdapter().getItemCount());

        // With the server stopped, the second open must read the recipe from the cache the first
        // load filled, and the name is there straight after setup with no waiting.
        server.stop();
        DetailActivity again = open("11");
        assertEquals("Fudge brownies", text(again, R.id.recipenameTextview));
    }

    private DetailActivity openLoaded(String id) throws Exception {
        DetailActivity detail = open(id);
        // Any non-empty name means the load has finished.
        await(() -> !text(detail, R.id.recipenameTextview).isEmpty());
        return detail;
    }

    private String favcount(String id) throws Exception {
        // Reads the recipe's JSON straight from the server, bypassing the app.
        String json = new String(new URL(server.baseUrl + "recipes/commoncodes/searchdetails4.php?id=" + id).openStream().readAllBytes());
        // The regex keeps only the digits of favcount; for example, a body containing
        // "favcount":"18" becomes "18". If nothing matches, replaceAll returns the whole JSON
        // unchanged, which never equals a plain count.
        return json.replaceAll(".*\"favcount\":\"(\\d+)\".*", "$1");
    }

    @Test
    public void theFavouriteToggleAddsTheRecipeLocallyAndOnTheServerThenRemovesIt() throws Exception {
        DetailActivity detail = openLoaded("2");
        DatabaseHelper db = new DatabaseHelper(context);
        detail.findViewById(R.id.favoriteImageview).performClick();
        // The local flag is set during the click, so it is checked at once; the server's count
        // changes later, from 18 to 19.
        assertEquals(1, db.isFavorite(2));
        // call wraps the read so a failure yields "" and await keeps polling instead of throwing.
        await(() -> call(() -> favcount("2")).equals("19"));

        detail.findViewById(R.id.favoriteImageview).performClick();
        // A second click reverses both changes, back to 0 locally and 18 on the server.
        assertEquals(0, db.isFavorite(2));
        await(() -> call(() -> favcount("2")).equals("18"));
    }

    @Test
    public void tappedIngredientsAreTickedAndTheSnackbarOpensTheShoppingListBesideTheTypedItems() throws Exception {
        DetailActivity detail = openLoaded("11");
        RecyclerView list = detail.findViewById(R.id.ingredientlist);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Positions 1 and 3 are the ingredients the shopping list later shows, butter and eggs.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        ImageView tick = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ingredientImageview);
        assertEquals(R.drawable.tick, Shadows.shadowOf(tick.getDrawable()).getCreatedFromResId());
        // A ticked row recycled for an unstored ingredient shows no tick
        RecyclerView.ViewHolder ticked = list.findViewHolderForAdapterPosition(1);
        ((app.recipes.ui.IngredientAdapter) list.getAdapter()).bindViewHolder(ticked, 0);
        assertNull(tick.getDrawable());
        ((app.recipes.ui.IngredientAdapter) list.getAdapter()).bindViewHolder(ticked, 1);
        // Lets the snackbar offering the shopping list appear, so its action view can be found.
        ShadowLooper.idleMainLooper();
        // The snackbar's action view is found by the Material library's id.
        detail.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        ShoppinglistActivity shopping = ShoppinglistActivityTest.open(Shadows.shadowOf(detail).getNextStartedActivity());
        shopping.findViewById(R.id.addButton).performClick();
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) add.findViewById(R.id.ingredient)).setText("milk");
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The expected list puts the ticked ingredients under the recipe name and the typed item
        // under its own heading.
        assertEquals(List.of("Fudge brownies", "- 150 g butter", "- 3 eggs", "My shopping list", "- milk"),
                ShoppinglistActivityTest.shown(shopping));
    }

    @Test
    public void printAsksAUserWhoIsNotPremiumToBuy() throws Exception {
        DetailActivity detail = openLoaded("3");
        detail.findViewById(R.id.printButton).performClick();
        // Without premium, print starts the purchase screen and shows a toast.
        assertEquals(PurchaseActivity.class.getName(), Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(context.getString(R.string.purchase_to_use), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAddedPhotoIsUploadedForTheRecipe() throws Exception {
        context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString("displayname", "Cleo").putString("email", "cleo@example.com").commit();
        // Creating the account signs this user in; the finally block signs out so later tests
        // start with no Firebase user.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("cleo@example.com", "secret1");
        try {
            DetailActivity detail = openLoaded("4");
            File photo = File.createTempFile("photo", ".jpg");
            // Three bytes are enough for the upload, since the file's content is never checked.
            Files.write(photo.toPath(), new byte[] {1, 2, 3});
            detail.findViewById(R.id.addphotoButton).performClick();
            ShadowActivity.IntentForResult pick = Shadows.shadowOf(detail).getNextStartedActivityForResult();
            // The picker's result returns the temp file's URI as the chosen image.
            Shadows.shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            // %40 is the URL-encoded @ of the email address.
            String photos = server.baseUrl + "hbrecipesvideos/userimagelist2.php?usermail=cleo%40example.com";
            // The upload counts as done once the server's photo list for this user names recipe 4.
            await(() -> call(() -> new String(new URL(photos).openStream().readAllBytes())).contains("\"recipeid\":\"4\""));
            // The progress bar hiding shows the activity has finished handling the upload.
            await(() -> detail.progressBar.getVisibility() == View.GONE);
        } finally {
            FirebaseAuth.getInstance().signOut();
        }
    }

    @Test
    public void reviewsOpenTheRecipesCommentsForASignedInUser() throws Exception {
        // Only the display name is set here, and the test expects that to be enough for the
        // reviews button to open the comments.
        context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString("displayname", "Cleo").commit();
        DetailActivity detail = openLoaded("4");
        detail.findViewById(R.id.reviewsButton).performClick();
        Intent started = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("reviews", started.getStringExtra("frompage"));
        assertEquals("4", started.getStringExtra("recipeid"));
    }

    /**
     * Like Supplier but allowed to throw, so server reads can be written as lambdas.
     */
    interface Call {
        String get() throws Exception;
    }

    /**
     * Any exception gives an empty string, so a polling condition comparing against a count is
     * simply false for that round.
     */
    static String call(Call call) {
        try {
            return call.get();
        } catch (Exception e) {
            return "";
        }
    }
}
